// Part of the backend stand-in: everything the server keeps, in memory.
package server;

import com.renretia.ybt.util.Util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** This server's own address, for the URLs of the files it serves. */
    public String base;
    final SecureRandom random = new SecureRandom();
    private int lastId = 1000;

    /** Device key by DID, the device behind each token, the user a token is logged in as. */
    final Map<String, String> keyOfDevice = new HashMap<>();
    final Map<String, String> deviceOfToken = new HashMap<>();
    final Map<String, String> userOfToken = new HashMap<>();
    public final Map<String, String> pushIdOfToken = new HashMap<>();

    public final Map<String, User> users = new LinkedHashMap<>();
    /** SMS codes by mobile and type, as "sent"; a code is used up by a successful check. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** Uploaded files by path. */
    final Map<String, byte[]> files = new HashMap<>();

    public String newId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The token of a device: md5 of its DID and the key handed to it. */
    public String tokenFor(String did) {
        String key = keyOfDevice.get(did);
        if (key == null) {
            key = Long.toHexString(random.nextLong());
            keyOfDevice.put(did, key);
        }
        deviceOfToken.put(Util.md5(did + key), did);
        return key;
    }

    public User userOf(String token) {
        String id = userOfToken.get(token);
        return id == null ? null : users.get(id);
    }

    /** Logs the device of this token in as the user. */
    public void login(String token, User user) {
        if (!deviceOfToken.containsKey(token)) throw new Refused("104", "设备未授权，请重新打开应用");
        userOfToken.put(token, user.id);
    }

    public void logout(String token) {
        userOfToken.remove(token);
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    public User addUser(String mobile, String password) {
        User user = new User(newId(), mobile, password);
        users.put(user.id, user);
        return user;
    }

    /** "Sends" a code by SMS: keeps it and prints it on the console. */
    public String sendCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        System.out.println("[server] SMS to " + mobile + " (type " + type + "): " + code);
        return code;
    }

    /** Checks a code sent to this mobile for one of these types, and uses it up; refuses a wrong one. */
    public void takeCode(String mobile, String code, String... types) {
        for (String type : types) {
            String key = mobile + "/" + type;
            if (code != null && code.equals(codes.get(key))) {
                codes.remove(key);
                return;
            }
        }
        throw new Refused("-2", "验证码错误");
    }

    /** Writes a line of the user's account record: "+" money in, "-" money out. */
    public Record record(User user, String payNote, String symbol, java.math.BigDecimal price, String status) {
        Record record = new Record(payNote, now(), price, symbol, status);
        user.records.add(record);
        return record;
    }

    /** Writes a message to a user, in the thread of its title. */
    public Message message(String toUid, String title, String conStatus, String content, Map<String, Object> attr) {
        Message message = new Message(newId(), toUid, toUid + "/" + title, title, content, conStatus, attr, now());
        messages.add(message);
        return message;
    }
}
