import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Stands in for the promo service that PromoChecker asks (promote-btn.example), which can't be
 * had. Run: java stubs/promo-server/PromoServer.java <port> [data dir, default stubs/promo-server]
 * and start the app with -Dpromo.base.url=http://127.0.0.1:<port>/
 *
 * apps.txt lists the promotable apps, one a line: package name and graphic path (relative to the
 * data dir and to this service). GET /api/v1/apps/check-promote?package_name=X answers the first
 * listed app that is not X; a request without package_name gets 400, none left to promote 404.
 * Every other GET serves a listed graphic path, or 404.
 */
public class PromoServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/promo-server");
        List<String[]> apps = Files.readAllLines(dir.resolve("apps.txt")).stream()
                .filter(line -> !line.isBlank())
                .map(line -> line.trim().split("\\s+"))
                .toList();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/apps/check-promote", exchange -> {
            String packageName = queryParameter(exchange, "package_name");
            if (packageName == null || packageName.isEmpty()) {
                send(exchange, 400, "text/plain", "package_name is missing".getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (String[] app : apps) {
                if (!app[0].equals(packageName)) {
                    String json = "{\"promoteAppPackageName\":\"" + app[0] + "\",\"promoteAppGraphic\":\"" + app[1] + "\"}";
                    send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "no app to promote".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            // Only the listed graphic paths are served, so no other file can be reached.
            String path = exchange.getRequestURI().getPath().substring(1);
            for (String[] app : apps) {
                if (app[1].equals(path)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve(path)));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("Promo service stand-in on http://127.0.0.1:" + port + "/");
    }

    private static String queryParameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
