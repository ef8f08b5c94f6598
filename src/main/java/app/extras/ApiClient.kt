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
import l8.f0_2
import o8.d0_2
import qb.b0_2
import qb.g0_2
import rb.y_2

class ApiClient(val fromUrl: String): CoroutineScope {

    /**
     * coroutineContext delegates to this scope, so cancelling scope cancels work launched on the
     * client.
     */
    val scope = CoroutineScope(f0_2.b)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val context: Context = App.appContext()
    val call: qb.b_2<d0_2>
    /**
     * This holds an empty IOException until an error is assigned.
     */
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
        val baseUrl = Regex("^(https?://(?:[\\w.-]+\\.[a-zA-Z]{2,6}|\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})(?::\\d+)?/).*$")
            .matchEntire(fromUrl)?.groups?.get(1)?.value ?: fromUrl

        val builder = o8.w_2.a_2()
        builder.v = p8.c_2.b(TimeUnit.SECONDS)
        builder.x = p8.c_2.b(TimeUnit.MILLISECONDS)
        builder.w = p8.c_2.b(TimeUnit.MILLISECONDS)
        builder.y = p8.c_2.b(TimeUnit.MILLISECONDS)
        val client = o8.w_2(builder)

        val platform = b0_2.a
        val httpUrl = o8.s_2.b_2.c(baseUrl)
        val pathSegments = httpUrl.g
        require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $httpUrl" }
        val callbackExecutor = platform.b()
        val callAdapterFactories = ArrayList(platform.a(callbackExecutor))
        val converterFactories = ArrayList(platform.c())
        // Index 0 gives this converter priority over the platform defaults.
        converterFactories.add(0, qb.a_2())
        val retrofit = g0_2(
            client,
            httpUrl,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(callAdapterFactories)
        )

        val service = UrlService::class.java
        // A proxy can only implement a single plain interface, so both rules are checked before
        // creating it.
        require(service.isInterface) { "API declarations must be interfaces." }
        require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
        val remote = Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            qb.f0_2(retrofit, service)
        ) as UrlService
        // The full fromUrl is passed as the argument, and the call is only created here, not
        // executed.
        call = remote.fetchPage(fromUrl)
    }

    interface UrlService {
        @rb.f_2
        @rb.w_2
        fun fetchPage(@y_2 url: String): qb.b_2<d0_2>
    }

}
