// Stands in for the app's servers (see AppServer): the data set read from stubs/server/data/*.json
// and everything the app posts while the server runs (collections, productions, profile edits,
// votes, free counts, logs, uploads). State lives in memory only.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    final Path dir;
    final JsonObject columns;
    final JsonObject config;
    final List<JsonObject> videos;
    final List<JsonObject> subjects;
    final List<JsonObject> widgets;
    final List<JsonObject> rings;
    final List<JsonObject> users;
    final JsonObject packages;
    String base = "";

    /** One user's (or one device's) state. */
    static final class User {
        final String key;
        final LinkedHashMap<Integer, JsonObject> collects = new LinkedHashMap<>();
        final LinkedHashMap<Integer, JsonObject> preCollects = new LinkedHashMap<>();
        final LinkedHashMap<Integer, JsonObject> productions = new LinkedHashMap<>();
        final JsonObject profile = new JsonObject();
        final List<String> favorites = new ArrayList<>();
        final List<JsonObject> advices = new ArrayList<>();
        final Map<Integer, String> votes = new HashMap<>();
        final List<String> searches = new ArrayList<>();
        int freeUsed;

        User(String key) {
            this.key = key;
        }
    }

    final Map<String, User> userStates = new HashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    /** Web-pay orders; none is ever paid. */
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<Integer, Integer> voteCounts = new HashMap<>();
    /** Wishes users wrote in (vote location 3), listed after the data set's wish items. */
    final List<JsonObject> wishes = new ArrayList<>();
    final Map<String, JsonObject> aiRequests = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> deviceUids = new HashMap<>();
    /** Plays reported through the "wp_play" action log, per video id. */
    final Map<Integer, Integer> plays = new HashMap<>();
    int nextId = 50000;

    Store(Path dir) throws IOException {
        this.dir = dir;
        columns = read("columns.json").getAsJsonObject();
        config = read("config.json").getAsJsonObject();
        videos = objects(read("videos.json"));
        subjects = objects(read("subjects.json"));
        widgets = objects(read("widgets.json"));
        rings = objects(read("ringtones.json"));
        users = objects(read("users.json"));
        packages = read("packages.json").getAsJsonObject();
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsJsonObject());
        }
        return list;
    }

    User user(String key) {
        return userStates.computeIfAbsent(key, User::new);
    }

    int newId() {
        return ++nextId;
    }

    // ---- reading the data set ----

    List<JsonObject> group(String name) {
        return objects(columns.get(name));
    }

    JsonObject column(int id) {
        for (String g : columns.keySet()) {
            for (JsonObject c : group(g)) {
                if (num(c, "id") == id) return c;
            }
        }
        return null;
    }

    JsonObject video(int id) {
        for (JsonObject v : videos) {
            if (num(v, "id") == id) return v;
        }
        return null;
    }

    List<JsonObject> videos(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (p.test(v)) out.add(v);
        }
        return out;
    }

    static boolean inColumn(JsonObject item, int col) {
        JsonElement cols = item.get("_cols");
        if (cols == null || !cols.isJsonArray()) return false;
        for (JsonElement c : cols.getAsJsonArray()) {
            if (c.getAsInt() == col) return true;
        }
        return false;
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static long lnum(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return Long.parseLong(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static final Comparator<JsonObject> BY_LIKES = Comparator.comparingInt((JsonObject v) -> num(v, "likeCount")).reversed();
    static final Comparator<JsonObject> BY_NEWEST = Comparator.comparingLong((JsonObject v) -> lnum(v, "time")).reversed();

    /** Videos whose name, tags, category, topic, music or creator contain the keyword. */
    List<JsonObject> search(String keyword, Predicate<JsonObject> also) {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        for (JsonObject v : videos) {
            String hay = (text(v, "name") + " " + text(v, "tags") + " " + text(v, "category") + " " + text(v, "topic")
                    + " " + text(v, "music") + " " + text(v, "creator")).toLowerCase(Locale.ROOT);
            if (hay.contains(k) && also.test(v)) out.add(v);
        }
        return out;
    }

    // ---- writing items out ----

    /** A copy for the app: internal keys (leading '_') dropped, {base} replaced by the server's URL. */
    JsonElement out(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        return e;
    }

    JsonObject outObj(JsonObject o) {
        return out(o).getAsJsonObject();
    }

    /** A video as the app reads it, with this user's collect flag and the live collect count. */
    JsonObject outVideo(JsonObject v, User u) {
        JsonObject o = outObj(v);
        int id = num(v, "id");
        int collectors = 0;
        for (User other : userStates.values()) {
            if (other.collects.containsKey(id)) collectors++;
        }
        o.addProperty("collects", num(v, "collects") + collectors);
        o.addProperty("playCount", String.valueOf(num(v, "playCount") + plays.getOrDefault(id, 0)));
        o.addProperty("isCollect", u != null && u.collects.containsKey(id));
        // a video of a hot spot wears its badge; a video of a topic names the topic
        for (JsonObject h : group("hotspots")) {
            if (inColumn(v, num(h, "id"))) {
                o.addProperty("hotspot", true);
                o.addProperty("hotspotId", num(h, "id"));
                o.addProperty("hotspotName", text(h, "name"));
            }
        }
        for (JsonObject t : group("topics")) {
            if (!text(v, "topic").isEmpty() && text(v, "topic").equals(text(t, "name"))) {
                o.addProperty("topicId", num(t, "id"));
                o.addProperty("topicName", text(t, "name"));
                o.addProperty("topicDesc", text(t, "descText"));
            }
        }
        // a suit lists its parts (childList); a template work carries its template (createTemplateInfo)
        JsonElement children = v.get("_children");
        if (children != null && children.isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement c : children.getAsJsonArray()) {
                JsonObject child = video(c.getAsInt());
                if (child != null) list.add(outVideo(child, u));
            }
            o.add("childList", list);
        }
        if (v.has("_template")) {
            for (JsonObject t : objects(config.get("templates"))) {
                if (num(t, "id") == num(v, "_template")) o.add("createTemplateInfo", out(t));
            }
        }
        return o;
    }

    JsonArray outVideos(List<JsonObject> list, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject v : list) a.add(outVideo(v, u));
        return a;
    }

    JsonArray outAll(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(out(o));
        return a;
    }
}
