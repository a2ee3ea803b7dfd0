package com.android.ring.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.ring.entity.RingItem;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import java.util.ArrayList;
import java.util.List;

import api.ApiFactory;
import api.WebPayApi;
import util.Logger;
import util.task.BackgroundTask;

/**
 * Picks a ring for the video being edited: the first page of the ring column in the "item_id"
 * extra; a tap returns the ring as "ring_list_select_info" with RESULT_OK.
 */
public class SelectContentListActivity extends Activity {

    public static final String TAG = "SelectContentListActivity";
    static final int PAGE_SIZE = 20;

    private final List<RingItem> ringItems = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private WebPayApi ringListService;
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra("item_id");
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(ringItems.get(position)));
        setContentView(listView);
        ringListService = ApiFactory.create(this);
        loadRings();
    }

    private void loadRings() {
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryIndexRingListRingResp response;

            @Override
            public void doInBackground() {
                response = ringListService.queryRingList(itemId, 1, PAGE_SIZE);
            }

            @Override
            public void onSuccess() {
                if (response != null && response.isFlag() && response.getList() != null) {
                    showRings(response.getList());
                }
            }

            @Override
            public void onError(Exception e) {
                Logger.e(TAG, "loadRings", e);
            }
        });
    }

    void showRings(List<RingItem> items) {
        ringItems.clear();
        ringItems.addAll(items);
        adapter.clear();
        for (RingItem item : items) {
            adapter.add(item.getName());
        }
    }

    void select(RingItem item) {
        Intent data = new Intent();
        data.putExtra("ring_list_select_info", item);
        setResult(RESULT_OK, data);
        finish();
    }
}
