// Stand-in for the app's backend, which can't be had: a small HTTP server (JDK httpserver, Gson, state
// in memory) answering the app's paths, each reply Des3-encrypted the way JsonConvert decrypts it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {
    /** One path's work: returns the reply object (sent as JSON, encrypted). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    public final Accounts accounts = new Accounts(this);
    public final Money money = new Money(this);
    public final Agreements agreements = new Agreements(this);

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        new Basics(this).register();
        accounts.register();
        new Partners(this).register();
        new Profile(this).register();
        new Feed(this).register();
        money.register();
        agreements.register();
        new Payouts(this).register();
        http.start();
        store.base = "http://127.0.0.1:" + port() + "/";
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the work of one path, such as "Login/rest". */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("cos/") || path.startsWith("static/")) {
                Files.serve(this, exchange, path);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(exchange, path, params(exchange), store);
            Object reply;
            try {
                synchronized (store) {
                    reply = handler.handle(call);
                }
            } catch (Refused refused) {
                reply = Reply.of(refused.status, refused.getMessage(), null);
            }
            if (reply instanceof byte[]) {
                // A page from a data file, sent as it is.
                send(exchange, 200, "text/html; charset=utf-8", (byte[]) reply);
                return;
            }
            String json = GSON.toJson(reply);
            System.out.println("[server] " + exchange.getRequestMethod() + " " + path + " " + call.params + " -> " + json);
            send(exchange, 200, "text/plain; charset=utf-8", Crypto.encrypt(json).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query parameters, then form parameters of a POST or PUT body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if (!"GET".equals(exchange.getRequestMethod())) {
            parse(new String(body(exchange), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server server = start(port);
        System.out.println("[server] backend stand-in listening on " + server.store.base);
    }
}
