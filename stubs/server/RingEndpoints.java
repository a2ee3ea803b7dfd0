// Stands in for the ring server https://api.ringservice.example:4432 (see AppServer):
// com.android.ring.api.RingService and api.WebPayApi. Ring columns and ring lists come from the data set; the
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
                x.addProperty("id", Store.num(c, "id"));
                x.addProperty("columns_id", Store.num(c, "id"));
                x.addProperty("columns_name", Store.text(c, "name"));
                x.addProperty("name", Store.text(c, "name"));
                x.addProperty("show_type", 1);
                x.add("cover_url", s.out(c.get("coverUrl")));
                cols.add(x);
            }
            o.add("columns_list", cols);
            JsonArray words = new JsonArray();
            for (JsonObject ring : s.rings) {
                JsonObject w = new JsonObject();
                w.addProperty("id", Store.text(ring, "id"));
                w.addProperty("word", Store.text(ring, "name"));
                w.addProperty("name", Store.text(ring, "name"));
                words.add(w);
            }
            o.add("hotword_list", words);
            return o;
        });
        m.put("/client/user/query_detail_meal_enter", r -> {
            JsonObject o = Resp.ok();
            o.addProperty("enter", false);
            o.addProperty("vip", false);
            // the detail meal entry offers web pay meals, and there is no payment here
            o.addProperty("show_detail_meal_enter", false);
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
            o.add("aliMeals", new JsonArray());
            o.add("wxMeals", new JsonArray());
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
        // ---- the rest of api.WebPayApi (paths of this stand-in) ----
        m.put("/client/bell_search/search_rings", r -> {
            String k = r.str("keyword").toLowerCase(java.util.Locale.ROOT);
            String hot = r.str("hot_word_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ring : s.rings) {
                String hay = (Store.text(ring, "name") + " " + Store.text(ring, "author") + " " + Store.text(ring, "description"))
                        .toLowerCase(java.util.Locale.ROOT);
                // a hot word stands for its ring; a typed keyword matches name, author and description
                boolean hit = (!k.isEmpty() && hay.contains(k)) || (!hot.isEmpty() && !"0".equals(hot) && hot.equals(Store.text(ring, "id")));
                if (hit) list.add(ring);
            }
            list.sort((a, b) -> Store.num(b, "hot_count") - Store.num(a, "hot_count"));
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> rings(l, u));
        });
        m.put("/client/bell_log/save_log", r -> log(r));
        m.put("/client/telecom/notify_result", r -> log(r));
        m.put("/client/market/save_market_data", r -> {
            log(r);
            JsonObject o = Resp.ok();
            o.addProperty("adid", r.str("adid"));
            return o;
        });
        // a reported pay result is only recorded: nothing is paid here, so no order or VIP state changes
        m.put("/client/webpay/update_order_status", r -> log(r));
        m.put("/client/bell_collect/collect", r -> collect(r, true));
        m.put("/client/bell_collect/cancel_collect", r -> collect(r, false));
        for (String p : new String[]{"/client/biz/send_sms", "/client/biz/send_biz_sms", "/client/biz/set_crbt",
                "/client/biz/verify_open_for_tone"}) {
            m.put(p, r -> unavailable("运营商彩铃服务"));
        }
        for (String p : new String[]{"/client/webpay/create_ali_order", "/client/webpay/create_ali_rec_order",
                "/client/webpay/create_wechat_order", "/client/webpay/create_contract_order"}) {
            m.put(p, r -> unavailable("支付"));
        }
        // no payment provider: web pay is off and nobody has a renewal contract
        m.put("/client/webpay/query_enable_webpay", r -> Resp.fail("403", "网页支付暂不可用"));
        m.put("/client/webpay/query_user_contract", r -> {
            JsonObject o = Resp.ok();
            o.addProperty("charge_product_id", 0);
            o.addProperty("enable_force_contract_after_open", false);
            return o;
        });
    }

    private JsonArray rings(List<JsonObject> l, Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject ring : l) {
            JsonObject o = s.outObj(ring);
            o.addProperty("collected", u.collects.containsKey(Store.num(ring, "id")));
            a.add(o);
        }
        return a;
    }

    private JsonObject log(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("path", r.path);
        entry.addProperty("user", r.userKey());
        entry.addProperty("time", System.currentTimeMillis());
        entry.add("body", r.body.deepCopy());
        s.logs.add(entry);
        return Resp.ok();
    }

    /** Adds or removes a ring in the user's collection and answers with every ring id now collected. */
    private JsonObject collect(Req r, boolean add) {
        String id = r.str("resource_id", "ring_id", "id");
        JsonObject ring = null;
        for (JsonObject x : s.rings) {
            if (Store.text(x, "id").equals(id)) ring = x;
        }
        if (ring == null) return Resp.fail("404", "铃声不存在");
        Store.User u = s.user(r.userKey());
        if (add) u.collects.put(Store.num(ring, "id"), ring);
        else u.collects.remove(Store.num(ring, "id"));
        JsonObject o = Resp.ok();
        JsonArray ids = new JsonArray();
        for (Integer k : u.collects.keySet()) {
            if (s.rings.contains(u.collects.get(k))) ids.add(String.valueOf(k));
        }
        o.add("collected_id_list", ids);
        return o;
    }
}
