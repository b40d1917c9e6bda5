/*
 * Stand-in for the app's server, which can't be had here: serves GET /<path> from the file
 * <data folder>/<path>.json as {code, msg, data}; a path with no file answers code 404.
 */
package appserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AppServer {
    public static final int PORT = 18080;
    public static final File DATA = new File("stubs/appserver/data");
    private static HttpServer server;

    public static synchronized void start(File data) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(data, path.substring(1) + ".json");
            String body = file.isFile()
                    ? "{\"code\":0,\"msg\":\"ok\",\"data\":" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}"
                    : "{\"code\":404,\"msg\":\"not found: " + path + "\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? new File(args[0]) : DATA);
    }
}
