/*
 * Stand-in for the company's server (its data and rules): the state behind StubServer, loaded from a
 * JSON file in the shape of the data/all response plus organizations and passwords, kept in memory.
 * Written from the app's requests (network/requests, network/messages, sync/changes/Change.kt).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

final class ServerState {

    /** An answer other than 200: the status and the JSON body the app parses ({message, code[, id]}). */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, String message, String code) {
            super(message);
            this.status = status;
            body = new JsonObject();
            body.addProperty("message", message);
            body.addProperty("code", code);
        }

        ApiError(int status, JsonObject body) {
            super(str(body, "message"));
            this.status = status;
            this.body = body;
        }
    }

    record Session(String token, int userId, int orgId, int deviceId) {}

    /** One applied change: the state it made, who sent it, the schedule it belongs to, the client's own id. */
    private record Logged(long state, int deviceId, Integer scope, Integer clientId, JsonObject change) {}

    /** The lists of SyncResponse.NewScheduleData, in its order. */
    static final List<String> SCHEDULE_DATA = List.of("Schedule", "FileRecord", "PhasesSchedule", "SchedulesUser",
            "EquipmentSchedule", "MaterialsSchedule", "SchedulesProperty", "SchedulesPropertyGroup", "EquipmentPhase",
            "PelviRio", "MaterialsPhase", "Note", "NoteFileRecord", "PhasesUser", "Timelog", "DocumentsSchedule",
            "DocumentSubmission", "DocumentAnnotation", "DocumentFormValue", "JobStatusChange", "JobItemStatusChange");
    /** The lists of GetAllResponse, plus Organization and Document that the app's reset also reads. */
    static final Set<String> MODELS = new LinkedHashSet<>(List.of("Organization", "UserType", "User", "PropertyGroup",
            "Property", "OrgDefaultPropertyGroup", "OrganizationEfficiency", "EquipmentType", "Equipment", "MaterialType",
            "Material", "Customer", "Job", "JobType", "JobStatus", "JobItemStatus", "JobStatusGroup", "Phase", "ModelMap",
            "Crew", "CrewTemplateData", "DocumentFolder", "Document", "CustomReport", "CustomReportsJobType",
            "IndividualProduction"));
    /** Models the app marks @ReadOnly: it never changes them, so the server refuses changes to them. */
    static final Set<String> READ_ONLY = Set.of("DocumentsSchedule", "ModelMap", "OrgDefaultPropertyGroup", "CustomReport",
            "DocumentFolder", "CrewTemplateData", "UserType", "Organization", "CustomReportsJobType");
    static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static {
        MODELS.addAll(SCHEDULE_DATA);
    }

    final Path dataDir;
    String baseUrl = "";
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final JsonObject cache;
    private final JsonArray organizations;
    private final JsonObject passwords;
    private final JsonArray notifications;
    private final JsonObject notificationDefaults;
    private final String minAppVersion;
    final int syncLimit;
    private final long baseState;
    private long state;
    private final List<Logged> log = new ArrayList<>();
    private final Set<String> appliedGuids = new HashSet<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> devices = new HashMap<>();
    final Map<Integer, String> fcmTokens = new HashMap<>();
    final List<JsonObject> locations = new ArrayList<>();
    private final Map<Integer, JsonObject> notificationSettings = new HashMap<>();
    private final Map<Integer, byte[]> photos = new HashMap<>();
    private final Map<String, Integer> photoNames = new HashMap<>();

    ServerState(Path file) throws IOException {
        dataDir = file.toAbsolutePath().getParent();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // ${today} and ${today-N} or ${today+N}: that UTC date; "${today-N HH:MM}" (a string in the file): that moment in epoch seconds
        String text = Pattern.compile("\"\\$\\{today([-+]\\d+)? (\\d\\d:\\d\\d)}\"|\\$\\{today([-+]\\d+)?}").matcher(Files.readString(file)).replaceAll(m -> {
            String minus = m.group(2) == null ? m.group(3) : m.group(1);
            LocalDate day = minus == null ? today : today.plusDays(Integer.parseInt(minus));
            return m.group(2) == null ? day.toString() : String.valueOf(day.atTime(LocalTime.parse(m.group(2))).toEpochSecond(ZoneOffset.UTC));
        });
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (Character.isUpperCase(e.getKey().charAt(0)) && e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
                tables.put(e.getKey(), rows);
            }
        }
        for (String m : MODELS) tables.putIfAbsent(m, new ArrayList<>());
        tables.forEach((m, rows) -> lastIds.put(m, rows.stream().mapToInt(r -> r.get("id").getAsInt()).max().orElse(0)));
        cache = root.has("cache") ? root.getAsJsonObject("cache") : new JsonObject();
        baseState = state = root.has("last_known_state") ? root.get("last_known_state").getAsLong() : 1;
        organizations = root.has("organizations") ? root.getAsJsonArray("organizations") : new JsonArray();
        passwords = root.has("passwords") ? root.getAsJsonObject("passwords") : new JsonObject();
        notifications = root.has("notifications") ? root.getAsJsonArray("notifications") : new JsonArray();
        notificationDefaults = root.has("notification_settings") ? root.getAsJsonObject("notification_settings") : new JsonObject();
        minAppVersion = root.has("min_app_version") ? root.get("min_app_version").getAsString() : null;
        syncLimit = root.has("sync_limit") ? root.get("sync_limit").getAsInt() : 30;
    }

    // ---- accounts

    synchronized JsonObject organizationCheck(JsonObject body) {
        JsonObject org = organization(str(body, "organization_code"));
        if (org == null) throw new ApiError(404, "Invalid organization code.", "Code");
        JsonObject out = new JsonObject();
        out.add("id", org.get("id"));
        out.add("name", org.get("name"));
        return out;
    }

    synchronized JsonObject login(JsonObject body) {
        JsonObject org = organization(str(body, "organization_code"));
        JsonObject user = null;
        if (org != null) {
            for (JsonObject u : tables.get("User")) {
                if (u.get("username").getAsString().equalsIgnoreCase(str(body, "username"))
                        && u.get("organization_id").getAsInt() == org.get("id").getAsInt()) user = u;
            }
        }
        JsonElement pw = user == null ? null : passwords.get(user.get("id").getAsString());
        if (pw == null || !pw.getAsString().equals(str(body, "password"))) {
            throw new ApiError(401, "Invalid organization code, username or password.", "Credentials");
        }
        if (minAppVersion != null && olderThan(str(body, "app_version"), minAppVersion)) {
            throw new ApiError(403, "This version of the app is no longer supported. Please update.", "EXPR");
        }
        if (user.has("active") && !user.get("active").getAsBoolean()) {
            throw new ApiError(403, "This account has been deactivated.", "DEAC");
        }
        if (find(tables, "UserType", user.get("user_type_id").getAsInt()) == null) {
            throw new ApiError(403, "This user type cannot use the app.", "UTYP");
        }
        String udid = str(body, "device_udid") == null ? UUID.randomUUID().toString() : str(body, "device_udid");
        int deviceId = devices.computeIfAbsent(udid, k -> devices.size() + 1);
        if (str(body, "fcm_token") != null) fcmTokens.put(deviceId, str(body, "fcm_token"));
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user.get("id").getAsInt(),
                org.get("id").getAsInt(), deviceId);
        sessions.put(s.token(), s);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Login successful.");
        out.addProperty("token", s.token());
        out.addProperty("id", s.userId());
        out.add("name", user.get("display_name"));
        out.add("email", user.get("email"));
        out.addProperty("device_id", deviceId);
        out.addProperty("sync_limit", syncLimit);
        out.addProperty("cloudfront_target", baseUrl + "/photos/");
        return out;
    }

    synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized void logout(String token) {
        if (token != null) sessions.remove(token);
    }

    synchronized JsonObject crossOrgUser(int id) {
        JsonObject u = find(tables, "User", id);
        if (u == null) throw new ApiError(404, "User not found.", "NotFound");
        JsonObject out = new JsonObject();
        for (String f : List.of("id", "email", "display_name", "profile_picture", "organization_id")) {
            out.add(f, u.has(f) ? u.get(f) : JsonNull.INSTANCE);
        }
        return out;
    }

    synchronized JsonObject userContext(Session s) {
        JsonObject u = find(tables, "User", s.userId());
        JsonObject org = find(tables, "Organization", s.orgId());
        JsonObject out = new JsonObject();
        out.addProperty("user_id", s.userId());
        out.add("display_name", u.get("display_name"));
        out.add("email", u.get("email"));
        out.addProperty("organization_id", s.orgId());
        out.add("organization_name", org == null ? JsonNull.INSTANCE : org.get("name"));
        out.addProperty("device_id", s.deviceId());
        return out;
    }

    /** The web timecard: the user's time logs, by schedule date. */
    synchronized String timecard(int userId) {
        JsonObject u = find(tables, "User", userId);
        if (u == null) throw new ApiError(404, "User not found.", "NotFound");
        StringBuilder b = new StringBuilder("<html><body><h1>Timecard: ").append(esc(u.get("display_name").getAsString()))
                .append("</h1><table><tr><th>Date</th><th>Clock in</th><th>Clock out</th><th>Lunch (min)</th></tr>");
        for (JsonObject t : tables.get("Timelog")) {
            if (!t.has("user_id") || t.get("user_id").getAsInt() != userId) continue;
            JsonObject sch = t.has("schedule_id") ? find(tables, "Schedule", t.get("schedule_id").getAsInt()) : null;
            b.append("<tr><td>").append(sch == null ? "" : esc(sch.get("date").getAsString()))
                    .append("</td><td>").append(epoch(t.get("clock_in"))).append("</td><td>").append(epoch(t.get("clock_out")))
                    .append("</td><td>").append(t.has("lunch") && !t.get("lunch").isJsonNull() ? t.get("lunch").getAsInt() / 60 : 0)
                    .append("</td></tr>");
        }
        return b.append("</table></body></html>").toString();
    }

    // ---- data

    synchronized JsonObject all(Session s) {
        Set<Integer> visible = visibleSchedules(s.userId());
        JsonObject out = new JsonObject();
        tables.forEach((model, rows) -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) {
                Integer scope = scopeOf(tables, model, r);
                if (scope == null || visible.contains(scope)) list.add(r.deepCopy());
            }
            out.add(model, list);
        });
        out.add("cache", cache.deepCopy());
        out.addProperty("last_known_state", state);
        return out;
    }

    synchronized JsonObject cache() {
        return cache.deepCopy();
    }

    /**
     * Applies the client's changes all together (or none: 400 names the change refused), then answers
     * with every change since the client's state on the schedules it holds, its own inserts carrying
     * reference_id (its temporary id) so it remaps them, and the schedules newly visible to its user.
     */
    synchronized JsonObject sync(Session s, JsonObject body) {
        JsonElement lks = body.get("last_known_state");
        long known = lks == null || lks.isJsonNull() ? 0 : lks.getAsLong();
        if (known < baseState || known > state) {
            JsonObject reset = new JsonObject();
            reset.add("id", JsonNull.INSTANCE);
            reset.addProperty("message", "Unknown state " + known + ", reset required.");
            throw new ApiError(422, reset);
        }
        Map<String, List<JsonObject>> work = new LinkedHashMap<>();
        tables.forEach((m, rows) -> {
            List<JsonObject> copy = new ArrayList<>();
            rows.forEach(r -> copy.add(r.deepCopy()));
            work.put(m, copy);
        });
        Map<String, Integer> ids = new HashMap<>(lastIds);
        Map<String, Map<Integer, Integer>> idMap = new HashMap<>();
        List<Logged> made = new ArrayList<>();
        Set<String> guids = new HashSet<>();
        long next = state;
        JsonArray changes = body.has("changes") && body.get("changes").isJsonArray() ? body.getAsJsonArray("changes") : new JsonArray();
        for (JsonElement el : changes) {
            JsonObject c = el.getAsJsonObject();
            String guid = str(c, "guid");
            if (guid != null && (appliedGuids.contains(guid) || !guids.add(guid))) continue;
            try {
                made.add(apply(work, ids, idMap, c, s, ++next));
            } catch (ApiError e) {
                e.body.add("id", c.has("id") ? c.get("id") : JsonNull.INSTANCE);
                throw e;
            }
        }
        tables.clear();
        tables.putAll(work);
        lastIds.putAll(ids);
        log.addAll(made);
        appliedGuids.addAll(guids);
        state = next;

        Set<Integer> held = new HashSet<>();
        if (body.has("schedule_ids") && body.get("schedule_ids").isJsonArray()) {
            body.getAsJsonArray("schedule_ids").forEach(i -> held.add(i.getAsInt()));
        }
        held.addAll(idMap.getOrDefault("Schedule", Map.of()).values());
        JsonArray out = new JsonArray();
        for (Logged l : log) {
            if (l.state() <= known || (l.scope() != null && !held.contains(l.scope()))) continue;
            JsonObject c = l.change().deepCopy();
            if (l.deviceId() == s.deviceId() && l.clientId() != null) c.addProperty("reference_id", l.clientId());
            out.add(c);
        }
        JsonObject response = new JsonObject();
        response.add("cache_hash", JsonNull.INSTANCE);
        // no "cache_updates" when there are none: the app reads it into a JsonObject, which a JSON null is not
        response.add("new_schedule_data", newScheduleData(s.userId(), held));
        response.addProperty("last_known_state", state);
        response.add("changes", out);
        return response;
    }

    private Logged apply(Map<String, List<JsonObject>> work, Map<String, Integer> ids,
                         Map<String, Map<Integer, Integer>> idMap, JsonObject c, Session s, long st) {
        String model = str(c, "model_name");
        String type = str(c, "change_type");
        if (model == null || !MODELS.contains(model)) throw new ApiError(400, "Unknown model " + model + ".", "UnknownModel");
        if (READ_ONLY.contains(model)) throw new ApiError(400, model + " is read-only.", "ReadOnly");
        List<JsonObject> rows = work.get(model);
        int modelId = c.has("model_id") ? c.get("model_id").getAsInt() : 0;
        JsonObject row;
        String value;
        Integer clientId = null;
        if ("i".equals(type)) {
            JsonElement parsed = parse(str(c, "value"));
            if (!parsed.isJsonObject()) throw new ApiError(400, "Malformed " + model + " insert.", "Malformed");
            row = parsed.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                f.setValue(remapReference(idMap, f.getKey(), f.getValue()));
            }
            int id = modelId;
            if (modelId > 0) {
                if (find(work, model, modelId) != null) throw new ApiError(400, model + " " + modelId + " already exists.", "Duplicate");
                ids.merge(model, modelId, Math::max);
            } else {
                id = ids.merge(model, 1, Integer::sum);
                idMap.computeIfAbsent(model, k -> new HashMap<>()).put(modelId, id);
            }
            clientId = modelId;
            row.addProperty("id", id);
            rows.add(row);
            modelId = id;
            value = row.toString();
        } else if ("u".equals(type) || "d".equals(type)) {
            if (modelId < 0) modelId = idMap.getOrDefault(model, Map.of()).getOrDefault(modelId, modelId);
            row = find(work, model, modelId);
            if (row == null) throw new ApiError(400, model + " " + modelId + " does not exist.", "NotFound");
            if ("d".equals(type)) {
                rows.remove(row);
                value = row.toString();
            } else {
                String attr = str(c, "attribute_name");
                if (attr == null || attr.equals("id")) throw new ApiError(400, "Cannot update " + attr + " of " + model + ".", "BadAttribute");
                JsonElement v = remapReference(idMap, attr, parse(str(c, "value")));
                row.add(attr, v);
                value = v.toString();
            }
        } else {
            throw new ApiError(400, "Unknown change type " + type + ".", "BadChange");
        }
        JsonObject out = c.deepCopy();
        out.addProperty("id", st);
        out.addProperty("model_id", modelId);
        out.addProperty("value", value);
        out.remove("reference_id");
        out.addProperty("timepoint", LocalDateTime.now(ZoneOffset.UTC).format(UTC_TIME));
        out.addProperty("user_id", s.userId());
        return new Logged(st, s.deviceId(), scopeOf(work, model, row), clientId, out);
    }

    /**
     * A negative id in an "..._id" field names a row inserted earlier in the same sync: its real id,
     * looked up under the model the field names (submission_id: Submission, else a model ending so).
     */
    private static JsonElement remapReference(Map<String, Map<Integer, Integer>> idMap, String field, JsonElement v) {
        if (!field.endsWith("_id") || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isNumber() || v.getAsInt() >= 0) return v;
        int local = v.getAsInt();
        StringBuilder model = new StringBuilder();
        for (String part : field.substring(0, field.length() - 3).split("_")) {
            if (!part.isEmpty()) model.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        Map<Integer, Integer> named = idMap.get(model.toString());
        if (named != null && named.containsKey(local)) return new JsonPrimitive(named.get(local));
        // a field may name its model without the model's prefix (submission_id: DocumentSubmission)
        for (Map.Entry<String, Map<Integer, Integer>> m : idMap.entrySet()) {
            if (m.getKey().endsWith(model.toString()) && m.getValue().containsKey(local)) return new JsonPrimitive(m.getValue().get(local));
        }
        Integer only = null;
        int found = 0;
        for (Map<Integer, Integer> m : idMap.values()) {
            if (m.containsKey(local)) { only = m.get(local); found++; }
        }
        if (found != 1) throw new ApiError(400, "Unknown reference " + field + "=" + local + ".", "UnknownReference");
        return new JsonPrimitive(only);
    }

    private JsonElement newScheduleData(int userId, Set<Integer> held) {
        Set<Integer> missing = visibleSchedules(userId);
        missing.removeAll(held);
        if (missing.isEmpty()) return JsonNull.INSTANCE;
        JsonObject data = new JsonObject();
        for (String model : SCHEDULE_DATA) {
            JsonArray list = new JsonArray();
            for (JsonObject r : tables.get(model)) {
                if (missing.contains(scopeOf(tables, model, r))) list.add(r.deepCopy());
            }
            data.add(model, list);
        }
        return data;
    }

    /** Schedules of the last sync_limit days (and later) that the user leads, supervises or works on. */
    private Set<Integer> visibleSchedules(int userId) {
        String from = LocalDate.now(ZoneOffset.UTC).minusDays(syncLimit).toString();
        Set<Integer> members = new HashSet<>();
        for (JsonObject su : tables.get("SchedulesUser")) {
            if (is(su, "user_id", userId)) members.add(su.get("schedule_id").getAsInt());
        }
        Set<Integer> out = new HashSet<>();
        for (JsonObject sch : tables.get("Schedule")) {
            int id = sch.get("id").getAsInt();
            boolean mine = members.contains(id) || is(sch, "assigned_foreman", userId) || is(sch, "assigned_supervisor", userId);
            if (mine && sch.has("date") && sch.get("date").getAsString().compareTo(from) >= 0) out.add(id);
        }
        return out;
    }

    /** The schedule a row belongs to (null for rows shared by all schedules). */
    private static Integer scopeOf(Map<String, List<JsonObject>> t, String model, JsonObject row) {
        if (model.equals("Schedule")) return row.get("id").getAsInt();
        String parent = model.equals("NoteFileRecord") ? "Note"
                : model.equals("DocumentAnnotation") || model.equals("DocumentFormValue") ? "DocumentSubmission" : null;
        if (parent != null) {
            JsonElement pid = row.get(parent.equals("Note") ? "note_id" : "submission_id");
            JsonObject p = pid == null || pid.isJsonNull() ? null : find(t, parent, pid.getAsInt());
            return p == null ? null : scopeOf(t, parent, p);
        }
        JsonElement sid = row.get("schedule_id");
        return sid == null || sid.isJsonNull() ? null : sid.getAsInt();
    }

    // ---- files, locations, notifications

    synchronized void upload(String ids, String fileName, byte[] bytes, Session s) {
        List<Integer> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            int fid = Integer.parseInt(id.trim());
            if (find(tables, "FileRecord", fid) == null) {
                ApiError e = new ApiError(400, "FileRecord " + fid + " does not exist.", "NotFound");
                e.body.addProperty("id", fid);
                throw e;
            }
            list.add(fid);
        }
        for (int fid : list) {
            photos.put(fid, bytes);
            if (fileName != null) photoNames.put(fileName, fid);
            JsonObject fr = find(tables, "FileRecord", fid);
            if (fr.has("uploaded") && fr.get("uploaded").getAsBoolean()) continue;
            fr.addProperty("uploaded", true);
            JsonObject c = new JsonObject();
            c.addProperty("id", ++state);
            c.addProperty("guid", UUID.randomUUID().toString());
            c.addProperty("model_id", fid);
            c.addProperty("model_name", "FileRecord");
            c.addProperty("change_type", "u");
            c.addProperty("attribute_name", "uploaded");
            c.addProperty("value", "true");
            c.addProperty("timepoint", LocalDateTime.now(ZoneOffset.UTC).format(UTC_TIME));
            c.addProperty("user_id", s.userId());
            log.add(new Logged(state, 0, scopeOf(tables, "FileRecord", fr), null, c));
        }
    }

    /** The photo stored under the FileRecord whose fs_key (or uploaded file name) is the key. */
    synchronized byte[] photo(String key) {
        String last = key.substring(key.lastIndexOf('/') + 1);
        for (JsonObject fr : tables.get("FileRecord")) {
            String fs = fr.has("fs_key") ? fr.get("fs_key").getAsString() : "";
            if ((fs.equals(key) || fs.substring(fs.lastIndexOf('/') + 1).equals(last)) && photos.containsKey(fr.get("id").getAsInt())) {
                return photos.get(fr.get("id").getAsInt());
            }
        }
        Integer id = photoNames.get(last);
        return id == null ? null : photos.get(id);
    }

    synchronized Path document(int id) {
        JsonObject d = find(tables, "Document", id);
        Path p = d == null ? null : dataDir.resolve(d.get("fs_key").getAsString()).normalize();
        if (p == null || !p.startsWith(dataDir) || !Files.isRegularFile(p)) throw new ApiError(404, "Document not found.", "NotFound");
        return p;
    }

    synchronized void addLocations(JsonElement body) {
        List<JsonObject> add = new ArrayList<>();
        try {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                LocalDateTime.parse(l.get("datetime").getAsString(), UTC_TIME);
                l.get("latitude").getAsDouble();
                l.get("longitude").getAsDouble();
                add.add(l);
            }
        } catch (RuntimeException e) {
            throw new ApiError(400, "Malformed data.", "Malformed");
        }
        locations.addAll(add);
    }

    synchronized JsonObject notificationHistory(Session s, Long since) {
        JsonArray list = new JsonArray();
        for (JsonElement e : notifications) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("user_id") && n.get("user_id").getAsInt() != s.userId()) continue;
            long modified = LocalDateTime.parse(n.get("modified").getAsString(), UTC_TIME).toEpochSecond(ZoneOffset.UTC);
            // since is the newest stored moment cut to whole seconds: a change within that second is sent too
            if (since == null || modified >= since) list.add(n.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("notifications", list);
        out.addProperty("historyLimit", syncLimit);
        return out;
    }

    synchronized void notificationChanges(Session s, JsonArray changes) {
        String now = LocalDateTime.now(ZoneOffset.UTC).format(UTC_TIME);
        for (JsonElement e : changes) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement ne : notifications) {
                JsonObject n = ne.getAsJsonObject();
                if (!n.get("guid").getAsString().equals(str(c, "guid"))) continue;
                for (String f : List.of("seen_state_timestamp", "read_state_timestamp", "removed_by_user_timestamp")) {
                    if (c.has(f) && !c.get(f).isJsonNull()) n.add(f, c.get(f));
                }
                n.addProperty("modified", now);
            }
        }
    }

    synchronized JsonObject notificationSettings(Session s) {
        return notificationSettings.computeIfAbsent(s.userId(), k -> notificationDefaults.deepCopy()).deepCopy();
    }

    synchronized void changeNotificationSettings(Session s, JsonObject changes) {
        JsonObject settings = notificationSettings.computeIfAbsent(s.userId(), k -> notificationDefaults.deepCopy());
        Map<String, JsonObject> byId = new HashMap<>();
        if (settings.has("notificationSections")) {
            for (JsonElement sec : settings.getAsJsonArray("notificationSections")) {
                for (JsonElement sub : sec.getAsJsonObject().getAsJsonArray("subsections")) {
                    for (JsonElement n : sub.getAsJsonObject().getAsJsonArray("notifications")) {
                        byId.put(n.getAsJsonObject().get("notificationId").getAsString(), n.getAsJsonObject());
                    }
                }
            }
        }
        for (JsonElement e : array(changes, "optionChanges")) {
            JsonObject n = byId.get(str(e.getAsJsonObject(), "notificationId"));
            if (n != null) n.add("selectedOptionId", e.getAsJsonObject().get("selectedOptionId"));
        }
        for (JsonElement e : array(changes, "enrollmentChanges")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject n = byId.get(str(c, "notificationId"));
            if (n == null || !n.has("enrollmentTypes")) continue;
            for (JsonElement t : n.getAsJsonArray("enrollmentTypes")) {
                if (t.getAsJsonObject().get("enrollmentTypeId").getAsString().equals(str(c, "enrollmentTypeId"))) {
                    t.getAsJsonObject().add("selected", c.get("enrollmentTypeValue"));
                }
            }
        }
        for (JsonElement e : array(changes, "globalPreferenceChanges")) {
            String type = str(e.getAsJsonObject(), "enrollmentType");
            String key = "email".equals(type) ? "optOutEmailNotifications" : "app".equals(type) ? "optOutAppPushNotifications" : null;
            if (key != null) settings.add(key, e.getAsJsonObject().get("value"));
        }
    }

    // ---- helpers

    private JsonObject organization(String code) {
        for (JsonElement e : organizations) {
            if (code != null && e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(Map<String, List<JsonObject>> t, String model, int id) {
        for (JsonObject r : t.getOrDefault(model, List.of())) {
            if (r.get("id").getAsInt() == id) return r;
        }
        return null;
    }

    private static boolean is(JsonObject o, String field, int value) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsInt() == value;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static JsonElement parse(String value) {
        if (value == null) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(value);
        } catch (RuntimeException e) {
            return new JsonPrimitive(value);
        }
    }

    private static boolean olderThan(String version, String min) {
        if (version == null) return true;
        String[] a = version.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static String epoch(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        return LocalDateTime.ofEpochSecond(e.getAsLong(), 0, ZoneOffset.UTC).format(UTC_TIME);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
