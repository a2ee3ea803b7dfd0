/*
 * Runs the AI drawing input screen, where the user builds a text prompt of up to MAX_SIZE
 * characters by typing or by tapping sub-labels, and picks a style whose code is kept in
 * styleCode. The screen fills two pairs of rows from presenter callbacks: onStyleListLoaded fills
 * labels and sub-labels, and onSuccess(List) fills style groups and sub-styles. Tapping an item in
 * the upper row of a pair swaps the contents of the row beneath it. initData reads from and
 * descText, which initParam sets, so the arguments only take effect if initParam runs first.
 * Submitting passes through a VIP check and then the presenter's submitImg, and a success result
 * opens the waiting screen.
 */
package com.android.theme.xiu.app.aidraw.draw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import aidraw.AiDrawView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;
import com.android.theme.xiu.model.entity.AiImgStyleInfo;
import com.android.theme.xiu.ui.adapter.AllStyleAdapter;
import com.android.theme.xiu.ui.adapter.SubLabelAdapter;
import com.android.theme.xiu.ui.adapter.SubStyleAdapter;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.event.OpenVipEvent;

import java.util.ArrayList;
import java.util.List;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import org.simple.eventbus.Subscriber;

import app.injection.DaggerAiDrawHomeFragmentComponent;

import app.webpay.WebPayPresenter;

import app.order.OrderFlow;

import app.di.AiDrawHomeModule;

import app.callback.ValueReceiver;

import analytics.Analytics;

import app.util2.DensityUtils;

import com.jess.arms.di.component.AppComponent;

public class AiDrawHomeFragment extends BaseFragment<AiDrawHomePresenter> implements AiDrawView {

    /**
     * Limit shown in the counter and used to cap the cursor position. Going past it in
     * afterTextChanged only shows a toast; the text is left as it is.
     */
    private static final int MAX_SIZE = 80;

    @BindView(R.id.cl_root_view)
    ConstraintLayout mClRootView;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.rv_sub_label)
    RecyclerView mRvSubLabel;

    @BindView(R.id.rv_all_style)
    RecyclerView mRvAllStyle;
    @BindView(R.id.rv_sub_style)
    RecyclerView mRvSubStyle;

    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;


    /**
     * Top row of labels; the child list of the tapped entry is copied into subLabelList.
     */
    List<AiImgStyleInfo> labelList = new ArrayList<>();
    List<AiImgStyleInfo> subLabelList = new ArrayList<>();
    private SubLabelAdapter subLabelAdapter;
    /**
     * Sub-labels already appended to the description, matched by id so one tag is never appended
     * twice; emptied when the field is cleared or replaced by onSuccess(String).
     */
    List<AiImgStyleInfo> selectedList = new ArrayList<>();
    /**
     * Style groups; the child list of the chosen group is copied into subStyleList.
     */
    List<AiImgStyleInfo> allStyleList = new ArrayList<>();
    List<AiImgStyleInfo> subStyleList = new ArrayList<>();

    private SubStyleAdapter subStyleAdapter;
    /**
     * Code sent with submitImg. It may come from the arguments, from the first sub-style of a
     * tapped group, or from a tapped sub-style.
     */
    private String styleCode;

    private String descText;
    private AllStyleAdapter labelAdapter;
    private AllStyleAdapter allStyleAdapter;
    /**
     * Launch source from the arguments. A value of 1 adds bottom padding, 2 prefills the
     * description, and 0 labels the submit analytics event as the home page.
     */
    private int from;

    /**
     * Single horizontal row; taps go to onLabelSelected, which reloads the sub-label row. Failures
     * are only printed, so the adapter can stay null.
     */
    private void initLabelRecyclerView() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            manager.setSmoothScrollbarEnabled(true);
            mRvLabel.setHasFixedSize(true);
            mRvLabel.setLayoutManager(manager);
            labelAdapter = new AllStyleAdapter(getActivity(), labelList);
            mRvLabel.setAdapter(labelAdapter);
            labelAdapter.setStyleListener((adapter,data, position) -> onLabelSelected(adapter, data, position));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initSubLabelRecyclerView() {
        try {
            // With HORIZONTAL orientation the span count of 2 sets rows, not columns, so
            // sub-labels form a two-row strip that scrolls sideways.
            LinearLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            manager.setSmoothScrollbarEnabled(true);
            mRvSubLabel.setLayoutManager(manager);
            mRvSubLabel.setHasFixedSize(true);
            mRvSubLabel.setNestedScrollingEnabled(false);
            subLabelAdapter = new SubLabelAdapter(getActivity(), subLabelList);
            mRvSubLabel.setAdapter(subLabelAdapter);
            subLabelAdapter.setListener((aiImgStyleInfo, position) -> onSubLabelSelected(aiImgStyleInfo, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans selectedList by id and returns with no change on a repeat. For example, tapping the
     * same tag twice appends its name once. A new tag is recorded first and then appended to the
     * field.
     */
    private void onSubLabelSelected(AiImgStyleInfo aiImgStyleInfo, int position) {
        Logger.debug("neil", " -> aiImgStyleInfo : " + aiImgStyleInfo.getName());
        // 拼接显示：多条数据以"，"为间隔
        boolean contain = false;
        if (selectedList.size() > 0) {
            for (AiImgStyleInfo info : selectedList) {
                if (info.getId().equals(aiImgStyleInfo.getId())) {
                    contain = true;
                    break;
                }
            }
            if (contain) {
                return;
            }
        }
        selectedList.add(aiImgStyleInfo);

        appendDescription(aiImgStyleInfo);

    }

    /**
     * Only records the code; submitAiImg later sends it.
     */
    private void onSubStyleSelected(AiImgStyleInfo aiImgStyleInfo, int position) {
        Logger.debug("neil", " -> aiImgStyleInfo : " + aiImgStyleInfo.getName());
        styleCode = aiImgStyleInfo.getCode();
    }

    /**
     * Joins with a full-width comma when the field already has text, so "cat" plus a tag named
     * "sunset" gives "cat，sunset". The cursor goes to the end but is capped at MAX_SIZE: a
     * 90-character result leaves it at 80.
     */
    private void appendDescription(AiImgStyleInfo aiImgStyleInfo) {
        try {
            if (mEtDescription != null) {
                String desText = "";
                if (StringUtils.isNotEmpty(mEtDescription.getText().toString())) {
                    desText = mEtDescription.getText() + "，" + aiImgStyleInfo.getName();
                } else {
                    desText = aiImgStyleInfo.getName();
                }
                mEtDescription.setText(desText);
                if (desText.length() > MAX_SIZE) {
                    mEtDescription.setSelection(MAX_SIZE);
                } else {
                    mEtDescription.setSelection(desText.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSubStyleRecyclerView() {
        try {
            // Vertical grid, the GridLayoutManager default, with four columns.
            LinearLayoutManager manager = new GridLayoutManager(getActivity(), 4);
            manager.setSmoothScrollbarEnabled(true);
            mRvSubStyle.setLayoutManager(manager);
            mRvSubStyle.setHasFixedSize(true);
            mRvSubStyle.setNestedScrollingEnabled(false);
            subStyleAdapter = new SubStyleAdapter(getActivity(), subStyleList);
            mRvSubStyle.setAdapter(subStyleAdapter);
            subStyleAdapter.setStyleListener((aiImgStyleInfo, position) -> onSubStyleSelected(aiImgStyleInfo, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only position, and the size check guards against a stale index. The tapped label's
     * children replace the sub-label row without touching selectedList.
     */
    private void onLabelSelected(RecyclerView.Adapter adapter, AiImgStyleInfo aiImgStyleInfo, int position) {
        if (labelList != null && labelList.size() > position) {
            subLabelList.clear();
            subLabelList.addAll(labelList.get(position).getChildList());
            subLabelAdapter.setData(subLabelList);
        }
    }


    private void initRecyclerView() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            manager.setSmoothScrollbarEnabled(true);
            mRvAllStyle.setHasFixedSize(true);
            mRvAllStyle.setLayoutManager(manager);
            allStyleAdapter = new AllStyleAdapter(getActivity(), allStyleList);
            mRvAllStyle.setAdapter(allStyleAdapter);
            allStyleAdapter.setStyleListener((adapter, data, position) -> onStyleGroupSelected(adapter, data, position));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void onStyleGroupSelected(RecyclerView.Adapter adapter, AiImgStyleInfo data, int position) {
        // The size check keeps a stale position from indexing past the list. Selects the first
        // sub-style and sets styleCode to its code.
        if (allStyleList != null && allStyleList.size() > position) {
            subStyleList.clear();
            subStyleList.addAll(allStyleList.get(position).getChildList());
            subStyleAdapter.updateData(subStyleList, 0);
            if (!subStyleList.isEmpty()) {
                styleCode = subStyleList.get(0).getCode();
            }
        }
    }

    /**
     * When offline, shows the fallback layout, logs an analytics event and sends no request. When
     * online, hides the fallback and asks the presenter for both style lists.
     */
    private void lazyLoad() {
        try {
            Logger.debug("neil", TAG + " -> lazyLoad : ");
            if (!NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.loadStyleList();
                    mPresenter.loadStyles();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStyleListLoaded(List<AiImgStyleInfo> aiImgStyleInfoList) {
        try {
            if (aiImgStyleInfoList != null && aiImgStyleInfoList.size() > 0) {
                mRvLabel.setVisibility(View.VISIBLE);
                mRvSubLabel.setVisibility(View.VISIBLE);
                labelList.clear();
                labelList.addAll(aiImgStyleInfoList);

                labelAdapter.updateData(labelList, 0);

                subLabelList.clear();
                subLabelList.addAll(labelList.get(0).getChildList());
                subLabelAdapter.setData(subLabelList);
            } else {
                mRvLabel.setVisibility(View.GONE);
                mRvSubLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These argument keys are read back by initParam.
     */
    public static AiDrawHomeFragment newInstance(int from, String styleCode, String descText) {
        AiDrawHomeFragment fragment = new AiDrawHomeFragment();
        Bundle args = new Bundle();
        args.putInt("data_from", from);
        args.putString("data_style_code", styleCode);
        args.putString("data_desc_text", descText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initLabelRecyclerView();
        initSubLabelRecyclerView();
        initRecyclerView();
        initSubStyleRecyclerView();
        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drives the clear icon and the counter; for example, 12 characters shows the icon
                // and sets the counter to "12/80".
                int size = editable.length();
                if (size > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
                // Fires on every edit while the text is longer than the limit, not only once.
                if (size > MAX_SIZE) {
                    ToastUtils.getInstance().show("最多输入" + MAX_SIZE + "个字");
                }
                mTvCount.setText(size + "/" + MAX_SIZE);
            }
        });
        // Source 1 reserves 50dp at the bottom of the root layout; source 2 restores a description
        // passed in the arguments.
        if (from == 1) {
            mClRootView.setPadding(0, 0, 0, DensityUtils.dp2px(GlobalApp.getContext(), 50f));
        } else if (from == 2) {
            if (!TextUtils.isEmpty(descText) && mEtDescription != null) {
                mEtDescription.setText(descText);
            }
        }

        lazyLoad();
    }

    @Override
    public void initParam(Bundle bundle) {
        try {
            from = bundle.getInt("data_from", 0);
            styleCode = bundle.getString("data_style_code");
            descText = bundle.getString("data_desc_text");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ai_draw_home_layout, parent, false);
    }

    @Override
    public void onSubmitResult(int code, String msg, String seqId) {
        if (code == 1) {
            Intent intent = new Intent(getActivity(), AiWaitingActivity.class);
            intent.putExtra("data", seqId);
            intent.putExtra("data_from", 0);
            startActivity(intent);
        } else {
            ToastUtils.getInstance().show(msg);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("neil", " -> OpenVipEvent");
        if (event != null && event.getOrderFrom() == EnumOrderFrom.其他.getCode()) {
            if (event.isSuccessed()) {
                submitAiImg();
            } else if (event.isUnSupport()) {
                ToastUtils.getInstance().show("该手机号暂不支持开通会员，请换个手机号试试");
            }
        }
    }

    @Override
    public void onSuccess(String presenterAction) {
        if (mEtDescription != null) {
            mEtDescription.setText(presenterAction);
            mEtDescription.setSelection(presenterAction.length());
            if (selectedList != null) {
                selectedList.clear();
            }
        }
    }

    /**
     * The received value is ignored; any callback leads to a submit.
     */
    private void onVipChecked(Integer hasOrder) {
        submitAiImg();
    }

    /**
     * Reads the stored user from preferences. Web VIP users first have their contract status
     * queried, with the receiver called afterwards; all other users submit at once.
     */
    private void checkVipThenSubmit(ValueReceiver<Integer> receiver) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null && user.isWeb_vip_user()) {
            new WebPayPresenter(user.getMobile(), EnumOrderFrom.其他.getCode(), getActivity(), receiver).queryContractStatus(user.getMobile());
        } else {
            submitAiImg();
        }
    }

    @OnClick({R.id.tv_retry, R.id.btn_presenter_action, R.id.iv_clear, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_presenter_action:
                if (mPresenter != null) {
                    mPresenter.loadImgDesc();
                }
                break;
            case R.id.tv_submit:
                Analytics.onEvent("action_ai_produce_click", from == 0 ? "首页" : "创作页");
                if (mEtDescription != null) {
                    // Captured here because submitAiImg may run later, after an order completes,
                    // and must send the text shown at tap time.
                    descText = mEtDescription.getText().toString();
                }
                if (TextUtils.isEmpty(descText)) {
                    ToastUtils.getInstance().show("请输入关键词");
                    return;
                }

                // Non-VIP users go to the order flow instead of submitting; a successful order
                // then submits through the OpenVipEvent handler.
                if (DeviceInfo.isVip()) {
                    checkVipThenSubmit(hasOrder -> onVipChecked(hasOrder));
                } else {
                    if (getActivity() != null) {
                        OrderFlow orderFlow = new OrderFlow(getActivity());
                        orderFlow.orderByOrderFrom(EnumOrderFrom.其他.getCode());
                    }
                }

                break;
            case R.id.iv_clear:
                if (mEtDescription != null) {
                    mEtDescription.setText("");
                }
                // Emptying selectedList lets the same tags be appended again after a clear.
                if (selectedList != null) {
                    selectedList.clear();
                }
                break;
            case R.id.tv_retry:
                // Runs the same two requests as lazyLoad, but only when online; otherwise the
                // fallback layout stays up.
                if (NetworkUtils.getInstance().isConnected()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.loadStyles();
                        mPresenter.loadStyleList();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing without a presenter or with an empty descText, so a late event cannot send an
     * empty prompt.
     */
    private void submitAiImg() {
        Logger.debug("neil", " -> submitAiImg");
        if (mPresenter != null) {
            if (TextUtils.isEmpty(descText)) {
                return;
            }
            mPresenter.submitImg(descText, styleCode);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAiDrawHomeFragmentComponent
                .builder()
                .appComponent(appComponent)
                .module(new AiDrawHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSuccess(List<AiImgStyleInfo> list) {
        try {
            if (list != null && list.size() > 0) {
                allStyleList.clear();
                allStyleList.addAll(list);
                subStyleList.clear();
                if (!TextUtils.isEmpty(styleCode)) {
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getChildList().size(); j++) {
                            if (styleCode.equals(list.get(i).getChildList().get(j).getCode())) {
                                allStyleAdapter.updateData(allStyleList, i);
                                subStyleList.addAll(list.get(i).getChildList());
                                subStyleAdapter.updateData(subStyleList, j);
                            }
                        }
                    }
                } else {
                    allStyleAdapter.updateData(allStyleList, 0);
                    subStyleList.addAll(allStyleList.get(0).getChildList());
                    subStyleAdapter.updateData(subStyleList, 0);
                    styleCode = subStyleList.get(0).getCode();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
