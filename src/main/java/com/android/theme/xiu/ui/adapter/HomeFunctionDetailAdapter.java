/*
 * Shows a list of Video items in a RecyclerView, giving each kind of item its own row layout and
 * holder. getItemViewType turns an item's list show type into a view-type number, and
 * onCreateViewHolder inflates the layout and holder for that number. onBindViewHolder casts the
 * holder back by the same number and calls its bind. The holders are inner classes that read the
 * adapter's activity, listeners and getItem directly. Most holders attach a click handler during
 * bind only if a listener is already set; SoundViewHolder, HorseLampViewHolder and
 * SelectPetViewHolder instead check the listener at click time.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecViewHolder;

import java.io.File;
import java.util.List;


import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StringUtils;
import app.util2.VideoUtils;

import app.util2.DensityUtils;

public class HomeFunctionDetailAdapter extends RecyclerView.Adapter {

    /**
     * Built once from the activity given to the constructor and reused for every row inflation in
     * onCreateViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller and getData() share this list with the adapter.
     * A change made to it through either needs a notify call before RecyclerView redraws the
     * affected rows.
     */
    private List<Video> videos;

    /**
     * Used by the holders for the dp-to-pixel corner radius, for text colors and as the Glide
     * context for pet rows.
     */
    private Activity activity;
    /**
     * Read only by WxSuitViewHolder, for its apply button.
     */
    private ApplyListener applyListener;

    public ApplyListener getApplyListener(){
        return applyListener;
    }

    /**
     * Shared by every holder. Most holders' private onItemClick methods call it without a null
     * check, and they are reached only through handlers that bind attaches while this field is
     * non-null.
     */
    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener(){
        return itemClickListener;
    }


    /**
     * Keeps the list reference exactly as given. A null list is accepted and gives zero rows,
     * because getItemCount returns 0 for it.
     */
    public HomeFunctionDetailAdapter(Activity context, List<Video> videos){

        this.activity=context;
        this.videos=videos;
        inflater=LayoutInflater.from(context);
    }


    /**
     * Returns null for a null or empty list instead of throwing, but any other out-of-range index
     * still throws from List.get. WxSuitViewHolder calls this with the position it reads at click
     * time.
     */
    public Video getItem(int i){
        if (videos == null || videos.isEmpty()) return null;
        return videos.get(i);
    }


    public void setApplyListener(ApplyListener listener){
        this.applyListener=listener;
    }


    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener=listener;
    }

    /**
     * Returns the live list that the adapter draws from, not a copy.
     */
    public List<Video> getData(){
        return videos;
    }

    /**
     * A null list counts as empty, so RecyclerView asks for no rows and never calls
     * getItemViewType or onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        if (videos != null)
            return videos.size();

        return 0;
    }






    private int selectedIndex = 0;
    /**
     * The view type for a non-null item whose list show type matches none of the checks in
     * getItemViewType. The value 6 selects WaterFallVideoHolder in both switches below.
     */
    private int defaultViewType = 6;

    /**
     * Compares the item's list show type with the EnumShowType values in turn and returns the
     * first match's number. For example, an item whose list show type equals EnumShowType.聊天皮肤's
     * value gets 26 and so a ChatSkinViewHolder, while one matching nothing gets 6. A null item
     * falls through to the superclass value, 0. That value gets a layout from onCreateViewHolder's
     * default branch but has no case in onBindViewHolder. Any new number must be added to both
     * switches.
     */
    @Override
    public int getItemViewType(int position) {
        if (videos != null){

            Video item = videos.get(position);
            if (item != null) {
                if(item.getListShowType()==EnumShowType.微信套装.getValue()){
                    return 27;
                }
                if(item.getListShowType()==EnumShowType.聊天皮肤.getValue()){
                    return 26;
                }

                if(item.getListShowType()==EnumShowType.ai人物.getValue()){
                    return 24;
                }
                if(item.getListShowType()==EnumShowType.充电特效.getValue()){
                    return 23;
                }
                if(item.getListShowType()==EnumShowType.键盘皮肤.getValue()){
                    return 20;
                }
                if(item.getListShowType()==EnumShowType.提示音.getValue()){
                    return 16;
                }
                if(item.getListShowType()==EnumShowType.跑马灯.getValue()){
                    return 17;
                }
                if(item.getListShowType()==EnumShowType.宠物.getValue()){
                    return 18;
                }
                if(item.getListShowType()==EnumShowType.创作壁纸.getValue()){
                    return 25;
                }

                return defaultViewType;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the type stored on the holder, which RecyclerView set from getItemViewType when the
        // holder was created. Each cast below therefore matches the class that onCreateViewHolder
        // built for that number.
        int viewType = holder.getItemViewType();

        // A type with no case here, such as 0 for a null item, binds nothing, so a recycled holder
        // keeps whatever it showed before.
        switch (viewType) {
            case 6:
                ((WaterFallVideoHolder)holder).bind(videos.get(position),position);
                break;
            case 15:
                ((FunnyViewHolder)holder).bind(videos.get(position),position);
                break;
            case 16:
                ((SoundViewHolder)holder).bind(videos.get(position),position);
                break;
            case 17:
                ((HorseLampViewHolder)holder).bind(videos.get(position),position);
                break;
            case 18:
                ((SelectPetViewHolder)holder).bind(videos.get(position),position);
                break;
            case 27:
                ((WxSuitViewHolder)holder).bind(videos.get(position),position);
                break;
            case 26:
                ((ChatSkinViewHolder)holder).bind(videos.get(position),position);
                break;
            case 20:
                ((InputSkinViewHolder)holder).bind(videos.get(position),position);
                break;
            case 23:
                ((ChargeViewHolder)holder).bind(videos.get(position),position);
                break;
            case 24:
                ((AiSHowHolder)holder).bind(videos.get(position),position);
                break;
            case 25:
                ((TemplateViewHolder)holder).bind(videos.get(position),position);
                break;
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // Each number inflates its own layout with the false argument. The parent then supplies
        // layout params without the view being attached, leaving RecyclerView to add it. The view
        // is wrapped in the holder whose bind onBindViewHolder will call for the same number.
        switch (viewType) {
            case 6:
                holder =  new WaterFallVideoHolder(inflater.inflate(2131427831, parent, false));
                break;
            case 15:
                holder= new FunnyViewHolder(inflater.inflate(2131427828, parent, false));
                break;
            case 16:
                holder= new SoundViewHolder(inflater.inflate(2131427833, parent, false));
                break;
            case 17:
                holder= new HorseLampViewHolder(inflater.inflate(2131427829, parent, false));
                break;
            case 18:
                holder= new SelectPetViewHolder(inflater.inflate(2131427830, parent, false));
                break;
            case 27:
                holder= new WxSuitViewHolder(inflater.inflate(2131427816, parent, false));
                break;
            case 26:
                holder= new ChatSkinViewHolder(inflater.inflate(2131427827, parent, false));
                break;
            case 20:
                holder= new InputSkinViewHolder(inflater.inflate(2131427832, parent, false));
                break;
            case 23:
                holder= new ChargeViewHolder(inflater.inflate(2131427826, parent, false));
                break;
            case 24:
                holder= new AiSHowHolder(inflater.inflate(2131427825, parent, false));
                break;
            case 25:
                holder= new TemplateViewHolder(inflater.inflate(2131427834, parent, false));
                break;
            default:
                // An unknown type, including 0, still gets a waterfall holder, so this method
                // never returns null.
                holder= new WaterFallVideoHolder(inflater.inflate(2131427831, parent, false));
                break;
        }
        return holder;
    }

    public void setNewData(List<Video> newVideos){

        // A null or empty argument is ignored, so this method cannot be used to clear the rows.
        if (newVideos == null || newVideos.isEmpty()) return;

        videos= newVideos;
        // Rebinds every visible row and recomputes view types from the new list.
        notifyDataSetChanged();
    }

    /**
     * Callback for the apply button of WxSuitViewHolder rows. It receives the item and position
     * that are current at click time.
     */
    public interface ApplyListener{

        void onItemClick(Video video,int position);
    }

    /**
     * Callback for a row tap. Except for apply clicks, the position passed is the one captured
     * when the row was last bound, not one re-read at click time.
     */
    public interface ItemClickListener{

        void onItemClick(Video video,int position);
    }

    /**
     * The default row: an image card with hot, dynamic, theme and template badges, an image-count
     * label, and a cover chosen from several URL fields.
     */
    public class WaterFallVideoHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;

        @BindView(R.id.iv_hot)
        ImageView mIvHot;
        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;
        @BindView(R.id.iv_theme)
        ImageView mIvTheme;
        @BindView(R.id.iv_template)
            ImageView mIvTemplate;


        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;


        @BindView(R.id.tv_collections)
        TextView mTvCollections;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        /**
         * Bound by a plain numeric id rather than an R.id constant. The binding class uses the
         * same number.
         */
        @BindView(2131231144)
        CardView mCardView;


        public WaterFallVideoHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            // Must run after super(itemView). It fills the @BindView fields through the matching
            // _ViewBinding class and throws here, at holder creation, if a view is missing.
            ButterKnife.bind(this,itemView);
        }


        private void onItemClick(final Video video, final int position, View v){
            // Has no null check of its own. It is only reached through the handler that bind
            // attaches while a listener exists.
            itemClickListener.onItemClick(video,position);
        }

        /**
         * For a non-null video, every badge is set to either visible or gone on each bind, so a
         * recycled holder keeps none from its previous item. Any exception is printed and ends the
         * bind early, leaving the rest of the row as it was.
         */
        public void bind(final Video video, final int position){

            try {



                mCardView.setRadius(DensityUtils.dpToPx(activity,12.0F));

                if (video != null) {
                    // The hot badge shows when either the flag is set or a positive hotspot id
                    // exists. For example, isHotspot false with hotspot id 3 still shows it, while
                    // id 0 with the flag false hides it.
                    mIvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0  ? View.VISIBLE : View.GONE);

                    // Visible for any type other than the 图片 collect type. The 文字锁屏 check just
                    // below can hide it again, so that check must stay after this line.
                    mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);

                    if (video.getListShowType() == EnumShowType.文字锁屏.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        mIvDynamic.setVisibility(View.GONE);
                    }else {
                        ivPhoneBg.setVisibility(View.GONE);
                    }

                    // Unlike the template badge below, the theme badge keys on the list show type.
                    if (video.getListShowType() == EnumShowType.主题.getValue()) {
                        mIvTheme.setVisibility(View.VISIBLE);
                    } else {
                        mIvTheme.setVisibility(View.GONE);
                    }

                    // This badge uses the detail show type rather than the list show type, and it
                    // also requires template info to be present.
                    if (video.getDetailShowType() == EnumShowType.创作模版.getValue()&&video.getCreateTemplateInfo()!=null){
                        mIvTemplate.setVisibility(View.VISIBLE);
                    }else {
                        mIvTemplate.setVisibility(View.GONE);
                    }

                    // The container's layout width and height are read on each bind.
                    // VideoUtils.computeLayoutParams combines them with the item's show type to
                    // size the cover view.
                    ViewGroup.LayoutParams params = constraintLayout.getLayoutParams();

                    mIvCategoryIcon.setLayoutParams(VideoUtils.computeLayoutParams(video.getShowType(), params.width, params.height));

                    String url=video.getVideoUrl();

                    // Cover source, where the first match wins. First comes an animated webp for a
                    // 创作模版 list item with template info, or for a 主题 item. Next is a frame from a
                    // local video file. After that come the webp, then the gif, then the standard
                    // cover, and finally getCover() even if it is empty. For example, a 主题 item
                    // with no webp but an existing local path gets the video frame.
                    if (video.getListShowType() == EnumShowType.创作模版.getValue()&&video.getCreateTemplateInfo()!=null&&StringUtils.isNotEmpty(video.getCoverWebp())){
                        ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverWebp());
                    }else if (video.getListShowType() == EnumShowType.主题.getValue()&&StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverWebp());
                    } else {
                        // A URL counts as local only when it contains the storage path and
                        // File.exists() confirms it. Glide then decodes the frame at 500000
                        // microseconds (0.5 s) in RGB_565, which uses two bytes per pixel instead
                        // of four.
                        if (!TextUtils.isEmpty(url)&&url.contains("storage/emulated/0/")&& new File(url).exists()) {
                            Glide.with(GlobalApp.getContext())
                                    .load(Uri.fromFile(new File(url)))
                                    .apply(new RequestOptions()
                                            .frame(500000)
                                            .format(DecodeFormat.PREFER_RGB_565))
                                    .into(mIvCategoryIcon);
                        } else {
                            if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                                ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverWebp());
                            }else if (StringUtils.isNotEmpty(video.getCoverGif())) {
                                ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverGif());
                            }else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                                ImageLoader2.loadImage(mIvCategoryIcon,video.getCoverStand());
                            }else {
                                ImageLoader2.loadImage(mIvCategoryIcon,video.getCover());
                            }

                        }
                    }
                }
                // Shows the image count for multi-image items. The concatenation yields a String,
                // so setText is never handed a number that it would read as a resource id.
                if (video.isMulit()){
                    mTvCollections.setVisibility(View.VISIBLE);
                    mTvCollections.setText(video.getImageNum()+"");
                }else {
                    mTvCollections.setVisibility(View.GONE);
                }

                // Attached only when a listener exists at bind time. The lambda captures this
                // bind's video and position.
                if(getItemClickListener()!=null){
                    itemView.setOnClickListener(v -> onItemClick(video,position,v));
                }
            }catch (Exception e){
                // Any exception above is printed, and the rest of the bind is skipped.
                e.printStackTrace();
            }
        }
    }


    /**
     * Has the same fields, ids and bind steps as WaterFallVideoHolder. It differs only in the
     * layout that onCreateViewHolder inflates for type 24.
     */
    public class AiSHowHolder extends BaseRecViewHolder{

        public View rootView;

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;

        @BindView(R.id.iv_hot)
        ImageView mIvHot;
        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;
        @BindView(R.id.iv_theme)
        ImageView mIvTheme;
        @BindView(R.id.iv_template)
        ImageView mIvTemplate;


        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;


        @BindView(R.id.tv_collections)
        TextView mTvCollections;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        @BindView(2131231144)
        CardView mCardView;


        public AiSHowHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }


        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        /**
         * Mirrors WaterFallVideoHolder.bind step for step, so a change to how either row shows an
         * item has to be made in both.
         */
        public void bind(final Video video, final int position){

            try {



                mCardView.setRadius(DensityUtils.dpToPx(activity,12.0F));

                if (video != null) {
                    mIvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0  ? View.VISIBLE : View.GONE);

                    // The 文字锁屏 check below can override this visibility, so the order of these two
                    // steps matters here as in the waterfall row.
                    mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);

                    if (video.getListShowType() == EnumShowType.文字锁屏.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        mIvDynamic.setVisibility(View.GONE);
                    }else {
                        ivPhoneBg.setVisibility(View.GONE);
                    }

                    if (video.getListShowType() == EnumShowType.主题.getValue()) {
                        mIvTheme.setVisibility(View.VISIBLE);
                    } else {
                        mIvTheme.setVisibility(View.GONE);
                    }

                    if (video.getDetailShowType() == EnumShowType.创作模版.getValue()&&video.getCreateTemplateInfo()!=null){
                        mIvTemplate.setVisibility(View.VISIBLE);
                    }else {
                        mIvTemplate.setVisibility(View.GONE);
                    }

                    ViewGroup.LayoutParams params = constraintLayout.getLayoutParams();

                    mIvCategoryIcon.setLayoutParams(VideoUtils.computeLayoutParams(video.getShowType(), params.width, params.height));

                    String url=video.getVideoUrl();

                    // The cover priority is the same as in the waterfall row: template or theme
                    // webp, then a local video frame, then webp, gif, standard cover and plain
                    // cover.
                    if (video.getListShowType() == EnumShowType.创作模版.getValue()&&video.getCreateTemplateInfo()!=null&&StringUtils.isNotEmpty(video.getCoverWebp())){
                        ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverWebp());
                    }else if (video.getListShowType() == EnumShowType.主题.getValue()&&StringUtils.isNotEmpty(video.getCoverWebp())) {
                        ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverWebp());
                    } else {
                        if (!TextUtils.isEmpty(url)&&url.contains("storage/emulated/0/")&& new File(url).exists()) {
                            Glide.with(GlobalApp.getContext())
                                    .load(Uri.fromFile(new File(url)))
                                    .apply(new RequestOptions()
                                            .frame(500000)
                                            .format(DecodeFormat.PREFER_RGB_565))
                                    .into(mIvCategoryIcon);
                        } else {
                            if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                                ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverWebp());
                            }else if (StringUtils.isNotEmpty(video.getCoverGif())) {
                                ImageLoader2.loadAnimated(mIvCategoryIcon,video.getCoverGif());
                            }else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                                ImageLoader2.loadImage(mIvCategoryIcon,video.getCoverStand());
                            }else {
                                ImageLoader2.loadImage(mIvCategoryIcon,video.getCover());
                            }

                        }
                    }
                }
                // Shows the image count as a String only for multi-image items, and hides the
                // label otherwise.
                if (video.isMulit()){
                    mTvCollections.setVisibility(View.VISIBLE);
                    mTvCollections.setText(video.getImageNum()+"");
                }else {
                    mTvCollections.setVisibility(View.GONE);
                }

                if(getItemClickListener()!=null){
                    itemView.setOnClickListener(v -> onItemClick(video,position,v));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills three SimpleDraweeViews from three URL fields: a still cover, an animated gif and an
     * animated mask image.
     */
    public class ChargeViewHolder extends RecyclerView.ViewHolder{

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;


        @BindView(R.id.iv_video_cover_gif)
        SimpleDraweeView ivVideoCoverGif;

        @BindView(R.id.iv_bottom)
        SimpleDraweeView ivBottom;


        public ChargeViewHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        /**
         * Each image loads only if its URL is non-empty, so a view whose field is empty keeps the
         * image from this holder's previous item. A null video changes nothing, including the
         * click handler.
         */
        public void bind(final Video video, final int position){
            if (video != null) {
                if (StringUtils.isNotEmpty(video.getCoverGif())) {

                    ImageLoader2.loadAnimated(ivVideoCoverGif,video.getCoverGif());
                }

                if (StringUtils.isNotEmpty(video.getCoverGifMask())) {
                    ImageLoader2.loadAnimated(ivBottom,video.getCoverGifMask());
                }

                if (StringUtils.isNotEmpty(video.getCover())) {
                    ImageLoader2.loadImage(ivVideoCover,video.getCover());
                }

                // The handler is added only when a listener exists, and it passes the position
                // captured at bind time.
                if(getItemClickListener()!=null){
                    itemView.setOnClickListener(view -> onItemClick(video,position,view));
                }
            }
        }
    }


    /**
     * A keyboard-skin row built from a single image plus a preview marker view.
     */
    public class InputSkinViewHolder extends RecyclerView.ViewHolder{

        public View rootView;

        /**
         * Plain numeric id; the binding class looks up the same number.
         */
        @BindView(2131231558)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.id_iv_image)
        ImageView ivPreview;


        public InputSkinViewHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        /**
         * Id -1111 gets a fixed drawable and a hidden preview. Any other item shows the preview
         * and loads the first non-empty of standard cover, cover and animated webp. If all three
         * are empty, neither the image nor the preview's visibility changes from the last bind.
         */
        public void bind(final Video video, final int position){

            if (video != null) {


                if (video.getId() == -1111){
                    ivVideoCover.setImageResource(2131558877);
                    ivPreview.setVisibility(View.GONE);
                }else {
                    if (StringUtils.isNotEmpty(video.getCoverStand())) {

                        ivPreview.setVisibility(View.VISIBLE);
                        ImageLoader2.loadImage(ivVideoCover,video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ivPreview.setVisibility(View.VISIBLE);
                        ImageLoader2.loadImage(ivVideoCover,video.getCover());
                    } else if (StringUtils.isNotEmpty(video.getCoverWebp())) {

                        ivPreview.setVisibility(View.VISIBLE);

                        ImageLoader2.loadAnimated(ivVideoCover,video.getCoverWebp());
                    }
                }



                // The handler captures this bind's video and position, and it is added only while
                // a listener is set.
                if(getItemClickListener()!=null){
                    itemView.setOnClickListener(view -> onItemClick(video,position,view));
                }
            }
        }


    }


    /**
     * A row that can show one of two fixed placeholders or a cover, with a chat background, an
     * image hint and a phone-frame overlay chosen by the list show type.
     */
    public class ChatSkinViewHolder extends RecyclerView.ViewHolder{

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;


        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.cv)
        CardView cardView;


        public ChatSkinViewHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        public void bind(final Video video, final int position){

            // The corner radius is set even for a null video. Everything after it runs only for a
            // non-null video.
            cardView.setRadius(DensityUtils.dpToPx(activity,12.0F));

            if (video != null) {

                // Ids -2222 and -1111 each get a fixed drawable with every overlay hidden and full
                // opacity. Neither branch sets a click listener, and any listener left from an
                // earlier bind is cleared first.
                itemView.setOnClickListener(null);
                if (video.getId() == -2222){
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);

                    ivVideoCover.setImageResource(2131166263);
                }else if (video.getId() == -1111){
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);

                    ivVideoCover.setImageResource(2131166264);
                }else {

                    // For other ids, the cover comes from the first match. That is the animated
                    // webp (only for 聊天皮肤 items), then the standard cover, then the plain cover.
                    // Next is a frame 0.5 s into a local video file that exists. Failing all of
                    // those, the same frame is taken from the URL loaded remotely. With every
                    // field empty, nothing is loaded.
                    String url=video.getVideoUrl();
                    if (StringUtils.isNotEmpty(video.getCoverWebp())&&video.getListShowType() == EnumShowType.聊天皮肤.getValue()){
                        ImageLoader2.loadAnimated(ivVideoCover,video.getCoverWebp());
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(ivVideoCover,video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ImageLoader2.loadImage(ivVideoCover,video.getCover());
                    } else if (!TextUtils.isEmpty(url)&&url.contains("storage/emulated/0/")&& new File(url).exists()) {
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(url)))
                                .apply(new RequestOptions().frame(500000).centerCrop())
                                .into(ivVideoCover);
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(GlobalApp.getContext())
                                    .load(url)
                                    .apply(new RequestOptions().frame(500000).centerCrop())
                                    .into(ivVideoCover);
                        }
                    }

                    // Alpha and each overlay are set in both branches of every check below, so
                    // nothing carries over from the holder's previous item.
                    if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                        ivVideoCover.setAlpha(0.6f);//半透明
                        ivChatBg.setVisibility(View.VISIBLE);//聊天背景图
                    }else {
                        ivVideoCover.setAlpha(1.0f);//原色
                        ivChatBg.setVisibility(View.GONE);
                    }

                    if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {//重力壁纸
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(2131558604);//重力壁纸标识
                    }else {
                        ivImageHint.setVisibility(View.GONE);
                        // Resource 0 removes the drawable as well as hiding the view.
                        ivImageHint.setImageResource(0);
                    }

                    // Only one phone overlay can apply, chosen by the first matching list show
                    // type among the three.
                    if (video.getListShowType() == EnumShowType.来电秀.getValue()) {//来电秀
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558607);
                    }else if (video.getListShowType() == EnumShowType.锁屏.getValue()) {//锁屏
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558605);
                    }else if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {//动态昵称
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558606);
                    }else {
                        ivPhoneBg.setImageResource(0);
                        ivPhoneBg.setVisibility(View.GONE);

                    }

                    // Only ordinary items become clickable, and only if a listener is set at this
                    // moment.
                    if(getItemClickListener()!=null){
                        itemView.setOnClickListener(view -> onItemClick(video,position,view));
                    }
                }
            }
        }


    }


    /**
     * A suit row with an animated or still cover and a separate apply button that reports to
     * ApplyListener.
     */
    public class WxSuitViewHolder extends RecyclerView.ViewHolder{

        public View rootView;

        @BindView(2131231713)
        SimpleDraweeView mIvThemeCover;

        @BindView(2131233393)
        TextView mTvApply;



        public WxSuitViewHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        /**
         * Reads the holder's position at click time rather than the one captured in bind. It
         * returns when RecyclerView reports NO_POSITION, as for a row being removed. The apply
         * callback therefore gets whatever item is currently in that slot, through getItem.
         */
        private void onApplyClick(View view) {
            int pos = getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // applyListener is read directly here. This handler is only attached if the listener
            // was non-null at bind time.
            applyListener.onItemClick(getItem(pos), pos);
        }

        /**
         * Loads the first non-empty cover: the animated webp, then the gif (both through
         * loadAnimatedCover), then the standard cover and the plain cover through loadImageFit.
         * The cover view is only ever made visible here, never hidden.
         */
        public void bind(final Video video, final int position){
            if (video != null) {
                if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                    mIvThemeCover.setVisibility(View.VISIBLE);

                    ImageLoader2.loadAnimatedCover(mIvThemeCover,video.getCoverWebp());
                } else if(StringUtils.isNotEmpty(video.getCoverGif())){
                    mIvThemeCover.setVisibility(View.VISIBLE);
                    ImageLoader2.loadAnimatedCover(mIvThemeCover,video.getCoverGif());
                }else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                    mIvThemeCover.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImageFit(mIvThemeCover,video.getCoverStand());
                }else if (!TextUtils.isEmpty(video.getCover())){
                    mIvThemeCover.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImageFit(mIvThemeCover,video.getCover());
                }


                if(getItemClickListener()!=null){
                    itemView.setOnClickListener(view -> onItemClick(video,position,view));
                }

                // The apply button's handler is separate from the row's handler and reports the
                // position at click time.
                if(getApplyListener()!=null){
                    mTvApply.setOnClickListener(view -> onApplyClick(view));
                }
            }
        }
    }

    /**
     * Looks up its views with findViewById instead of ButterKnife. The final fields are declared
     * after the constructor but are assigned there exactly once.
     */
    public class SoundViewHolder extends RecyclerView.ViewHolder {

        SoundViewHolder(View view) {
            super(view);
            coverView = view.findViewById(2131231558);
            statusIcon =  view.findViewById(2131231632);
            titleView = view.findViewById(R.id.tv_title);
            clickArea = view.findViewById(2131231098);
        }

        private final ImageView coverView;
        private final ImageView statusIcon;
        private final TextView titleView;
        private final RelativeLayout clickArea;


        private void onItemClick(final Video video, final int position, View v){
            // Logs every tap. Unlike most holders, it checks the listener at click time, so a
            // listener set after binding still receives taps.
            Logger.log("devtag", "click");
            if (itemClickListener != null) {
                itemClickListener.onItemClick(video, position);
            }
        }

        /**
         * A null video leaves the row unchanged. The status icon and the title color switch
         * together on isPlaying, using colors from the activity's resources, so toggling the flag
         * and rebinding the row updates both.
         */
        public void bind(final Video video, final int position){


            if (video == null) return;
            titleView.setText(video.getName());
            ImageLoader2.loadImage(coverView, video.getCover());
            if (video.isPlaying()) {
                statusIcon.setImageResource(2131166956);
                titleView.setTextColor(getActivity().getResources().getColor(2131034337));
            }else {
                statusIcon.setImageResource(2131166955);
                titleView.setTextColor(getActivity().getResources().getColor(2131034236));
            }
            // The tap target is the inner click area, not the whole row. It is reattached on every
            // bind, whether or not a listener is set.
            clickArea.setOnClickListener(view -> onItemClick(video, position, view));


        }
    }

    /**
     * Used by SoundViewHolder for colors and by SelectPetViewHolder as the Glide context.
     */
    private Activity getActivity() {
        return activity;
    }

    public class HorseLampViewHolder extends RecyclerView.ViewHolder {

        HorseLampViewHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.iv_avatar);
            container = view.findViewById(2131232945);
        }

        private final ImageView coverView;
        private final RelativeLayout container;

        /**
         * Shows only the standard cover. The handler is attached on every bind and looks the
         * listener up at click time, so while no listener is set a tap does nothing.
         */
        public void bind(final Video video, final int position){
            ImageLoader2.loadImage(coverView, video.getCoverStand());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItemClickListener() != null) {
                        getItemClickListener().onItemClick(video, position);
                    }
                }
            });
        }
    }

    public class SelectPetViewHolder extends RecyclerView.ViewHolder {

        SelectPetViewHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.iv_pet);
            nameView = view.findViewById(R.id.tv_name);
            selectedIcon = view.findViewById(2131231573);
            standView = view.findViewById(2131231621);
            badgeView = view.findViewById(2131231534);
        }

        private final ImageView coverView;
        private final TextView nameView;
        private final ImageView standView;
        private final ImageView badgeView;
        private ImageView selectedIcon;

        /**
         * A null video returns before anything changes. The cover loads through ImageLoader2,
         * while the standard image goes through Glide bound to the activity's lifecycle, and that
         * step is skipped when the activity is null.
         */
        public void bind(final Video video, final int position){

            if (video == null)
                return;

            ImageLoader2.loadImage(coverView, video.getCover());
            if (getActivity() != null) {
                Glide.with(getActivity()).load(video.getCoverStand()).into(standView);
            }
            nameView.setText(video.getName());

            // The badge marks the first three positions. For example, the row at position 2 shows
            // it and position 3 hides it. Position is the adapter position passed at bind time.
            if (position == 0 || position == 1 || position == 2) {
                badgeView.setVisibility(View.VISIBLE);
            }else {
                badgeView.setVisibility(View.GONE);
            }
            // Selected rows get a fixed drawable. Others have it cleared with a null bitmap, so a
            // recycled row loses the mark from its previous item.
            if (video.isSelected()) {
                selectedIcon.setImageResource(2131166877);
            } else {
                selectedIcon.setImageBitmap(null);
            }


            // Attached on every bind. The listener is looked up when tapped, so one set later
            // still works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItemClickListener() != null) {
                        getItemClickListener().onItemClick(video, position);
                    }
                }
            });
        }
    }


    /**
     * Has the same fields, ids and bind logic as ChatSkinViewHolder, but is built from its own
     * layout for type 15.
     */
    public class FunnyViewHolder extends RecyclerView.ViewHolder{

        public View rootView;

        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;


        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.cv)
        CardView cardView;


        public FunnyViewHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        /**
         * Runs the same steps as ChatSkinViewHolder.bind. That includes ids -2222 and -1111, which
         * get fixed drawables and stay unclickable.
         */
        public void bind(final Video video, final int position){

            cardView.setRadius(DensityUtils.dpToPx(activity,12.0F));

            if (video != null) {

                itemView.setOnClickListener(null);
                if (video.getId() == -2222){
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);

                    ivVideoCover.setImageResource(2131166263);
                }else if (video.getId() == -1111){
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1.0f);

                    ivVideoCover.setImageResource(2131166264);
                }else {

                    // The cover priority is the same as in the chat-skin row: 聊天皮肤 webp, standard
                    // cover, plain cover, then a 0.5 s frame from a local file or from the remote
                    // URL.
                    String url=video.getVideoUrl();
                    if (StringUtils.isNotEmpty(video.getCoverWebp())&&video.getListShowType() == EnumShowType.聊天皮肤.getValue()){
                        ImageLoader2.loadAnimated(ivVideoCover,video.getCoverWebp());
                    } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                        ImageLoader2.loadImage(ivVideoCover,video.getCoverStand());
                    } else if (!TextUtils.isEmpty(video.getCover())) {
                        ImageLoader2.loadImage(ivVideoCover,video.getCover());
                    } else if (!TextUtils.isEmpty(url)&&url.contains("storage/emulated/0/")&& new File(url).exists()) {
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(url)))
                                .apply(new RequestOptions().frame(500000).centerCrop())
                                .into(ivVideoCover);
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(GlobalApp.getContext())
                                    .load(url)
                                    .apply(new RequestOptions().frame(500000).centerCrop())
                                    .into(ivVideoCover);
                        }
                    }

                    // Each overlay and the alpha are set in both branches, so a recycled holder
                    // shows nothing from its last item.
                    if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                        ivVideoCover.setAlpha(0.6f);//半透明
                        ivChatBg.setVisibility(View.VISIBLE);//聊天背景图
                    }else {
                        ivVideoCover.setAlpha(1.0f);//原色
                        ivChatBg.setVisibility(View.GONE);
                    }

                    if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {//重力壁纸
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(2131558604);//重力壁纸标识
                    }else {
                        ivImageHint.setVisibility(View.GONE);
                        ivImageHint.setImageResource(0);
                    }

                    if (video.getListShowType() == EnumShowType.来电秀.getValue()) {//来电秀
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558607);
                    }else if (video.getListShowType() == EnumShowType.锁屏.getValue()) {//锁屏
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558605);
                    }else if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {//动态昵称
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(2131558606);
                    }else {
                        ivPhoneBg.setImageResource(0);
                        ivPhoneBg.setVisibility(View.GONE);

                    }

                    if(getItemClickListener()!=null){
                        itemView.setOnClickListener(view -> onItemClick(video,position,view));
                    }
                }
            }
        }

    }


    /**
     * A ranked template row with a cover, a rank image for the top three positions, and the
     * creator's name and avatar.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder{

        public View rootView;


        @BindView(2131231602)
        SimpleDraweeView mIvImage;

        @BindView(R.id.iv_image_num)
        ImageView mIvImageNum;


        @BindView(2131231075)
        CircleImageView mCircleIvHead;

        @BindView(R.id.tv_title)
        TextView mTvTitle;



        public TemplateViewHolder(View itemView) {

            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }


        private void onItemClick(final Video video, final int position, View v){
            itemClickListener.onItemClick(video,position);
        }

        /**
         * The rank image depends only on position: 0, 1 and 2 each get their own drawable, and
         * later rows hide it. This step runs even for a null video.
         */
        public void bind(final Video video, final int position){

            try {


                if (position==0){
                    mIvImageNum.setVisibility(View.VISIBLE);
                    ImageLoader2.setImageResource(mIvImageNum,2131166015);
                }else if (position==1){
                    mIvImageNum.setVisibility(View.VISIBLE);
                    ImageLoader2.setImageResource(mIvImageNum,2131166017);
                }else if (position==2){
                    mIvImageNum.setVisibility(View.VISIBLE);
                    ImageLoader2.setImageResource(mIvImageNum,2131166016);

                }else {
                    mIvImageNum.setVisibility(View.GONE);
                }


                if (video != null) {

                    // The title and avatar come from the creator fields. The cover loads only when
                    // StringUtils.isNotBlank accepts it; otherwise the holder keeps its previous
                    // image.
                    mTvTitle.setText(video.getCreator());
                    ImageLoader2.loadAvatar(mCircleIvHead,video.getCreatorAvatar());

                    if (StringUtils.isNotBlank(video.getCover())) {
                        ImageLoader2.loadImage(mIvImage,video.getCover());
                    }

                    if(getItemClickListener()!=null){
                        itemView.setOnClickListener(v -> onItemClick(video,position,v));
                    }
                }

            }catch (Exception e){
                // Exceptions are printed, and the rest of the bind is skipped.
                e.printStackTrace();
            }
        }
    }

}
