// Part of the backend stand-in: a message to one user, in a thread of its kind.
package server;

import java.util.Map;

public class Message {
    public final String id;
    public final String uid;
    public final String thread;
    public final String title;
    public final String content;
    /** The event code the app routes by (MsgDetailsAdapter: 1 opens a partner, 3 a partner application, …). */
    public final String conStatus;
    public final Map<String, Object> attr;
    public final String createAt;

    Message(String id, String uid, String thread, String title, String content, String conStatus,
            Map<String, Object> attr, String createAt) {
        this.id = id;
        this.uid = uid;
        this.thread = thread;
        this.title = title;
        this.content = content;
        this.conStatus = conStatus;
        this.attr = attr;
        this.createAt = createAt;
    }
}
