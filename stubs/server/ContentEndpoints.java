// Stands in for the app's content server (see AppServer): api.WallpaperApi's column, video, widget,
// theme, search, AI and common endpoints, computed from the data set and the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class ContentEndpoints {
    private final Store s;

    ContentEndpoints(Store s) {
        this.s = s;
    }

    private Store.User u(Req r) {
        return s.user(r.userKey());
    }

    /** A page of videos as QueryVideoResp. */
    private JsonObject videos(Req r, List<JsonObject> list) {
        Store.User u = u(r);
        return Resp.page(list, r, l -> {
            JsonArray a = s.outVideos(l, u);
            // a compilation entry carries the compilations its page lists
            for (int i = 0; i < a.size(); i++) {
                JsonObject o = a.get(i).getAsJsonObject();
                if (o.has("compilation") && o.get("compilation").getAsBoolean()) {
                    o.add("compilationInfos", compilations(s.group("compilations")));
                }
            }
            return a;
        });
    }

    private List<JsonObject> inColumn(int col) {
        return s.videos(v -> Store.inColumn(v, col));
    }

    /** Videos of one column id; with no id, every video the filter admits. */
    private List<JsonObject> byColumn(int col, Predicate<JsonObject> otherwise) {
        List<JsonObject> list = col != 0 ? inColumn(col) : s.videos(otherwise);
        list.sort(Store.BY_LIKES);
        return list;
    }

    private static boolean showType(JsonObject v, int t) {
        return Store.num(v, "listShowType") == t;
    }

    private static boolean wallpaper(JsonObject v) {
        return showType(v, 1);
    }

    private JsonObject columnList(String group) {
        return Resp.ok(s.outAll(s.group(group)));
    }

    private JsonObject categoryWithChildren(JsonObject c) {
        JsonObject o = s.outObj(c);
        JsonArray children = new JsonArray();
        for (JsonObject child : s.group("wp_second")) {
            if (Store.num(child, "parentId") == Store.num(c, "id")) children.add(s.out(child));
        }
        o.add("childColumns", children);
        return o;
    }

    private static <T> List<T> limit(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    void register(Map<String, AppServer.Handler> m) {
        // ---- columns ----
        m.put("/client/columns/query_home_columns_list", r -> columnList("home"));
        m.put("/client/columns/query_subject_columns_list", r -> columnList("subject"));
        m.put("/client/columns/query_avatar_columns_list", r -> columnList("avatar"));
        m.put("/client/columns/query_widget_columns_list", r -> columnList("widget"));
        m.put("/client/columns/query_skin_columns_list", r -> columnList("skin"));
        m.put("/client/columns/query_wp_columns_list", r -> {
            int type = r.integer("columnsType");
            JsonArray a = new JsonArray();
            for (JsonObject c : s.group("wp")) {
                // 1 static, 2 live (EnumWallpaperType); 3, the home index, takes both
                if (type == 0 || type == 3 || Store.num(c, "_wpType") == type) a.add(categoryWithChildren(c));
            }
            return Resp.ok(a);
        });
        m.put("/client/columns/query_wp_second_columns_list", r -> {
            int parent = r.integer("columnsId");
            JsonArray a = new JsonArray();
            for (JsonObject c : s.group("wp_second")) {
                if (Store.num(c, "parentId") == parent) a.add(s.out(c));
            }
            return Resp.ok(a);
        });
        m.put("/client/columns/query_create_columns_list", r -> Resp.page(s.group("create_columns"), r, s::outAll));
        m.put("/client/columns/query_festival_columns_list", r -> Resp.page(s.group("festival_columns"), r, s::outAll));
        m.put("/client/columns/query_hot_columns_list", r -> Resp.page(s.group("hot_columns"), r, s::outAll));
        m.put("/client/columns/query_prompt_sound_columns_list_v2", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : s.group("prompt_sound")) {
                JsonObject o = s.outObj(c);
                JsonArray children = new JsonArray();
                for (JsonObject child : s.group("prompt_sound_children")) {
                    if (Store.num(child, "parentId") == Store.num(c, "id")) children.add(s.out(child));
                }
                o.add("childColumns", children);
                a.add(o);
            }
            return Resp.ok(a);
        });
        m.put("/client/columns/query_home_enter_list", r -> {
            // each screen asks with its fromType (1 theme and widget homes, 2 all functions, 4 the
            // create panel) and gets the entries listed for it
            int from = r.integer("fromType");
            JsonArray a = new JsonArray();
            for (JsonObject e : s.group("home_enter")) {
                if (from != 0 && !containsId(e.get("_from"), from)) continue;
                JsonObject o = s.outObj(e);
                List<JsonObject> vs = byColumn(Store.num(e, "id"), v -> false);
                if (!vs.isEmpty()) o.add("videoInfo", s.outVideo(vs.get(0), u(r)));
                a.add(o);
            }
            return Resp.ok(a);
        });

        // ---- video lists by column-like ids ----
        m.put("/client/video/by_columns", r -> videos(r, byColumn(r.integer("columnsId"), v -> true)));
        m.put("/client/video/by_columns_new", r -> videos(r, byColumn(r.integer("columnsId"), v -> true)));
        m.put("/client/video/by_category_id", r -> videos(r, byColumn(r.integer("categoryId", "category_id", "cateId", "id"), ContentEndpoints::wallpaper)));
        m.put("/client/video/by_category_id_v2", r -> videos(r, byColumn(r.integer("category_id", "categoryId", "id"), ContentEndpoints::wallpaper)));
        m.put("/client/video/by_category_id_v3", r -> {
            int col = r.integer("categoryId", "id");
            List<JsonObject> list = byColumn(col, ContentEndpoints::wallpaper);
            int show = r.integer("listShowType");
            if (show != 0) list.removeIf(v -> !showType(v, show));
            return videos(r, list);
        });
        m.put("/client/video/by_wp_columns_v2", r -> {
            int second = r.integer("secondWpColumnsId");
            List<JsonObject> list = byColumn(second != 0 ? second : r.integer("wpColumnsId"), ContentEndpoints::wallpaper);
            // sort 2 lists the newest first; the others the most liked
            if (r.integer("fromType") == 2) list.sort(Store.BY_NEWEST);
            return videos(r, list);
        });
        m.put("/client/video/by_home_enter", r -> {
            // the final column when the request names one, else everything under the entry
            int col = r.integer("columnsId");
            List<JsonObject> list = byColumn(col != 0 ? col : r.integer("enterId"), v -> true);
            String k = r.str("keyword");
            if (!k.isEmpty()) list.retainAll(s.search(k, v -> true));
            return videos(r, list);
        });
        m.put("/client/video/by_recommend_enter", r -> videos(r, byColumn(r.integer("enterId"), v -> true)));
        m.put("/client/video/by_hot_columns_id", r -> {
            // a column that collects topics (the create panel's) answers with the topics themselves
            int col = r.integer("hotColumnsId");
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : s.group("topics")) {
                if (Store.num(t, "_hotColumn") == col) topics.add(t);
            }
            if (topics.isEmpty()) return videos(r, byColumn(col, v -> true));
            return Resp.page(topics, r, l -> {
                JsonArray a = new JsonArray();
                for (JsonObject t : l) a.add(topicItem(t));
                return a;
            });
        });
        m.put("/client/video/by_amuse_id", r -> videos(r, byColumn(r.integer("amuseId"), v -> true)));
        m.put("/client/video/by_avatar_columns", r -> {
            // avatars only; an id that names no avatar column (AvatarHomeActivity's default 1) lists them all
            int col = r.integer("avatarColumnsId");
            List<JsonObject> list = byColumn(find(s.group("avatar"), col) != null ? col : 0, v -> showType(v, 6));
            list.removeIf(v -> !showType(v, 6));
            return videos(r, list);
        });
        m.put("/client/video/by_festival_columns_id", r -> videos(r, byColumn(r.integer("festivalColumnsId"), v -> false)));
        m.put("/client/video/by_compilation_id_v2", r -> videos(r, byColumn(r.integer("compilationId"), v -> false)));
        m.put("/client/video/by_theme_id", r -> videos(r, byColumn(r.integer("themeId", "theme_id", "id"), v -> false)));
        m.put("/client/video/by_subject_id", r -> {
            JsonObject t = find(s.subjects, r.integer("subjectId", "subject_id", "id"));
            List<JsonObject> list = new ArrayList<>();
            if (t != null && t.get("_videos") != null) {
                for (JsonElement e : t.getAsJsonArray("_videos")) {
                    JsonObject v = s.video(e.getAsInt());
                    if (v != null) list.add(v);
                }
            }
            return videos(r, list);
        });
        m.put("/client/video/by_vote_item_id", r -> videos(r, byColumn(r.integer("voteItemId"), v -> false)));
        m.put("/client/video/by_pet_id", r -> videos(r, byColumn(r.integer("petId", "pet_id", "id"), v -> false)));
        m.put("/client/video/query_videos_by_hotspot_id", r -> videos(r, byColumn(r.integer("hotspotId", "hotSpotId", "hotspot_id", "id"),
                v -> s.group("hotspots").stream().anyMatch(h -> Store.inColumn(v, Store.num(h, "id"))))));
        m.put("/client/video/query_videos_by_topic_id", r -> {
            JsonObject t = find(s.group("topics"), r.integer("topicId", "topic_id", "id"));
            List<JsonObject> list = s.videos(v -> t == null ? !Store.text(v, "topic").isEmpty() : inTopic(v, t));
            list.sort(Store.BY_NEWEST);
            return videos(r, list);
        });
        m.put("client/video/by_function_rank_id", r -> videos(r, byColumn(r.integer("rankId"), v -> false)));
        m.put("/client/video/query_tab_video_list", r -> {
            int tab = r.integer("tabType");
            List<JsonObject> list;
            if (tab == -1) {
                list = collected(u(r));
            } else if (tab == -8) {
                list = s.videos(v -> showType(v, 3));
            } else if (tab == -9) {
                list = s.videos(ContentEndpoints::wallpaper);
            } else {
                list = s.videos(v -> true);
            }
            if (tab != -1) {
                // the interests the user chose (like_column_ids, sent with every request) come first
                Set<Integer> liked = new LinkedHashSet<>();
                for (String id : r.str("like_column_ids").split(",")) {
                    if (id.trim().matches("\\d+")) liked.add(Integer.parseInt(id.trim()));
                }
                list.sort(Comparator.comparing((JsonObject v) -> liked.stream().noneMatch(c -> Store.inColumn(v, c)))
                        .thenComparing(Store.BY_LIKES));
            }
            return videos(r, list);
        });
        m.put("/client/video/query_power_list", r -> {
            // the charge suit's three lists: 1 charge sounds, 2 charge effects, 3 charge videos
            int type = r.integer("type");
            return videos(r, byShowType(type == 1 ? 22 : type == 2 ? 20 : 13));
        });
        m.put("/client/video/query_interactive_wp_content", r -> videos(r, byShowType(9)));
        m.put("/client/video/query_gravity_content", r -> videos(r, byShowType(5)));
        m.put("/client/video/query_dy_nickname_list", r -> videos(r, byShowType(8)));
        m.put("/client/video/query_time_wp_list", r -> videos(r, timeWallpapers()));
        m.put("/client/video/query_batch_wp_content", r -> {
            JsonArray ids = r.array("ids", "videoIds", "video_ids");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : ids) {
                JsonObject v = s.video(e.getAsInt());
                if (v != null) list.add(v);
            }
            return videos(r, ids.size() > 0 ? list : timeWallpapers());
        });
        m.put("/client/video/query_wp_original_recommend", r -> videos(r, newest(ContentEndpoints::wallpaper)));
        m.put("/client/video/query_original_recommend", r -> videos(r, newest(v -> true)));
        // type is EnumCollectQueryType: 1 a video (live wallpaper), 2 a picture (static wallpaper)
        m.put("/client/video/query_lwp_search_keyword_list", r -> videos(r, byColumn(0, v -> wallpaper(v) && Store.num(v, "type") == 1)));
        m.put("/client/video/query_wp_search_keyword_list", r -> videos(r, byColumn(0, v -> wallpaper(v) && Store.num(v, "type") == 2)));
        m.put("/client/video/search_recommend_video_list", r -> videos(r, byColumn(0, v -> true)));
        m.put("/client/user/by_creator", r -> {
            String creator = r.str("creator", "keyword", "category");
            JsonObject ref = s.video(r.integer("videoId"));
            if (creator.isEmpty() && ref != null) creator = Store.text(ref, "creator");
            final String c = creator;
            List<JsonObject> list = s.videos(v -> Store.text(v, "creator").equals(c));
            list.sort(Store.BY_NEWEST);
            return videos(r, list);
        });
        m.put("/client/video/by_tag", r -> {
            String category = r.str("category");
            String topic = r.str("topic");
            String music = r.str("music");
            int except = r.integer("videoId");
            List<JsonObject> list = s.videos(v -> Store.num(v, "id") != except
                    && (category.isEmpty() || Store.text(v, "category").equals(category) || tags(v).contains(category))
                    && (topic.isEmpty() || Store.text(v, "topic").equals(topic))
                    && (music.isEmpty() || Store.text(v, "music").equals(music)));
            list.sort(Store.BY_LIKES);
            return videos(r, list);
        });
        m.put("/client/video/query_similar_production", r -> videos(r, similar(r.integer("videoId", "id"))));
        m.put("/client/video/by_id", r -> {
            JsonObject v = s.video(r.integer("videoId", "video_id", "id"));
            if (v == null) return Resp.fail("404", "视频不存在");
            return Resp.ok(s.outVideo(v, u(r)));
        });
        m.put("/client/video/query_same_production", r -> {
            int id = r.integer("videoId", "id");
            JsonObject ref = s.video(id);
            List<JsonObject> list = ref == null ? new ArrayList<>() : s.videos(v -> Store.num(v, "id") != id
                    && !Store.text(ref, "music").isEmpty() && Store.text(v, "music").equals(Store.text(ref, "music")));
            return countedList(r, list);
        });
        m.put("/client/video/query_same_creator_production", r -> {
            int id = r.integer("videoId", "id");
            JsonObject ref = s.video(id);
            String creator = ref == null ? r.str("creatorId", "creator", "author") : Store.text(ref, "creatorId");
            List<JsonObject> list = s.videos(v -> Store.num(v, "id") != id
                    && (Store.text(v, "creatorId").equals(creator) || Store.text(v, "creator").equals(creator)));
            return countedList(r, list);
        });

        // ---- ranks, compilations, themes, found, amuse, cards ----
        m.put("/client/video/query_rank_list", r -> columnList("ranks"));
        m.put("/client/video/by_rank_id", r -> {
            JsonObject rank = s.column(r.integer("rankId"));
            if (rank == null) return Resp.fail("404", "榜单不存在");
            JsonObject o = s.outObj(rank);
            o.add("videoList", s.outVideos(byColumn(Store.num(rank, "id"), v -> false), u(r)));
            return Resp.ok(o);
        });
        m.put("client/video/query_function_rank_list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : s.group("function_ranks")) {
                JsonObject o = s.outObj(f);
                JsonArray previews = new JsonArray();
                for (JsonObject v : limit(byColumn(Store.num(f, "id"), x -> false), 3)) previews.add(s.out(v.get("cover")));
                o.add("previewImgList", previews);
                a.add(o);
            }
            return Resp.ok(a);
        });
        m.put("/client/video/query_compilation_list_v3", r -> Resp.page(s.group("compilations"), r, this::compilations));
        m.put("/client/video/query_theme_list", r -> Resp.page(s.group("themes"), r, l -> themes(l, r)));
        m.put("/client/video/query_similar_theme", r -> {
            int id = r.integer("themeId", "theme_id", "id");
            List<JsonObject> others = new ArrayList<>(s.group("themes"));
            others.removeIf(t -> Store.num(t, "id") == id);
            return Resp.page(others, r, l -> themes(l, r));
        });
        m.put("/client/video/query_find_info_list", r -> {
            JsonArray a = new JsonArray();
            JsonObject rec = new JsonObject();
            rec.addProperty("id", 1);
            rec.addProperty("type", 1);
            rec.addProperty("name", "今日推荐");
            rec.add("recVideoList", s.outVideos(limit(newest(ContentEndpoints::wallpaper), 6), u(r)));
            a.add(rec);
            // FoundHomeFragment's types: 1 recommended videos, 2 avatar columns, 3 compilations, 4 wallpaper categories
            JsonObject avatars = new JsonObject();
            avatars.addProperty("id", 2);
            avatars.addProperty("type", 2);
            avatars.addProperty("name", "头像分类");
            avatars.add("avatarColumnsList", s.outAll(s.group("avatar")));
            a.add(avatars);
            JsonObject comps = new JsonObject();
            comps.addProperty("id", 3);
            comps.addProperty("type", 3);
            comps.addProperty("name", "精选合集");
            comps.add("compilationList", compilations(s.group("compilations")));
            a.add(comps);
            JsonObject cols = new JsonObject();
            cols.addProperty("id", 4);
            cols.addProperty("type", 4);
            cols.addProperty("name", "壁纸分类");
            cols.add("columnsList", s.outAll(s.group("wp")));
            a.add(cols);
            return Resp.ok(a);
        });
        m.put("/client/video/query_amuse_list", r -> {
            List<JsonObject> amuse = s.group("amuse");
            JsonObject home = new JsonObject();
            JsonArray all = new JsonArray();
            JsonObject latest = null;
            JsonObject best = null;
            long latestTime = -1;
            int bestLikes = -1;
            for (JsonObject a : amuse) {
                List<JsonObject> vs = inColumn(Store.num(a, "id"));
                JsonObject o = s.outObj(a);
                o.add("videoList", s.outVideos(vs, u(r)));
                all.add(o);
                for (JsonObject v : vs) {
                    if (Store.lnum(v, "time") > latestTime) {
                        latestTime = Store.lnum(v, "time");
                        latest = o;
                    }
                    if (Store.num(v, "likeCount") > bestLikes) {
                        bestLikes = Store.num(v, "likeCount");
                        best = o;
                    }
                }
            }
            if (latest != null) home.add("latestAmuse", latest);
            if (best != null) home.add("recommendAmuse", best);
            home.add("topList", all);
            home.add("middleList", new JsonArray());
            home.add("bottomList", new JsonArray());
            JsonObject reply = Resp.ok(home);
            Resp.addPaging(reply, 1, all.size(), all.size());
            return reply;
        });
        m.put("/client/video/query_home_card_list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject card : Store.objects(s.config.get("home_cards"))) {
                JsonObject o = s.outObj(card);
                String source = Store.text(card, "_source");
                int col = Store.num(card, "_col");
                int cols = Store.num(card, "columnsId");
                if ("videos".equals(source)) {
                    o.add("videoList", s.outVideos(limit(byColumn(col, ContentEndpoints::wallpaper), 6), u(r)));
                } else if ("subjects".equals(source)) {
                    o.add("subjectList", s.outAll(subjectsIn(cols)));
                } else if ("widgets".equals(source)) {
                    o.add("widgetLis", s.outAll(widgetsIn(cols)));
                } else if ("pets".equals(source)) {
                    o.add("petList", s.outAll(s.group("pets")));
                } else if ("templates".equals(source)) {
                    List<JsonObject> templates = new ArrayList<>();
                    for (JsonObject t : Store.objects(s.config.get("templates"))) {
                        if (Store.inColumn(t, cols)) templates.add(t);
                    }
                    o.add("templateList", s.outAll(templates));
                }
                a.add(o);
            }
            return Resp.ok(a);
        });
        m.put("/client/video/query_pet_list", r -> Resp.page(s.group("pets"), r, s::outAll));
        m.put("/client/video/query_pet_skill_list", r -> columnList("pet_skills"));
        m.put("/client/video/query_diy_wp_preview_video", r -> {
            List<JsonObject> live = byColumn(0, v -> wallpaper(v) && Store.num(v, "type") == 1);
            if (live.isEmpty()) return Resp.fail("404", "暂无预览视频");
            JsonObject o = new JsonObject();
            o.add("previewVideoUrl", s.out(live.get(0).get("videoUrl")));
            return Resp.ok(o);
        });
        m.put("/client/video/query_inner_adv", r -> {
            // the data set holds no in-house promotions, so there is nothing to show
            return Resp.fail("404", "暂无广告");
        });

        // ---- templates, moulds, stickers, QR ----
        m.put("/client/video/by_create_columns_id", r -> {
            int col = r.integer("createColumnsId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : Store.objects(s.config.get("templates"))) {
                if (col == 0 || Store.inColumn(t, col)) list.add(t);
            }
            return Resp.page(list, r, s::outAll);
        });
        m.put("/client/create_mould/query_mould_list", r -> Resp.page(Store.objects(s.config.get("moulds")), r, s::outAll));
        m.put("/client/video/by_sticker_columns_id", r -> {
            int col = r.integer("columnsId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : Store.objects(s.config.get("stickers"))) {
                if (col == 0 || Store.inColumn(t, col)) list.add(t);
            }
            return Resp.page(list, r, l -> {
                JsonArray a = new JsonArray();
                for (JsonObject t : l) {
                    JsonObject o = s.outObj(t);
                    o.add("imageUrl", o.get("imgUrl"));
                    a.add(o);
                }
                return a;
            });
        });
        m.put("/client/video/query_payment_template_list", r -> Resp.page(qr("payment"), r, s::outAll));
        m.put("/client/video/query_lovers_template_list", r -> Resp.page(qr("lovers"), r, s::outAll));

        // ---- widgets and themes (subjects) ----
        m.put("/client/widget/query_subject_list", r -> Resp.page(subjectsIn(r.integer("columnsId")), r, s::outAll));
        m.put("client/widget/query_subject_rec_list", r -> {
            int subject = r.integer("subjectId");
            int widget = r.integer("widgetId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.subjects) {
                if (Store.num(t, "id") == subject) continue;
                if (widget == 0 || containsId(t.get("_widgets"), widget)) list.add(t);
            }
            return Resp.page(list, r, s::outAll);
        });
        m.put("/client/widget/search_subject", r -> {
            String k = r.str("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.subjects) {
                if (!k.isEmpty() && Store.text(t, "name").contains(k)) list.add(t);
            }
            return Resp.page(list, r, s::outAll);
        });
        m.put("client/widget/query_widget_list", r -> Resp.page(widgetsIn(r.integer("columnsId")), r, s::outAll));
        m.put("client/widget/query_widget_rec_list", r -> {
            int id = r.integer("widgetId");
            JsonObject ref = find(s.widgets, id);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : s.widgets) {
                if (Store.num(w, "id") == id || Store.num(w, "_parent") != 0) continue;
                if (ref == null ? onWidgetTab(w) : sharesColumn(ref, w)) list.add(w);
            }
            return Resp.ok(s.outAll(list));
        });
        m.put("/client/widget/search_widget", r -> {
            String k = r.str("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : s.widgets) {
                if (!k.isEmpty() && onWidgetTab(w) && Store.text(w, "name").contains(k)) list.add(w);
            }
            return Resp.page(list, r, s::outAll);
        });
        m.put("/client/widget/query_child_widgets", r -> {
            int id = r.integer("widgetId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : s.widgets) {
                if (Store.num(w, "_parent") == id && id != 0) list.add(w);
            }
            return Resp.ok(s.outAll(list));
        });
        m.put("/client/widget/query_widgets_by_subject_id", r -> {
            JsonObject t = find(s.subjects, r.integer("subjectId", "subject_id", "id"));
            List<JsonObject> list = new ArrayList<>();
            if (t != null) {
                for (JsonObject w : s.widgets) {
                    if (containsId(t.get("_widgets"), Store.num(w, "id"))) list.add(w);
                }
            }
            return Resp.ok(s.outAll(list));
        });

        // ---- search ----
        // the live wallpapers (clips) and the static ones (pictures); the mixed search finds both
        m.put("/client/video/search", r -> search(r, v -> wallpaper(v) && Store.num(v, "type") == 1));
        m.put("/client/video/search_mix", r -> search(r, v -> true));
        m.put("/client/video/search_wp", r -> search(r, v -> wallpaper(v) && Store.num(v, "type") == 2));
        m.put("/client/video/search_mix_new", r -> {
            String k = r.str("keyword");
            remember(r, k);
            List<JsonObject> found = s.search(k, v -> true);
            found.sort(Store.BY_LIKES);
            JsonObject reply = videos(r, found);
            JsonObject info = new JsonObject();
            info.add("videoList", reply.remove("data"));
            // a keyword that names a function jumps to it (the codes processJumpInfo switches on)
            for (JsonObject j : Store.objects(s.config.get("search_jumps"))) {
                if (k.equals(Store.text(j, "keyword"))) {
                    JsonObject jump = s.outObj(j);
                    jump.remove("keyword");
                    info.add("jumpInfo", jump);
                }
            }
            reply.add("data", info);
            return reply;
        });
        m.put("/client/video/search_no_result_rec", r -> {
            JsonObject o = new JsonObject();
            o.add("videoList", s.outVideos(limit(byColumn(0, v -> true), 6), u(r)));
            o.add("subject", s.outAll(limit(s.subjects, 3)));
            o.add("widgetList", s.outAll(limit(s.widgets, 3)));
            return Resp.ok(o);
        });
        m.put("/client/video/query_search_recommend_keywords", r -> {
            JsonArray a = new JsonArray();
            for (String w : keywords(u(r), 8)) a.add(w);
            return Resp.ok(a);
        });
        m.put("/client/video/query_search_keyword_list_v3", r -> {
            List<String> words = keywords(u(r), 10);
            List<JsonObject> list = new ArrayList<>();
            int i = 0;
            for (String w : words) {
                JsonObject k = new JsonObject();
                k.addProperty("id", ++i);
                k.addProperty("keyword", w);
                k.addProperty("hot", i <= 3 ? 1 : 0);
                k.addProperty("bomb", i == 1 ? 1 : 0);
                k.addProperty("newest", 0);
                list.add(k);
            }
            return Resp.page(list, r, l -> {
                JsonArray a = new JsonArray();
                l.forEach(a::add);
                return a;
            });
        });
        m.put("/client/video/query_wb_hs", r -> {
            // the hot-search widget: the most searched words, the top three marked hot (labelType 1)
            JsonArray a = new JsonArray();
            int i = 0;
            for (String w : keywords(u(r), 10)) {
                JsonObject o = new JsonObject();
                o.addProperty("word", w);
                o.addProperty("labelType", ++i <= 3 ? 1 : 0);
                a.add(o);
            }
            return Resp.ok(a);
        });
        m.put("/client/video/query_hot_search_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : Store.objects(s.config.get("hot_search"))) {
                JsonObject o = s.outObj(h);
                JsonArray infos = new JsonArray();
                int i = 0;
                for (String w : keywords(u(r), 10)) {
                    JsonObject k = new JsonObject();
                    k.addProperty("id", ++i);
                    k.addProperty("keyword", w);
                    infos.add(k);
                }
                o.add("hsKeywordInfos", infos);
                list.add(o);
            }
            return Resp.page(list, r, s::outAll);
        });

        // ---- AI ----
        m.put("/client/ai/query_painting_style_list", r -> Resp.ok(s.out(s.config.get("ai_styles"))));
        m.put("/client/ai/query_img_style_list", r -> Resp.ok(numbered("ai_img_styles")));
        m.put("/client/ai/query_img_keyword_list", r -> Resp.ok(numbered("ai_keywords")));
        m.put("/client/ai/query_img_desc", r -> {
            JsonObject o = new JsonObject();
            List<String> words = keywords(u(r), 5);
            o.addProperty("desc", String.join("，", words));
            JsonArray list = new JsonArray();
            words.forEach(list::add);
            o.add("descList", list);
            return Resp.ok(o);
        });
        m.put("/client/ai/submit_painting_req", r -> aiSubmit(r, r.str("style_code"), r.str("media_id")));
        m.put("/client/ai/submit_gc_req", r -> aiSubmit(r, r.str("style_code"), r.str("desc")));
        m.put("/client/ai/submit_matting_request", r -> {
            // the cut-out of an uploaded picture: the job's result is that upload
            String media = r.str("media_id");
            JsonObject data = new JsonObject();
            if (media.isEmpty() || !s.uploads.containsKey(media)) {
                data.addProperty("status", 0);
                data.addProperty("return_msg", "图片不存在");
                data.addProperty("requestId", "0");
                return Resp.ok(data);
            }
            JsonObject cut = new JsonObject();
            cut.addProperty("name", "抠图");
            cut.addProperty("imgUrl", s.base + "/uploads/" + media);
            return aiJob(r, cut, media);
        });
        m.put("/client/ai/query_painting_result", this::aiResult);
        m.put("/client/ai/query_gc_result", this::aiResult);
        m.put("/client/ai/query_matting_result", this::aiResult);

        // ---- common ----
        m.put("/client/common/query_config_info", r -> {
            // the device login: a device without a uid gets one (BzSplashPresenter stores it and sends it
            // from then on); what the device did before moves over to that uid
            JsonObject app = s.outObj(s.config.getAsJsonObject("app"));
            String key = r.userKey();
            String uid;
            if (key.startsWith("u:")) {
                uid = key.substring(2);
            } else {
                uid = s.deviceUids.computeIfAbsent(key, k -> String.valueOf(s.newId()));
                Store.User before = s.userStates.remove(key);
                if (before != null) s.userStates.putIfAbsent("u:" + uid, before);
            }
            app.addProperty("uid", uid);
            return Resp.ok(app);
        });
        m.put("/client/common/query_ab_config", r -> Resp.ok(s.out(s.config.get("ab"))));
        m.put("/client/common/query_click_data", r -> {
            JsonObject channels = s.config.getAsJsonObject("channels");
            String ch = r.str("adv_channel");
            if (ch.isEmpty() || !channels.has(ch)) return Resp.fail("404", "no click data for this device");
            return Resp.ok(s.out(channels.get(ch)));
        });
        m.put("/client/common/query_init_cate_url", r -> Resp.ok(new com.google.gson.JsonPrimitive(s.base + "/client/common/init_categories")));
        m.put("/client/common/init_categories", r -> {
            // the file query_init_cate_url points at: a JSON array of CategoryVideo
            JsonArray a = new JsonArray();
            int weight = s.group("wp").size();
            for (JsonObject c : s.group("wp")) {
                JsonObject o = new JsonObject();
                o.addProperty("category_id", Store.num(c, "id"));
                o.addProperty("category_name", Store.text(c, "name"));
                o.addProperty("create_time", System.currentTimeMillis());
                o.addProperty("weight", weight--);
                o.add("video_list", s.outVideos(byColumn(Store.num(c, "id"), v -> false), null));
                a.add(o);
            }
            throw new AppServer.Raw(200, "application/json; charset=utf-8", a.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    // ---- helpers ----

    private List<JsonObject> byShowType(int t) {
        List<JsonObject> list = s.videos(v -> showType(v, t));
        list.sort(Store.BY_LIKES);
        return list;
    }

    private List<JsonObject> newest(Predicate<JsonObject> p) {
        List<JsonObject> list = s.videos(p);
        list.sort(Store.BY_NEWEST);
        return list;
    }

    private List<JsonObject> timeWallpapers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject slot : s.group("time_slots")) {
            for (JsonObject v : inColumn(Store.num(slot, "id"))) {
                JsonObject copy = v.deepCopy();
                copy.addProperty("timeName", Store.text(slot, "timeName"));
                // a time wallpaper is the set of pictures for the times of day, one from each slot
                JsonArray pictures = new JsonArray();
                for (JsonObject other : s.group("time_slots")) {
                    for (JsonObject w : inColumn(Store.num(other, "id"))) pictures.add(w.get("cover"));
                }
                copy.add("timeWpList", pictures);
                list.add(copy);
            }
        }
        return list;
    }

    private List<JsonObject> similar(int id) {
        JsonObject ref = s.video(id);
        if (ref == null) return new ArrayList<>();
        List<JsonObject> list = s.videos(v -> Store.num(v, "id") != id
                && (Store.num(v, "categoryId") == Store.num(ref, "categoryId") || sharesTag(v, ref))
                && Store.num(v, "listShowType") == Store.num(ref, "listShowType"));
        list.sort(Store.BY_LIKES);
        return list;
    }

    /** Compilations with the plays of their videos summed. */
    private JsonArray compilations(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject c : l) {
            JsonObject o = s.outObj(c);
            long plays = 0;
            for (JsonObject v : inColumn(Store.num(c, "id"))) plays += Store.num(v, "playCount");
            o.addProperty("compilationPlayCount", String.valueOf(plays));
            a.add(o);
        }
        return a;
    }

    private static boolean inTopic(JsonObject v, JsonObject topic) {
        return Store.text(v, "topic").equals(Store.text(topic, "name"));
    }

    /** A topic as the create panel and HotTopicActivity read it: a Video carrying the topic's fields. */
    private JsonObject topicItem(JsonObject t) {
        List<JsonObject> vs = s.videos(v -> inTopic(v, t));
        vs.sort(Store.BY_NEWEST);
        Set<String> creators = new LinkedHashSet<>();
        for (JsonObject v : vs) creators.add(Store.text(v, "creator"));
        int id = Store.num(t, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("videoId", id);
        o.addProperty("name", Store.text(t, "name"));
        o.addProperty("topicId", id);
        o.addProperty("topicName", Store.text(t, "name"));
        o.addProperty("topicDesc", Store.text(t, "descText"));
        o.addProperty("topicPartakeCount", creators.size());
        o.add("cover", vs.isEmpty() ? s.out(new com.google.gson.JsonPrimitive("{base}/media/gray.png")) : s.out(vs.get(0).get("cover")));
        o.add("coverWebp", o.get("cover"));
        o.add("coverStand", vs.isEmpty() || !vs.get(0).has("coverStand") ? o.get("cover") : s.out(vs.get(0).get("coverStand")));
        o.addProperty("shareUrl", s.base + "/share/topic" + id);
        o.addProperty("time", vs.isEmpty() ? 0 : Store.lnum(vs.get(0), "time"));
        return o;
    }

    private static Set<String> tags(JsonObject v) {
        Set<String> t = new LinkedHashSet<>();
        for (String x : Store.text(v, "tags").split(",")) {
            if (!x.trim().isEmpty()) t.add(x.trim());
        }
        return t;
    }

    private static boolean sharesTag(JsonObject a, JsonObject b) {
        Set<String> t = tags(a);
        t.retainAll(tags(b));
        return !t.isEmpty();
    }

    private static boolean sharesColumn(JsonObject a, JsonObject b) {
        for (JsonElement c : a.getAsJsonArray("_cols")) {
            if (Store.inColumn(b, c.getAsInt())) return true;
        }
        return false;
    }

    private static boolean containsId(JsonElement arr, int id) {
        if (arr == null || !arr.isJsonArray()) return false;
        for (JsonElement e : arr.getAsJsonArray()) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (Store.num(o, "id") == id) return o;
        }
        return null;
    }

    private List<JsonObject> subjectsIn(int col) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : s.subjects) {
            if (col == 0 || Store.inColumn(t, col)) list.add(t);
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> Store.lnum(t, "time")).reversed());
        return list;
    }

    private List<JsonObject> widgetsIn(int col) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : s.widgets) {
            if (Store.num(w, "_parent") == 0 && (col == 0 || Store.inColumn(w, col))) list.add(w);
        }
        return list;
    }

    /** A widget the widget tab lists: one of its columns' own, no suit's part. */
    private boolean onWidgetTab(JsonObject w) {
        if (Store.num(w, "_parent") != 0) return false;
        for (JsonObject c : s.group("widget")) {
            if (Store.inColumn(w, Store.num(c, "id"))) return true;
        }
        return false;
    }

    private List<JsonObject> qr(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Store.objects(s.config.get("qr_templates"))) {
            if (kind.equals(Store.text(t, "_kind"))) list.add(t);
        }
        return list;
    }

    private JsonArray themes(List<JsonObject> l, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : l) {
            JsonObject o = s.outObj(t);
            List<JsonObject> vs = byColumn(Store.num(t, "id"), v -> false);
            int likes = 0;
            for (JsonObject v : vs) likes += Store.num(v, "likeCount");
            o.addProperty("hot", String.valueOf(likes));
            o.add("videoList", s.outVideos(limit(vs, 3), u(r)));
            o.addProperty("remainVideoCount", vs.size());
            a.add(o);
        }
        return a;
    }

    private JsonObject countedList(Req r, List<JsonObject> list) {
        list.sort(Store.BY_LIKES);
        Store.User u = u(r);
        JsonObject reply = Resp.page(list, r, l -> s.outVideos(l, u));
        JsonObject data = new JsonObject();
        data.addProperty("total_count", list.size());
        data.add("video_list", reply.get("data"));
        reply.add("data", data);
        return reply;
    }

    List<JsonObject> collected(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> records = new ArrayList<>(u.collects.values());
        records.sort(Comparator.comparingLong((JsonObject c) -> Store.lnum(c, "time")).reversed());
        for (JsonObject c : records) {
            JsonObject v = s.video(Store.num(c, "videoId"));
            list.add(v != null ? v : c);
        }
        return list;
    }

    private JsonObject search(Req r, Predicate<JsonObject> p) {
        String k = r.str("keyword", "key_word", "word");
        remember(r, k);
        List<JsonObject> found = s.search(k, p);
        found.sort(Store.BY_LIKES);
        return videos(r, found);
    }

    private void remember(Req r, String k) {
        if (!k.isEmpty() && r.page() == 1) {
            u(r).searches.add(k);
        }
    }

    /** Search words: what users searched most, then the data set's most common tags. */
    private List<String> keywords(Store.User u, int n) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.User x : s.userStates.values()) {
            for (String w : x.searches) counts.merge(w, 1000, Integer::sum);
        }
        for (JsonObject v : s.videos) {
            for (String t : tags(v)) counts.merge(t, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> e = new ArrayList<>(counts.entrySet());
        e.sort((a, b) -> b.getValue() - a.getValue());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> x : e) {
            if (out.size() >= n) break;
            out.add(x.getKey());
        }
        return out;
    }

    /** A two-level list (groups and their childList) with ids given in order. */
    private JsonArray numbered(String key) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonObject group : Store.objects(s.config.get(key))) {
            JsonObject o = s.outObj(group);
            o.addProperty("id", ++i);
            JsonArray children = new JsonArray();
            for (JsonObject child : Store.objects(group.get("childList"))) {
                JsonObject c = s.outObj(child);
                c.addProperty("id", ++i);
                children.add(c);
            }
            o.add("childList", children);
            a.add(o);
        }
        return a;
    }

    /** The style a code names: a painting style, or a sub-style of the image styles (its picture in _img). */
    private JsonObject style(String code) {
        for (JsonObject st : Store.objects(s.config.get("ai_styles"))) {
            if (Store.text(st, "code").equals(code)) return st;
        }
        for (JsonObject group : Store.objects(s.config.get("ai_img_styles"))) {
            for (JsonObject child : Store.objects(group.get("childList"))) {
                if (Store.text(child, "code").equals(code)) {
                    JsonObject st = child.deepCopy();
                    st.add("imgUrl", child.get("_img"));
                    return st;
                }
            }
        }
        return null;
    }

    private JsonObject aiSubmit(Req r, String style, String input) {
        JsonObject styleInfo = style(style);
        JsonObject data = new JsonObject();
        if (styleInfo == null || input.isEmpty()) {
            data.addProperty("status", 0);
            data.addProperty("return_msg", styleInfo == null ? "未知的风格" : "缺少输入内容");
            data.addProperty("requestId", "0");
            return Resp.ok(data);
        }
        return aiJob(r, styleInfo, input);
    }

    private JsonObject aiJob(Req r, JsonObject styleInfo, String input) {
        JsonObject data = new JsonObject();
        String id = "ai" + s.newId();
        JsonObject job = new JsonObject();
        job.add("style", styleInfo);
        job.addProperty("input", input);
        job.addProperty("polls", 0);
        job.addProperty("user", r.userKey());
        s.aiRequests.put(id, job);
        data.addProperty("status", 1);
        data.addProperty("return_msg", "提交成功");
        data.addProperty("requestId", id);
        return Resp.ok(data);
    }

    /** A job is "in progress" (status 3) at its first poll and done (status 1) from the second on. */
    private JsonObject aiResult(Req r) {
        String id = r.str("requestId");
        JsonObject job = s.aiRequests.get(id);
        if (job == null) return Resp.fail("404", "任务不存在");
        int polls = Store.num(job, "polls") + 1;
        job.addProperty("polls", polls);
        JsonObject data = new JsonObject();
        if (polls < 2) {
            data.addProperty("status", 3);
            data.addProperty("return_msg", "生成中");
            return Resp.ok(data);
        }
        JsonObject style = job.getAsJsonObject("style");
        String img = s.out(style.get("imgUrl")).getAsString();
        data.addProperty("status", 1);
        data.addProperty("return_msg", "生成成功");
        data.addProperty("imgUrl", img);
        // the matting result (AiMattingResult) names the picture url and its message msg
        data.addProperty("url", img);
        data.addProperty("msg", "生成成功");
        JsonObject video = new JsonObject();
        int vid = s.newId();
        video.addProperty("id", vid);
        video.addProperty("videoId", vid);
        video.addProperty("name", Store.text(style, "name") + "作品");
        video.addProperty("cover", img);
        video.addProperty("videoUrl", img);
        video.addProperty("downloadUrl", img);
        video.addProperty("listShowType", 1);
        video.addProperty("detailShowType", 1);
        video.addProperty("showType", 1);
        video.addProperty("type", 2);
        data.add("videoInfo", video);
        data.add("video", video);
        return Resp.ok(data);
    }
}
