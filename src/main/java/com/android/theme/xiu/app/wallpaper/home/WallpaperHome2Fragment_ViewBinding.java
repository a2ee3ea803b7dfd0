/*
 * Binds the views of one home-screen layout into fields of a WallpaperHome2Fragment and sends
 * clicks on selected views to its onViewClicked method. The constructor finds each view by
 * resource id under the given source view and checks it against the field's declared type before
 * assigning it. Where a click is wanted, it also attaches a debounced listener and keeps the view
 * in a field of this object. unbind undoes all of this exactly once: it nulls each fragment field,
 * detaches each listener and drops the held views. unbind works only after the constructor has
 * finished, and only on the first call for each instance.
 */
package com.android.theme.xiu.app.wallpaper.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.AutoPollRecyclerView;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.beizi.ad.R;

/**
 * Implements Unbinder, so unbind is the single point that releases every binding made in the
 * constructor.
 */
public class WallpaperHome2Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, which clears it and
     * then uses null as its already-unbound marker.
     */
    private WallpaperHome2Fragment fragment;

    /**
     * Kept so unbind can remove the tv_setting listener. unbind nulls the fragment's tvSetting
     * field before it detaches listeners, so at that point this is the only reference still held.
     */
    private View tvSettingView;

    /**
     * Serves the same purpose as tvSettingView, for card_high_quality.
     */
    private View highQualityCardView;

    /**
     * Holds card_theme so unbind can clear its listener.
     */
    private View themeCardView;

    /**
     * Holds card_pet so unbind can clear its listener.
     */
    private View petCardView;

    /**
     * Holds card_chat_skin so unbind can clear its listener.
     */
    private View chatSkinCardView;

    /**
     * Holds card_skin_inpput so unbind can clear its listener.
     */
    private View skinInputCardView;

    /**
     * Holds card_sound so unbind can clear its listener.
     */
    private View soundCardView;

    /**
     * Holds card_widget so unbind can clear its listener.
     */
    private View widgetCardView;

    /**
     * Holds the view with id mBtnRetry. That view is bound for clicks only and has no field in the
     * fragment, so this is the only reference unbind has for clearing its listener.
     */
    private View ringView;

    /**
     * Holds the tvVoice view, which is bound for clicks only and has no fragment field.
     */
    private View soundSuitMoreView;

    /**
     * Holds the rlPlay view, which is bound for clicks only and has no fragment field.
     */
    private View soundSuitMoreLayoutView;

    /**
     * Must run on the main thread because it sets click listeners on views. source must be a root
     * that contains every id used below. A missing id, or a view of the wrong type, throws as soon
     * as it is reached, and any fields assigned before that point stay set.
     */
    @UiThread
    public WallpaperHome2Fragment_ViewBinding(final WallpaperHome2Fragment fragment, View source) {
        // Stored before any lookup so unbind has its target. The anonymous listeners capture the
        // final parameter instead, so they keep the fragment reachable until unbind removes them.
        this.fragment = fragment;
        // Scratch reference reused for each view that gets a listener. Each listener is attached
        // before the variable is reassigned to the next view.
        View view;
        // The description string is used only in the exception message when the id is absent or
        // the view is not a NestedScrollView.
        fragment.mNestedSrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedSrollView'", NestedScrollView.class);
        fragment.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
        fragment.mRvChatSkin = Utils.findRequiredViewAsType(source, R.id.rv_chat_skin, "field 'mRvChatSkin'", RecyclerView.class);
        fragment.mRvSkinInput = Utils.findRequiredViewAsType(source, R.id.rv_skin_input, "field 'mRvSkinInput'", RecyclerView.class);
        // rv_widget1 and rv_widget2 must be AutoPollRecyclerView in the layout; a plain
        // RecyclerView there fails the type check and throws.
        fragment.mRvWidget1 = Utils.findRequiredViewAsType(source, R.id.rv_widget1, "field 'mRvWidget1'", AutoPollRecyclerView.class);
        fragment.mRvWidget2 = Utils.findRequiredViewAsType(source, R.id.rv_widget2, "field 'mRvWidget2'", AutoPollRecyclerView.class);
        fragment.mRvCreate = Utils.findRequiredViewAsType(source, R.id.rvCreate, "field 'mRvCreate'", RecyclerView.class);
        fragment.mRvWxSuit = Utils.findRequiredViewAsType(source, R.id.rvWxSuit, "field 'mRvWxSuit'", RecyclerView.class);
        fragment.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
        // Three separate Banner instances, one for the main banner, one for the pet area and one
        // for the sound area. Each must exist under source.
        fragment.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        fragment.bannerPet = Utils.findRequiredViewAsType(source, R.id.banner_pet, "field 'bannerPet'", Banner.class);
        fragment.bannerSound = Utils.findRequiredViewAsType(source, R.id.banner_sound, "field 'bannerSound'", Banner.class);
        // Done in two steps, a lookup and then a cast, because the raw View is also needed for the
        // listener and for tvSettingView. The description names both the field and the method so
        // the error message covers both uses.
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        fragment.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on with a post to the main thread. If the user taps twice quickly, on the same
        // bound view or on two different ones, the second tap is dropped rather than calling
        // onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click bound in this constructor goes to this one method, so the view
                // passed in is the only thing that tells the sources apart.
                fragment.onViewClicked(v);
            }
        });
        fragment.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        fragment.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", LinearLayout.class);
        fragment.tabsContainer = Utils.findRequiredViewAsType(source, R.id.tabs_container, "field 'tabsContainer'", HorizontalScrollView.class);
        // Same find, cast, store and listen steps as tv_setting, repeated below for each feature
        // card that responds to clicks.
        view = Utils.findRequiredView(source, R.id.card_high_quality, "field 'card_high_quality' and method 'onViewClicked'");
        fragment.card_high_quality = Utils.castView(view, R.id.card_high_quality, "field 'card_high_quality'", CardView.class);
        highQualityCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_theme, "field 'card_theme' and method 'onViewClicked'");
        fragment.card_theme = Utils.castView(view, R.id.card_theme, "field 'card_theme'", CardView.class);
        themeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_pet, "field 'card_pet' and method 'onViewClicked'");
        fragment.card_pet = Utils.castView(view, R.id.card_pet, "field 'card_pet'", CardView.class);
        petCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_chat_skin, "field 'card_chat_skin' and method 'onViewClicked'");
        fragment.card_chat_skin = Utils.castView(view, R.id.card_chat_skin, "field 'card_chat_skin'", CardView.class);
        chatSkinCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The id, the fragment field and the description all use this spelling, so the lookup
        // depends on it matching exactly.
        view = Utils.findRequiredView(source, R.id.card_skin_inpput, "field 'card_skin_inpput' and method 'onViewClicked'");
        fragment.card_skin_inpput = Utils.castView(view, R.id.card_skin_inpput, "field 'card_skin_inpput'", CardView.class);
        skinInputCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_sound, "field 'card_sound' and method 'onViewClicked'");
        fragment.card_sound = Utils.castView(view, R.id.card_sound, "field 'card_sound'", CardView.class);
        soundCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_widget, "field 'card_widget' and method 'onViewClicked'");
        fragment.card_widget = Utils.castView(view, R.id.card_widget, "field 'card_widget'", CardView.class);
        widgetCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // From here through tv_sound_text_name, views are assigned to fields only and get no
        // listener. Clicks on card_ring, card_create, card_sound_suit, card_nick_name and
        // card_wx_suit are therefore not routed to onViewClicked by this class.
        fragment.card_ring = Utils.findRequiredViewAsType(source, R.id.card_ring, "field 'card_ring'", CardView.class);
        fragment.card_create = Utils.findRequiredViewAsType(source, R.id.card_create, "field 'card_create'", CardView.class);
        fragment.card_sound_suit = Utils.findRequiredViewAsType(source, R.id.card_sound_suit, "field 'card_sound_suit'", CardView.class);
        fragment.card_nick_name = Utils.findRequiredViewAsType(source, R.id.card_nick_name, "field 'card_nick_name'", CardView.class);
        fragment.card_wx_suit = Utils.findRequiredViewAsType(source, R.id.card_wx_suit, "field 'card_wx_suit'", CardView.class);
        fragment.rl_create_btn = Utils.findRequiredViewAsType(source, R.id.rl_create_btn, "field 'rl_create_btn'", RelativeLayout.class);
        // Image views for the card backgrounds follow. They are bound so the fragment can fill
        // them; nothing here sets their content.
        fragment.ivHighqualityVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_highquality_video_bg, "field 'ivHighqualityVideoBg'", ImageView.class);
        fragment.iv_nick_name = Utils.findRequiredViewAsType(source, R.id.iv_nick_name, "field 'iv_nick_name'", ImageView.class);
        fragment.tvHighqualityTitle = Utils.findRequiredViewAsType(source, R.id.tv_highquality_title, "field 'tvHighqualityTitle'", TextView.class);
        fragment.tvHighqualitySubTitle = Utils.findRequiredViewAsType(source, R.id.tv_highquality_sub_title, "field 'tvHighqualitySubTitle'", TextView.class);
        fragment.tvSoundSuitTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_suit_title, "field 'tvSoundSuitTitle'", TextView.class);
        fragment.tvSoundSuitSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_suit_sub_title, "field 'tvSoundSuitSubTitle'", TextView.class);
        fragment.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
        fragment.tvThemeSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_sub_title, "field 'tvThemeSubTitle'", TextView.class);
        fragment.tvPetTitle = Utils.findRequiredViewAsType(source, R.id.tv_pet_title, "field 'tvPetTitle'", TextView.class);
        fragment.tvPetSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_pet_sub_title, "field 'tvPetSubTitle'", TextView.class);
        fragment.tvNickTitle = Utils.findRequiredViewAsType(source, R.id.tv_nick_title, "field 'tvNickTitle'", TextView.class);
        fragment.tvNickSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_nick_sub_title, "field 'tvNickSubTitle'", TextView.class);
        fragment.ivPetBg1 = Utils.findRequiredViewAsType(source, R.id.iv_pet_bg1, "field 'ivPetBg1'", ImageView.class);
        fragment.ivPetBg2 = Utils.findRequiredViewAsType(source, R.id.iv_pet_bg2, "field 'ivPetBg2'", ImageView.class);
        fragment.ivSoundSuit = Utils.findRequiredViewAsType(source, R.id.iv_sound_suit, "field 'ivSoundSuit'", ImageView.class);
        fragment.tvPetBgName = Utils.findRequiredViewAsType(source, R.id.tv_pet_bg_name, "field 'tvPetBgName'", TextView.class);
        fragment.tvPetBgDesc = Utils.findRequiredViewAsType(source, R.id.tv_pet_bg_desc, "field 'tvPetBgDesc'", TextView.class);
        fragment.llPetDesc = Utils.findRequiredViewAsType(source, R.id.ll_pet_desc, "field 'llPetDesc'", LinearLayout.class);
        fragment.tvChatSkinTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_skin_title, "field 'tvChatSkinTitle'", TextView.class);
        fragment.tvChatSkinSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_skin_sub_title, "field 'tvChatSkinSubTitle'", TextView.class);
        fragment.ivChatSkin = Utils.findRequiredViewAsType(source, R.id.iv_chat_skin, "field 'ivChatSkin'", ImageView.class);
        fragment.tvSkinInpputTitle = Utils.findRequiredViewAsType(source, R.id.tv_skin_inpput_title, "field 'tvSkinInpputTitle'", TextView.class);
        fragment.tvSkinInpputSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_skin_inpput_sub_title, "field 'tvSkinInpputSubTitle'", TextView.class);
        fragment.tvWxSuitTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_suit_title, "field 'tvWxSuitTitle'", TextView.class);
        fragment.tvWxSuitSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_suit_sub_title, "field 'tvWxSuitSubTitle'", TextView.class);
        fragment.ivSkinInpput = Utils.findRequiredViewAsType(source, R.id.iv_skin_inpput, "field 'ivSkinInpput'", ImageView.class);
        fragment.tvSoundTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundTitle'", TextView.class);
        fragment.tvSoundSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_sub_title, "field 'tvSoundSubTitle'", TextView.class);
        fragment.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
        fragment.tvWidgetTitle = Utils.findRequiredViewAsType(source, R.id.tv_widget_title, "field 'tvWidgetTitle'", TextView.class);
        fragment.tvWidgetSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_widget_sub_title, "field 'tvWidgetSubTitle'", TextView.class);
        fragment.ivWidget = Utils.findRequiredViewAsType(source, R.id.iv_widget, "field 'ivWidget'", ImageView.class);
        fragment.ivPetMengceng = Utils.findRequiredViewAsType(source, R.id.iv_pet_mengceng, "field 'ivPetMengceng'", ImageView.class);
        fragment.ivPetCardBg = Utils.findRequiredViewAsType(source, R.id.iv_pet_card_bg, "field 'ivPetCardBg'", ImageView.class);
        // rlVideoRoot must be a RelativeLayout in the layout, or the type check throws.
        fragment.rlVideoRoot = Utils.findRequiredViewAsType(source, R.id.rlVideoRoot, "field 'rlVideoRoot'", RelativeLayout.class);
        fragment.ivRing = Utils.findRequiredViewAsType(source, R.id.iv_ring, "field 'ivRing'", ImageView.class);
        fragment.tvCreateTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_title, "field 'tvCreateTitle'", TextView.class);
        fragment.tvCreateSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_sub_title, "field 'tvCreateSubTitle'", TextView.class);
        fragment.ivSoundPlay = Utils.findRequiredViewAsType(source, R.id.iv_sound_play, "field 'ivSoundPlay'", ImageView.class);
        fragment.ivSoundPlayGif = Utils.findRequiredViewAsType(source, R.id.iv_sound_play_gif, "field 'ivSoundPlayGif'", ImageView.class);
        fragment.tvSoundTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_text_title, "field 'tvSoundTextTitle'", TextView.class);
        fragment.tvSoundTextName = Utils.findRequiredViewAsType(source, R.id.tv_sound_text_name, "field 'tvSoundTextName'", TextView.class);
        // Views bound for clicks only follow. No fragment field receives them, so the description
        // names just the method, and the holder field here is the only reference kept.
        view = Utils.findRequiredView(source, R.id.mBtnRetry, "method 'onViewClicked'");
        ringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // tvVoice is bound for clicks only; it is stored in soundSuitMoreView.
        view = Utils.findRequiredView(source, R.id.tvVoice, "method 'onViewClicked'");
        soundSuitMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // rlPlay is bound for clicks only; it is stored in soundSuitMoreLayoutView. It is the last
        // view bound, so if the constructor gets past this lookup, every holder field is non-null.
        view = Utils.findRequiredView(source, R.id.rlPlay, "method 'onViewClicked'");
        soundSuitMoreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared first while the fragment is still
        // reachable for nulling its view fields.
        WallpaperHome2Fragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the work, so that if a later step throws, any further call
        // reports the bindings as cleared instead of running again.
        this.fragment = null;
        // Nulling each field lets the layout's views be garbage-collected even if the fragment
        // instance lives on. Fragment code that reads these fields after this point gets null.
        fragment.mNestedSrollView = null;
        fragment.mRvTheme = null;
        fragment.mRvChatSkin = null;
        fragment.mRvSkinInput = null;
        fragment.mRvWidget1 = null;
        fragment.mRvWidget2 = null;
        fragment.mRvCreate = null;
        fragment.mRvWxSuit = null;
        fragment.mLayoutDefault = null;
        fragment.mBanner = null;
        fragment.bannerPet = null;
        fragment.bannerSound = null;
        // Only the fragment's reference is dropped here; tv_setting's listener stays attached
        // until tvSettingView is handled below.
        fragment.tvSetting = null;
        fragment.llContainer = null;
        fragment.tabsLayout = null;
        fragment.tabsContainer = null;
        fragment.card_high_quality = null;
        fragment.card_theme = null;
        fragment.card_pet = null;
        fragment.card_chat_skin = null;
        fragment.card_skin_inpput = null;
        fragment.card_sound = null;
        fragment.card_widget = null;
        fragment.card_ring = null;
        fragment.card_create = null;
        fragment.card_sound_suit = null;
        fragment.card_nick_name = null;
        fragment.card_wx_suit = null;
        fragment.rl_create_btn = null;
        fragment.ivHighqualityVideoBg = null;
        fragment.iv_nick_name = null;
        fragment.tvHighqualityTitle = null;
        fragment.tvHighqualitySubTitle = null;
        fragment.tvSoundSuitTitle = null;
        fragment.tvSoundSuitSubTitle = null;
        fragment.tvThemeTitle = null;
        fragment.tvThemeSubTitle = null;
        fragment.tvPetTitle = null;
        fragment.tvPetSubTitle = null;
        fragment.tvNickTitle = null;
        fragment.tvNickSubTitle = null;
        fragment.ivPetBg1 = null;
        fragment.ivPetBg2 = null;
        fragment.ivSoundSuit = null;
        fragment.tvPetBgName = null;
        fragment.tvPetBgDesc = null;
        fragment.llPetDesc = null;
        fragment.tvChatSkinTitle = null;
        fragment.tvChatSkinSubTitle = null;
        fragment.ivChatSkin = null;
        fragment.tvSkinInpputTitle = null;
        fragment.tvSkinInpputSubTitle = null;
        fragment.tvWxSuitTitle = null;
        fragment.tvWxSuitSubTitle = null;
        fragment.ivSkinInpput = null;
        fragment.tvSoundTitle = null;
        fragment.tvSoundSubTitle = null;
        fragment.ivSound = null;
        fragment.tvWidgetTitle = null;
        fragment.tvWidgetSubTitle = null;
        fragment.ivWidget = null;
        fragment.ivPetMengceng = null;
        fragment.ivPetCardBg = null;
        fragment.rlVideoRoot = null;
        fragment.ivRing = null;
        fragment.tvCreateTitle = null;
        fragment.tvCreateSubTitle = null;
        fragment.ivSoundPlay = null;
        fragment.ivSoundPlayGif = null;
        fragment.tvSoundTextTitle = null;
        fragment.tvSoundTextName = null;
        // The listeners hold the fragment directly, so removing them breaks the link from the view
        // to the fragment. Clearing the holder field afterwards drops this object's own reference.
        // This step needs tvSettingView to be non-null, which holds only if the constructor
        // finished.
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        // Same two steps for card_high_quality: detach the listener, then drop the reference.
        highQualityCardView.setOnClickListener(null);
        highQualityCardView = null;
        themeCardView.setOnClickListener(null);
        themeCardView = null;
        petCardView.setOnClickListener(null);
        petCardView = null;
        chatSkinCardView.setOnClickListener(null);
        chatSkinCardView = null;
        skinInputCardView.setOnClickListener(null);
        skinInputCardView = null;
        soundCardView.setOnClickListener(null);
        soundCardView = null;
        widgetCardView.setOnClickListener(null);
        widgetCardView = null;
        // Clears the mBtnRetry listener; the fragment never had a field for this view.
        ringView.setOnClickListener(null);
        ringView = null;
        // Clears the tvVoice listener through its only remaining reference.
        soundSuitMoreView.setOnClickListener(null);
        soundSuitMoreView = null;
        // Last step: detaches the listener from the rlPlay view. After this, this object holds no
        // views and no fragment.
        soundSuitMoreLayoutView.setOnClickListener(null);
        soundSuitMoreLayoutView = null;
    }
}
