/*
 * Builds a Retrofit call that streams the body of one URL. The init block derives a base URL, sets
 * up an OkHttp client with no timeouts, wraps the Retrofit service in a dynamic proxy, and stores
 * the unexecuted call in call. The caller must still execute or enqueue it. CoroutineScope is
 * delegated to an IO-dispatcher scope.
 */
package app.extras

import android.content.Context
import quarelia.gvision.lite.v3.App
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.Url
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.http.GET
import retrofit2.http.Streaming

/** One value for every timeout of the client; 0 means none, so a long download is never cut off. */
private const val TIMEOUT = 0L

class ApiClient(val fromUrl: String): CoroutineScope {

    /**
     * Coroutines launched on this ApiClient run on Dispatchers.IO, because coroutineContext below
     * returns this scope's context.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val context: Context = App.context
    /**
     * Created once in init and not yet run; a Retrofit Call can be executed only once.
     */
    val call: retrofit2.Call<ResponseBody>
    var error = IOException()
    var listener: Listener? = null
    var store: Store? = null
    var session: Session? = null
    var cacheFile: File? = null

    interface Listener{

    }

    interface Store {

    }

    interface Session{

    }

    init {
        // Scheme, host and optional port of the URL; the whole URL is used when it does not match
        val baseUrl = Regex("^(https?://[\\w.-]+(?::\\d+)?/).*$")
            .matchEntire(fromUrl)?.groups?.get(1)?.value ?: fromUrl

        val builder = OkHttpClient.Builder()
        builder.callTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
        builder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
        builder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
        val client = builder.build()

        val httpUrl = baseUrl.toHttpUrl()
        val pathSegments = httpUrl.pathSegments
        require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $httpUrl" }
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(httpUrl)
            .build()

        // These checks match the ones Retrofit makes when creating a service.
        val service = UrlService::class.java
        require(service.isInterface) { "API declarations must be interfaces." }
        require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
        // The proxy reuses the invocation handler of the Retrofit-created service, so its calls
        // behave as direct calls on that service.
        val remote = Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            Proxy.getInvocationHandler(retrofit.create(service))
        ) as UrlService
        // Because of @Url, the full fromUrl replaces the base URL for this request. The base URL
        // only has to satisfy Retrofit's builder.
        call = remote.fetchPage(fromUrl)
    }

    interface UrlService {
        @GET
        @Streaming
        fun fetchPage(@Url url: String): retrofit2.Call<ResponseBody>
    }

}
