package account;

/**
 * Bundle keys of the theme home page: the page is embedded with or without its own pager, search
 * bar and top background.
 */
public class Constant {
    public static final String DATA_IS_WITH_OUT_VIEW_PAGER = "data_is_with_out_view_pager";
    public static final String DATA_IS_SHOW_SEARCH = "data_is_show_search";
    public static final String DATA_IS_SHOW_TOP_BG = "data_is_show_top_bg";
}
