/*
 * Lets Room store a List<Video> column as a JSON string, using a new Gson instance for each
 * conversion.
 */
package recommend;

import androidx.room.TypeConverter;

import com.android.theme.xiu.model.entity.Video;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class VideoListConverter {

    @TypeConverter
    public static String videoListToJson(List<Video> videoList) {
        return new Gson().toJson(videoList);
    }

    @TypeConverter
    public static List<Video> jsonToVideoList(String json) {
        // The TypeToken keeps the List<Video> element type, so entries come back as Video objects.
        Type listType = new TypeToken<List<Video>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }
}
