// Stands in for the app's user and log servers (see AppServer): api.UserApi (collections,
// pre-collections, productions, profile edits, feedback, account), the free-count, vote and upload
// endpoints of api.WallpaperApi, /ad/config/getOne, api.LogApi on the log host, and the login calls.
// Everything the app writes is kept per user (or per device before login) and read back by the
// query endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

final class UserEndpoints {
    private final Store s;

    UserEndpoints(Store s) {
        this.s = s;
    }

    private Store.User u(Req r) {
        return s.user(r.userKey());
    }

    void register(Map<String, AppServer.Handler> m) {
        // ---- collections ----
        m.put("/client/user/save_collect", r -> {
            JsonObject c = collectRecord(r.body, r);
            if (Store.num(c, "videoId") == 0) return Resp.fail("400", "缺少视频");
            u(r).collects.put(Store.num(c, "videoId"), c);
            return Resp.ok(new JsonPrimitive(Store.num(c, "relatedId")));
        });
        m.put("/client/user/delete_collect", r -> remove(u(r).collects, r.integer("id", "videoId")));
        m.put("/client/user/save_pre_collect", r -> {
            JsonObject c = collectRecord(r.body, r);
            if (Store.num(c, "videoId") == 0) return Resp.fail("400", "缺少视频");
            u(r).preCollects.put(Store.num(c, "videoId"), c);
            return Resp.ok(new JsonPrimitive(Store.num(c, "relatedId")));
        });
        m.put("/client/user/delete_pre_collect", r -> remove(u(r).preCollects, r.integer("id", "videoId")));
        m.put("/client/user/save_collect_batch_sync", r -> {
            Store.User u = u(r);
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.array("userCollects", "user_collects", "collects", "list")) {
                if (!e.isJsonObject()) continue;
                JsonObject c = collectRecord(e.getAsJsonObject(), r);
                int vid = Store.num(c, "videoId");
                if (vid == 0) continue;
                JsonObject had = u.collects.get(vid);
                if (had != null) c = had;
                else u.collects.put(vid, c);
                ids.add(Store.num(c, "relatedId") + "|" + vid);
            }
            return Resp.ok(ids);
        });
        m.put("/client/user/sync_pre_collect", r -> {
            // the device's pre-collections (made before login) move into this user's collections
            Store.User u = u(r);
            JsonArray ids = new JsonArray();
            List<Store.User> sources = new ArrayList<>();
            sources.add(u);
            String dev = r.str("udid", "device_id");
            if (!dev.isEmpty() && s.userStates.containsKey("d:" + dev)) sources.add(s.userStates.get("d:" + dev));
            for (Store.User src : sources) {
                for (JsonObject c : src.preCollects.values()) {
                    int vid = Store.num(c, "videoId");
                    u.collects.putIfAbsent(vid, c);
                    ids.add(Store.num(u.collects.get(vid), "relatedId") + "|" + vid);
                }
                src.preCollects.clear();
            }
            return Resp.ok(ids);
        });
        m.put("/client/user/query_collect_page", r -> {
            Store.User u = u(r);
            int type = r.integer("videoType");
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> records = new ArrayList<>(u.collects.values());
            records.sort(Comparator.comparingLong((JsonObject c) -> Store.lnum(c, "time")).reversed());
            for (JsonObject c : records) {
                JsonObject v = s.video(Store.num(c, "videoId"));
                JsonObject item = v != null ? v : videoFromCollect(c);
                if (matchesCollectType(item, type)) list.add(item);
            }
            return Resp.page(list, r, l -> {
                JsonArray a = new JsonArray();
                for (JsonObject v : l) {
                    JsonObject o = s.outVideo(v, u);
                    o.addProperty("relatedId", Store.num(u.collects.get(Store.num(v, "id")), "relatedId"));
                    a.add(o);
                }
                return a;
            });
        });

        // ---- productions (uploads the user published) ----
        m.put("/client/user/create_upload_image", r -> uploadInfo(r, "image"));
        m.put("/client/user/create_upload_video", r -> uploadInfo(r, "video"));
        m.put("/client/user/save_check_video", r -> saveProduction(r, 1));
        m.put("/client/user/save_check_wp", r -> saveProduction(r, 2));
        m.put("/client/user/query_user_production_new", r -> {
            List<JsonObject> list = new ArrayList<>(u(r).productions.values());
            list.sort(Comparator.comparingLong((JsonObject p) -> Store.lnum(p, "_time")).reversed());
            JsonObject reply = Resp.page(list, r, s::outAll);
            JsonObject data = new JsonObject();
            data.add("list", reply.get("data"));
            data.addProperty("total_count", list.size());
            reply.add("data", data);
            return reply;
        });
        m.put("/client/user/delete_user_production", r -> {
            Map<Integer, JsonObject> productions = u(r).productions;
            String media = r.str("mediaId", "media_id");
            if (!media.isEmpty()) {
                for (Map.Entry<Integer, JsonObject> e : productions.entrySet()) {
                    if (media.equals(Store.text(e.getValue(), "mediaId"))) return remove(productions, e.getKey());
                }
                return Resp.fail("404", "作品不存在");
            }
            return remove(productions, r.integer("videoId", "video_id", "id"));
        });

        // ---- profile ----
        m.put("/client/user/query_user_info", r -> Resp.ok(userInfo(r)));
        m.put("/client/user/edit_nick_name", r -> edit(r, "nick_name"));
        m.put("/client/user/edit_description", r -> edit(r, "description"));
        m.put("/client/user/edit_birthday", r -> edit(r, "birthday"));
        m.put("/client/user/edit_avatar", r -> edit(r, "avatar"));
        m.put("/client/user/edit_gender", r -> {
            int g = r.integer("gender");
            if (g != 1 && g != 2) return Resp.fail("400", "性别无效");
            u(r).profile.addProperty("gender", g);
            return Resp.ok(userInfo(r));
        });
        m.put("/client/user/cancel_account_new", r -> {
            String key = r.userKey();
            if (!key.startsWith("u:") && !key.startsWith("m:")) return Resp.fail("401", "未登录");
            s.userStates.remove(key);
            return Resp.ok();
        });

        // ---- feedback and wishes ----
        m.put("/client/user/query_advice_type_list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : Store.objects(s.config.get("advice_types"))) {
                JsonObject o = s.outObj(t);
                o.addProperty("type", Store.num(t, "id"));
                a.add(o);
            }
            return Resp.ok(a);
        });
        m.put("/client/user/save_advice", r -> {
            String content = r.str("content", "advice", "user_advice", "desc");
            if (content.isEmpty()) return Resp.fail("400", "反馈内容为空");
            JsonObject a = r.body.deepCopy();
            a.addProperty("_time", System.currentTimeMillis());
            u(r).advices.add(a);
            return Resp.ok();
        });
        m.put("/client/user/save_favorite", r -> {
            String want = r.str("favorite_content");
            if (want.isEmpty()) return Resp.fail("400", "内容为空");
            u(r).favorites.add(want);
            return Resp.ok();
        });

        // ---- free counts (never lifted: the limit always holds) ----
        m.put("/client/user/query_leave_count", r -> Resp.ok(leaveCount(u(r))));
        m.put("/client/user/report_free_count", r -> {
            Store.User u = u(r);
            if (freeTotal() - u.freeUsed <= 0) return Resp.fail("403", "免费次数已用完");
            u.freeUsed++;
            return Resp.ok(leaveCount(u));
        });

        // ---- votes ----
        m.put("/client/video/query_vote_info", r -> {
            JsonObject vote = s.config.getAsJsonObject("vote");
            JsonObject o = new JsonObject();
            for (String k : vote.keySet()) {
                if (!vote.get(k).isJsonArray()) o.add(k, s.out(vote.get(k)));
            }
            o.add("middleVoteList", voteItems(vote.getAsJsonArray("middle"), u(r)));
            JsonArray bottom = vote.getAsJsonArray("bottom").deepCopy();
            for (JsonObject wish : s.wishes) bottom.add(Store.num(wish, "id"));
            o.add("bottomVoteList", voteItems(bottom, u(r)));
            return Resp.ok(o);
        });
        m.put("/client/video/do_vote", r -> {
            Store.User u = u(r);
            int item = r.integer("voteItemId");
            if (item == 0 && r.integer("voteLocation") == 3) {
                // a wish of one's own (voteLocation 3): once a day, it becomes a new wish item of the
                // bottom list with this first vote; preCheck only asks whether today's wish is left
                if (today().equals(u.votes.get(0))) return Resp.fail("409", "今天已经许过愿了");
                if (r.bool("preCheck")) return Resp.ok();
                String name = r.str("voteName");
                if (name.isEmpty()) return Resp.fail("400", "愿望内容为空");
                int id = s.newId();
                JsonObject wish = new JsonObject();
                wish.addProperty("id", id);
                wish.addProperty("name", name);
                wish.addProperty("imgUrl", s.base + "/media/gray.png");
                s.wishes.add(wish);
                u.votes.put(0, today());
                u.votes.put(id, today());
                s.voteCounts.merge(id, 1, Integer::sum);
                return Resp.ok(new JsonPrimitive(id));
            }
            JsonObject col = voteItem(item);
            if (col == null) return Resp.fail("404", "投票项不存在");
            if (u.votes.containsKey(item) && today().equals(u.votes.get(item))) return Resp.fail("409", "今天已经投过票了");
            if (r.bool("preCheck")) return Resp.ok();
            u.votes.put(item, today());
            s.voteCounts.merge(item, 1, Integer::sum);
            return Resp.ok(new JsonPrimitive(s.voteCounts.get(item)));
        });

        // ---- ads (positions from the data set) and location ----
        m.put("/ad/config/getOne", r -> {
            int pos = r.integer("positionId");
            for (JsonObject p : Store.objects(s.config.get("ad_positions"))) {
                if (Store.num(p, "positionId") == pos) {
                    JsonObject o = s.outObj(p);
                    o.add("adScenarioConfig", new JsonArray());
                    return Resp.ok(o);
                }
            }
            return Resp.fail("404", "广告位不存在");
        });
        m.put("/client/location/query_info", r -> Resp.ok(s.config.get("location")));

        // ---- log host (api.LogApi) ----
        for (String p : new String[]{"save_user_action_log", "save_create_operate_log", "save_operate_log",
                "save_resource_charge_log", "save_wp_operate_log", "save_bell_operate_log", "save_ab_test_log",
                "save_preferent_select_log"}) {
            m.put("/client/log/" + p, r -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("path", r.path);
                entry.addProperty("user", r.userKey());
                entry.addProperty("time", System.currentTimeMillis());
                entry.add("body", r.body.deepCopy());
                s.logs.add(entry);
                JsonElement props = r.get("properties");
                if ("wp_play".equals(r.str("ev_path")) && props != null && props.isJsonObject()) {
                    int id = Store.num(props.getAsJsonObject(), "resource_id");
                    if (id != 0) s.plays.merge(id, 1, Integer::sum);
                }
                return Resp.ok();
            });
        }
        m.put("/client/user/upload_log", r -> upload(r, "log"));
        m.put("/client/user/upload_avatar", r -> {
            JsonObject reply = upload(r, "avatar");
            u(r).profile.add("avatar", reply.get("data"));
            return reply;
        });
        m.put("/upload/*", r -> {
            // PUT/POST target of create_upload_image / create_upload_video
            String id = r.path.substring("/upload/".length());
            if (!s.uploads.containsKey(id)) return Resp.fail("404", "上传地址无效");
            s.uploads.put(id, r.raw);
            return Resp.ok(new JsonPrimitive(s.base + "/uploads/" + id));
        });
        m.put("/uploads/*", r -> {
            byte[] b = s.uploads.get(r.path.substring("/uploads/".length()));
            if (b == null || b.length == 0) return Resp.fail("404", "文件不存在");
            throw new AppServer.Raw(200, "application/octet-stream", b);
        });
        // what the app has posted to the log host, for reading back
        m.put("/server/logs", r -> {
            String user = r.str("user");
            String path = r.str("path");
            JsonArray a = new JsonArray();
            for (JsonObject e : s.logs) {
                if ((user.isEmpty() || user.equals(Store.text(e, "user"))) && (path.isEmpty() || Store.text(e, "path").endsWith(path))) a.add(e);
            }
            return Resp.ok(a);
        });

        // ---- login (mobile + SMS code) and the user record the ring server keeps ----
        m.put("/client/user/send_sms_code", r -> {
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) return Resp.fail("400", "手机号格式不正确");
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            s.smsCodes.put(mobile, code);
            // no SMS gateway here: the code is handed back (data, and /server/sms) so the tester can type it
            JsonObject o = Resp.ok(new JsonPrimitive(code));
            int op = operatorOf(mobile);
            o.addProperty("operator_type", op);
            o.addProperty("show_confirm", op == 2 || op == 3);
            return o;
        });
        m.put("/server/sms", r -> {
            String code = s.smsCodes.get(r.str("mobile"));
            return code == null ? Resp.fail("404", "没有发给这个号码的验证码") : Resp.ok(new JsonPrimitive(code));
        });
        m.put("/client/user/login", r -> {
            String mobile = r.str("mobile");
            String code = r.str("code", "verify_code", "sms_code", "vcode");
            if (!mobile.matches("1\\d{10}")) return Resp.fail("400", "手机号格式不正确");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) return Resp.fail("401", "验证码错误");
            s.smsCodes.remove(mobile);
            return ringUser(ringUserFor(mobile, r));
        });
        m.put("/client/user/query_info", r -> {
            String id = r.str("id", "user_id", "userId", "uid");
            for (JsonObject seed : s.users) {
                if (Store.text(seed, "id").equals(id)) return ringUser(ringUserFor(Store.text(seed, "mobile"), r));
            }
            for (Store.User st : s.userStates.values()) {
                if (st.profile.has("id") && Store.text(st.profile, "id").equals(id)) return ringUser(ringUserFor(Store.text(st.profile, "mobile"), r));
            }
            return Resp.fail("404", "用户不存在");
        });
        m.put("/client/user/query_info_by_mobile", r -> byMobile(r));
        m.put("/client/user/query_info_by_mobile_for_mobile", r -> byMobile(r));
    }

    // ---- helpers ----

    private JsonObject byMobile(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) return Resp.fail("400", "手机号格式不正确");
        return ringUser(ringUserFor(mobile, r));
    }

    /** The ring server's User record for a phone number (a seeded user, or one made at first login). */
    private JsonObject ringUserFor(String mobile, Req r) {
        JsonObject user = null;
        for (JsonObject seed : s.users) {
            if (Store.text(seed, "mobile").equals(mobile)) user = s.outObj(seed);
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", "u" + mobile.substring(mobile.length() - 6));
            user.addProperty("mobile", mobile);
            user.addProperty("nick_name", "用户" + mobile.substring(mobile.length() - 4));
            user.addProperty("operator_type", operatorOf(mobile));
        }
        int op = Store.num(user, "operator_type");
        // what the carrier side would tell about the number: China Mobile numbers can subscribe
        // through the carrier, Unicom and Telecom numbers confirm an order a second time
        user.addProperty("support_sub", op == 1);
        user.addProperty("show_confirm", op == 2 || op == 3);
        user.addProperty("need_verify_code", true);
        user.addProperty("has_welfared", false);
        user.addProperty("operator_compliance_province", false);
        Store.User st = s.user("u:" + Store.text(user, "id"));
        for (String k : st.profile.keySet()) user.add(k, st.profile.get(k));
        st.profile.addProperty("id", Store.text(user, "id"));
        st.profile.addProperty("mobile", mobile);
        // VIP and product flags stay off: no payment is possible here
        user.addProperty("vip_user", false);
        user.addProperty("web_vip_user", false);
        user.addProperty("mobile_vrbt_vip_user", false);
        user.addProperty("channel_configed_product", false);
        JsonArray collected = new JsonArray();
        for (Integer id : st.collects.keySet()) collected.add(id);
        user.add("collected_id_list", collected);
        return user;
    }

    /** The carrier a number belongs to, by its prefix (EnumOperatorType: 1 Mobile, 2 Unicom, 3 Telecom, 0 unknown). */
    static int operatorOf(String mobile) {
        if (mobile.length() < 3) return 0;
        String p = mobile.substring(0, 3);
        if (p.matches("13[4-9]|15[0-27-9]|18[2-478]|19[578]|147|172")) return 1;
        if (p.matches("13[0-2]|15[56]|18[56]|166|17[56]|145")) return 2;
        if (p.matches("133|153|18[019]|19[139]|17[37]")) return 3;
        return 0;
    }

    private static JsonObject ringUser(JsonObject user) {
        JsonObject o = Resp.ok();
        o.add("user", user);
        return o;
    }

    private JsonObject userInfo(Req r) {
        String key = r.userKey();
        JsonObject info = new JsonObject();
        JsonObject seed = null;
        for (JsonObject x : s.users) {
            if (key.equals("u:" + Store.text(x, "id")) || key.equals("m:" + Store.text(x, "mobile"))
                    || r.str("mobile").equals(Store.text(x, "mobile"))) seed = x;
        }
        if (seed != null) {
            info = s.outObj(seed);
            info.addProperty("id", Store.num(seed, "show_id"));
        } else {
            int show = Math.abs(key.hashCode() % 900000) + 100000;
            info.addProperty("id", show);
            info.addProperty("show_id", show);
            info.addProperty("nick_name", "用户" + show);
            info.addProperty("gender", 0);
            info.addProperty("avatar", s.base + "/media/icon.png");
            info.addProperty("description", "");
            info.addProperty("birthday", "");
            String mobile = r.str("mobile");
            if (!mobile.isEmpty()) info.addProperty("mobile", mobile);
        }
        JsonObject edits = u(r).profile;
        for (String k : new String[]{"nick_name", "gender", "avatar", "birthday", "description"}) {
            if (edits.has(k)) info.add(k, edits.get(k));
        }
        info.remove("vip_user");
        info.remove("operator_type");
        return info;
    }

    private JsonObject edit(Req r, String field) {
        String v = r.str(field);
        if (v.isEmpty()) return Resp.fail("400", "内容为空");
        if ("nick_name".equals(field) && v.length() > 20) return Resp.fail("400", "昵称过长");
        if ("description".equals(field) && v.length() > 100) return Resp.fail("400", "简介过长");
        if ("birthday".equals(field) && !v.matches("\\d{4}-\\d{2}-\\d{2}")) return Resp.fail("400", "日期格式不正确");
        u(r).profile.addProperty(field, v);
        return Resp.ok(userInfo(r));
    }

    private JsonObject collectRecord(JsonObject src, Req r) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"videoId", "videoCode", "videoName", "videoAuthor", "videoCover", "videoCoverGif",
                "videoShowType", "videoSource", "videoUrl", "videoOverlayUrl", "m3u8Url", "localUrl", "videoType", "mobile"}) {
            if (src.has(k) && !src.get(k).isJsonNull()) c.add(k, src.get(k));
        }
        if (!c.has("videoId") && src.has("id")) c.add("videoId", src.get("id"));
        c.addProperty("relatedId", s.newId());
        c.addProperty("time", System.currentTimeMillis());
        return c;
    }

    private static JsonObject videoFromCollect(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Store.num(c, "videoId"));
        v.addProperty("videoId", Store.num(c, "videoId"));
        v.addProperty("code", Store.text(c, "videoCode"));
        v.addProperty("videoCode", Store.text(c, "videoCode"));
        v.addProperty("name", Store.text(c, "videoName"));
        v.addProperty("creator", Store.text(c, "videoAuthor"));
        v.addProperty("cover", Store.text(c, "videoCover"));
        v.addProperty("coverGif", Store.text(c, "videoCoverGif"));
        v.addProperty("videoUrl", Store.text(c, "videoUrl"));
        v.addProperty("m3u8Url", Store.text(c, "m3u8Url"));
        v.addProperty("listShowType", Store.num(c, "videoShowType"));
        v.addProperty("detailShowType", Store.num(c, "videoShowType"));
        v.addProperty("source", Store.num(c, "videoSource"));
        v.addProperty("type", Store.num(c, "videoType"));
        v.addProperty("time", Store.lnum(c, "time"));
        return v;
    }

    /** EnumCollectQueryType: 1 videos, 2 pictures, 3 all, 4 gravity wallpapers. */
    private static boolean matchesCollectType(JsonObject v, int type) {
        boolean picture = Store.text(v, "videoUrl").endsWith(".png") || Store.text(v, "videoUrl").endsWith(".jpg");
        switch (type) {
            case 1:
                return !picture && Store.num(v, "listShowType") != 5;
            case 2:
                return picture;
            case 4:
                return Store.num(v, "listShowType") == 5;
            default:
                return true;
        }
    }

    private static JsonObject remove(Map<Integer, JsonObject> map, int id) {
        if (id == 0) return Resp.fail("400", "缺少id");
        Integer key = null;
        for (Map.Entry<Integer, JsonObject> e : map.entrySet()) {
            if (e.getKey() == id || Store.num(e.getValue(), "relatedId") == id) key = e.getKey();
        }
        if (key == null) return Resp.fail("404", "记录不存在");
        map.remove(key);
        return Resp.ok();
    }

    private JsonObject uploadInfo(Req r, String kind) {
        String id = kind + s.newId();
        s.uploads.put(id, new byte[0]);
        JsonObject o = new JsonObject();
        o.addProperty("mediaId", id);
        o.addProperty("uploadAddress", s.base + "/upload/" + id);
        o.addProperty("uploadAuth", "");
        // temporary credentials for this one upload, as an STS grant would hand them out
        o.addProperty("accessKeyId", "STS." + id);
        o.addProperty("accessKeySecret", Integer.toHexString((id + s.base).hashCode()));
        o.addProperty("securityToken", "token-" + id);
        o.addProperty("endpoint", s.base + "/upload/" + id);
        o.addProperty("bucketName", "local");
        o.addProperty("objectName", id + "_" + r.str("file_name", "title"));
        return Resp.ok(o);
    }

    private JsonObject saveProduction(Req r, int kind) {
        String media = r.str("media_id");
        if (media.isEmpty() || !s.uploads.containsKey(media)) return Resp.fail("404", "媒体不存在");
        int id = s.newId();
        String url = s.base + "/uploads/" + media;
        JsonObject p = new JsonObject();
        p.addProperty("videoId", id);
        p.addProperty("mediaId", media);
        p.addProperty("videoName", r.str("title"));
        p.addProperty("videoAuthor", r.str("author"));
        p.addProperty("videoUrl", url);
        p.addProperty("videoCover", url);
        p.addProperty("localUrl", r.str("local_url"));
        p.addProperty("productionType", r.integer("production_type"));
        p.addProperty("videoType", kind);
        p.addProperty("videoShowType", kind == 2 ? 1 : 3);
        p.addProperty("checkResult", 1);
        p.addProperty("permission", 1);
        p.addProperty("likeCount", "0");
        p.addProperty("playCount", "0");
        p.addProperty("_time", System.currentTimeMillis());
        u(r).productions.put(id, p);
        return Resp.ok(new JsonPrimitive(id));
    }

    private JsonObject upload(Req r, String kind) {
        if (r.raw.length == 0) return Resp.fail("400", "空文件");
        String id = kind + s.newId();
        s.uploads.put(id, r.raw);
        String url = s.base + "/uploads/" + id;
        JsonObject o = Resp.ok(new JsonPrimitive(url));
        o.addProperty("url", url);
        return o;
    }

    private int freeTotal() {
        return Store.num(s.config.getAsJsonObject("free_counts"), "default");
    }

    private JsonObject leaveCount(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("leave_count", Math.max(0, freeTotal() - u.freeUsed));
        o.addProperty("limit", true);
        return o;
    }

    private JsonArray voteItems(JsonArray ids, Store.User u) {
        JsonArray a = new JsonArray();
        String today = today();
        for (JsonElement e : ids) {
            JsonObject col = voteItem(e.getAsInt());
            if (col == null) continue;
            int id = e.getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", Store.text(col, "name"));
            o.add("iconUrl", s.out(col.get("imgUrl")));
            o.addProperty("hotValue", s.voteCounts.getOrDefault(id, 0));
            o.addProperty("canVote", !today.equals(u.votes.get(id)));
            o.addProperty("preCheck", false);
            a.add(o);
        }
        return a;
    }

    /** A vote item: a column of the data set or a wish a user made. */
    private JsonObject voteItem(int id) {
        for (JsonObject wish : s.wishes) {
            if (Store.num(wish, "id") == id) return wish;
        }
        return id == 0 ? null : s.column(id);
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }
}
