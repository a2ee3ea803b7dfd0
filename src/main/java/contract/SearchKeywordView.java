/*
 * View contract receiving SuggestKeyword suggestions together with a key string passed alongside
 * them.
 */
package contract;

import com.galmevio.client.domain.entity.SuggestKeyword;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SearchKeywordView extends IView {
    void showSuggestions(String key, List<SuggestKeyword> suggestKeywords);
}
