/*
 * View callbacks reporting a search-words query: a word list, or failure.
 */
package app.funny;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface SearchWordsView extends IView {
    void onSearchWordsSuccess(List<String> wordsList);

    void onSearchWordsFailed();

}
