// Part of the backend stand-in: a refusal, sent as the reply {status, message}.
package server;

public class Refused extends RuntimeException {
    public final String status;

    public Refused(String status, String message) {
        super(message);
        this.status = status;
    }
}
