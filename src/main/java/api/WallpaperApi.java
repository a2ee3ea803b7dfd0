/*
 * Declares the client side of a content service's HTTP API as a Retrofit interface, with one
 * method per endpoint. Retrofit builds the implementation at runtime. When the Observable a method
 * returns is subscribed, it sends one POST to the annotated path, with the single @Body argument
 * serialized by the converter registered on the Retrofit instance. The reply is parsed into the
 * resp model named in the Observable's type argument, so the two types in each signature set both
 * the JSON sent and the shape expected back. The interface keeps no state and needs no call order,
 * so any ordering between related endpoints is left to callers.
 */
package api;

import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.PetQueryVideoReq;
import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.req.HotSearchReq;
import com.android.theme.xiu.model.req.HotSpotVideoReq;
import com.android.theme.xiu.model.req.HotThemeReq;
import com.android.theme.xiu.model.req.HotTopicReq;
import com.android.theme.xiu.model.req.LeaveCountReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryAutoWallpaperListReq;
import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryCreatorProductionReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.req.QueryInnerAdReq;
import com.android.theme.xiu.model.req.QueryMouldReq;
import com.android.theme.xiu.model.req.QueryPetReq;
import com.android.theme.xiu.model.req.QueryRecommendVideoReq;
import com.android.theme.xiu.model.req.QueryTabVideoListReq;
import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.req.QueryThemeWidgetPageReq;
import com.android.theme.xiu.model.req.QueryVideoByTagReq;
import com.android.theme.xiu.model.req.QueryVideoReq;
import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.QueryWallpaperRecommendReq;
import com.android.theme.xiu.model.req.QueryWallpaperSecondCategoryReq;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.RankListReq;
import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.req.RecommendVideoReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.SoundSuitReq;
import com.android.theme.xiu.model.req.StickerReq;
import com.android.theme.xiu.model.req.SubmitImgReq;
import com.android.theme.xiu.model.req.SubmitImgToImgReq;
import com.android.theme.xiu.model.req.SubmitMattingReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.req.VodUploadInfoReq;
import com.android.theme.xiu.model.req.VoteQueryVideoReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.PetListResp;
import com.android.theme.xiu.model.resp.PetSkillsResp;
import com.android.theme.xiu.model.resp.FunctionRankResp;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.InnerAdResp;
import com.android.theme.xiu.model.resp.LeaveCountResp;
import com.android.theme.xiu.model.resp.PromptSoundResp;
import com.android.theme.xiu.model.resp.QrTemplateResp;
import com.android.theme.xiu.model.resp.QueryABConfigResp;
import com.android.theme.xiu.model.resp.QueryAiHomeStyleResp;
import com.android.theme.xiu.model.resp.QueryAmuseHomeResp;
import com.android.theme.xiu.model.resp.QueryAppConfigResp;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.QueryClickAdDataResp;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;
import com.android.theme.xiu.model.resp.QueryCreatorProductionResp;
import com.android.theme.xiu.model.resp.QueryDiyPreviewVideoResp;
import com.android.theme.xiu.model.resp.QueryFoundHomeResp;
import com.android.theme.xiu.model.resp.QueryHomeCardInfoResp;
import com.android.theme.xiu.model.resp.QueryHotColumnsResp;
import com.android.theme.xiu.model.resp.QueryHotSearchListResp;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.android.theme.xiu.model.resp.QueryImgDescResp;
import com.android.theme.xiu.model.resp.QueryImgResultResp;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.QueryMattingResultResp;
import com.android.theme.xiu.model.resp.QueryMouldResp;
import com.android.theme.xiu.model.resp.QueryRankInfoResp;
import com.android.theme.xiu.model.resp.QueryRankResp;
import com.android.theme.xiu.model.resp.QueryRecommandListResp;
import com.android.theme.xiu.model.resp.QueryStyleResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SameVideoResp;
import com.android.theme.xiu.model.resp.SearchResultResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.android.theme.xiu.model.resp.SkinColumnListResp;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;
import com.android.theme.xiu.model.resp.StickerResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.VideoResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.android.theme.xiu.model.resp.VoteInfoResp;
import com.android.theme.xiu.model.resp.WidgetListResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WallpaperApi {
    /**
     * 获取专题分类信息
     */
    @POST("/client/columns/query_subject_columns_list")
    Observable<QueryCategoryResp> querySubjectColumnsList(@Body BaseReq req);

    /*
        ai风格、关键字获取列表
     */
    @POST("/client/ai/query_img_style_list")
    Observable<QueryStyleResp> queryImgStyleList(@Body BaseReq req);

    /*
        ai风格、关键字获取列表
     */
    @POST("/client/ai/query_img_keyword_list")
    Observable<QueryStyleResp> queryImgKeywordList(@Body BaseReq req);

    /**
     * ai作图风格列表
     */
    @POST("/client/ai/query_painting_style_list")
    Observable<QueryAiHomeStyleResp> queryPaintingStyleList(@Body BaseReq req);


    /**
     * ai作图结果查询
     */
    @POST("/client/ai/query_painting_result")
    Observable<QueryImgResultResp> queryPaintingResult(@Body AiImgResultReq req);


    /**
     * 描述词查询
     */
    @POST("/client/ai/query_img_desc")
    Observable<QueryImgDescResp> queryImgDesc(@Body BaseReq req);

    /**
     * 抠图结果查询
     */
    @POST("/client/ai/query_matting_result")
    Observable<QueryMattingResultResp> queryMattingResult(@Body AiImgResultReq req);

    /**
     * 获取初始分类地址
     */
    @POST("/client/common/query_init_cate_url")
    Observable<BaseResp<String>> queryInitCateUrl(@Body BaseReq req);

    /**
     * 获取首页分类信息
     */
    @POST("/client/columns/query_home_columns_list")
    Observable<QueryCategoryResp> queryHomeColumnsList(@Body BaseReq baseReq);


    /**
     * 获取壁纸分类
     */
    @POST("/client/columns/query_wp_columns_list")
    Observable<QueryCategoryResp> queryWpColumnsList(@Body QueryWallpaperCategoryReq req);

    /**
     * 获取壁纸二级分类
     */
    @POST("/client/columns/query_wp_second_columns_list")
    Observable<QueryCategoryResp> queryWpSecondColumnsList(@Body QueryWallpaperSecondCategoryReq req);


    /**
     * 获取热搜榜
     */
    @POST("/client/video/query_hot_search_list")
    Observable<QueryHotSearchListResp> queryHotSearchList(@Body HotSearchReq req);

    /**
     * 获取特殊专题分类信息
     */
    @POST("/client/columns/query_create_columns_list")
    Observable<SpecialColumnsResp> queryCreateColumnsList(@Body BaseReq baseReq);

    /**
     * 获取特殊专题分类信息
     */
    @POST("/client/columns/query_festival_columns_list")
    Observable<SpecialColumnsResp> queryFestivalColumnsList(@Body BaseReq baseReq);

    /**
     * 榜单列表
     */
    @POST("/client/video/query_rank_list")
    Observable<QueryRankInfoResp> queryRankInfoList(@Body RankListReq req);


    /**
     * 按榜单ID查询榜单详情
     */
    @POST("/client/video/by_rank_id")
    Observable<QueryRankResp> byRankId(@Body RankReq req);

    /**
     * 功能榜单列表
     */
    @POST("client/video/query_function_rank_list")
    Observable<FunctionRankResp> queryFunctionRankList(@Body BaseReq req);

    /**
     * 按功能榜单ID查询视频
     */
    @POST("client/video/by_function_rank_id")
    Observable<QueryVideoResp> byFunctionRankId(@Body RankReq req);

    /**
     * 查询视频信息
     */
    @POST("/client/video/by_id")
    Observable<VideoResp> byId(@Body QueryVideoReq req);

    /**
     * 获取壁纸列表
     */
    @POST("/client/video/by_category_id")
    Observable<QueryVideoResp> byCategoryId(@Body RecommendVideoReq req);

    /**
     * 获取壁纸列表
     */
    @POST("/client/video/by_category_id_v3")
    Observable<QueryVideoResp> byCategoryIdV3(@Body QueryRecommendVideoReq req);


    /**
     * 获取壁纸列表
     */
    @POST("/client/video/by_category_id_v2")
    Observable<QueryVideoResp> byCategoryIdV2(@Body QueryAutoWallpaperListReq req);

    /**
     * 根据专题Id获取专题页内容
     */
    @POST("/client/video/by_subject_id")
    Observable<QueryVideoResp> bySubjectId(@Body WidgetListInfoReq req);


    /**
     * 获取特殊专题下的内容列表
     */
    @POST("/client/video/by_columns")
    Observable<QueryVideoResp> byColumns(@Body VideoPageReq req);

    /**
     * 获取专题下的内容列表（新）
     */
    @POST("/client/video/by_columns_new")
    Observable<QueryVideoResp> byColumnsNew(@Body VideoPageReq req);

    /**
     * 搜索相同视频
     */
    @POST("/client/video/query_same_production")
    Observable<SameVideoResp> querySameProduction(@Body VideoPageReq req);

    /**
     * 获取配置信息
     */
    @POST("/client/common/query_config_info")
    Observable<QueryAppConfigResp> queryConfigInfo(@Body BaseReq baseReq);


    /**
     * 搜索关键字推荐列表
     */
    @POST("/client/video/query_search_keyword_list_v3")
    Observable<QueryKeywordListResp> querySearchKeywordListV3(@Body BaseReq req);


    /**
     * 搜索关键字推荐列表
     */
    @POST("/client/video/query_lwp_search_keyword_list")
    Observable<QueryVideoResp> queryLwpSearchKeywordList(@Body BaseReq req);

    /**
     * 搜索关键字推荐列表
     */
    @POST("/client/video/query_wp_search_keyword_list")
    Observable<QueryVideoResp> queryWpSearchKeywordList(@Body BaseReq req);

    /**
     * ai作图提交接口
     */
    @POST("/client/ai/submit_painting_req")
    Observable<SubmitImgResp> submitPaintingReq(@Body SubmitImgToImgReq req);

    /**
     * ai抠图提交接口
     */
    @POST("/client/ai/submit_matting_request")
    Observable<SubmitImgResp> submitMattingRequest(@Body SubmitMattingReq req);


    /**
     * ai生成提交接口
     */
    @POST("/client/ai/submit_gc_req")
    Observable<SubmitImgResp> submitGcReq(@Body SubmitImgReq req);

    /**
     * ai生成结果查询接口
     */
    @POST("/client/ai/query_gc_result")
    Observable<QueryImgResultResp> queryGcResult(@Body AiImgResultReq req);


    /**
     * ab测试
     */
    @POST("/client/common/query_ab_config")
    Observable<QueryABConfigResp> queryAbConfig(@Body BaseReq req);

    /**
     * 广告
     */
    @POST("/client/common/query_click_data")
    Observable<QueryClickAdDataResp> queryClickData(@Body BaseReq req);

    /**
     * 搜索
     */
    @POST("/client/video/search_mix")
    Observable<QueryVideoResp> searchMix(@Body VideoPageReq queryVideoListByPageReq);

    /**
     * 搜索
     */
    @POST("/client/video/search_mix_new")
    Observable<SearchResultResp> searchMixNew(@Body VideoPageReq queryVideoListByPageReq);

    /**
     * 搜索无结果时获取推荐内容
     */
    @POST("/client/video/search_no_result_rec")
    Observable<QueryRecommandListResp> searchNoResultRec(@Body BaseReq videoReq);

    /**
     * 搜索推荐视频列表
     */
    @POST("/client/video/search_recommend_video_list")
    Observable<QueryVideoResp> searchRecommendVideoList(@Body VideoPageReq videoReq);

    /**
     * 按标签分页查询
     */
    @POST("/client/video/by_tag")
    Observable<QueryVideoResp> byTagPage(@Body VideoPageReq videoReq);

    /**
     * Posts to the same /client/video/by_tag path as byTagPage just above it, but serializes a
     * QueryVideoByTagReq instead of a VideoPageReq. The server therefore receives whichever fields
     * the chosen request class defines, and both calls parse the reply into QueryVideoResp. When
     * changing the by_tag contract, update both request classes so the two methods keep sending
     * compatible bodies to the one endpoint.
     */
    @POST("/client/video/by_tag")
    Observable<QueryVideoResp> byTag(@Body QueryVideoByTagReq req);

    /**
     * 查询模板壁纸
     */
    @POST("/client/video/by_create_columns_id")
    Observable<TemplateResp> byCreateColumnsId(@Body QueryTemplatePageReq req);


    /**
     * 二维码模版
     */
    @POST("/client/video/query_payment_template_list")
    Observable<QrTemplateResp> queryPaymentTemplateList(@Body BaseQueryReq req);

    /**
     * 情侣模版
     */
    @POST("/client/video/query_lovers_template_list")
    Observable<QrTemplateResp> queryLoversTemplateList(@Body BaseQueryReq req);

    /**
     * 创作模板列表
     */
    @POST("/client/create_mould/query_mould_list")
    Observable<QueryMouldResp> queryMouldList(@Body QueryMouldReq req);

    /**
     * 发现页信息
     */
    @POST("/client/video/query_find_info_list")
    Observable<QueryFoundHomeResp> queryFindInfoList(@Body BaseReq req);

    /**
     * 按首页入口分页查询
     */
    @POST("/client/video/by_home_enter")
    Observable<QueryVideoResp> byHomeEnter(@Body QueryHomeEnterListReq rankListReq);

    /**
     * 按推荐入口分页查询
     */
    @POST("/client/video/by_recommend_enter")
    Observable<QueryVideoResp> byRecommendEnter(@Body QueryWallpaperRecommendReq queryWallpaperHomeListReq);

    /**
     * 壁纸首页二级入口列表
     */
    @POST("/client/columns/query_home_enter_list")
    Observable<HomeFunctionResp> queryHomeEnterList(@Body QueryHomeEnterReq rankListReq);


    /**
     * 娱乐首页信息
     */
    @POST("/client/video/query_amuse_list")
    Observable<QueryAmuseHomeResp> queryAmuseList(@Body BaseReq rankListReq);

    /*
        主题列表
    */
    @POST("/client/video/query_theme_list")
    Observable<QueryHotThemeListResp> queryThemeList(@Body BaseQueryReq baseReq);


    /*
        根据主题Id查询内容
    */
    @POST("/client/video/by_theme_id")
    Observable<QueryVideoResp> byThemeId(@Body HotThemeReq baseReq);

    /*
        相似主题
    */
    @POST("/client/video/query_similar_theme")
    Observable<QueryHotThemeListResp> querySimilarTheme(@Body HotThemeReq baseReq);

    /*
        热门创作分类下的壁纸
    */
    @POST("/client/video/by_hot_columns_id")
    Observable<QueryVideoResp> byHotColumnsId(@Body QueryHotColumnsReq queryHotColumnsReq);

    /*
        热门创作分类列表
    */
    @POST("/client/columns/query_hot_columns_list")
    Observable<QueryHotColumnsResp> queryHotColumnsList(@Body BaseReq queryHotColumnsReq);

    /*
        娱乐首页-按类型查询首页目录
    */
    @POST("/client/video/by_amuse_id")
    Observable<QueryVideoResp> byAmuseId(@Body QueryAmuseListReq req);

    /*
        首页卡片列表
    */
    @POST("/client/video/query_home_card_list")
    Observable<QueryHomeCardInfoResp> queryHomeCardList(@Body BaseReq queryHotColumnsReq);

    /*
        效果预览视频
    */
    @POST("/client/video/query_diy_wp_preview_video")
    Observable<QueryDiyPreviewVideoResp> queryDiyWpPreviewVideo(@Body BaseReq random);

    /*
        主题推荐列表
    */
    @POST("client/widget/query_subject_rec_list")
    Observable<ThemeListResp> querySubjectRecList(@Body ThemeRecommandtListReq req);

    /*
        主题列表
    */
    @POST("/client/widget/query_subject_list")
    Observable<ThemeListResp> querySubjectList(@Body QueryWidgetPageReq req);

    /*
        搜索主题
    */
    @POST("/client/widget/search_subject")
    Observable<ThemeListResp> searchSubject(@Body QueryThemeWidgetPageReq req);

    /*
        组件广场推荐列表
    */
    @POST("client/widget/query_widget_rec_list")
    Observable<WidgetListResp> queryWidgetRecList(@Body WidgetListReq req);

    /*
        组件广场列表
    */
    @POST("client/widget/query_widget_list")
    Observable<AppWidgetListResp> queryWidgetList(@Body QueryWidgetPageReq req);

    /*
        搜索组件
    */
    @POST("/client/widget/search_widget")
    Observable<AppWidgetListResp> searchWidget(@Body QueryThemeWidgetPageReq req);

    /*
        获取子组件列表
    */
    @POST("/client/widget/query_child_widgets")
    Observable<WidgetListResp> queryChildWidgets(@Body WidgetListReq req);

    /*
        按专题Id获取组件列表
    */
    @POST("/client/widget/query_widgets_by_subject_id")
    Observable<WidgetListResp> queryWidgetsBySubjectId(@Body WidgetListInfoReq req);

    /*
        组件分类列表
    */
    @POST("/client/columns/query_widget_columns_list")
    Observable<QueryCategoryResp> queryWidgetColumnsList(@Body WidgetListReq req);


    /*
        内部广告
    */
    @POST("/client/video/query_inner_adv")
    Observable<InnerAdResp> queryInnerAdv(@Body QueryInnerAdReq req);


    /*
        创建图片上传
    */
    @POST("/client/user/create_upload_image")
    Observable<VodUploadInfoResp> createUploadImage(@Body BaseReq random);

    /*
        创建视频上传
    */
    @POST("/client/user/create_upload_video")
    Observable<VodUploadInfoResp> createUploadVideo(@Body VodUploadInfoReq req);

    /**
     * Sends a SaveVodUploadInfoReq to /client/user/save_check_video. The return type is the raw
     * BaseResp, with no type argument, unlike queryInitCateUrl's BaseResp<String>. No payload type
     * reaches the converter, and callers get no compile-time type for any data the reply carries.
     * Only the envelope fields of BaseResp are typed here. A caller that needs the payload must
     * cast it itself, so declaring a type argument is the safer route when a response field has to
     * be used.
     */
    @POST("/client/user/save_check_video")
    Observable<BaseResp> saveCheckVideo(@Body SaveVodUploadInfoReq req);

    /**
     * Takes the same SaveVodUploadInfoReq body and raw BaseResp reply as saveCheckVideo and
     * differs from it only in the path, /client/user/save_check_wp. A caller can fill one request
     * object and pass it to either method, and the server decides from the path how to handle it.
     * Any field added to SaveVodUploadInfoReq is sent to both endpoints.
     */
    @POST("/client/user/save_check_wp")
    Observable<BaseResp> saveCheckWp(@Body SaveVodUploadInfoReq req);

    /*
        创作者作品列表
    */
    @POST("/client/user/by_creator")
    Observable<QueryVideoResp> byCreator(@Body VideoPageReq req);


    /*
        查询剩余免费次数
    */
    @POST("/client/user/query_leave_count")
    Observable<LeaveCountResp> queryLeaveCount(@Body LeaveCountReq req);

    /*
        上报免费次数
    */
    @POST("/client/user/report_free_count")
    Observable<BaseResp> reportFreeCount(@Body LeaveCountReq req);


    /*
        Tab页视频列表
    */
    @POST("/client/video/query_tab_video_list")
    Observable<QueryVideoResp> queryTabVideoList(@Body QueryTabVideoListReq req);

    /***
     * 桌宠列表
     */
    @POST("/client/video/query_pet_list")
    Observable<PetListResp> queryPetList(@Body QueryPetReq petReq);

    /***
     * 桌宠技能
     */
    @POST("/client/video/query_pet_skill_list")
    Observable<PetSkillsResp> queryPetSkillList(@Body BaseReq baseReq);


    /***
     * 提示音分类列表
     */
    @POST("/client/columns/query_prompt_sound_columns_list_v2")
    Observable<PromptSoundResp> queryPromptSoundColumnsListV2(@Body BaseReq req);

    /**
     * 按桌宠ID查询底下的视频
     */
    @POST("/client/video/by_pet_id")
    Observable<QueryVideoResp> byPetId(@Body PetQueryVideoReq req);


    /**
     * 查询音效套装
     */
    @POST("/client/video/query_power_list")
    Observable<QueryVideoResp> queryPowerList(@Body SoundSuitReq soundSuitReq);

    /**
     * 创作者作品
     */
    @POST("/client/video/query_same_creator_production")
    Observable<QueryCreatorProductionResp> querySameCreatorProduction(@Body QueryCreatorProductionReq req);

    /**
     * 皮肤主题广场分类信息
     */
    @POST("/client/columns/query_skin_columns_list")
    Observable<SkinColumnListResp> querySkinColumnsList(@Body BaseReq baseReq);


    /**
     * 批量查询壁纸内容
     */
    @POST("/client/video/query_batch_wp_content")
    Observable<QueryVideoResp> queryBatchWpContent(@Body BaseQueryReq req);

    /**
     * 查询相似作品
     */
    @POST("/client/video/query_similar_production")
    Observable<QueryVideoResp> querySimilarProduction(@Body BaseQueryReq req);


    /**
     * 查询时间推荐视频
     */
    @POST("/client/video/query_time_wp_list")
    Observable<QueryVideoResp> queryTimeWpList(@Body BaseQueryReq req);

    /**
     * Posts a BaseQueryReq to /client/video/query_interactive_wp_content and emits the parsed
     * QueryVideoResp. Its body and reply types match queryBatchWpContent, querySimilarProduction
     * and queryTimeWpList above, so the same request object and the same list-handling code on the
     * response side fit any of these calls. Because the body type is shared, the request carries
     * only what BaseQueryReq holds. Nothing in this signature adds fields for this endpoint.
     */
    @POST("/client/video/query_interactive_wp_content")
    Observable<QueryVideoResp> queryInteractiveWpContent(@Body BaseQueryReq req);

    /**
     * Same shape as queryInteractiveWpContent: a BaseQueryReq body and a QueryVideoResp reply.
     * Only the path, /client/video/query_gravity_content, tells the two apart. Changing
     * BaseQueryReq therefore changes the body sent here as well as to every other BaseQueryReq
     * endpoint in this interface, including the template, compilation and theme list calls.
     */
    @POST("/client/video/query_gravity_content")
    Observable<QueryVideoResp> queryGravityContent(@Body BaseQueryReq req);

    /**
     * Sends a BaseQueryReq to /client/video/query_dy_nickname_list and, like the other video
     * queries, parses the reply as QueryVideoResp. The reply is read with the same model as the
     * video lists, so the parsed object is filled only insofar as the server's JSON matches the
     * fields QueryVideoResp declares. Fields the model does not declare are not exposed to
     * callers.
     */
    @POST("/client/video/query_dy_nickname_list")
    Observable<QueryVideoResp> queryDyNicknameList(@Body BaseQueryReq req);

    /**
     * Posts a BaseQueryReq to /client/video/query_wp_original_recommend. It is the wp-prefixed
     * counterpart of queryOriginalRecommend below, and the two differ in body type as well as
     * path. This one sends only what BaseQueryReq holds. Both parse their replies into
     * QueryVideoResp, so a caller can switch between them without changing how it reads the
     * result.
     */
    @POST("/client/video/query_wp_original_recommend")
    Observable<QueryVideoResp> queryWpOriginalRecommend(@Body BaseQueryReq req);

    /**
     * Posts to /client/video/query_original_recommend with a VideoPageReq body, the same request
     * type used by searchMix, byColumns, byCreator and the other paged video lists. Whatever
     * paging or keyword fields VideoPageReq carries are sent here too, which BaseQueryReq-based
     * queryWpOriginalRecommend does not do. The reply is parsed into QueryVideoResp like the rest
     * of the video queries.
     */
    @POST("/client/video/query_original_recommend")
    Observable<QueryVideoResp> queryOriginalRecommend(@Body VideoPageReq req);


    /**
     * 表情列表
     */
    @POST("/client/video/by_sticker_columns_id")
    Observable<StickerResp> queryStickerList(@Body StickerReq req);

    /*
       查询投票的信息
    */
    @POST("/client/video/query_vote_info")
    Observable<VoteInfoResp> queryVoteInfo(@Body BaseReq queryHotSpotVideoReq);

    /*
       对某个item进行投票
    */
    @POST("/client/video/do_vote")
    Observable<BaseResp> doVote(@Body DoVoteReq req);

    /*
       按投票ID查询投票视频
    */
    @POST("/client/video/by_vote_item_id")
    Observable<QueryVideoResp> byVoteItemId(@Body VoteQueryVideoReq queryHotSpotVideoReq);

    /*
       根据热点专题ID查询视频
    */
    @POST("/client/video/query_videos_by_hotspot_id")
    Observable<QueryVideoResp> queryVideosByHotspotId(@Body HotSpotVideoReq queryHotSpotVideoReq);


    /*
       根据话题专题ID查询视频
    */
    @POST("/client/video/query_videos_by_topic_id")
    Observable<QueryVideoResp> queryVideosByTopicId(@Body HotTopicReq req);

    /*
       形象分类列表
    */
    @POST("/client/columns/query_avatar_columns_list")
    Observable<QueryCategoryResp> queryAvatarColumnsList(@Body BaseReq baseReq);

    /*
       按形象分类查询壁纸
    */
    @POST("/client/video/by_avatar_columns")
    Observable<QueryVideoResp> byAvatarColumns(@Body QueryAvatarPageReq req);

    /*
       按节日分类查询壁纸
    */
    @POST("/client/video/by_festival_columns_id")
    Observable<QueryVideoResp> byFestivalColumnsId(@Body QueryFestivalPageReq queryFestivalPageReq);


    /*
       获取搜索推荐词列表
    */
    @POST("/client/video/query_search_recommend_keywords")
    Observable<SearchWordsResp> querySearchRecommendKeywords(@Body BaseReq baseReq);

    /**
     * 搜索视频
     */
    @POST("/client/video/search")
    Observable<QueryVideoResp> searchVideos(@Body VideoPageReq videoPageReq);

    /*
      按合集Id获取壁纸
    */
    @POST("/client/video/by_compilation_id_v2")
    Observable<QueryVideoResp> byCompilationIdV2(@Body VideoPageReq req);

    /**
     * 查询合集列表
     */
    @POST("/client/video/query_compilation_list_v3")
    Observable<QueryCompilationListResp> queryCompilationListV3(@Body BaseQueryReq req);

    /**
     * 获取分类下内容
     */
    @POST("/client/video/by_wp_columns_v2")
    Observable<QueryVideoResp> byWpColumnsV2(@Body QueryWallpaperPageReq queryWallpaperPageReq);

    /**
     * 搜索壁纸
     */
    @POST("/client/video/search_wp")
    Observable<QueryVideoResp> searchWp(@Body VideoPageReq videoPageReq);
}
