package model;

/**
 * One ad position code to try in a waterfall: the code, its platform (EnumAdType), the position's
 * show type (EnumAdShowType), how many ads to ask for (-1 = the platform's default), and the
 * position's confirm and custom-view switches. level is 1 for codes from the ad config and -1 for
 * the app's own fallback; price is the floor price, -1 when none.
 */
public class AdCodeItem {
    private final String code;
    private final int level;
    private final int price;
    private final int adType;
    private final int showType;
    private int adCount;
    private final boolean showConfirm;
    private final boolean showCustom;

    public AdCodeItem(String code, int level, int price, int adType, int showType, int adCount, boolean showConfirm) {
        this(code, level, price, adType, showType, adCount, showConfirm, false);
    }

    public AdCodeItem(String code, int level, int price, int adType, int showType, int adCount, boolean showConfirm, boolean showCustom) {
        this.code = code;
        this.level = level;
        this.price = price;
        this.adType = adType;
        this.showType = showType;
        this.adCount = adCount;
        this.showConfirm = showConfirm;
        this.showCustom = showCustom;
    }

    public String getCode() {
        return code;
    }

    public int getAdType() {
        return adType;
    }

    public int getShowType() {
        return showType;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public boolean isShowCustom() {
        return showCustom;
    }

    @Override
    public String toString() {
        return "AdCodeItem{code='" + code + "', adType=" + adType + ", showType=" + showType + "}";
    }
}
