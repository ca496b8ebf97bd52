// Part of the backend stand-in: the device handshake, push registration and adverts.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

class Basics {
    private final Server server;

    Basics(Server server) {
        this.server = server;
    }

    void register() {
        final Store store = server.store;
        // A key per device (DID header); the app's token is md5(DID + key) from then on.
        server.on("Initkey/rest", call -> Reply.ok(store.tokenFor(String.valueOf(call.header("DID")))));
        server.on("Push/rest", call -> {
            store.pushIdOfToken.put(call.token(), call.param("registrationID"));
            return Reply.ok(null);
        });
        // The adverts of a slot, from the data file; images and pages are served under static/.
        server.on("Advertisement/rest", call -> {
            JsonElement slot = JsonParser.parseString(Files.text("adverts.json").replace("{base}", store.base))
                    .getAsJsonObject().get(call.need("id"));
            return Reply.ok(slot);
        });
    }
}
