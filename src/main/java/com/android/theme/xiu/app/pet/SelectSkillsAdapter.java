/*
 * Displays PetSkillInfo entries as rows with a background, an icon, a name, a description, a VIP
 * badge and a selection state, each chosen from fields of the entry. Binding is the adapter's only
 * logic: it has no click handling and no data setter, so it shows the list passed to its
 * constructor. For type 2 skills the description gets an extra word appended, which becomes a
 * bold, underlined, coloured link that opens CleanActivity. Each view is null-checked before use,
 * so a row layout that lacks some of these ids still binds.
 */
package com.android.theme.xiu.app.pet;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.pet.view.CleanActivity;
import com.android.theme.xiu.model.entity.PetSkillInfo;
import com.beizi.ad.R;

import java.util.List;

import app.util2.ImageLoader2;

public class SelectSkillsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; getItemCount treats null as an empty list.
     */
    private List<PetSkillInfo> skills;

    private LayoutInflater inflater;

    public SelectSkillsAdapter(List<PetSkillInfo> skills) {
        this.skills = skills;
    }

    @Override
    public int getItemCount() {
        if (skills != null) {
            return skills.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectSkillsViewHolder viewHolder = (SelectSkillsViewHolder) holder;
        viewHolder.bind(skills.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the first parent's context and reused for every
        // later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new SelectSkillsViewHolder(inflater.inflate(2131427878, parent, false));
    }

    public class SelectSkillsViewHolder extends RecyclerView.ViewHolder {

        private final ImageView bgView, iconView, vipView, selectedView;
        private final TextView nameView, descView;
        private final RelativeLayout rootLayout;

        SelectSkillsViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for an id missing from the layout, which is why bind
            // checks each view before use.
            bgView = itemView.findViewById(R.id.iv_bg);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(2131233780);
            descView = itemView.findViewById(R.id.tv_desc);
            rootLayout = itemView.findViewById(2131232945);
            vipView = itemView.findViewById(2131231574);
            selectedView = itemView.findViewById(2131231667);
        }

        public void bind(PetSkillInfo petSkillInfo, int position) {
            if (petSkillInfo == null) {

                return;
            }
            if (nameView != null)
                nameView.setText(petSkillInfo.getName());
            if (descView != null) {
                // Type 2 descriptions get the trailing link word; every other type shows plain
                // text. A null description is concatenated as the text null.
                if (petSkillInfo.getType() == 2) {
                    applyPreviewLink(petSkillInfo.getSkillDesc() + " 预览", descView);
                } else {
                    descView.setText(petSkillInfo.getSkillDesc());
                }
            }
            // Selection needs both views; if either is missing, neither is updated.
            if (rootLayout != null && selectedView != null) {

                // Both branches reset the background and the visibility, so a recycled row does
                // not keep a previous row's selection.
                if (petSkillInfo.isSelected()) {
                    rootLayout.setBackgroundResource(2131166899);
                    selectedView.setVisibility(View.VISIBLE);
                } else {
                    rootLayout.setBackground(null);
                    selectedView.setVisibility(View.GONE);
                }
            }
            if (bgView != null) {
                // Type 1 gets its own background; every other type, including 2, shares the second
                // one.
                if (petSkillInfo.getType() == 1) {
                    ImageLoader2.loadResource(bgView, 2131166881);
                } else {
                    ImageLoader2.loadResource(bgView, 2131166880);
                }

            }
            if (vipView != null) {
                // VIP values 0, 1 and 2 each pick a badge; any other value loads nothing and
                // leaves the badge as it was.
                if (petSkillInfo.getVip() == 0) {
                    ImageLoader2.loadResource(vipView, 2131166869);
                } else if (petSkillInfo.getVip() == 1) {
                    ImageLoader2.loadResource(vipView, 2131166870);
                } else if (petSkillInfo.getVip() == 2) {
                    ImageLoader2.loadResource(vipView, 2131166873);
                }
            }
            if (iconView != null) {
                // The icon is loaded from the skill's cover URL on every bind.
                ImageLoader2.loadUrl(iconView, petSkillInfo.getCoverUrl());
            }
        }
    }

    /**
     * The span range covers the last two characters of the text, whatever the description
     * length. The appended part adds 3 characters, so the span lands on the appended word.
     */
    private void applyPreviewLink(String text, TextView textView) {
        // 获取完整的文本内容
        SpannableString spannableString = new SpannableString(text);
        // link是需要设置颜色
        int color = ContextCompat.getColor(GlobalApp.getContext(), 2131034355);
        // 设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap on the link opens CleanActivity from the application context, passing
                // false.
                CleanActivity.launch(GlobalApp.getContext(), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling, then replaces its colour with the resolved value
                // and forces an underline.
                super.updateDrawState(ds);
                ds.setColor(color); // 设置字体颜色
                ds.setUnderlineText(true); // 设置是否显示下划线
            }
        };
        // 设置粗体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Both spans share the same range with exclusive bounds. With a four-character description
        // the text is 7 characters long, so both spans cover 5 to 7.
        spannableString.setSpan(styleSpan, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 粗体
        spannableString.setSpan(clickableSpan, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 点击效果
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan,
        // and the link would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
