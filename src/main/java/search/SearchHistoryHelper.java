package search;

import java.util.ArrayList;
import java.util.List;

import app.util2.SpHelper;

/**
 * Recent ring search keywords, newest first, at most MAX_SIZE, kept in SpHelper under
 * "ring_search_history" ("|"-separated).
 */
public class SearchHistoryHelper {

    static final String KEY = "ring_search_history";
    static final int MAX_SIZE = 10;

    /** A blank keyword is not kept; a repeated one moves to the front. */
    public void saveKeyword(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        String word = keyword.trim().replace("|", " ");
        List<String> words = getKeywords();
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX_SIZE) {
            words.remove(words.size() - 1);
        }
        SpHelper.getInstance().putString(KEY, String.join("|", words));
    }

    public List<String> getKeywords() {
        List<String> words = new ArrayList<>();
        String saved = SpHelper.getInstance().getString(KEY);
        if (saved != null && !saved.isEmpty()) {
            for (String word : saved.split("[|]")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }
}
