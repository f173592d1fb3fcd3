/*
 * Stand-in for the remote config server: a JDK HttpServer on localhost:8089 that serves the files
 * of this folder (config.json, the sample config, and image.png, the image its entries show).
 * The start (Launch) and the tests run it; the app reaches it through the config_url string.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    public static final int PORT = 8089;

    /**
     * Serves stubs/server, relative to the project's root, until stop is called on the result.
     */
    public static HttpServer start() throws IOException {
        Path folder = Paths.get("stubs", "server");
        HttpServer server =
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
