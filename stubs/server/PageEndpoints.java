// Stands in for the H5 pages under http://api*.example:9001 (FAQ, help, privacy, user agreement)
// and for the media hosts (see AppServer): pages are written from the texts in config.json, media
// are the placeholder files in stubs/server/data/media, share pages are built from the video data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class PageEndpoints {
    private final Store s;

    PageEndpoints(Store s) {
        this.s = s;
    }

    void register(Map<String, AppServer.Handler> m) {
        m.put("/client/h5/*", r -> {
            String name = r.path.substring("/client/h5/".length());
            JsonObject pages = s.config.getAsJsonObject("pages");
            String key = pages.has(name) ? name : name.startsWith("privacy") ? "privacy"
                    : name.startsWith("faq") ? "faq_v2" : name.contains("agreement") ? "user_agreement" : null;
            if (key == null) throw new AppServer.Raw(404, "text/html; charset=utf-8", html("页面不存在", new JsonArray()));
            JsonObject page = pages.getAsJsonObject(key);
            if ("faq_v2".equals(key) && !r.str("type").isEmpty()) {
                // one FAQ page per tab of faq_tabs ("name|type,..."); FaqFragment asks with the tab's
                // index as type, so the index picks the tab, else the tab's own type does
                String[] tabs = Store.text(s.config.getAsJsonObject("app"), "faq_tabs").split(",");
                int t = r.integer("type");
                String tab = t >= 0 && t < tabs.length ? tabs[t].split("[|]")[0].trim() : null;
                for (String item : tabs) {
                    String[] parts = item.split("[|]");
                    if (tab == null && parts.length > 1 && parts[1].trim().equals(String.valueOf(t))) tab = parts[0].trim();
                }
                JsonObject topics = pages.getAsJsonObject("faq_topics");
                if (tab != null && topics.has(tab)) page = topics.getAsJsonObject(tab);
            }
            throw new AppServer.Raw(200, "text/html; charset=utf-8", html(Store.text(page, "title"), page.getAsJsonArray("items")));
        });
        m.put("/media/*", r -> {
            // a video's own address, /media/<video id>/<file>, serves that placeholder file
            String name = r.path.substring("/media/".length()).replaceFirst("^\\d+/", "");
            Path f = s.dir.resolve("media").resolve(name).normalize();
            if (!f.startsWith(s.dir.resolve("media")) || !Files.isRegularFile(f)) {
                throw new AppServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            throw new AppServer.Raw(200, type(name), read(f));
        });
        // the fixed tutorial and guide media of http://media.example and http://cdn.example
        // (/mp4/..., /images/..., /image/..., /moulds/..., /video/...): the placeholder of that kind
        for (String dir : new String[]{"/mp4/*", "/images/*", "/image/*", "/moulds/*", "/video/*"}) {
            m.put(dir, r -> {
                String p = r.path.toLowerCase(java.util.Locale.ROOT);
                String file = p.endsWith(".mp4") ? "clip.mp4" : p.endsWith(".gif") ? "dot.gif" : p.endsWith(".mp3") ? "tone.mp3" : p.endsWith(".aac") ? "tone.aac"
                        : p.matches(".*\\.(jpg|jpeg|png|webp)$") ? "gray.png" : null;
                if (p.endsWith(".m3u8")) {
                    String list = "#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:1,\n" + s.base + "/media/clip.mp4\n#EXT-X-ENDLIST\n";
                    throw new AppServer.Raw(200, "application/vnd.apple.mpegurl", list.getBytes(StandardCharsets.UTF_8));
                }
                if (file == null) throw new AppServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                throw new AppServer.Raw(200, type(file), read(s.dir.resolve("media").resolve(file)));
            });
        }
        // root pages: http://order.example:88?mobile=... (carrier package order) and
        // http://unsubscribe.example:9001/ (refund / unsubscribe)
        m.put("/", r -> {
            JsonObject pages = s.config.getAsJsonObject("pages");
            JsonObject page = pages.getAsJsonObject(r.str("mobile").isEmpty() ? "unsubscribe" : "order");
            throw new AppServer.Raw(200, "text/html; charset=utf-8", html(Store.text(page, "title"), page.getAsJsonArray("items")));
        });
        m.put("/share/*", r -> {
            // share pages of a video (/share/<id>), a topic (/share/topic<id>) and a ring (/share/r<id>)
            String id = r.path.substring("/share/".length());
            JsonArray items = new JsonArray();
            String title = null;
            if (id.matches("\\d+") && s.video(Integer.parseInt(id)) != null) {
                JsonObject v = s.video(Integer.parseInt(id));
                title = Store.text(v, "name");
                items.add(line(Store.text(v, "creator"), Store.text(v, "tags")));
            } else if (id.matches("topic\\d+")) {
                for (JsonObject t : s.group("topics")) {
                    if (("topic" + Store.num(t, "id")).equals(id)) {
                        title = Store.text(t, "name");
                        for (JsonObject v : s.videos(v -> Store.text(v, "topic").equals(Store.text(t, "name")))) {
                            items.add(line(Store.text(v, "name"), Store.text(v, "creator")));
                        }
                    }
                }
            } else if (id.matches("r\\d+")) {
                for (JsonObject ring : s.rings) {
                    if (("r" + Store.text(ring, "id")).equals(id)) {
                        title = Store.text(ring, "name");
                        items.add(line(Store.text(ring, "author"), Store.text(ring, "description")));
                    }
                }
            }
            if (title == null) throw new AppServer.Raw(404, "text/html; charset=utf-8", html("内容不存在", new JsonArray()));
            throw new AppServer.Raw(200, "text/html; charset=utf-8", html(title, items));
        });
    }

    private static JsonArray line(String head, String text) {
        JsonArray a = new JsonArray();
        a.add(head);
        a.add(text);
        return a;
    }

    private static byte[] read(Path f) {
        try {
            return Files.readAllBytes(f);
        } catch (IOException e) {
            throw new AppServer.Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".aac")) return "audio/aac";
        return "application/octet-stream";
    }

    private static byte[] html(String title, JsonArray items) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>").append(esc(title)).append("</title></head><body><h1>")
                .append(esc(title)).append("</h1>");
        for (JsonElement e : items) {
            JsonArray qa = e.getAsJsonArray();
            b.append("<h3>").append(esc(qa.get(0).getAsString())).append("</h3><p>")
                    .append(esc(qa.size() > 1 ? qa.get(1).getAsString() : "")).append("</p>");
        }
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
