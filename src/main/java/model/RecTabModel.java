package model;

import com.android.theme.xiu.model.entity.RecTab;

import java.util.ArrayList;
import java.util.List;

/**
 * The ring home tabs used while the server's column list has not been loaded: a list of all rings
 * (column 0) and the category page (type 2) over all ring columns.
 */
public class RecTabModel {

    public List<RecTab> getRecTabs() {
        List<RecTab> tabs = new ArrayList<>();
        tabs.add(new RecTab(0, "推荐", 1));
        tabs.add(new RecTab(0, "分类", 2));
        return tabs;
    }
}
