/*
 * Lists VoteItem entries in a RecyclerView, each row showing the item's name and icon, and reports
 * taps as the tapped VoteItem. The list is held by reference and swapped by setNewData, followed
 * by a full refresh. onCreateViewHolder inflates item_vote_theme and attaches the tap handler,
 * which looks the item up through getItem. onBindViewHolder fills each holder through
 * VoteViewHolder.bind.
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

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.VoteItem;

import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;

public class VoteThemeAdapter extends RecyclerView.Adapter {
	Context context;
	private List<VoteItem> items;
	private LayoutInflater inflater;
	OnItemClickListener itemClickListener;
	
	private Activity activity;
	
	public VoteThemeAdapter(Activity activity, List<VoteItem> items) {
		this.items = items;
		this.activity = activity;
		this.context = GlobalApp.getContext();
		inflater = LayoutInflater.from(this.activity);
	}
	
	/**
	 * Returns null when the list is null or empty. Otherwise it indexes directly, so a position
	 * outside 0..size-1 throws IndexOutOfBoundsException.
	 */
	public VoteItem getItem(int position) {
		if(items == null || items.isEmpty()) {
			return null;
		}
		return items.get(position);
	}
	
	/**
	 * Set this before rows are created: onCreateViewHolder checks the listener once per holder, so
	 * holders made earlier never get a tap handler.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}
	
	public class VoteViewHolder extends RecyclerView.ViewHolder {
		private final ImageView icon;
		private final TextView name;
		
		VoteViewHolder(@NonNull View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.image);
			name = itemView.findViewById(R.id.tv_item_name);
		}
		
		public void bind(final VoteItem item, final int position) {
			if(item == null) return;
			name.setText(item.getName());
			
			ImageLoader2.load(icon, item.getIconUrl());
		}
	}
	
	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((VoteViewHolder)holder).bind(items.get(position), position);
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
		final VoteViewHolder viewHolder = new VoteViewHolder(inflater.inflate(R.layout.item_vote_theme, parent, false));
		if(itemClickListener != null) {
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read at tap time rather than captured at bind time, so it
					// stays correct after inserts or removals. NO_POSITION means the row is
					// leaving the list, and the tap is dropped.
					int position = viewHolder.getAbsoluteAdapterPosition();
					if(position == RecyclerView.NO_POSITION) return;
					itemClickListener.onItemClick(getItem(position));
				}
			});
		}
		return viewHolder;
	}
	
	public void setNewData(List<VoteItem> items) {
		// Null or empty input is ignored, so the current rows stay in place and this method cannot
		// clear the list.
		if(items == null || items.isEmpty()) {
			return;
		}
		Logger.log("arthur", "setNewData");
		this.items = items;
		notifyDataSetChanged();
	}
	
	public interface OnItemClickListener {
		void onItemClick(VoteItem item);
	}
	
}
