package search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Wires a search box: the clear button shows only while there is text and empties the box; the
 * keyboard's search action saves the keyword to the history and presses the search button.
 */
public class SearchInputBinder {

    /** onSearch may be null; the search button then does the search. */
    public void bind(Activity activity, SearchHistoryHelper history, Runnable onSearch, EditText input,
                     TextView searchButton, View clearButton) {
        if (input == null) {
            return;
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clearButton != null) {
                    clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        if (clearButton != null) {
            clearButton.setOnClickListener(v -> input.setText(""));
        }
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (history != null) {
                history.saveKeyword(input.getText().toString());
            }
            if (onSearch != null) {
                onSearch.run();
            } else if (searchButton != null) {
                searchButton.performClick();
            }
            return true;
        });
    }
}
