/*
 * Serves recommendations from the local CategoryVideo table and keeps that table stocked through
 * RecommendApi. fillRecommendList and loadWeeklyTopCategory pick unviewed videos from a category
 * and hand them out, by callback or into UserConfigCache. They then remove both picked and
 * already-viewed videos from the stored list, write it back, and ask RecommendApi for more when
 * fewer than 20 remain. A missing category row in fillRecommendList, or an empty table in the
 * cold-start pass, triggers loadInitCategories instead. recordViewed writes the ViewedVideo rows
 * that these picks are filtered against.
 */
package recommend;

import app.account.UserConfigCache;
import app.callback.ValueReceiver;
import app.util2.DateUtil;
import util.Logger;
import app.util2.ThreadUtils;
import app.video.dao.CategoryVideoDao;
import app.video.dao.ViewedVideoDao;

import com.android.theme.xiu.database.CategoryCountDatabase;
import com.android.theme.xiu.database.CategoryVideoDatabase;
import com.android.theme.xiu.database.ViewedVideoDatabase;
import com.android.theme.xiu.model.entity.CategorySimpleCount;
import com.android.theme.xiu.model.entity.CategoryVideo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.ViewedVideo;
import com.android.theme.xiu.model.enums.EnumTabType;

import java.util.ArrayList;
import java.util.List;

public class RecommendLoader {

    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG = "c";

    /**
     * 列表加载刷新推荐视频
     *
     * @param categoryId
     */
    public static void loadRecommendAsync(int categoryId, int videoId, int num, ValueReceiver<List<Video>> callBack) {
        // The callback runs on whatever thread ThreadUtils.execute uses, and only when the
        // category has a non-empty stored list; on every other path it is never called.
        ThreadUtils.execute(() -> fillRecommendOnly(categoryId, videoId, num, callBack));
    }

    //数据库查找推荐视频，先响应给前面显示，再更新数据库，然后再做加载更多
    public static void fillRecommendList(int categoryId, int currentVideoId, boolean isRandom, int minSize, ValueReceiver<List<Video>> callBack) {
        // A non-positive id returns at once without calling back.
        if (categoryId > 0) {
            try {
                CategoryVideoDao categoryVideoDao = CategoryVideoDatabase.getCategoryVideoDatabase().categoryVideoDao();
                //获取视频列表数据库数据
                CategoryVideo categoryVideo = categoryVideoDao.findByCategoryId(categoryId);
                if (categoryVideo != null) {
                    List<Video> videoList = categoryVideo.getVideo_list();
                    List<Video> recommend = new ArrayList<>();
                    List<Video> needDel = new ArrayList<>();
                    if (videoList != null && videoList.size() > 0) {
                        ViewedVideoDao viewedVideoDao = ViewedVideoDatabase.getInstance().viewedVideoDao();
                        for (Video video : videoList) {
                            // Each scanned video costs one count query. A count above zero, or a
                            // match with the currently playing video, excludes it.
                            int count = viewedVideoDao.countByVideoId(video.getId());
                            if (count > 0 || currentVideoId == video.getId()) {
                                //该视频已经看过或者是自己
                                needDel.add(video);
                            } else {
                                // isRandom only chooses which flag marks the picked videos; the
                                // selection itself is the same either way.
                                if (isRandom) {
                                    video.setRandomVideo(true);
                                } else {
                                    video.setRecommendVideo(true);
                                }
                                recommend.add(video);
                                // The loop stops once minSize videos are picked, so later videos
                                // are neither checked nor removed. A minSize of zero or less never
                                // equals the size after an add, so every unviewed video is taken.
                                // Example: a stored list [A viewed, B, C, D] with minSize 2 gives
                                // needDel [A] and recommend [B, C], and [D] is saved back.
                                if (recommend.size() == minSize) {
                                    break;
                                }
                            }
                        }
                        //回调推荐列表
                        callBack.receive(recommend);

                        // The callback fires before the trimmed list is saved. removeAll matches
                        // the same Video instances taken from videoList, so picked videos are not
                        // handed out again from this category.
                        videoList.removeAll(needDel);
                        videoList.removeAll(recommend);

                        //将更新后的列表写入数据库
                        categoryVideoDao.insert(categoryVideo);
                        //如果发现数据不足也是需要加载更多数据
                        if (videoList.size() < 20) {
                            Logger.log(TAG, "推荐列表数据不足:" + videoList.size() + "," + categoryId);
                            // loadMoreRecommend receives this same object, which mergeVideos then
                            // extends and saves again.
                            RecommendApi.getInstance().loadMoreRecommend(categoryVideo.getCategory_id(), categoryVideo);
                        }
                    } else {
                        Logger.log(TAG, "推荐列表数据不足0条," + categoryId);
                        // A null or empty stored list returns nothing to the caller and only
                        // requests more videos.
                        RecommendApi.getInstance().loadMoreRecommend(categoryVideo.getCategory_id(), categoryVideo);
                    }
                } else {
                    // With no stored row for the category, the whole initial set is reloaded and
                    // this call returns no videos.
                    Logger.log(TAG, "推荐列表数据没有分类了，重新加载," + categoryId);
                    //重新加载分类数据
                    RecommendApi.getInstance().loadInitCategories();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 冷启动查询
     */
    public static void loadWeeklyTop() {
        // Results go to UserConfigCache, RecommendApi.categoryCounts and the database, not to a
        // callback.
        ThreadUtils.execute(() -> loadWeeklyTopCategory());
    }

    private static void fillRecommendOnly(int categoryId, int videoId, int minSize, ValueReceiver callBack) {
        // The random flag is always false on this path.
        fillRecommendList(categoryId, videoId, false, minSize, callBack);
    }

    private static void loadWeeklyTopCategory() {
        try {
            if (UserConfigCache.getInstance().isSkipFlag()) {
                //判断是否是新用户
                Logger.log(TAG, "isRealNewUser");
                //需要重新加载分类数据
                RecommendApi.getInstance().loadInitCategories();
            } else {
                // Any stored category rows mean the initial set is not reloaded here, even if the
                // chosen category turns out to have no row.
                CategoryVideoDao categoryVideoDao = CategoryVideoDatabase.getCategoryVideoDatabase().categoryVideoDao();
                //从数据库中判断是否有视频列表分类
                List<CategoryVideo> categoryVideos = categoryVideoDao.getAll();
                //判断数据库是否存在 总分类列表
                if (categoryVideos == null || categoryVideos.size() == 0) {
                    //没有推荐数据需要重新加载分类数据
                    RecommendApi.getInstance().loadInitCategories();
                } else {
                    //统计用户最常播放的分类ID，7日都数据播放最多的分类
                    String fromDate = DateUtil.formatDate(System.currentTimeMillis() - 7 * 24 * 3600 * 1000);
                    // fromDate is seven days back: 7 * 24 * 3600 * 1000 = 604,800,000 ms, which
                    // fits in an int before it is subtracted from the long time.
                    List<CategorySimpleCount> counts = CategoryCountDatabase.getInstance().categoryCountDao().getCategorySimpleCounts(fromDate);
                    // This is published even when null or empty, replacing any earlier counts.
                    RecommendApi.categoryCounts = counts;
                    if (counts != null && counts.size() > 0) {
                        Logger.log(TAG, "7日完播最多分类:" + counts.get(0).getCategory_id() + "," + counts.get(0).getCount());
                        //获取7日内播放的前2条推荐视频
                        int selectId = counts.get(0).getCategory_id();
                        // Only the first entry, in the order the DAO returns, is used. A
                        // non-positive id, or no stored row for it, ends the pass.
                        if (selectId > 0) {
                            CategoryVideo categoryVideo = categoryVideoDao.findByCategoryId(selectId);
                            if (categoryVideo != null) {
                                List<Video> videoList = categoryVideo.getVideo_list();
                                List<Video> recommend = new ArrayList<>();
                                List<Video> needDel = new ArrayList<>();
                                // Unlike fillRecommendList, an empty but non-null list still goes
                                // through here: it caches an empty list and then requests more,
                                // since 0 is below 20. The currently playing video is not excluded
                                // on this path.
                                if (videoList != null) {
                                    ViewedVideoDao viewedVideoDao = ViewedVideoDatabase.getInstance().viewedVideoDao();
                                    for (Video video : videoList) {
                                        int count = viewedVideoDao.countByVideoId(video.getId());
                                        if (count > 0) {
                                            //该视频已经看过
                                            needDel.add(video);
                                        } else {
                                            Logger.log(TAG, "顶部推荐:" + video);
                                            video.setRecommendVideo(true);
                                            recommend.add(video);
                                            // At most two videos go into the cold-start cache.
                                            if (recommend.size() == 2) {
                                                break;
                                            }
                                        }
                                    }
                                    //缓存冷启动推荐数据
                                    UserConfigCache.getInstance().putCache("data_recommend_list", recommend);


                                    // Viewed and cached videos are removed before saving, as in
                                    // fillRecommendList.
                                    videoList.removeAll(needDel);
                                    videoList.removeAll(recommend);

                                    //将更新后的列表写入数据库
                                    categoryVideoDao.insert(categoryVideo);
                                    //如果发现数据不足也是需要加载更多数据
                                    if (videoList.size() < 20) {
                                        RecommendApi.getInstance().loadMoreRecommend(categoryVideo.getCategory_id(), categoryVideo);
                                    }
                                } else {
                                    RecommendApi.getInstance().loadMoreRecommend(categoryVideo.getCategory_id(), categoryVideo);
                                }
                            }

                        }
                    }

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 完播记录
     *
     * @param videoId
     * @param tabType
     */
    public static void recordViewed(int videoId, int tabType) {
        try {
            // Only the listed tab types produce a row; any other value is ignored without a log.
            if (tabType == EnumTabType.精选.getCode()
                    || tabType == EnumTabType.推荐.getCode()
                    || tabType == EnumTabType.列表栏目.getCode()
                    || tabType == EnumTabType.分类栏目.getCode()
                    || tabType == EnumTabType.搜索.getCode()
                    || tabType == EnumTabType.推送.getCode()
                    || tabType == EnumTabType.合集.getCode()
                    || tabType == EnumTabType.热点.getCode()
                    || tabType == EnumTabType.最热来电秀.getCode()
                    || tabType == EnumTabType.最热壁纸.getCode()
                    || tabType == EnumTabType.最热铃声.getCode()
                    || tabType == EnumTabType.我设置的来电秀.getCode()
            ) {
                long time = System.currentTimeMillis();
                String date = DateUtil.formatDate(time);
                // The row keeps the millisecond time and its DateUtil-formatted date. It goes to
                // the same ViewedVideoDao that the fill methods query with countByVideoId.
                ViewedVideo viewedVideo = new ViewedVideo(videoId, time, date);
                ViewedVideoDatabase.getInstance().viewedVideoDao().insert(viewedVideo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
