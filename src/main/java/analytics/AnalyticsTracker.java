package analytics;

import com.alibaba.fastjson.JSON;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.req.LogSaveReq;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.model.resp.BaseResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.LogApi;
import app.util2.ThreadUtils;
import app.util2.UrlUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.Logger;

/**
 * The app's own action log, sent to the log server (LogApi):
 * <ul>
 * <li>user actions (UserActionLogSaveReq: an ev path plus properties) go out at once through
 * save_user_action_log; personalised-choice logs (PersonalizedLogSaveReq) through
 * save_preferent_select_log;</li>
 * <li>operation records built with {@link Builder} ("save_columns_log", "save_search_log", ...)
 * are queued and go out on flush()/upload() as LogSaveReq(event = log name, properties = the
 * record as JSON) through save_operate_log; saveWithDelay queues one after a delay.</li>
 * </ul>
 * The tracker also keeps the current ev path (the page the user is on, which records take by
 * default), the last pay result, the unlock/cancel reason and the last error. Sending failures
 * are logged and dropped; nothing is retried.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    public static final String LOG_BASE_URL = "https://logs.example:4432";

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private final List<Builder> pending = new ArrayList<>();
    private volatile LogApi api;

    private volatile String evPath = "";
    private volatile String currentPage = "";
    private volatile String source = "";
    private volatile String unlockReason = "";
    private volatile String lastError = "";
    private volatile int payResult = -1;

    protected AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public static AnalyticsTracker get() {
        return instance;
    }

    public static AnalyticsTracker getDefault() {
        return instance;
    }

    // ---- transport ----

    private LogApi api() {
        if (api == null) {
            synchronized (this) {
                if (api == null) {
                    api = new Retrofit.Builder()
                            .baseUrl(UrlUtils.getBaseUrl(LOG_BASE_URL) + "/")
                            .client(new OkHttpClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(LogApi.class);
                }
            }
        }
        return api;
    }

    private void send(final String what, Observable<BaseResp> call) {
        call.subscribeOn(Schedulers.io()).subscribe(
                resp -> Logger.debug(TAG, what + " -> sent"),
                e -> {
                    lastError = String.valueOf(e.getMessage());
                    Logger.debug(TAG, what + " -> not sent: " + e);
                });
    }

    /** Sends a user action, a personalised-choice log or an operation log at once by its type. */
    public void track(Object log) {
        try {
            if (log instanceof UserActionLogSaveReq) {
                UserActionLogSaveReq req = (UserActionLogSaveReq) log;
                send("user_action " + req.getEv_path(), api().saveUserActionLog(req));
            } else if (log instanceof PersonalizedLogSaveReq) {
                send("preferent_select", api().savePreferentSelectLog((PersonalizedLogSaveReq) log));
            } else if (log instanceof LogSaveReq) {
                send("operate " + ((LogSaveReq) log).getEvent(), api().saveOperateLog((LogSaveReq) log));
            } else if (log instanceof Builder) {
                ((Builder) log).commit();
            } else if (log != null) {
                Logger.debug(TAG, "not a log: " + log);
            }
        } catch (Throwable e) {
            lastError = String.valueOf(e.getMessage());
            Logger.debug(TAG, "track failed: " + e);
        }
    }

    public void saveUserAction(Object log) { track(log); }

    /**
     * A user action (event) on a video or picture: the resource's id, name, author, kind (1 video,
     * 2 picture) and category. Callers may add their own properties before it is sent.
     */
    public static UserActionLogSaveReq videoAction(String event, Video video) {
        return new UserActionLogSaveReq(event)
                .buildProperties("resource_id", video.getId())
                .buildProperties("resource_name", video.getName())
                .buildProperties("resource_author", video.getCreator())
                .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                .buildProperties("category_id", video.getCategoryId())
                .buildProperties("category_name", video.getCategory());
    }

    /** Sends videoAction(event, video); a null video sends nothing. */
    public void saveVideoAction(String event, Video video) {
        if (video != null) {
            track(videoAction(event, video));
        }
    }

    /**
     * How setting video on tab ended: state SETTING_SUCCESS is set (1), any other failed (2) with
     * reason. A null video sends nothing.
     */
    public void saveSetResult(Video video, LogEnums.SET_TAB tab, int state, String reason) {
        if (video != null) {
            boolean success = state == LogEnums.SET_STATE.SETTING_SUCCESS.getCode();
            track(videoAction("resource_set", video)
                    .buildProperties("set_type", tab.toString())
                    .buildProperties("set_status", success ? 1 : 2)
                    .buildProperties("failure_reason", success || reason == null ? "" : reason));
        }
    }

    public void saveActionLog(Object log) { track(log); }

    public void saveUserActionLog(Object log) { track(log); }

    public void report(Object log) { track(log); }

    public void save(Object log) { track(log); }

    public void saveAction(Object log) { track(log); }

    public void trackAction(Object log) { track(log); }

    public void logUserAction(Object log) { track(log); }

    public void logAction(Object log) { track(log); }

    public void reportAction(Object log) { track(log); }

    public void savePersonalizedLog(Object log) { track(log); }

    public void setType(Object log) { track(log); }

    // ---- queued operation records ----

    void enqueue(Builder builder) {
        synchronized (pending) {
            if (!pending.contains(builder)) {
                pending.add(builder);
            }
        }
    }

    /** Sends every queued record. */
    public void flush() {
        List<Builder> batch;
        synchronized (pending) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Builder b : batch) {
            LogSaveReq req = new LogSaveReq();
            req.setEvent(b.logName == null ? "save_operate_log" : b.logName);
            req.setProperties(JSON.toJSONString(b.props));
            track(req);
        }
    }

    public void flushLogs() { flush(); }

    public void upload() { flush(); }

    /** Number of records waiting for flush(). */
    public int pendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }

    // ---- ev path / page ----

    public void setEvPath(String path) {
        evPath = path == null ? "" : path;
    }

    public void setEventPath(String path) { setEvPath(path); }

    public void clearEventPath() { setEvPath(""); }

    public String getEvPath() {
        return evPath;
    }

    /** The current ev path, or fallback when none is set. */
    public String getEvPath(String fallback) {
        return evPath.isEmpty() ? (fallback == null ? "" : fallback) : evPath;
    }

    public String getPath() {
        return evPath;
    }

    public void setCurrentPage(String page) {
        currentPage = page == null ? "" : page;
        setEvPath(page);
    }

    public void onPageStart(String page) { setCurrentPage(page); }

    public void onPageEnd() { setCurrentPage(""); }

    public void onPageFinish() { setCurrentPage(""); }

    public void startSession(String path) { setEvPath(path); }

    public void endSession() { setEvPath(""); }

    public void reset() {
        setEvPath("");
        currentPage = "";
        source = "";
        unlockReason = "";
    }

    /** Moves onto the event's ev path and records it as a user action. */
    public void trackEvent(String event) {
        if (event == null || event.isEmpty()) {
            return;
        }
        setEvPath(event);
        track(new UserActionLogSaveReq(event));
    }

    public void onEvent(String event) { trackEvent(event); }

    public void recordEvent(String event) { trackEvent(event); }

    public void startEvent(String event) { trackEvent(event); }

    /** A described event that is not a page (a dialog button, a permission step). */
    public void logEvent(String desc) {
        track(new UserActionLogSaveReq("page_click").buildProperties("desc", desc));
    }

    public void reportEvent(String desc) { logEvent(desc); }

    public void reportPermissions(Object permissionNames) {
        track(new UserActionLogSaveReq("permission_request").buildProperties("permissions", String.valueOf(permissionNames)));
    }

    private void tab(String type) {
        source = type;
        track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", type));
    }

    public void enterVideoTab() { tab("video"); }

    public void enterPhotoTab() { tab("photo"); }

    public void onCreationTabsInit() { tab("creation"); }

    public void onCreationFinish() { track(new UserActionLogSaveReq("creation_finish")); }

    public void onItemClick() { track(new UserActionLogSaveReq("page_click").buildProperties("click_location", "list_item")); }

    public void onItemClicked() { onItemClick(); }

    public void recordClick() { onItemClick(); }

    public String getCurrentSource() { return source; }

    public String getSource() { return source; }

    // ---- pay / unlock ----

    public void setPayResult(int result) {
        payResult = result;
    }

    /** Records the pay result and sends it as a "pay_result" action. */
    public void reportPayResult(int result) {
        setPayResult(result);
        track(new UserActionLogSaveReq("pay_result").buildProperties("result", result));
    }

    public void trackPayResult(int result) { reportPayResult(result); }

    public int getPayResult() { return payResult; }

    public void setUnlockReason(String reason) { unlockReason = reason == null ? "" : reason; }

    public String getCancelReason() { return unlockReason; }

    public String getLastError() { return lastError; }

    public String getMessage() { return lastError; }

    // ---- record builder ----

    /**
     * One operation record: every setter stores its value under the snake_case of its name
     * ("setColumnsId" and "columnsId" both under "columns_id"); the ev-path setters store
     * "ev_path", the log-name setters choose the log the record goes to. begin/withDefaults/...
     * fill in the tracker's current ev path. commit/build/send/save/submit queue the record for
     * the tracker's next flush(); saveWithDelay queues it after a delay.
     */
    public static class Builder {

        final AnalyticsTracker tracker;
        final Map<String, Object> props = new LinkedHashMap<>();
        String logName;

        public Builder(AnalyticsTracker tracker) {
            this.tracker = tracker == null ? AnalyticsTracker.getInstance() : tracker;
        }

        protected Builder put(String key, Object value) {
            props.put(key, value);
            return this;
        }

        private Builder common() {
            if (!props.containsKey("ev_path")) {
                props.put("ev_path", tracker.getEvPath());
            }
            return this;
        }

        public Builder begin() { return common(); }

        public Builder init() { return common(); }

        public Builder setup() { return common(); }

        public Builder withCommon() { return common(); }

        public Builder withCommonParams() { return common(); }

        public Builder withDefaults() { return common(); }

        public Builder withDetail() { return common(); }

        public Builder append(String key, Object value) {
            return put(key, value);
        }

        public Builder commit() {
            common();
            tracker.enqueue(this);
            return this;
        }

        public Builder build() { return commit(); }

        public Builder send() { return commit(); }

        public Builder save() { return commit(); }

        public Builder submit() { return commit(); }

        public Builder report() { return commit(); }

        /** Queues the record to the named log. */
        public Builder report(Object logName) {
            this.logName = logName == null ? null : String.valueOf(logName);
            return commit();
        }

        public void saveWithDelay(String logName, long delayMillis) {
            this.logName = logName;
            common();
            ThreadUtils.postDelayed(() -> {
                commit();
                tracker.flush();
            }, delayMillis);
        }

        public void saveDelayed(String logName, long delayMillis) {
            saveWithDelay(logName, delayMillis);
        }

        public Map<String, Object> getProperties() {
            return props;
        }

        public String getLogName() {
            return logName;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(props);
        }

        public Builder action(Object value) {
            return put("action", value);
        }

        public Builder actionName(Object value) {
            return put("action_name", value);
        }

        public Builder amuseLocation(Object value) {
            return put("amuse_location", value);
        }

        public Builder appendPath(Object value) {
            return put("append_path", value);
        }

        public Builder buttonType(Object value) {
            return put("button_type", value);
        }

        public Builder column(Object value) {
            return put("column", value);
        }

        public Builder columnsId(Object value) {
            return put("columns_id", value);
        }

        public Builder compilationId(Object value) {
            return put("compilation_id", value);
        }

        public Builder completePlayCount(Object value) {
            return put("complete_play_count", value);
        }

        public Builder count(Object value) {
            return put("count", value);
        }

        public Builder creation(Object value) {
            return put("creation", value);
        }

        public Builder creationSource(Object value) {
            return put("creation_source", value);
        }

        public Builder ctaName(Object value) {
            return put("cta_name", value);
        }

        public Builder evPath(Object value) {
            return put("ev_path", value);
        }

        public Builder event(Object value) {
            return put("ev_path", value);
        }

        public Builder extraId(Object value) {
            return put("extra_id", value);
        }

        public Builder firstDownload(Object value) {
            return put("first_download", value);
        }

        public Builder firstSet(Object value) {
            return put("first_set", value);
        }

        public Builder hasKeywordId(Object value) {
            return put("has_keyword_id", value);
        }

        public Builder keyword(Object value) {
            return put("keyword", value);
        }

        public Builder keywordId(Object value) {
            return put("keyword_id", value);
        }

        public Builder logName(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder logType(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder module(Object value) {
            return put("module", value);
        }

        public Builder operate(Object value) {
            return put("operate", value);
        }

        public Builder operateType(Object value) {
            return put("operate_type", value);
        }

        public Builder parentColumnsId(Object value) {
            return put("parent_columns_id", value);
        }

        public Builder path(Object value) {
            return put("path", value);
        }

        public Builder playDuration(Object value) {
            return put("play_duration", value);
        }

        public Builder position(Object value) {
            return put("position", value);
        }

        public Builder positionName(Object value) {
            return put("position_name", value);
        }

        public Builder positionValue(Object value) {
            return put("position_value", value);
        }

        public Builder productionType(Object value) {
            return put("production_type", value);
        }

        public Builder rankConfigId(Object value) {
            return put("rank_config_id", value);
        }

        public Builder rankId(Object value) {
            return put("rank_id", value);
        }

        public Builder recommend(Object value) {
            return put("recommend", value);
        }

        public Builder recommendColumn(Object value) {
            return put("recommend_column", value);
        }

        public Builder repeatCount(Object value) {
            return put("repeat_count", value);
        }

        public Builder saveKey(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder search(Object value) {
            return put("search", value);
        }

        public Builder searchType(Object value) {
            return put("search_type", value);
        }

        public Builder secondColumnsId(Object value) {
            return put("second_columns_id", value);
        }

        public Builder setAction(Object value) {
            return put("action", value);
        }

        public Builder setArg(Object value) {
            return put("arg", value);
        }

        public Builder setClassId(Object value) {
            return put("class_id", value);
        }

        public Builder setClickColumnsId(Object value) {
            return put("click_columns_id", value);
        }

        public Builder setClickEvent(Object value) {
            return put("click_event", value);
        }

        public Builder setClickKey(Object value) {
            return put("click_key", value);
        }

        public Builder setColumn(Object value) {
            return put("column", value);
        }

        public Builder setColumnId(Object value) {
            return put("column_id", value);
        }

        public Builder setColumnsId(Object value) {
            return put("columns_id", value);
        }

        public Builder setCompilationId(Object value) {
            return put("compilation_id", value);
        }

        public Builder setCompletePlayCount(Object value) {
            return put("complete_play_count", value);
        }

        public Builder setEvPath(Object value) {
            return put("ev_path", value);
        }

        public Builder setEvent(Object value) {
            return put("ev_path", value);
        }

        public Builder setEventId(Object value) {
            return put("ev_path", value);
        }

        public Builder setEventName(Object value) {
            return put("ev_path", value);
        }

        public Builder setExtra(Object value) {
            return put("extra", value);
        }

        public Builder setFilterId(Object value) {
            return put("filter_id", value);
        }

        public Builder setFiltered(Object value) {
            return put("filtered", value);
        }

        public Builder setFirstDownload(Object value) {
            return put("first_download", value);
        }

        public Builder setFirstSet(Object value) {
            return put("first_set", value);
        }

        public Builder setHasResult(Object value) {
            return put("has_result", value);
        }

        public Builder setKeyword(Object value) {
            return put("keyword", value);
        }

        public Builder setListPosition(Object value) {
            return put("list_position", value);
        }

        public Builder setLocationType(Object value) {
            return put("location_type", value);
        }

        public Builder setLogAction(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder setLogKey(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder setLogName(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder setLogTable(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder setLogType(Object value) {
            logName = value == null ? null : String.valueOf(value);
            return this;
        }

        public Builder setMode(Object value) {
            return put("mode", value);
        }

        public Builder setModule(Object value) {
            return put("module", value);
        }

        public Builder setOperate(Object value) {
            return put("operate", value);
        }

        public Builder setOperateType(Object value) {
            return put("operate_type", value);
        }

        public Builder setPColumnsId(Object value) {
            return put("p_columns_id", value);
        }

        public Builder setPageFrom(Object value) {
            return put("page_from", value);
        }

        public Builder setParentColumnsId(Object value) {
            return put("parent_columns_id", value);
        }

        public Builder setPcolumnsId(Object value) {
            return put("pcolumns_id", value);
        }

        public Builder setPlayDuration(Object value) {
            return put("play_duration", value);
        }

        public Builder setPosition(Object value) {
            return put("position", value);
        }

        public Builder setProductionType(Object value) {
            return put("production_type", value);
        }

        public Builder setPublish(Object value) {
            return put("publish", value);
        }

        public Builder setPublishType(Object value) {
            return put("publish_type", value);
        }

        public Builder setRankId(Object value) {
            return put("rank_id", value);
        }

        public Builder setRecommend(Object value) {
            return put("recommend", value);
        }

        public Builder setRepeatCount(Object value) {
            return put("repeat_count", value);
        }

        public Builder setResourceId(Object value) {
            return put("resource_id", value);
        }

        public Builder setSearch(Object value) {
            return put("search", value);
        }

        public Builder setSearchWord(Object value) {
            return put("search_word", value);
        }

        public Builder setSecondColumnsId(Object value) {
            return put("second_columns_id", value);
        }

        public Builder setSetTab(Object value) {
            return put("set_tab", value);
        }

        public Builder setSource(Object value) {
            return put("source", value);
        }

        public Builder setTab(Object value) {
            return put("tab", value);
        }

        public Builder setTabId(Object value) {
            return put("tab_id", value);
        }

        public Builder setTabType(Object value) {
            return put("tab_type", value);
        }

        public Builder setUserSet(Object value) {
            return put("user_set", value);
        }

        public Builder setValue(Object value) {
            return put("value", value);
        }

        public Builder setVideo(Object value) {
            return put("video", value);
        }

        public Builder setVideoType(Object value) {
            return put("video_type", value);
        }

        public Builder sourcePath(Object value) {
            return put("source_path", value);
        }

        public Builder tab(Object value) {
            return put("tab", value);
        }

        public Builder tabFilter(Object value) {
            return put("tab_filter", value);
        }

        public Builder tabType(Object value) {
            return put("tab_type", value);
        }

        public Builder tagName(Object value) {
            return put("tag_name", value);
        }

        public Builder targetId(Object value) {
            return put("target_id", value);
        }

        public Builder themeId(Object value) {
            return put("theme_id", value);
        }

        public Builder topicPosition(Object value) {
            return put("topic_position", value);
        }

        public Builder topicSize(Object value) {
            return put("topic_size", value);
        }

        public Builder video(Object value) {
            return put("video", value);
        }
    }

    /** A record whose properties are sent as JSON (same as Builder). */
    public static class JsonBuilder extends Builder {
        public JsonBuilder(AnalyticsTracker tracker) {
            super(tracker);
        }
    }

    /** A record for a named log (same as Builder). */
    public static class LogBuilder extends Builder {
        public LogBuilder(AnalyticsTracker tracker) {
            super(tracker);
        }
    }
}
