package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The app server stand-in over plain HTTP: lists, paging, writes read back, and its refusals. */
public class AppServerHttpTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws IOException {
        base = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    private static JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return JsonParser.parseString(b.toString(StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void homeCardsCarryTheirListsAndMediaPointBackAtTheServer() throws IOException {
        JsonObject r = post("/client/video/query_home_card_list", "{\"udid\":\"t-cards\"}");
        assertTrue(r.get("flag").getAsBoolean());
        JsonObject first = r.getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject video = first.getAsJsonArray("videoList").get(0).getAsJsonObject();
        assertTrue(video.get("cover").getAsString().startsWith(base + "/media/"));
        assertFalse(video.has("_cols"));
        HttpURLConnection media = (HttpURLConnection) new URL(video.get("cover").getAsString()).openConnection();
        assertEquals(200, media.getResponseCode());
        assertEquals("image/png", media.getContentType());
    }

    @Test
    public void pagesFollowPageIndexAndPageSize() throws IOException {
        JsonObject p1 = post("/client/video/by_home_enter", "{\"udid\":\"t-page\",\"enterId\":71,\"pageIndex\":1,\"pageSize\":2}");
        JsonObject p3 = post("/client/video/by_home_enter", "{\"udid\":\"t-page\",\"enterId\":71,\"pageIndex\":3,\"pageSize\":2}");
        assertEquals(5, p1.get("record_count").getAsInt());
        assertEquals(2, p1.getAsJsonArray("data").size());
        assertTrue(p1.get("has_more").getAsBoolean());
        assertEquals(1, p3.getAsJsonArray("data").size());
        assertFalse(p3.get("has_more").getAsBoolean());
        // WallpaperApi writes some paths without the leading slash; Retrofit sends them with it
        assertTrue(post("/client/widget/query_widget_list", "{\"pageIndex\":1,\"pageSize\":2}").get("flag").getAsBoolean());
        // most liked first
        JsonArray d = p1.getAsJsonArray("data");
        assertTrue(Integer.parseInt(d.get(0).getAsJsonObject().get("likeCount").getAsString())
                >= Integer.parseInt(d.get(1).getAsJsonObject().get("likeCount").getAsString()));
    }

    @Test
    public void aCollectionIsReadBackForThatDeviceOnly() throws IOException {
        assertTrue(post("/client/user/save_collect", "{\"udid\":\"t-col\",\"videoId\":1004}").get("flag").getAsBoolean());
        JsonObject mine = post("/client/user/query_collect_page", "{\"udid\":\"t-col\",\"pageIndex\":1,\"pageSize\":20,\"videoType\":3}");
        JsonObject other = post("/client/user/query_collect_page", "{\"udid\":\"t-other\",\"pageIndex\":1,\"pageSize\":20,\"videoType\":3}");
        assertEquals(1, mine.getAsJsonArray("data").size());
        JsonObject v = mine.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1004, v.get("id").getAsInt());
        assertTrue(v.get("isCollect").getAsBoolean());
        assertEquals(0, other.getAsJsonArray("data").size());
        assertTrue(post("/client/user/delete_collect", "{\"udid\":\"t-col\",\"id\":1004}").get("flag").getAsBoolean());
        assertFalse(post("/client/user/delete_collect", "{\"udid\":\"t-col\",\"id\":1004}").get("flag").getAsBoolean());
    }

    @Test
    public void profileEditsAndLogsAreKept() throws IOException {
        post("/client/user/edit_nick_name", "{\"udid\":\"t-prof\",\"nick_name\":\"晚风\"}");
        JsonObject info = post("/client/user/query_user_info", "{\"udid\":\"t-prof\"}");
        assertEquals("晚风", info.getAsJsonObject("data").get("nick_name").getAsString());
        assertFalse(post("/client/user/edit_birthday", "{\"udid\":\"t-prof\",\"birthday\":\"yesterday\"}").get("flag").getAsBoolean());

        post("/client/log/save_user_action_log", "{\"udid\":\"t-prof\",\"ev_path\":\"app_start\"}");
        JsonArray logs = post("/server/logs", "{\"user\":\"d:t-prof\"}").getAsJsonArray("data");
        assertEquals(1, logs.size());
        assertEquals("app_start", logs.get(0).getAsJsonObject().getAsJsonObject("body").get("ev_path").getAsString());
    }

    @Test
    public void theStartConfigGivesTheDeviceAUidThatKeepsWhatItDid() throws IOException {
        post("/client/user/save_collect", "{\"udid\":\"t-start\",\"videoId\":1007}");
        String uid = post("/client/common/query_config_info", "{\"udid\":\"t-start\"}").getAsJsonObject("data").get("uid").getAsString();
        assertFalse(uid.isEmpty());
        assertEquals(uid, post("/client/common/query_config_info", "{\"udid\":\"t-start\"}").getAsJsonObject("data").get("uid").getAsString());
        JsonObject page = post("/client/user/query_collect_page", "{\"uid\":\"" + uid + "\",\"udid\":\"t-start\",\"pageIndex\":1,\"videoType\":3}");
        assertEquals(1007, page.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void reportedPlaysCountInTheVideo() throws IOException {
        int before = Integer.parseInt(post("/client/video/by_id", "{\"id\":1006}").getAsJsonObject("data").get("playCount").getAsString());
        post("/client/log/save_user_action_log", "{\"udid\":\"t-play\",\"ev_path\":\"wp_play\",\"properties\":{\"resource_id\":1006}}");
        int after = Integer.parseInt(post("/client/video/by_id", "{\"id\":1006}").getAsJsonObject("data").get("playCount").getAsString());
        assertEquals(before + 1, after);
    }

    @Test
    public void freeCountsRunOutAndPaymentsAreRefused() throws IOException {
        JsonObject left = post("/client/user/query_leave_count", "{\"udid\":\"t-free\",\"vip\":true}").getAsJsonObject("data");
        assertTrue(left.get("limit").getAsBoolean());
        int n = left.get("leave_count").getAsInt();
        for (int i = 0; i < n; i++) {
            assertTrue(post("/client/user/report_free_count", "{\"udid\":\"t-free\"}").get("flag").getAsBoolean());
        }
        assertFalse(post("/client/user/report_free_count", "{\"udid\":\"t-free\"}").get("flag").getAsBoolean());
        assertFalse(post("/client/webpay/create_main_order", "{\"udid\":\"t-free\"}").get("flag").getAsBoolean());
        assertEquals("404", post("/client/no/such", "{}").get("code").getAsString());
    }
}
