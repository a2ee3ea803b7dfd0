// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the holder type of
// BaseRecAdapter.
package com.jess.arms.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
