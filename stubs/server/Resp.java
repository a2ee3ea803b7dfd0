// Stands in for the app's servers (see AppServer): the reply envelopes the app's response classes
// read. BaseResp: flag, code, msg, now, data. BasePageResp adds page_index, page_size, page_count,
// record_count and has_more. The ring server's replies (BaseRingResp) are flat: flag, msg, code and
// the payload's own fields at the top level.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Resp {
    static final String OK = "200";

    private Resp() {
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", true);
        o.addProperty("code", OK);
        o.addProperty("msg", "success");
        o.addProperty("now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", false);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return o;
    }

    /** One page of a list; the envelope carries the paging fields of BasePageResp. */
    static <T> JsonObject page(List<T> all, Req r, java.util.function.Function<List<T>, JsonArray> writer) {
        int size = r.pageSize();
        int index = r.page();
        int from = Math.min((index - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        List<T> slice = new ArrayList<>(all.subList(from, to));
        JsonObject o = ok(writer.apply(slice));
        addPaging(o, index, size, all.size());
        return o;
    }

    static void addPaging(JsonObject o, int index, int size, int total) {
        int pages = total == 0 ? 0 : (total + size - 1) / size;
        o.addProperty("page_index", index);
        o.addProperty("page_size", size);
        o.addProperty("page_count", pages);
        o.addProperty("record_count", total);
        o.addProperty("has_more", index < pages);
    }
}
