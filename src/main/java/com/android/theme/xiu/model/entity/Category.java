/*
 * Represents a content category that may nest child categories, or instead carries one feed ad
 * object so that ads can sit in the same list as categories. It meets ItabData through getId,
 * getName and getOtherId, and Parcelable through writeToParcel, the Parcel constructor and
 * CREATOR. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. The two ad fields are never written to the parcel, so a copy rebuilt from a parcel always
 * has them null, and an ad entry loses its ad across a parcel round trip.
 */
package com.android.theme.xiu.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

public class Category implements ItabData, Parcelable {
    private int id;
    private String name;
    private String imageUrl;
    private String iconUrl;
    private String dBackground;
    private String sBackground;
    private String descInfo;
    private int parentId;
    /**
     * isSelect and selected are independent flags: setSelect changes only isSelect and setSelected
     * changes only selected. Each is written to the parcel as one byte, 1 for true and 0 for
     * false.
     */
    private boolean isSelect;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList(CREATOR), so each child
     * goes through the same parcel layout recursively; a null list comes back as null.
     */
    private List<Category> childColumns;
    private boolean selected;

    //广告
    private TTFeedAd tt_feed_ad;
    private NativeUnifiedADData gdt_feed_ad;

    /**
     * Sets only id and name; every other field keeps its default, null, 0 or false.
     */
    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Category> getChildColumns() {
        return childColumns;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public NativeUnifiedADData getGdt_feed_ad() {
        return gdt_feed_ad;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getOtherId() {
        return 0;
    }

    public int getParentId() {
        return parentId;
    }

    public TTFeedAd getTt_feed_ad() {
        return tt_feed_ad;
    }

    public String getdBackground() {
        return dBackground;
    }

    public String getsBackground() {
        return sBackground;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChildColumns(List<Category> childColumns) {
        this.childColumns = childColumns;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setGdt_feed_ad(NativeUnifiedADData gdt_feed_ad) {
        this.gdt_feed_ad = gdt_feed_ad;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTt_feed_ad(TTFeedAd tt_feed_ad) {
        this.tt_feed_ad = tt_feed_ad;
    }

    public void setdBackground(String dBackground) {
        this.dBackground = dBackground;
    }

    public void setsBackground(String sBackground) {
        this.sBackground = sBackground;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. Adding or reordering a field needs the
        // same change in Category(Parcel), or every later read gets the wrong value.
        dest.writeString(this.dBackground);
        dest.writeString(this.descInfo);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeString(this.sBackground);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.childColumns);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * An ad entry built this way has id 0 and a null name, since only the ad field is set; the
     * same holds for the constructor below.
     */
    public Category(TTFeedAd tt_feed_ad) {
        this.tt_feed_ad = tt_feed_ad;
    }

    public Category(NativeUnifiedADData gdt_feed_ad) {
        this.gdt_feed_ad = gdt_feed_ad;
    }

    protected Category(Parcel in) {
        this.dBackground = in.readString();
        this.descInfo = in.readString();
        this.iconUrl = in.readString();
        this.id = in.readInt();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.sBackground = in.readString();
        this.isSelect = in.readByte() != 0;
        this.childColumns = in.createTypedArrayList(Category.CREATOR);
        this.selected = in.readByte() != 0;
        // The ad objects are not in the parcel, so they are set to null here explicitly.
        this.tt_feed_ad = null;
        this.gdt_feed_ad = null;
    }

    /**
     * Also used by the Parcel constructor to rebuild childColumns.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
