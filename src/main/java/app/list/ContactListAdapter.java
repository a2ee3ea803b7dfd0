/*
 * Shows contacts with a selection icon, letter headers and an A to Z section index. setData sorts
 * the list and keeps it as items; convert reads items to compare each row with its neighbours,
 * deciding whether to show the phone number and the letter header. setItemSelected flips the flag
 * on a stored contact and redraws the list, and setSearching hides letter headers while a search
 * is shown.
 */
package app.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.beizi.ad.R;

import java.util.Collections;
import java.util.List;

import app.util2.CollectionModule;
import app.util2.StringUtils;

import adapter.EditDataHelper;
import adapter.PermissionUtil;

public class ContactListAdapter extends EditDataHelper<ContactInfo> implements SectionIndexer {

    private String indexLetters = "#" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private List<ContactInfo> items;

    public ContactListAdapter(Context context) {
        super(context, 2131427530);
    }

    /**
     * Returns the upper-cased first pinyin letter, or an empty string for an empty name or pinyin.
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

    /**
     * While true, convert hides every letter header, including the "#" header on the first row.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
    }


    private static int compareName(ContactInfo p, ContactInfo p2) {
        return p.getPname().compareToIgnoreCase(p2.getPname());
    }

    @Override
    public void setData(List<ContactInfo> data) {
        if (data != null) {
            // The sort key is getPname, compared ignoring case, while headers and the index read
            // getName; the sort changes the caller's list in place, and a null list leaves items
            // as it was.
            Collections.sort(data, (p, p2) -> compareName(p, p2));
            items = data;
        }
        super.setData(data);
    }

    // Falls back to earlier sections until one matches; section 0 ("#") matches names starting with a digit.
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Each pass scans every row. For example, with no "C" names, section 3 tries "B", then
        // "A", then names that start with a digit.
        for (int i = sectionIndex; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                ContactInfo o = getItem(j);
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (o != null
                                && !TextUtils.isEmpty(o.getName())
                                && StringUtils.isEqual(String.valueOf(o.getName().charAt(0)), String.valueOf(k)))
                            return j;
                    }
                } else {
                    if (o != null
                            && !TextUtils.isEmpty(o.getName())
                            && StringUtils.isEqual(firstLetter(o.getName()), String.valueOf(indexLetters.charAt(i)))) {
                        return j;
                    }

                }
            }

        }
        return 0;
    }


    @Override
    public int getSectionForPosition(int position) {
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
    public void convert(PermissionUtil holder, ContactInfo item, int position) {
        // Show the phone number only when a neighbouring entry has the same name
        if (position > 0
                && TextUtils.equals(items.get(position - 1).getName(), item.getName())) {
            holder.setVisibility(R.id.tv_pphone, View.VISIBLE);
            holder.setText(R.id.tv_pphone, item.getMobilePhone());
        } else {
            // Example: for rows "Ann", "Ann", "Bob", row 0 matches the next row and row 1 the
            // previous one, so both show numbers, while row 2 hides its number. Both checks read
            // items, so setData must have stored a non-null list first.
            if (items.size() > position + 1) {
                if (TextUtils.equals(items.get(position + 1).getName(), item.getName())) {
                    holder.setVisibility(R.id.tv_pphone, View.VISIBLE);
                    holder.setText(R.id.tv_pphone, item.getMobilePhone());
                } else {
                    holder.setVisibility(R.id.tv_pphone, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.tv_pphone, View.GONE);
            }
        }

        TextView textView = (TextView) holder.getView(2131231125);
        if (TextUtils.isEmpty(item.getName()) || !CollectionModule.isIndexable(item.getName().substring(0, 1))) {
            if (position == 0 && !searching) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("#");
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            String alpha = firstLetter(item.getName());
            if (alpha.matches("[A-Z]") && !searching) {
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(alpha.toUpperCase());
                } else {
                    if (items != null) {
                        if (items.size() > position) {
                            // The header shows only when this row's letter differs from the row
                            // above, so a run of "M" contacts gets one "M" header.
                            if (!alpha.equalsIgnoreCase(firstLetter(items.get(position - 1).getName()))) {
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
            } else {
                // Names whose pinyin letter is not A to Z, and every such row during a search,
                // hide the header.
                textView.setVisibility(View.GONE);
            }
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_select);
        // The icon picks one of two drawables from the item's select flag, so it follows
        // setItemSelected once the list redraws.
        imageView.setImageDrawable(GlobalApp.getContext().getResources()
                .getDrawable(item.isSelect() ? 2131166199 : 2131166833));

        holder.setText(R.id.tv_name, item.getName());
        holder.setTextColor(R.id.tv_name, 2131034697);

        holder.setVisibility(R.id.divider, position < getCount() - 1 ? View.VISIBLE : View.GONE);
    }


    public void setItemSelected(boolean isSelect, int position) {
        if (items != null) {
            // A position at or beyond the list size is ignored, as is a call before setData has
            // stored a list.
            if (items.size() > position) {
                ContactInfo item = items.get(position);
                item.setSelect(isSelect);
                notifyDataSetChanged();
            }
        }
    }
}
