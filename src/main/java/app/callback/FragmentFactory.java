package app.callback;

import androidx.fragment.app.Fragment;

import com.android.theme.xiu.model.entity.ItabData;

public interface FragmentFactory {
    /**
     * Builds the fragment for a tab from its position, the tab total, an argument string and the
     * tab data.
     */
    Fragment initFragment(int position, int total, String arguments, ItabData tabData);
}
