/*
 * Keeps the setting for a widget that shows bg_widget.png and records one chosen value as its
 * path. initDefaultView adopts serverConfig when present and shows the background; setDataChanged
 * stores the given string as the only path without redrawing. getConfigInfo returns the working
 * config as JSON, so the last stored value is what callers read back.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.Logger;

public class RedPacketWidowEditView implements EditViewInterface {
	private static final String TAG = "RedPacketQrView";
	private Context mContext;
	private CommonConfig myConfig = new CommonConfig();
	private ImageView ivBg;
	private ImageView ivTextBimap;
	private String path;
	public CommonConfig serverConfig;
	private CommonConfig localConfig;

	/**
	 * configInfo is parsed into localConfig and config.json under the root path into serverConfig;
	 * a missing config.json leaves myConfig as the empty config it starts with.
	 */
	public RedPacketWidowEditView(Context context, String widgetRootPath, String configInfo) {
		this.mContext = context;
		this.path = widgetRootPath;
		Gson gson = new Gson();
		this.localConfig = gson.fromJson(configInfo, CommonConfig.class);
		this.serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
	}

	@Override
	public View createView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_paizhao_bignormal, null, false);
		ivBg = (ImageView) view.findViewById(R.id.iv_bg);
		ivTextBimap = (ImageView) view.findViewById(R.id.iv_text_bimap);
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
		// When serverConfig exists, myConfig and serverConfig are the same object from here, so
		// later setPaths calls write into serverConfig.
		if (this.serverConfig != null) {
			this.myConfig = this.serverConfig;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
		ivBg.setImageBitmap(bitmap);

	}

	@Override
	public void setDataChanged(String data) {

		List<String> qrLst = new ArrayList<>();
		qrLst.add(data);
		// data is stored as given, not parsed as JSON, and replaces any earlier path list.
		this.myConfig.setPaths(qrLst);
		Logger.log("arthur", TAG + "setDataChanged" + data);

	}

	@Override
	public void setDataTwoChanged(String data) {
	}
}
