package com.android.ring.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import search.SearchHistoryHelper;
import search.SearchInputBinder;

/**
 * Entry of the ring search: a search box with its recent keywords. Searching opens the result
 * page (RIngSearchResultActivity) for the keyword.
 */
public class SearchActivity extends AppCompatActivity {

    private final SearchHistoryHelper history = new SearchHistoryHelper();
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint("搜索铃声");
        root.addView(input);
        TextView searchButton = new TextView(this);
        searchButton.setText("搜索");
        searchButton.setOnClickListener(v -> search());
        root.addView(searchButton);
        for (String word : history.getKeywords()) {
            TextView item = new TextView(this);
            item.setText(word);
            item.setOnClickListener(v -> {
                input.setText(word);
                search();
            });
            root.addView(item);
        }
        setContentView(root);
        new SearchInputBinder().bind(this, history, this::search, input, searchButton, null);
    }

    private void search() {
        String keyword = input.getText().toString().trim();
        if (keyword.isEmpty()) {
            return;
        }
        history.saveKeyword(keyword);
        Intent intent = new Intent(this, RIngSearchResultActivity.class);
        intent.putExtra("focus_name", keyword);
        startActivity(intent);
    }
}
