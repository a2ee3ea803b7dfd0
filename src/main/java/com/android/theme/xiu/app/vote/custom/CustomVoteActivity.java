/*
 * Screen where the user types free text and submits it as a vote through
 * CustomVoteActivityPresenter.doVote, then sees a result toast and the screen closes. Dagger
 * injection in setupActivityComponent supplies mPresenter. ButterKnife binds the text field and
 * both click targets to onViewClick. The presenter reports back through setLoading or onError.
 */
package com.android.theme.xiu.app.vote.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.VoteItem;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import app.util2.ToastUtils;

import app.di.CustomVoteModule;

import com.jess.arms.di.component.AppComponent;

import app.injection.DaggerCustomVoteComponent;

import callback.ResultCallback;

import customvote.CustomVoteView;

public class CustomVoteActivity extends BaseBzShowActivity<CustomVoteActivityPresenter> implements CustomVoteView, ResultCallback<Integer, Integer> {
	@BindView(R.id.etext_feedback_content)
	EditText mETextFeedbackContent;
	
	@Override
	public void initParms(Bundle parms) {
	
	}
	
	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_custom_vote;
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
	}
	
	@Override
	public void onCallBack(Integer index, Integer[] result) {
	
	}
	
	@OnClick({R.id.iv_back, R.id.tvsend})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.tvsend:
				if (mETextFeedbackContent != null) {
					String content = mETextFeedbackContent.getText().toString();
					// Empty text shows a prompt toast and nothing is sent.
					if (content == null || "".equals(content)) {
						ToastUtils.getInstance().show("请输入内容");
						return;
					}
					if (mPresenter != null) {
						// A fresh VoteItem carries only the typed name. doVote sends its id and
						// name with type 3.
						VoteItem voteItem = new VoteItem();
						voteItem.setName(content);
						mPresenter.doVote(voteItem, 3);
					}
				}

				break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the component around a CustomVoteModule that wraps this activity, then injects
		// it, which is where mPresenter comes from. Without it the send branch does nothing.
		DaggerCustomVoteComponent.builder().setAppComponent(appComponent).setModule(new CustomVoteModule(this)).build().inject(this);
	}
	
	@Override
	public void setLoading(boolean isSuc) {
		// Both outcomes close the screen: true shows the success toast, and false shows the
		// daily-limit message.
		if(isSuc) {
			ToastUtils.getInstance().show("许愿成功");
		} else {
			ToastUtils.getInstance().show("今日许愿次数已用完，请明日继续欧~");
		}
		finish();
	}
	
	@Override
	public void onError(Throwable t) {
		CustomVoteView.super.onError(t);
	}
}
