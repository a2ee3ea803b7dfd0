/*
 * Shows the keyword list of one hot-search column and opens a search screen for a tapped keyword.
 * newInstance stores the column id under data_pcolumns_id, and initParam reads that key from its
 * bundle, picks the matching entries from the list cached in DataCache under data_hot_word_list
 * and appends their keywords to keywordInfos. initData then builds a vertical list whose adapter
 * is given that same list. A tap on a row launches SearchResultActivity with the keyword's id and
 * text.
 */
package com.android.theme.xiu.app.hotrank.hotword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.search.result.SearchResultActivity;
import com.android.theme.xiu.model.entity.HotSearchInfo;
import com.android.theme.xiu.model.entity.HsKeywordInfo;
import com.android.theme.xiu.ui.adapter.HotWordListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import java.util.ArrayList;
import java.util.List;

import util.Logger;
import util.DataCache;
import com.jess.arms.di.component.AppComponent;

public class WordFragment extends BaseFragment implements BaseRecAdapter.OnItemTapListener
{
    /**
     * Simple class name, used as a prefix in log messages.
     */
    protected final String className = getClass().getSimpleName();

    @BindView(R.id.rv_hot_word)
    RecyclerView mRvHotWord;

    private List<HotSearchInfo> hotSearchInfos;
    /**
     * Created empty at construction, so initRecyclerView always has a non-null list to give the
     * adapter, even when initParam found nothing.
     */
    private List<HsKeywordInfo> keywordInfos = new ArrayList<>();
    private int pcolumnsId;
    private HotWordListAdapter hotWordAdapter;

    private void initRecyclerView()
    {
        // Any failure while wiring the list is printed and swallowed, leaving the list without an
        // adapter.
        try
        {
            Logger.log("jdoe", className + " -> initRecyclerView : " + keywordInfos.size());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvHotWord.setLayoutManager(linearLayoutManager);
            mRvHotWord.setHasFixedSize(true);
            mRvHotWord.setNestedScrollingEnabled(true);
            hotWordAdapter = new HotWordListAdapter(keywordInfos);
            mRvHotWord.setAdapter(hotWordAdapter);
            hotWordAdapter.setOnItemTapListener(this);
        }
        catch(Throwable th)
        {
            th.printStackTrace();
        }
    }

    public static WordFragment newInstance(int pcolumnsId)
    {
        WordFragment wordFragment = new WordFragment();
        Bundle args = new Bundle();
        args.putInt("data_pcolumns_id", pcolumnsId);
        wordFragment.setArguments(args);
        return wordFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        initRecyclerView();
    }

    @Override
    public void initParam(Bundle savedInstanceState)
    {
        Logger.log("jdoe",className + " -> initParam");
        // With no bundle, pcolumnsId stays 0 and keywordInfos stays empty.
        if(savedInstanceState != null)
        {
            pcolumnsId = savedInstanceState.getInt("data_pcolumns_id");
            hotSearchInfos = (List<HotSearchInfo>)DataCache.getInstance().get("data_hot_word_list");
            if(hotSearchInfos != null && hotSearchInfos.size() > 0)
            {
                // Every entry whose hotSearchId equals the column id adds its keywords, so
                // matching entries all append in order; for example column 3 with entries 1, 3, 3
                // gets the keywords of both entries 3.
                for(HotSearchInfo hotSearchInfo : hotSearchInfos)
                {
                    if(pcolumnsId == hotSearchInfo.getHotSearchId())
                    {
                        keywordInfos.addAll(hotSearchInfo.getHsKeywordInfos());
                    }
                }
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.wd_fragment_hot_word, container, false);
    }

    @Override
    public void onItemTap(BaseRecAdapter adapter, View view, int position)
    {
        HsKeywordInfo hsKeywordInfo = (HsKeywordInfo)adapter.getItem(position);
        if(hsKeywordInfo != null)
        {
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            // Extras are added only when the keyword has an id above 0 or non-empty text; with id
            // 0 and empty text the search screen still starts, just with no extras.
            if(hsKeywordInfo.getId() > 0 || !TextUtils.isEmpty(hsKeywordInfo.getKeyword()))
            {
                intent.putExtra("data_search_keyword_id", hsKeywordInfo.getId());
                intent.putExtra("data_search_keyword", hsKeywordInfo.getKeyword());
                intent.putExtra("data_from", 2);
            }
            startActivity(intent);
        }
    }
}
