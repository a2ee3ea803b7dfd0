/*
 * Drives a RecyclerView of HomeFunctionInfo entries with three row kinds chosen by
 * getItemViewType: 1 for ordinary entries, 2 for entries whose type is -8888, and 3 for every
 * entry once mode is 3. onCreateViewHolder inflates a different layout for each kind, and
 * onBindViewHolder casts the holder back by that same number and calls its bind. The ordinary and
 * mode-3 holders use the entry's type and its Video list show type to choose the cover image to
 * load, the overlay views, the icon alpha and the card colour; all three holders forward clicks to
 * the shared HomeFunctionAdapter.OnItemClickListener.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;

public class HomeFunctionBModeAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<HomeFunctionInfo> items;
    private HomeFunctionAdapter.OnItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * Only 3 has an effect: getItemViewType then returns 3 for every position, while the default 0
     * and any other value fall through to the per-entry check.
     */
    int mode;

    public HomeFunctionBModeAdapter(Activity activity, List<HomeFunctionInfo> items) {
        this.activity = activity;
        // Kept by reference and read on every getItemCount, getItemViewType and bind call, so
        // these always see the list as it is at that moment.
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Holders read this when a row is bound and attach a click handler only if it is non-null at
     * that point, so it must be set before rows are bound for those rows to react to clicks.
     */
    public void setListener(HomeFunctionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and the indexed calls
        // below are not reached.
        if (items != null) {
            return items.size();
        } else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 3 is checked first, so even a -8888 entry becomes type 3 in that mode.
        if (mode == 3) {
            return 3;
        }
        if (items != null) {
            HomeFunctionInfo info = items.get(position);
            // A null entry falls to type 1, whose bind returns at once and leaves the recycled row
            // unchanged.
            if (info != null && info.getType() == -8888) {
                return 2;
            } else {
                return 1;
            }
        }
        // Only reached when items is null; RecyclerView.Adapter's default returns 0, which
        // onCreateViewHolder sends to its default case.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the type stored on the holder, which for types 1 to 3 is the one onCreateViewHolder
        // built it for, so each cast below matches its class.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                ((HomeFunctionHolder) holder).bind(items.get(position), position);
                break;
            case 2:
                ((HomeFunctionSeeMoreHolder) holder).bind(items.get(position), position);
                break;
            case 3:
                ((HomeFunctionCreateHolder) holder).bind(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case pairs a view type with its layout and holder class; a new type needs matching
        // cases here, in getItemViewType and in onBindViewHolder.
        switch (viewType) {
            case 1:
                return new HomeFunctionHolder(this.inflater.inflate(2131427813, parent, false));
            case 2:
                return new HomeFunctionSeeMoreHolder(this.inflater.inflate(2131427815, parent, false));
            case 3:
                return new HomeFunctionCreateHolder(this.inflater.inflate(2131427814, parent, false));
            // Any other type, such as the 0 returned for a null list, gets the ordinary holder and
            // layout.
            default:
                return new HomeFunctionHolder(this.inflater.inflate(2131427813, parent, false));
        }
    }

    /**
     * Row for -8888 entries; bind only wires the click, and ivFunctionBg is never loaded here, so
     * it shows what its layout gives it.
     */
    public class HomeFunctionSeeMoreHolder extends RecyclerView.ViewHolder {

        @BindView(2131231539)
        ImageView ivFunctionBg;
        public View root;


        public HomeFunctionSeeMoreHolder(View root) {
            super(root);
            this.root = root;
            ButterKnife.bind(this, itemView);
        }

        public void bind(final HomeFunctionInfo info, int position) {
            if (info == null) {
                return;
            }
            try {
                if (listener != null) {
                    // The lambda keeps this bind's entry and position and is attached only if a
                    // listener is set at this moment.
                    itemView.setOnClickListener(v -> dispatchClick(info, position, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void dispatchClick(final HomeFunctionInfo info, int position, View v) {
            // Called only from a handler that was attached while the listener was non-null.
            listener.onItemClick(info, position);
        }

    }

    /**
     * Holder used in mode 3. It follows the same steps as HomeFunctionHolder, including setting
     * cardView back to VISIBLE for entries that are neither type 32 nor charge effects.
     */
    public class HomeFunctionCreateHolder extends RecyclerView.ViewHolder {

        @BindView(2131231539)
        SimpleDraweeView ivFunctionBg;
        @BindView(2131231540)
        SimpleDraweeView ivFunctionIcon;
        @BindView(2131231478)
        ImageView ivChat;
        @BindView(2131231688)
        ImageView ivSoundIcon;
        @BindView(2131231570)
        ImageView ivInputSkin;
        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;
        @BindView(2131231473)
        ImageView ivCharacterLockScreen;
        @BindView(2131231475)
        SimpleDraweeView ivChargeGif;
        @BindView(2131231448)
        SimpleDraweeView ivBottomChargeCover;
        @BindView(R.id.cv)
        CardView cardView;
        public View root;


        public HomeFunctionCreateHolder(View root) {
            super(root);
            this.root = root;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Works in order: click handler, background cover, the type 32 check, then the Video show
         * type, which picks the card colour, the icon image, the icon alpha and the indicator
         * views.
         */
        public void bind(final HomeFunctionInfo info, int position) {
            if (info == null) {
                return;
            }
            // Any exception is printed and swallowed; bind then returns normally and the row keeps
            // the changes made before the failure.
            try {
                if (listener != null) {
                    itemView.setOnClickListener(v -> dispatchClick(info, position, v));
                }
                // TextUtils.isEmpty is true for both null and "", and either one skips the load,
                // so ivFunctionBg keeps the image from the entry this holder last showed.
                if (!TextUtils.isEmpty(info.getCoverUrl())) {
                    ImageLoader2.loadImage(ivFunctionBg, info.getCoverUrl());
                }
                // Type 32 only hides the card; the icon, alpha and indicators stay as the holder
                // last set them.
                if (info.getType() == 32) {
                    cardView.setVisibility(View.GONE);
                } else {
                    cardView.setVisibility(View.VISIBLE);
                    // Without Video data the card stays visible and nothing inside it is
                    // refreshed.
                    if (info.getVideoInfo() != null) {
                        Video videoInfo = info.getVideoInfo();
                        // EnumShowType.充电特效 loads the animated cover and its mask into their own
                        // views, each only when its string is not empty, then hides the card
                        // without touching the icon or the indicators.
                        if (videoInfo.getListShowType() == EnumShowType.充电特效.getValue()) {//充电动画
                            if (StringUtils.isNotEmpty(videoInfo.getCoverGif())) {
                                ImageLoader2.loadAnimatedImage(ivChargeGif, videoInfo.getCoverGif());
                            }
                            if (StringUtils.isNotEmpty(videoInfo.getCoverGifMask())) {
                                ImageLoader2.loadAnimatedImage(ivBottomChargeCover, videoInfo.getCoverGifMask());
                            }
                            cardView.setVisibility(View.GONE);
                        } else {
                            cardView.setVisibility(View.VISIBLE);
                            // Each indicator from here on is set both ways on every pass, because
                            // RecyclerView reuses this holder for entries of other show types.
                            if (videoInfo.getListShowType() == EnumShowType.文字锁屏.getValue()) {
                                ivCharacterLockScreen.setVisibility(View.VISIBLE);
                            } else {
                                ivCharacterLockScreen.setVisibility(View.GONE);
                            }
                            // EnumShowType.跑马灯 gets a black card, and every other show type here
                            // gets white.
                            if (videoInfo.getListShowType() == EnumShowType.跑马灯.getValue()) {
                                cardView.setCardBackgroundColor(GlobalApp.getInstance().getResources().getColor(R.color.black));
                            } else {
                                cardView.setCardBackgroundColor(Color.WHITE);
                            }
                            // This branch returns early, so it resets the icon alpha and the chat,
                            // sound and input-skin indicators itself for 动态昵称 entries.
                            if (videoInfo.getListShowType() == EnumShowType.动态昵称.getValue()) {
                                ivPhoneBg.setVisibility(View.VISIBLE);
                                ivFunctionIcon.setAlpha(1f);
                                ivChat.setVisibility(View.GONE);
                                ivSoundIcon.setVisibility(View.GONE);
                                ivInputSkin.setVisibility(View.GONE);
                                // Only the webp cover is tried in this branch; without it the icon
                                // keeps its previous image.
                                if (StringUtils.isNotEmpty(videoInfo.getCoverWebp()))
                                    ImageLoader2.loadAnimatedImage(ivFunctionIcon, videoInfo.getCoverWebp());
                                return;
                            } else {
                                ivPhoneBg.setVisibility(View.GONE);
                                // Fallback chain: webp, then gif, both loaded as animated images,
                                // then the still stand cover, and finally getCover, which is
                                // passed on without an emptiness check.
                                if (StringUtils.isNotEmpty(videoInfo.getCoverWebp())) {
                                    ImageLoader2.loadAnimatedImage(ivFunctionIcon, videoInfo.getCoverWebp());
                                } else if (StringUtils.isNotEmpty(videoInfo.getCoverGif())) {
                                    ImageLoader2.loadAnimatedImage(ivFunctionIcon, videoInfo.getCoverGif());
                                } else if (StringUtils.isNotEmpty(videoInfo.getCoverStand())) {
                                    ImageLoader2.loadImage(ivFunctionIcon, videoInfo.getCoverStand());
                                } else {
                                    ImageLoader2.loadImage(ivFunctionIcon, videoInfo.getCover());
                                }
                            }
                            // The order of these checks matters: this else sets the alpha back to
                            // 1 before the 键盘皮肤 check lowers it. A 键盘皮肤 entry goes to 1 here, then
                            // to 0.45 below with ivInputSkin shown; with the checks swapped it
                            // would end at 1.
                            if (videoInfo.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                                ivFunctionIcon.setAlpha(0.45f);
                                ivChat.setVisibility(View.VISIBLE);
                            } else {
                                ivFunctionIcon.setAlpha(1f);
                                ivChat.setVisibility(View.GONE);
                            }
                            if (videoInfo.getListShowType() == EnumShowType.提示音.getValue()) {
                                ivSoundIcon.setVisibility(View.VISIBLE);
                            } else {
                                ivSoundIcon.setVisibility(View.GONE);
                            }
                            if (videoInfo.getListShowType() == EnumShowType.键盘皮肤.getValue()) {
                                ivFunctionIcon.setAlpha(0.45f);
                                ivInputSkin.setVisibility(View.VISIBLE);
                            } else {
                                ivInputSkin.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void dispatchClick(final HomeFunctionInfo info, int position, View v) {
            listener.onItemClick(info, position);
        }

    }


    /**
     * Holder for type 1 and for the fallback type. Like HomeFunctionCreateHolder, it sets cardView
     * back to VISIBLE for entries that are not type 32.
     */
    public class HomeFunctionHolder extends RecyclerView.ViewHolder {

        @BindView(2131231539)
        SimpleDraweeView ivFunctionBg;
        @BindView(2131231540)
        SimpleDraweeView ivFunctionIcon;
        @BindView(2131231478)
        ImageView ivChat;
        @BindView(2131231688)
        ImageView ivSoundIcon;
        @BindView(2131231570)
        ImageView ivInputSkin;
        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;
        @BindView(2131231473)
        ImageView ivCharacterLockScreen;
        @BindView(2131231475)
        SimpleDraweeView ivChargeGif;
        @BindView(2131231448)
        SimpleDraweeView ivBottomChargeCover;
        @BindView(R.id.cv)
        CardView cardView;
        public View root;


        public HomeFunctionHolder(View root) {
            super(root);
            this.root = root;
            ButterKnife.bind(this, itemView);
        }


        /**
         * Same decision order as HomeFunctionCreateHolder.bind, with one difference in the
         * non-charge branch: cardView is not set to VISIBLE there again, because the call before
         * the Video check has already done so.
         */
        public void bind(final HomeFunctionInfo info, int position) {
            if (info == null) {
                return;
            }
            // An exception stops the remaining steps of this row only: it is printed and bind
            // returns.
            try {
                if (listener != null) {
                    // As in the other holders, the handler is attached only when a listener exists
                    // at bind time, and it carries this bind's position.
                    itemView.setOnClickListener(v -> dispatchClick(info, position, v));
                }
                // An empty or null cover URL skips the load and leaves ivFunctionBg as the
                // previous entry left it.
                if (!TextUtils.isEmpty(info.getCoverUrl())) {
                    ImageLoader2.loadImage(ivFunctionBg, info.getCoverUrl());
                }
                if (info.getType() == 32) {
                    cardView.setVisibility(View.GONE);
                } else {
                    // Worked case: a 文字锁屏 entry that has Video data and a type other than 32 ends
                    // with the card visible and white, ivCharacterLockScreen shown, ivPhoneBg gone
                    // and the alpha at 1; a 充电特效 entry is shown here and hidden again below.
                    cardView.setVisibility(View.VISIBLE);
                    if (info.getVideoInfo() != null) {
                        Video videoInfo = info.getVideoInfo();
                        if (videoInfo.getListShowType() == EnumShowType.充电特效.getValue()) {//充电动画
                            if (StringUtils.isNotEmpty(videoInfo.getCoverGif())) {
                                ImageLoader2.loadAnimatedImage(ivChargeGif, videoInfo.getCoverGif());
                            }
                            if (StringUtils.isNotEmpty(videoInfo.getCoverGifMask())) {
                                ImageLoader2.loadAnimatedImage(ivBottomChargeCover, videoInfo.getCoverGifMask());
                            }
                            cardView.setVisibility(View.GONE);
                        } else {
                            // The lock-screen mark is shown for 文字锁屏 and hidden for every other
                            // non-charge show type, so a reused holder drops a stale mark.
                            if (videoInfo.getListShowType() == EnumShowType.文字锁屏.getValue()) {
                                ivCharacterLockScreen.setVisibility(View.VISIBLE);
                            } else {
                                ivCharacterLockScreen.setVisibility(View.GONE);
                            }
                            if (videoInfo.getListShowType() == EnumShowType.跑马灯.getValue()) {
                                cardView.setCardBackgroundColor(GlobalApp.getInstance().getResources().getColor(R.color.black));
                            } else {
                                cardView.setCardBackgroundColor(Color.WHITE);
                            }
                            // Same early return as in the create holder. The alpha and the chat,
                            // sound and input-skin views are reset before it.
                            if (videoInfo.getListShowType() == EnumShowType.动态昵称.getValue()) {
                                ivPhoneBg.setVisibility(View.VISIBLE);
                                ivFunctionIcon.setAlpha(1f);
                                ivChat.setVisibility(View.GONE);
                                ivSoundIcon.setVisibility(View.GONE);
                                ivInputSkin.setVisibility(View.GONE);
                                // A 动态昵称 entry without a webp cover keeps the icon's old image,
                                // because no other cover is tried.
                                if (StringUtils.isNotEmpty(videoInfo.getCoverWebp()))
                                    ImageLoader2.loadAnimatedImage(ivFunctionIcon, videoInfo.getCoverWebp());
                                return;
                            } else {
                                ivPhoneBg.setVisibility(View.GONE);
                                // Animated webp and gif come first, then the still stand cover;
                                // getCover is the unconditional last choice.
                                if (StringUtils.isNotEmpty(videoInfo.getCoverWebp())) {
                                    ImageLoader2.loadAnimatedImage(ivFunctionIcon, videoInfo.getCoverWebp());
                                } else if (StringUtils.isNotEmpty(videoInfo.getCoverGif())) {
                                    ImageLoader2.loadAnimatedImage(ivFunctionIcon, videoInfo.getCoverGif());
                                } else if (StringUtils.isNotEmpty(videoInfo.getCoverStand())) {
                                    ImageLoader2.loadImage(ivFunctionIcon, videoInfo.getCoverStand());
                                } else {
                                    ImageLoader2.loadImage(ivFunctionIcon, videoInfo.getCover());
                                }
                            }
                            // Alpha is reset to 1 here for non-chat entries, so after the 键盘皮肤
                            // check below a keyboard entry ends at 0.45 and an entry that is
                            // neither chat nor keyboard ends at 1.
                            if (videoInfo.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                                ivFunctionIcon.setAlpha(0.45f);
                                ivChat.setVisibility(View.VISIBLE);
                            } else {
                                ivFunctionIcon.setAlpha(1f);
                                ivChat.setVisibility(View.GONE);
                            }
                            if (videoInfo.getListShowType() == EnumShowType.提示音.getValue()) {
                                ivSoundIcon.setVisibility(View.VISIBLE);
                            } else {
                                ivSoundIcon.setVisibility(View.GONE);
                            }
                            // EnumShowType.键盘皮肤 dims the icon a second time and shows ivInputSkin,
                            // so chat and keyboard entries both end at 0.45.
                            if (videoInfo.getListShowType() == EnumShowType.键盘皮肤.getValue()) {
                                ivFunctionIcon.setAlpha(0.45f);
                                ivInputSkin.setVisibility(View.VISIBLE);
                            } else {
                                ivInputSkin.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reached only through a handler that was attached while the listener was set.
         */
        private void dispatchClick(final HomeFunctionInfo info, int position, View v) {
            listener.onItemClick(info, position);
        }

    }
}
