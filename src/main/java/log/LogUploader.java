/*
 * Uploads one past log file from a directory and deletes older ones. startUpload hands this
 * uploader to a LogUploadTask on a new thread. uploadLogs is synchronized, so two runs on the same
 * uploader never overlap. It sorts the file names, skips today's "yyyyMMdd.log", reads the chosen
 * file through LogReader, wraps the text with buildErrorJson and passes it to the collector.
 */
package log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import logfile.LogReader;

public final class LogUploader {

    public File logDir;

    public LogCollector collector;

    public LogUploader(String logDir, LogCollector collector) {
        this.logDir = new File(logDir);
        this.collector = collector;
    }

    public static String buildErrorJson(String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", error);
        } catch (Exception e) {
            // On failure the empty string is returned, and that is what the collector then
            // receives.
            return "";
        }

        return json.toString();
    }

    public static void upload(LogUploader uploader) throws JSONException {
        uploader.uploadLogs();
    }

    // Sends the newest log older than today, then deletes it (if it was sent) and every older log
    private synchronized void uploadLogs() throws JSONException {
        if (logDir == null) {
            return;
        }
        // The directory must exist, be a directory and hold at least one entry, because the code
        // below reads the last sorted name without a further check.
        if(!logDir.exists() || !logDir.isDirectory()
                || logDir.list().length == 0){
            return;
        }

        List<String> logs = new ArrayList<String>();
        for(String s : logDir.list()){
            logs.add(s);
        }
        // The names are yyyyMMdd.log, so sorting them as text also puts them in date order, oldest
        // first.
        Collections.sort(logs);
        String last = logs.get(logs.size()-1);
        String first;
        int count = logs.size();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = Calendar.getInstance().getTime();
        String today = format.format(date) + ".log";
        // Example with sorted files A, B and today's file T: count goes from 3 to 2 and B is sent.
        // If only today's file exists, nothing is sent or deleted.
        if(last.equals(today)){
            if(logs.size() < 2){
                return;
            }
            first = logs.get(logs.size()-2);
            count--;
        }else {
            first = last;
        }
        String error = LogReader.read(logDir.getAbsolutePath(), first);
        String json = buildErrorJson(error);
        // If the collector rejects the text, count drops by one so the unsent file, which is the
        // last in the delete range, is kept. With A, B and T: success deletes A and B, failure
        // deletes only A.
        if(!collector.logCollect(json)){
            count--;
        }

        for(int i = 0; i < count; i++){
            first = logs.get(i);
            new File(logDir, first).delete();
        }
    }

    public final void startUpload() {
        Thread thread = new Thread(new LogUploadTask(this));
        thread.start();
    }
}
