// Part of the backend stand-in: one request to a path, with its parameters and its caller.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

public class Call {
    public final String path;
    public final String method;
    public final Map<String, String> params;
    private final HttpExchange exchange;
    private final Store store;

    Call(HttpExchange exchange, String path, Map<String, String> params, Store store) {
        this.exchange = exchange;
        this.path = path;
        this.method = exchange.getRequestMethod();
        this.params = params;
        this.store = store;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be there and not empty; otherwise the call is refused. */
    public String need(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) throw new Refused("-1", "缺少参数 " + name);
        return value.trim();
    }

    public String token() {
        String token = params.get("token");
        return token == null ? "" : token;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The user this device's token is logged in as, or a refusal. */
    public User user() {
        User user = store.userOf(token());
        if (user == null) throw new Refused("104", "用户授权信息无效，请重新登录");
        return user;
    }
}
