// Part of the backend stand-in: the reply envelope {status, message, data} the app's models read.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {
    public static Map<String, Object> ok(String message, Object data) {
        return of("200", message, data);
    }

    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    public static Map<String, Object> of(String status, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    /** An amount as the replies send it: two decimals, plain ("100.00"). */
    public static String money(java.math.BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A JSON object built from key, value, key, value … */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
