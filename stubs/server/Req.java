// Stands in for the app's servers (see AppServer): one parsed request. The app posts JSON bodies
// built from its request classes (BaseReq and subclasses); query strings and form bodies are merged
// in as well. Field names differ between request classes, so lookups take several candidate names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class Req {
    final String method;
    final String path;
    final JsonObject body;
    final byte[] raw;
    final String contentType;

    Req(String method, String path, String query, String contentType, byte[] raw) {
        this.method = method;
        this.path = path;
        this.raw = raw;
        this.contentType = contentType == null ? "" : contentType;
        JsonObject o = new JsonObject();
        addForm(o, query);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (this.contentType.contains("multipart")) {
            // uploads: kept as raw bytes
        } else if (text.startsWith("{")) {
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (String k : json.keySet()) o.add(k, json.get(k));
            } catch (RuntimeException e) {
                // not JSON after all; leave the body out
            }
        } else if (this.contentType.contains("x-www-form-urlencoded")) {
            addForm(o, text);
        }
        this.body = o;
    }

    private static void addForm(JsonObject o, String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            o.addProperty(k, v);
        }
    }

    JsonElement get(String... names) {
        for (String n : names) {
            JsonElement e = body.get(n);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    String str(String... names) {
        JsonElement e = get(names);
        if (e == null) return "";
        if (e.isJsonPrimitive()) return e.getAsString().trim();
        return e.toString();
    }

    /** First candidate holding a non-zero number (numbers sent as strings count too). */
    int integer(String... names) {
        for (String n : names) {
            JsonElement e = body.get(n);
            if (e == null || !e.isJsonPrimitive()) continue;
            JsonPrimitive p = e.getAsJsonPrimitive();
            try {
                int v = p.isNumber() ? p.getAsInt() : (int) Double.parseDouble(p.getAsString().trim());
                if (v != 0) return v;
            } catch (NumberFormatException ex) {
                // not a number; try the next name
            }
        }
        return 0;
    }

    boolean bool(String... names) {
        JsonElement e = get(names);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsInt() != 0;
        return "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
    }

    JsonArray array(String... names) {
        JsonElement e = get(names);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** 1-based page number; the request classes name it in several ways. */
    int page() {
        int p = integer("page_index", "pageIndex", "pageNumber", "page_number", "pageNo", "page_no", "pageNum", "page");
        return Math.max(p, 1);
    }

    int pageSize() {
        int s = integer("page_size", "pageSize", "size", "limit", "pageCount");
        return s <= 0 ? 20 : Math.min(s, 100);
    }

    /**
     * Whose state a request touches: the logged-in user id, else the phone number, else the device.
     */
    String userKey() {
        String uid = str("uid", "user_id", "userId");
        if (!uid.isEmpty() && !"0".equals(uid) && !"null".equals(uid)) return "u:" + uid;
        String mobile = str("mobile");
        if (!mobile.isEmpty() && !"null".equals(mobile)) return "m:" + mobile;
        String dev = str("udid", "device_id", "android_id", "oaid", "imei");
        if (!dev.isEmpty() && !"null".equals(dev)) return "d:" + dev;
        return "d:anonymous";
    }
}
