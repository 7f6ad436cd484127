// Stand-in for the app's config server: serves the files of one directory (the config, the
// top-apps list, the pictures and addon files they name) by the LAST segment of the requested
// path, so any https://host/any/path/NAME the app asks for maps to DIR/NAME. JDK HttpServer only.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ConfigServer {
    private ConfigServer() {}

    /** Starts serving [dir] on 127.0.0.1:[port] (0 = a free port); read the port from the result. */
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(exchange, dir));
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, File dir) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            File file = new File(dir, name);
            if (name.isEmpty() || name.startsWith(".") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type(name));
            // A length (not chunked), so that downloads can report their progress.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** Arguments: [port (default 8765)] [directory (default stubs/data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        HttpServer server = start(port, dir);
        System.out.println("Config server on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + dir);
    }
}
