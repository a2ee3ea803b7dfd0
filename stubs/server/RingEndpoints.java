// Stands in for the ring server https://api.ringservice.example:4432 (see AppServer):
// com.android.ring.api.RingService and api.WebPayApi. Ring columns, ring lists, the switches and the
// web-pay meals come from the data set. The carrier steps (video ringback ordering through China
// Mobile, Unicom, Migu) need the carriers, which are not here, so they answer that the service is
// unavailable. A web-pay order is made for an offered meal but never paid: no payment provider is
// here, and nothing marks an order or a user paid. Replies are flat (BaseRingResp).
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
            // the ring categories (RingCategory) under a category column, or all of them
            int parent = r.integer("columns_id", "columnsId", "parent_id", "id");
            JsonArray a = new JsonArray();
            for (JsonObject c : s.group("bell")) {
                if (parent != 0 && Store.num(c, "id") != parent && Store.num(c, "parentId") != parent) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", Store.num(c, "id"));
                x.addProperty("columns_id", Store.num(c, "id"));
                x.addProperty("name", Store.text(c, "name"));
                x.add("simg_url", s.out(c.get("coverUrl")));
                x.addProperty("show_type", 1);
                x.add("items", new JsonArray());
                a.add(x);
            }
            JsonObject o = Resp.ok(a);
            o.add("list", a);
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
            return flatPage(list, r, l -> rings(l, u));
        });
        m.put("/client/mobile_vrbt/query_vrbt_list", r -> {
            List<JsonObject> list = s.videos(v -> Store.num(v, "listShowType") == 3);
            list.sort(Store.BY_LIKES);
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> s.outVideos(l, u));
        });
        m.put("/client/mobile_vrbt/query_user_set_vrbt_record", r -> flatPage(new ArrayList<>(), r, s::outAll));
        m.put("/client/migu_tripartite/query_vrbt_list", r -> {
            // Migu's list items are SubVideoInfo: id, name, playUrl, cover, author
            List<JsonObject> list = s.videos(v -> Store.num(v, "listShowType") == 3);
            list.sort(Store.BY_LIKES);
            return flatPage(list, r, l -> {
                JsonArray a = new JsonArray();
                for (JsonObject v : l) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Store.num(v, "id"));
                    o.addProperty("name", Store.text(v, "name"));
                    o.add("playUrl", s.out(v.get("videoUrl")));
                    o.add("cover", s.out(v.get("cover")));
                    o.addProperty("author", Store.text(v, "creator"));
                    a.add(o);
                }
                return a;
            });
        });
        m.put("/client/unicom_vrbt/query_vrbt_list", r -> {
            List<JsonObject> list = s.videos(v -> Store.num(v, "listShowType") == 3);
            Store.User u = s.user(r.userKey());
            return flatPage(list, r, l -> s.outVideos(l, u));
        });
        // ---- what UserStateSync loads through WebPayApi (paths of this stand-in) ----
        m.put("/client/config/query_config_info", r -> {
            // the ring server's switches from the data set; the crbt name follows the caller's operator
            JsonObject o = Resp.ok();
            int op = r.integer("operator_type");
            JsonObject conf = s.config.getAsJsonObject("ring_config");
            for (String k : conf.keySet()) {
                if (!"set_crbt_name".equals(k)) o.add(k, s.out(conf.get(k)));
            }
            JsonObject names = conf.getAsJsonObject("set_crbt_name");
            o.addProperty("operator_type", op);
            o.addProperty("set_crbt_name", Store.text(names, names.has(String.valueOf(op)) ? String.valueOf(op) : "0"));
            return o;
        });
        m.put("/client/config/query_custom_config", r -> {
            JsonObject o = Resp.ok();
            JsonArray list = new JsonArray();
            JsonObject conf = s.config.getAsJsonObject("custom_config");
            for (String k : conf.keySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("config_key", k);
                c.add("config_value", s.out(conf.get(k)));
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
            // after the ring lists (show_type 1), a tab of the ring categories (show_type 2)
            JsonObject cats = new JsonObject();
            cats.addProperty("id", 0);
            cats.addProperty("columns_id", 0);
            cats.addProperty("columns_name", "分类");
            cats.addProperty("name", "分类");
            cats.addProperty("show_type", 2);
            cols.add(cats);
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
            // the detail meals are offered to a well-formed number while web pay is on and meals exist
            o.addProperty("show_detail_meal_enter", webPayOn() && validMobile(r) && !meals("ali").isEmpty());
            return o;
        });
        m.put("/client/webpay/query_main_webpay_meals", r -> {
            JsonObject o = Resp.ok();
            o.add("list", s.outAll(meals("main")));
            return o;
        });
        m.put("/client/webpay/query_detail_webpay_meals_v2", r -> {
            JsonObject o = Resp.ok();
            o.add("aliMeals", s.outAll(meals("ali")));
            o.add("wxMeals", s.outAll(meals("wx")));
            return o;
        });
        // an order is created for an offered meal and waits for a payment that never comes here: the
        // WeChat body names a prepay id no WeChat knows, and Alipay is not reachable at all
        for (String p : new String[]{"/client/webpay/create_main_order", "/client/webpay/create_detail_order"}) {
            m.put(p, r -> {
                JsonObject order = order(r);
                if (order == null) return Resp.fail("400", "套餐不存在");
                JsonObject o = Resp.ok();
                o.addProperty("order_body", wechatBody(order));
                o.addProperty("charge_product_id", Store.num(order, "charge_product_id"));
                return o;
            });
        }
        m.put("/client/webpay/create_migu_tripartite_order", r -> unavailable("咪咕视频彩铃"));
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
        // a reported pay result is kept on its order, which stays unpaid: nothing is paid here
        m.put("/client/webpay/update_order_status", r -> {
            for (JsonObject order : s.orders) {
                if (Store.num(order, "order_id") == r.integer("order_id")) order.addProperty("reported_code", r.str("code"));
            }
            return log(r);
        });
        m.put("/client/bell_collect/collect", r -> collect(r, true));
        m.put("/client/bell_collect/cancel_collect", r -> collect(r, false));
        for (String p : new String[]{"/client/biz/send_sms", "/client/biz/send_biz_sms", "/client/biz/set_crbt",
                "/client/biz/verify_open_for_tone"}) {
            m.put(p, r -> unavailable("运营商彩铃服务"));
        }
        m.put("/client/webpay/create_wechat_order", r -> {
            JsonObject order = order(r);
            if (order == null) return Resp.fail("400", "套餐不存在");
            JsonObject o = Resp.ok();
            o.addProperty("wx_body", wechatBody(order));
            o.addProperty("charge_product_id", Store.num(order, "charge_product_id"));
            return o;
        });
        for (String p : new String[]{"/client/webpay/create_ali_order", "/client/webpay/create_ali_rec_order",
                "/client/webpay/create_contract_order"}) {
            m.put(p, r -> {
                if (order(r) == null) return Resp.fail("400", "套餐不存在");
                return unavailable("支付宝支付");
            });
        }
        m.put("/client/webpay/query_enable_webpay", r -> webPayOn() && validMobile(r) ? Resp.ok() : Resp.fail("403", "该号码暂不支持网页支付"));
        // no renewal contract can be signed without a payment
        m.put("/client/webpay/query_user_contract", r -> {
            JsonObject o = Resp.ok();
            o.addProperty("charge_product_id", 0);
            o.addProperty("enable_force_contract_after_open", false);
            return o;
        });
        // the orders made while the server runs, for reading back
        m.put("/server/orders", r -> {
            String mobile = r.str("mobile");
            JsonArray a = new JsonArray();
            for (JsonObject order : s.orders) {
                if (mobile.isEmpty() || mobile.equals(Store.text(order, "mobile"))) a.add(order);
            }
            return Resp.ok(a);
        });
    }

    private boolean webPayOn() {
        return s.config.getAsJsonObject("ring_config").get("enable_webpay").getAsBoolean();
    }

    private static boolean validMobile(Req r) {
        return r.str("mobile").matches("1\\d{10}");
    }

    private List<JsonObject> meals(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject meal : Store.objects(s.config.get("webpay_meals"))) {
            if (kind.equals(Store.text(meal, "_kind"))) list.add(meal);
        }
        return list;
    }

    /** A new unpaid order for the meal the request names, or null when no such meal is offered. */
    private JsonObject order(Req r) {
        int product = r.integer("charge_product_id");
        JsonObject meal = null;
        for (JsonObject x : Store.objects(s.config.get("webpay_meals"))) {
            if (Store.num(x, "charge_product_id") == product) meal = x;
        }
        if (meal == null || !webPayOn()) return null;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", s.newId());
        order.addProperty("mobile", r.str("mobile"));
        order.addProperty("charge_product_id", product);
        order.addProperty("meal_desc", Store.text(meal, "meal_desc"));
        order.addProperty("order_from", r.integer("order_from"));
        order.addProperty("order_scene", r.integer("order_scene"));
        order.addProperty("path", r.path);
        order.addProperty("status", "unpaid");
        order.addProperty("time", System.currentTimeMillis());
        s.orders.add(order);
        return order;
    }

    /** The pay request WechatWebPay hands to the WeChat SDK (WXOrderEntity). */
    private static String wechatBody(JsonObject order) {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", Store.text(order, "order_id"));
        b.addProperty("appId", "wx0000000000000000");
        b.addProperty("partnerId", "1900000000");
        b.addProperty("prepayId", "wx" + Store.text(order, "order_id"));
        b.addProperty("nonceStr", Integer.toHexString(Store.text(order, "time").hashCode()));
        b.addProperty("timestamp", String.valueOf(Store.lnum(order, "time") / 1000));
        b.addProperty("packageValue", "Sign=WXPay");
        b.addProperty("sign", Integer.toHexString(b.toString().hashCode()));
        return b.toString();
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
