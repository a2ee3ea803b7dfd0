/*
 * Feeds the vertical popular-wallpaper vote list from a list of VoteItem that setNewData swaps in.
 * Each row shows an icon, a name and a hot value, with a vote button styled by the item's canVote
 * flag. Vote and card clicks are wired once per view holder when it is created. They look up the
 * item from the holder's current position and pass it to VoteItemClickListener. Holders created
 * while no listener is set get no click handlers, so the listener must be set before rows are
 * built.
 */
package com.android.theme.xiu.app.vote;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.VoteItem;
import com.beizi.ad.R;

import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;

public class VotePopularAdapter extends RecyclerView.Adapter {
    /**
     * Starts as the constructor argument, null from VoteActivity, and is replaced only by
     * non-empty lists in setNewData.
     */
    private List<VoteItem> items;
    private LayoutInflater inflater;
    private Activity activity;
    Context context;
    VoteItemClickListener listener;

    public VotePopularAdapter(Activity activity, List<VoteItem> items) {
        this.items=items;
        this.activity=activity;
        // Button colours are read through the application context, while rows are inflated with
        // the activity.
        context = GlobalApp.getContext();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size():0;
    }

    /**
     * Returns null only for a null or empty list. A non-empty list is indexed directly, so the
     * position must be in range.
     */
    public VoteItem getItem(int position){
        return (items != null && !items.isEmpty())? items.get(position):null;
    }
    public void setItemClickListener(VoteItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoteViewHolder voteViewHolder = (VoteViewHolder) holder;
        voteViewHolder.bind(items.get(position),position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VoteViewHolder holder = new VoteViewHolder(inflater.inflate(R.layout.item_rv_vote, parent, false));
        if (listener != null) {
            holder.voteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time and not captured at creation, because the
                    // holder is reused for other rows. NO_POSITION during layout changes means the
                    // click is dropped.
                    int position = holder.getAbsoluteAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onVoteClick(getItem(position));
                }
            });

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAbsoluteAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onDetailClick(getItem(position));

                }
            });

        }
        return holder;
    }
    /**
     * A null or empty list is ignored and the old rows stay. Otherwise the given list is used as
     * is and every row is redrawn.
     */
    public void setNewData(List<VoteItem> data){
        if(null != data && !data.isEmpty()){
            Logger.debug("arthur","setNewData");
            items = data;
            notifyDataSetChanged();
        }
    }
    public interface VoteItemClickListener{
        void onVoteClick(VoteItem voteItem);

        void onDetailClick(VoteItem voteItem);
    }

    public class VoteViewHolder extends RecyclerView.ViewHolder{

        private final ImageView icon;
        private final TextView name;
        private final TextView hotValue;
        public final TextView voteButton;
        public final TextView cardView;
        /**
         * Taken from the layout's initial button text so a reused holder can restore it after
         * showing the voted label.
         */
        private final CharSequence voteLabel;

        VoteViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            hotValue = itemView.findViewById(R.id.hotValue);
            voteButton = itemView.findViewById(R.id.voteButton);
            voteLabel = voteButton.getText();
            cardView = itemView.findViewById(R.id.cardView);
        }
        public void bind(VoteItem voteItem, int position){
            if(null == voteItem){
                return;
            }
            // Both branches set background, text colour and text, so a recycled row never keeps
            // the voted style of an earlier item.
            if(!voteItem.getCanVote()){
                voteButton.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
                voteButton.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                voteButton.setText("已投票");
            }else{
                voteButton.setBackgroundColor(context.getResources().getColor(R.color.color_009dff));
                voteButton.setTextColor(context.getResources().getColor(R.color.white));
                voteButton.setText(voteLabel);
            }
            name.setText(voteItem.getName());
            // Concatenating an empty string turns the hot value into text for display.
            hotValue.setText((voteItem.getHotValue()+""));
            ImageLoader2.load(icon,voteItem.getIconUrl());
        }
    }
}
