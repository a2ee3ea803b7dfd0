/*
 * Draws an answers-book widget that shows a fixed title until it is clicked, and after that a
 * random line from the widget's answers.txt. updateAppWidget looks up the stored record for the
 * widget id, resolves its asset folder and picks the text by clickCount. Each call builds a fresh
 * view set with the background, the text and a click intent from WidgetUtil.getChangeAnswerIntent,
 * then pushes it to the host.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import util.Logger;
import app.util2.StoragePaths;

/**
 * 答案之书
 */
public class AnswersBook {

    /**
     * Reads the whole file into memory, then picks one line uniformly with Random.nextInt over the
     * line count; for example, three lines give an index from 0 to 2. A read error is logged, and
     * any lines read before it are still used. An absent or empty file yields the empty string.
     */
    private static String getRandomLine(String filePath) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
           Logger.debug("robin"  ,"AnswersBook getRandomLine() -> Error:"+ e.getMessage());
        }
        if (lines.isEmpty()) {
            return "";
        }
        Random random = new Random();
        int randomIndex = random.nextInt(lines.size());
        // Surrounding whitespace is trimmed, so a blank line in the file produces an empty answer.
        return lines.get(randomIndex).trim();
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId,int clickCount) {
        Logger.debug("robin", "AnswersBook -> updateAppWidget()");
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        int id = appWidgetIdInfo.getId();
        String widgetPath = StoragePaths.getWidgetPath(id);
        Bitmap bgWidget = BitmapFactory.decodeFile(widgetPath + File.separator + "bg_widget.png");
        String word = "答案之书";
        // A clickCount of 0 shows the title. Any other value, positive or negative, draws a new
        // random answer.
        if (clickCount!=0){
            word  = getRandomLine( widgetPath + File.separator + "answers.txt");
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131428373);
        views.setImageViewBitmap(2131231760, bgWidget);
        views.setTextViewText(2131234004, word);
        // The click intent is set again on every update because updateAppWidget replaces the
        // previous view set entirely.
        views.setOnClickPendingIntent(2131232945, WidgetUtil.getChangeAnswerIntent(context, appWidgetId));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.debug("robin", "AnswersBook updateAppWidget() -> success:" );
        } catch (Exception e) {
            Logger.debug("robin", "AnswersBook updateAppWidget() -> Error:"+e.getMessage());
        }
    }

}
