/*
 * Runs a StubServer loaded with example data and checks its /api/0.5/ endpoints through real HTTP
 * requests. The call helper sends an optional JSON body and token, stores the response code in the
 * shared status field and returns the parsed body, so each status assertion must follow the call
 * it checks. login gets a token, while change and syncBody build sync requests. The tests cover id
 * remapping for inserts made offline, refused logins, and sync batches that are rejected as a
 * whole.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private final StubServer server = new StubServer();
    private String base;
    /**
     * Every call overwrites this, so it only holds the code of the most recent request.
     */
    private int status;

    @Before
    public void start() throws IOException {
        // start returns the base URL that call puts in front of each "/api/0.5/" path.
        base = server.start(0, "stubs/server/example-data.json");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void syncRemapsInsertsAndKeepsUpdates() throws IOException {
        String lead = login("lead", "lead-pass", "device-a");
        // The state is read before syncing, so the same value can be sent with the batch and
        // compared with the newer state the server returns.
        long known = call("GET", "data/all", lead, null).get("last_known_state").getAsLong();
        // Negative ids mark records created on the device; the file link's note_id of -1 points at
        // the note inserted in the same batch, so the server has to rewrite it to the note's real
        // id, as checked below.
        JsonObject response = call("POST", "data/sync", lead, syncBody(known,
                change(-1, "i", "Note", -1, null, "{\"id\":-1,\"note\":\"Gravel late\",\"schedule_id\":100,\"job_id\":50,\"user_id\":10}"),
                change(-2, "i", "NoteFileRecord", -1, null, "{\"id\":-1,\"note_id\":-1,\"file_record_id\":5}"),
                change(-3, "u", "Schedule", 100, "work_description", "\"Paving only\"")));
        assertEquals(200, status);
        JsonArray changes = response.getAsJsonArray("changes");
        JsonObject note = changes.get(0).getAsJsonObject();
        assertEquals(-1, note.get("reference_id").getAsInt());
        int noteId = note.get("model_id").getAsInt();
        assertTrue(noteId > 0);
        // The change's value is itself a JSON string, so it is parsed a second time to read
        // note_id.
        JsonObject link = JsonParser.parseString(changes.get(1).getAsJsonObject().get("value").getAsString()).getAsJsonObject();
        assertEquals(noteId, link.get("note_id").getAsInt());
        assertTrue(response.get("last_known_state").getAsLong() > known);

        JsonObject all = call("GET", "data/all", lead, null);
        assertEquals("Paving only", all.getAsJsonArray("Schedule").get(0).getAsJsonObject().get("work_description").getAsString());
        assertEquals(noteId, all.getAsJsonArray("Note").get(0).getAsJsonObject().get("id").getAsInt());

        // another device gets the same insert with its real id and no reference to the other's temporary id
        String ellen = login("ellen", "ellen-pass", "device-b");
        // An empty batch with the same old state should return the changes made since then, this
        // time from another device's view.
        JsonObject other = call("POST", "data/sync", ellen, syncBody(known));
        JsonObject seen = other.getAsJsonArray("changes").get(0).getAsJsonObject();
        assertEquals(noteId, seen.get("model_id").getAsInt());
        assertFalse(seen.has("reference_id"));
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        call("POST", "users/login", null, loginBody("lead", "nope", "device-a").toString());
        assertEquals(401, status);
        call("GET", "data/all", "not-a-token", null);
        assertEquals(401, status);
    }

    @Test
    public void changeThatCannotApplyIsRefusedWhole() throws IOException {
        String lead = login("lead", "lead-pass", "device-a");
        long known = call("GET", "data/all", lead, null).get("last_known_state").getAsLong();
        // The first update would succeed alone, but Job 999 is absent from the example data, so
        // the whole batch must fail and leave the schedule and state unchanged.
        JsonObject refused = call("POST", "data/sync", lead, syncBody(known,
                change(-7, "u", "Schedule", 100, "work_description", "\"Changed\""),
                change(-8, "u", "Job", 999, "name", "\"Ghost\"")));
        assertEquals(400, status);
        assertEquals("NotFound", refused.get("code").getAsString());
        assertEquals(-8, refused.get("id").getAsInt());
        JsonObject all = call("GET", "data/all", lead, null);
        assertNotEquals("Changed", all.getAsJsonArray("Schedule").get(0).getAsJsonObject().get("work_description").getAsString());
        assertEquals(known, all.get("last_known_state").getAsLong());

        // known + 50 is a state the server has not reached yet, and that is refused with 422.
        call("POST", "data/sync", lead, syncBody(known + 50));
        assertEquals(422, status);
    }

    private String login(String user, String password, String device) throws IOException {
        return call("POST", "users/login", null, loginBody(user, password, device).toString()).get("token").getAsString();
    }

    private static JsonObject loginBody(String user, String password, String device) {
        JsonObject o = new JsonObject();
        o.addProperty("organization_code", "DEMO");
        o.addProperty("username", user);
        o.addProperty("password", password);
        o.addProperty("device_udid", device);
        o.addProperty("app_version", "0.27.20");
        return o;
    }

    private static JsonObject change(int id, String type, String model, int modelId, String attribute, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        // The guid joins id and model, so each change built in these tests gets a distinct one.
        c.addProperty("guid", "guid" + id + model);
        c.addProperty("model_id", modelId);
        c.addProperty("model_name", model);
        c.addProperty("change_type", type);
        c.addProperty("attribute_name", attribute);
        c.addProperty("value", value);
        return c;
    }

    private static String syncBody(long known, JsonObject... changes) {
        JsonObject o = new JsonObject();
        o.addProperty("last_known_state", known);
        JsonArray list = new JsonArray();
        for (JsonObject c : changes) list.add(c);
        o.add("changes", list);
        JsonArray ids = new JsonArray();
        // Every sync asks for schedule 100, the schedule the updates above change.
        ids.add(100);
        o.add("schedule_ids", ids);
        return o.toString();
    }

    private JsonObject call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/0.5/" + path).openConnection();
        c.setRequestMethod(method);
        // The server expects the token under the "Token" scheme; tests that log in pass null here.
        if (token != null) c.setRequestProperty("Authorization", "Token " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        // For codes of 400 and above, HttpURLConnection's getInputStream throws, so the error body
        // is read from getErrorStream instead.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // A body that is not a JSON object becomes an empty object, so callers always get a
            // JsonObject back.
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }
}
