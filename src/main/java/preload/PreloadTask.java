package preload;

import android.content.Context;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.enums.EnumAdShowType;

import org.simple.eventbus.EventBus;

import app.event.KeyedData;
import util.Logger;

/**
 * Started when a player list is reloaded from its first page: asks MainActivity, through the
 * keyed event it listens for, to top up the immersive-video draw ads that the list inserts
 * between its videos.
 */
public class PreloadTask {
    private static final String TAG = "PreloadTask";

    public void start(Context context) {
        Logger.d("neil", TAG + " -> start");
        EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
    }
}
