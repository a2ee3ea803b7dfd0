/*
 * Shows installed apps sorted by pinyin, with a letter header above the first app of each letter
 * group and a section index over "#" and A to Z for fast scrolling. setData sorts the incoming
 * list and keeps it as items, which convert reads to compare each row's first letter with the row
 * above. getPositionForSection maps an index letter to the first matching row by scanning rows
 * through getCount and getItem.
 */
package app.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.AppInfo;
import com.beizi.ad.R;

import java.util.Collections;
import java.util.List;

import app.util2.CollectionModule;
import app.util2.StringUtils;

import adapter.EditDataHelper;
import adapter.PermissionUtil;

public class AppListAdapter extends EditDataHelper<AppInfo> implements SectionIndexer {

    /**
     * Index 0 is "#" and indexes 1 to 26 are A to Z, so getSections returns 27 entries and section
     * 3 stands for "C".
     */
    private String indexLetters = "#" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private List<AppInfo> items;

    public AppListAdapter(Context context) {
        super(context, 2131427505);
    }

    /**
     * Returns the upper-cased first letter of the name's pinyin, or an empty string when the name
     * or its pinyin is empty.
     */
    private String firstLetter(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String s = CollectionModule.toPinyin(str);
        if (!TextUtils.isEmpty(s)) {
            return s.substring(0, 1).toUpperCase();
        } else {
            return "";
        }
    }

    private boolean searching;


    private static int comparePinyin(AppInfo p, AppInfo p2) {
        return p.getPinyin().compareToIgnoreCase(p2.getPinyin());
    }

    @Override
    public void setData(List<AppInfo> data) {
        if (data != null) {
            // Sorting before storing lets convert find group boundaries by looking only at the
            // previous row; the sort changes the caller's list in place, and a null list is passed
            // on without touching items.
            Collections.sort(data, (p, p2) -> comparePinyin(p, p2));
            items = data;
        }
        super.setData(data);
    }

    // Falls back to earlier sections until one matches; section 0 ("#") matches names starting with a digit.
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Each pass scans every row. For example, with no "C" names, section 3 tries "B", then
        // "A", then digits. Digits match the raw first character; letters match the pinyin's first letter.
        for (int i = sectionIndex; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                AppInfo o = getItem(j);
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (o != null
                                && !TextUtils.isEmpty(o.getAppName())
                                && StringUtils.isEqual(String.valueOf(o.getAppName().charAt(0)), String.valueOf(k)))
                            return j;
                    }
                } else {
                    if (o != null
                            && !TextUtils.isEmpty(o.getAppName())
                            && StringUtils.isEqual(firstLetter(o.getAppName()), String.valueOf(indexLetters.charAt(i)))) {
                        return j;
                    }

                }
            }

        }
        // Reached when no section down to "#" has a match, including for an empty list, so the
        // list jumps to the top.
        return 0;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Every row reports section 0 here.
        return 0;
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[indexLetters.length()];
        for (int i = 0; i < indexLetters.length(); i++) {
            sections[i] = String.valueOf(indexLetters.charAt(i));

        }
        return sections;
    }

    @Override
    public void convert(PermissionUtil holder, AppInfo item, int position) {
        TextView textView = (TextView) holder.getView(2131230832);
        // A name that is empty or whose first character is not indexable goes under "#", whose
        // header shows only on the first row and only when not searching.
        if (TextUtils.isEmpty(item.getAppName()) || !CollectionModule.isIndexable(item.getAppName().substring(0, 1))) {
            if (position == 0 && !searching) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("#");
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            String alpha = firstLetter(item.getAppName());
            if (alpha.matches("[A-Z]") && !searching) {
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(alpha.toUpperCase());
                } else {
                    if (items != null) {
                        // Example: for rows "Alarm", "Browser", "Books", row 1 shows "B" because
                        // row 0 is "A", and row 2 hides its header because row 1 is also "B".
                        if (items.size() > position) {
                            if (!alpha.equalsIgnoreCase(firstLetter(items.get(position - 1).getAppName()))) {
                                textView.setVisibility(View.VISIBLE);
                                textView.setText(alpha.toUpperCase());
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }


        holder.setText(R.id.tv_app_name, item.getAppName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_app_icon);
        imageView.setImageDrawable(item.getAppIcon());

        // The divider is hidden under the last row only.
        holder.setVisibility(R.id.divider, position < getCount() - 1 ? View.VISIBLE : View.GONE);
    }

}
