/*
 * Stand-in for the app's servers, which cannot be had here: the subscription (licence) server behind the login code,
 * the update server (release details and the APK file) and the playlist servers that the source spinner names.
 * A plain HTTP server on this machine (the address is the app's string resource server_url). The tests start it
 * in-process; `java server.StubServer <folder>` (see README) starts it on its own.
 *  - POST /login: always refuses. The answer is a LoginResponse made from the request, naming the code it refused.
 *  - GET /<file>: any file in the folder, unchanged (release.json, the APK, playlist files); a missing one is 404.
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {

    public static final int PORT = 8086;

    private final HttpServer server;
    public final Path folder;
    /** The paths asked for, in order, so that a caller can see what reached the server. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The headers of the last POST /login. */
    public volatile Headers loginHeaders;

    public StubServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/login", this::login);
        server.createContext("/", this::file);
        server.start();
    }

    private void login(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        loginHeaders = exchange.getRequestHeaders();
        String code = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("code=")) {
                code = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
        }
        String message = "Kode \"" + code + "\" tidak terdaftar";
        send(exchange, 200, ("{\"success\":false,\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new StubServer(Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize());
        System.out.println("Stand-in server on http://127.0.0.1:" + PORT + "/");
    }
}
