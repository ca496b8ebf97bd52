// Part of the backend stand-in: the cloud file storage (uploads under cos/) and the files the server
// ships (static/: advert images, pages).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class Files {
    static void serve(Server server, HttpExchange exchange, String path) throws IOException {
        Store store = server.store;
        if (path.startsWith("cos/") && "POST".equals(exchange.getRequestMethod())) {
            synchronized (store) {
                store.files.put(path, Server.body(exchange));
            }
            Server.send(exchange, 200, "text/plain", (store.base + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = path.startsWith("cos/") ? store.files.get(path) : shipped(path.substring("static/".length()));
        }
        if (bytes == null) {
            Server.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            Server.send(exchange, 200, type(path), bytes);
        }
    }

    /** A data file shipped with the server, or null. */
    static byte[] shipped(String name) throws IOException {
        if (name.contains("..")) return null;
        try (InputStream in = Files.class.getResourceAsStream("/server/" + name)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    static String text(String name) throws IOException {
        return new String(shipped(name), StandardCharsets.UTF_8);
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".JPEG") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
