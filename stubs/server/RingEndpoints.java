// Stands in for the ring server https://api.ringservice.example:4432 (see AppServer):
// com.android.ring.api.RingService. Ring columns and ring lists come from the data set; the
// carrier steps (video ringback ordering through China Mobile, Unicom, Migu) and web-pay orders
// need the carriers and a payment provider, which are not here, so those steps answer that the
// service is unavailable and nothing gets ordered or paid. Replies are flat (BaseRingResp).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RingEndpoints {
    private final Store s;

    RingEndpoints(Store s) {
        this.s = s;
    }

    private static JsonObject flatPage(List<JsonObject> all, Req r, java.util.function.Function<List<JsonObject>, JsonArray> w) {
        JsonObject o = Resp.page(all, r, w);
        o.add("list", o.remove("data"));
        return o;
    }

    private static JsonObject unavailable(String what) {
        return Resp.fail("503", what + "暂不可用");
    }

    void register(Map<String, AppServer.Handler> m) {
        m.put("/client/bell_columns/children", r -> {
            int parent = r.integer("columns_id", "columnsId", "parent_id", "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.group("bell")) {
                if (parent == 0 || Store.num(c, "id") == parent || Store.num(c, "parentId") == parent) list.add(c);
            }
            JsonObject o = Resp.ok(s.outAll(list));
            o.add("list", o.get("data"));
            return o;
        });
        m.put("/client/bell_columns/query_cate_data", r -> {
            int col = r.integer("columns_id", "columnsId", "cate_id", "id");
            String k = r.str("keyword", "key_word");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ring : s.rings) {
                boolean colOk = col == 0 || Store.inColumn(ring, col);
                boolean kOk = k.isEmpty() || (Store.text(ring, "name") + Store.text(ring, "author")).contains(k);
                if (colOk && kOk) list.add(ring);
            }
            list.sort((a, b) -> Store.num(b, "hot_count") - Store.num(a, "hot_count"));
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> {
                JsonArray a = new JsonArray();
                for (JsonObject ring : l) {
                    JsonObject o = s.outObj(ring);
                    o.addProperty("collected", u.collects.containsKey(Store.num(ring, "id")));
                    a.add(o);
                }
                return a;
            });
        });
        m.put("/client/mobile_vrbt/query_vrbt_list", r -> {
            List<JsonObject> list = s.videos(v -> Store.num(v, "listShowType") == 3);
            list.sort(Store.BY_LIKES);
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> s.outVideos(l, u));
        });
        m.put("/client/mobile_vrbt/query_user_set_vrbt_record", r -> flatPage(new ArrayList<>(), r, s::outAll));
        m.put("/client/migu_tripartite/query_vrbt_list", r -> {
            List<JsonObject> list = s.videos(v -> Store.num(v, "listShowType") == 3);
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> s.outVideos(l, u));
        });
        m.put("/client/unicom_vrbt/query_vrbt_list", r -> {
            List<JsonObject> list = s.videos(v -> Store.num(v, "listShowType") == 3);
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> s.outVideos(l, u));
        });
        // ---- what UserStateSync loads through WebPayApi (paths of this stand-in) ----
        m.put("/client/config/query_config_info", r -> {
            // payment and carrier ordering stay off: neither is reachable from here
            JsonObject o = Resp.ok();
            int op = r.integer("operator_type");
            o.addProperty("operator_type", op);
            o.addProperty("configed_product", false);
            o.addProperty("enable_webpay", false);
            o.addProperty("enable_wxpay", false);
            o.addProperty("enable_renew", false);
            o.addProperty("enable_set_ring", true);
            o.addProperty("set_crbt_name", op == 2 ? "炫铃" : op == 3 ? "天翼视频彩铃" : "视频彩铃");
            o.addProperty("set_ring_name", "设为铃声");
            return o;
        });
        m.put("/client/config/query_custom_config", r -> {
            JsonObject o = Resp.ok();
            JsonArray list = new JsonArray();
            JsonObject app = s.config.getAsJsonObject("app");
            for (String k : new String[]{"faq_tabs", "ring_columns_id"}) {
                JsonObject c = new JsonObject();
                c.addProperty("config_key", k);
                c.addProperty("config_value", Store.text(app, k));
                list.add(c);
            }
            o.add("clientCustomConfigs", list);
            return o;
        });
        m.put("/client/index/query_index_list", r -> {
            JsonObject o = Resp.ok();
            JsonArray cols = new JsonArray();
            for (JsonObject c : s.group("bell")) {
                JsonObject x = new JsonObject();
                x.addProperty("columns_id", Store.num(c, "id"));
                x.addProperty("columns_name", Store.text(c, "name"));
                x.add("cover_url", s.out(c.get("coverUrl")));
                cols.add(x);
            }
            o.add("columns_list", cols);
            JsonArray words = new JsonArray();
            for (JsonObject ring : s.rings) {
                JsonObject w = new JsonObject();
                w.addProperty("id", Store.text(ring, "id"));
                w.addProperty("word", Store.text(ring, "name"));
                words.add(w);
            }
            o.add("hotword_list", words);
            return o;
        });
        m.put("/client/user/query_detail_meal_enter", r -> {
            JsonObject o = Resp.ok();
            o.addProperty("enter", false);
            o.addProperty("vip", false);
            return o;
        });
        m.put("/client/webpay/query_main_webpay_meals", r -> {
            JsonObject o = Resp.ok(new JsonArray());
            o.add("list", new JsonArray());
            return o;
        });
        m.put("/client/webpay/query_detail_webpay_meals_v2", r -> {
            JsonObject o = Resp.ok(new JsonArray());
            o.add("list", new JsonArray());
            return o;
        });
        for (String p : new String[]{"/client/webpay/create_main_order", "/client/webpay/create_detail_order",
                "/client/webpay/create_migu_tripartite_order"}) {
            m.put(p, r -> unavailable("支付"));
        }
        for (String p : new String[]{"/client/migu_tripartite/set_vrbt_first_step", "/client/migu_tripartite/send_verify_code",
                "/client/migu_tripartite/validate", "/client/migu_tripartite/set_vrbt", "/client/mobile_vrbt/set_vrbt_first_step",
                "/client/mobile_vrbt/send_sms_vrbt", "/client/mobile_vrbt/validate_vrbt", "/client/mobile_vrbt/set_vrbt",
                "/client/mobile_vrbt/del_vrbt", "/client/unicom_vrbt/unicom_vrbt_first_step", "/client/unicom_vrbt/unicom_set_vrbt",
                "/client/biz/open_set_first_step"}) {
            m.put(p, r -> unavailable("运营商彩铃服务"));
        }
    }
}
