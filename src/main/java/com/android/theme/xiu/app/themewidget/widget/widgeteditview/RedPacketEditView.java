/*
 * Builds the editing preview for a widget whose setting is a choice of one of three clips, 1.MP3,
 * 2.MP3 or 3.MP3, in the widget root directory. initDefaultView shows bg_widget.png, adopts
 * serverConfig or a new config, and preselects 1.MP3 as the only path. setOnClickListener wires
 * three option rows so that a tap highlights that row, greys the other two, plays its clip and
 * makes that clip the only path. getConfigInfo therefore returns the last selected clip.
 * setDataChanged does nothing.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.Logger;

import audio.AudioPlayer;

public class RedPacketEditView implements EditViewInterface {
	private static final String TAG = "RedPacketEditView";
	/**
	 * The working config whose path list always holds the single selected clip once
	 * initDefaultView has run.
	 */
	CommonConfig myConfig = new CommonConfig();
	private ImageView ivBg;
	private ImageView ivTextBimap;
	private Activity mActivity;
	private String path;
	private Context mContext;
	public CommonConfig serverConfig;
	private CommonConfig localConfig;
	private int widgetShowType;
	/**
	 * These nine fields are filled only by setOnClickListener; the click handlers and the playback
	 * completion callbacks read them.
	 */
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	TextView textView1;
	TextView textView2;
	TextView textView3;
	LinearLayout linearLayout1;
	LinearLayout linearLayout2;
	LinearLayout linearLayout3;

	public RedPacketEditView(Activity context, String widgetRootPath, String configInfo, int widgetType) {
		this.mContext = context;
		this.mActivity = context;
		this.path = widgetRootPath;
		this.widgetShowType = widgetType;
		// A parse or read failure is only logged, which leaves localConfig and serverConfig null;
		// initDefaultView then falls back to a new CommonConfig.
		try {
			Gson gson = new Gson();
			localConfig = gson.fromJson(configInfo, CommonConfig.class);
			serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
		} catch (Exception e) {
			Logger.log("arthur", TAG + "初始化配置信息类");

		}
	}

	@Override
	public View createView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only the background view is captured here; the option rows come in later through
		// setOnClickListener.
		View view = inflater.inflate(R.layout.view_paizhao_bignormal, null, false);
		ivBg = (ImageView) view.findViewById(R.id.iv_bg);
		return view;
	}

	@Override
	public String getConfigInfo() {
		Gson gson = new Gson();
		return gson.toJson(myConfig);
	}

	@Override
	public void initDefaultView() {
		Logger.log("arthur", TAG + "初始化默认视图");
		Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
		ivBg.setImageBitmap(bitmap);
		if (this.serverConfig != null) {
			this.myConfig = this.serverConfig;

		} else {
			this.myConfig = new CommonConfig();
		}
		// Matches the first row's selection, so a config saved without any tap names 1.MP3.
		List<String> mp3Lst = new ArrayList<>();
		mp3Lst.add(path + File.separator + "1.MP3");
		myConfig.setPaths(mp3Lst);
	}

	@Override
	public void setDataChanged(String data) {

	}

	@Override
	public void setDataTwoChanged(String data) {
		EditViewHooks.handleDataTwoChanged(this, data);
	}

	/**
	 * Each row must contain children with the matching ids, imageView1/textView1 inside the first
	 * row and so on, or the lookups return null.
	 */
	public void setOnClickListener(final LinearLayout linearLayout1, final LinearLayout linearLayout2, final LinearLayout linearLayout3) {
		this.linearLayout1 = linearLayout1;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		imageView1 = linearLayout1.findViewById(R.id.imageView1);
		imageView2 = linearLayout2.findViewById(R.id.imageView2);
		imageView3 = linearLayout3.findViewById(R.id.imageView3);
		textView1 = linearLayout1.findViewById(R.id.textView1);
		textView2 = linearLayout2.findViewById(R.id.textView2);
		textView3 = linearLayout3.findViewById(R.id.textView3);
		linearLayout1.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				// Each handler gives the tapped row the fff01A47 text color, item_boll2 image and
				// linea_circle_bg background, and the other two the f5c5c5c, item_boll and grey
				// background.
				textView1.setTextColor(mContext.getResources().getColor(R.color.fff01A47));
				imageView1.setImageResource(R.drawable.item_boll2);
				linearLayout1.setBackgroundResource(R.drawable.linea_circle_bg);

				textView2.setTextColor(mContext.getResources().getColor(R.color.f5c5c5c));
				imageView2.setImageResource(R.drawable.item_boll);
				linearLayout2.setBackgroundResource(R.drawable.linea_circle_bg_grey);

				textView3.setTextColor(mContext.getResources().getColor(R.color.f5c5c5c));
				imageView3.setImageResource(R.drawable.item_boll);
				linearLayout3.setBackgroundResource(R.drawable.linea_circle_bg_grey);

				// Playback starts before the path is saved; a play failure is caught inside
				// start1PlayVoice, so the selection is still recorded.
				start1PlayVoice(path);
				List<String> mp3Lst = new ArrayList<>();
				mp3Lst.add(path + File.separator + "1.MP3");
				myConfig.setPaths(mp3Lst);
			}
		});
		linearLayout2.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {

				textView1.setTextColor(mContext.getResources().getColor(R.color.f5c5c5c));
				imageView1.setImageResource(R.drawable.item_boll);
				linearLayout1.setBackgroundResource(R.drawable.linea_circle_bg_grey);

				textView3.setTextColor(mContext.getResources().getColor(R.color.f5c5c5c));
				imageView3.setImageResource(R.drawable.item_boll);
				linearLayout3.setBackgroundResource(R.drawable.linea_circle_bg_grey);

				textView2.setTextColor(mContext.getResources().getColor(R.color.fff01A47));
				imageView2.setImageResource(R.drawable.item_boll2);
				linearLayout2.setBackgroundResource(R.drawable.linea_circle_bg);

				start2PlayVoice(path);
				List<String> mp3Lst = new ArrayList<>();
				mp3Lst.add(path + File.separator + "2.MP3");
				myConfig.setPaths(mp3Lst);
			}
		});
		linearLayout3.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				textView1.setTextColor(mContext.getResources().getColor(R.color.f5c5c5c));
				imageView1.setImageResource(R.drawable.item_boll);
				linearLayout1.setBackgroundResource(R.drawable.linea_circle_bg_grey);

				textView2.setTextColor(mContext.getResources().getColor(R.color.f5c5c5c));
				imageView2.setImageResource(R.drawable.item_boll);
				linearLayout2.setBackgroundResource(R.drawable.linea_circle_bg_grey);

				textView3.setTextColor(mContext.getResources().getColor(R.color.fff01A47));
				imageView3.setImageResource(R.drawable.item_boll2);
				linearLayout3.setBackgroundResource(R.drawable.linea_circle_bg);

				start3PlayVoice(path);
				List<String> mp3Lst = new ArrayList<>();
				mp3Lst.add(path + File.separator + "3.MP3");
				myConfig.setPaths(mp3Lst);
			}
		});

	}

	/**
	 * The path parameter is the clip directory, and the handlers pass the root path field. Any
	 * exception from AudioPlayer is caught and logged, so a missing or unplayable clip leaves the
	 * highlight in place.
	 */
	public void start1PlayVoice(String path) {
		try {
			AudioPlayer.getInstance().play(path + File.separator + "1.MP3", new AudioPlayer.OnCompletionListener() {
				@Override
				public void onCompletion() {
					// On completion only the row image goes back to item_boll; the text color and
					// background stay highlighted until another row is tapped.
					imageView1.setImageResource(R.drawable.item_boll);
				}
			});
		} catch (Exception e) {
			Logger.log("arthur", "VoicePlayView updateAppWidget() -> Error:" + e.getMessage());
		}
	}

	public void start2PlayVoice(String path) {
		try {
			AudioPlayer.getInstance().play(path + File.separator + "2.MP3", new AudioPlayer.OnCompletionListener() {
				@Override
				public void onCompletion() {
					imageView2.setImageResource(R.drawable.item_boll);
				}
			});
		} catch (Exception e) {
			Logger.log("arthur", "VoicePlayView updateAppWidget() -> Error:" + e.getMessage());
		}
	}

	public void start3PlayVoice(String path) {
		try {
			AudioPlayer.getInstance().play(path + File.separator + "3.MP3", new AudioPlayer.OnCompletionListener() {
				@Override
				public void onCompletion() {
					imageView3.setImageResource(R.drawable.item_boll);
				}
			});
		} catch (Exception e) {
			Logger.log("arthur", "VoicePlayView updateAppWidget() -> Error:" + e.getMessage());
		}
	}
}
