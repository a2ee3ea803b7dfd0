/*
 * Builds the editing preview for a widget that shows one rounded picture over bg_widget.png at the
 * position in the first image config. initDefaultView shows the background, draws cover.png with
 * rounded corners on a separate layer built from it by Utils.createTransparentBitmap, and records
 * cover.png as the only path. setDataChanged takes a plain file path, not JSON, stores it as the
 * only path, combines it with cover.png, rounds it and draws it on a fresh layer. getConfigInfo
 * returns the working config as JSON.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import util.Logger;

public class RedPacketQrEditView implements EditViewInterface {
	private static final String TAG = "RedPacketQrView";
	private Context mContext;
	private CommonConfig myConfig = new CommonConfig();
	private ImageView ivBg;
	private ImageView ivTextBimap;
	private String path;
	public CommonConfig serverConfig;
	private CommonConfig localConfig;

	public RedPacketQrEditView(Context context, String widgetRootPath, String configInfo) {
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
		// setPaths below writes into serverConfig.
		if (this.serverConfig != null) {
			this.myConfig = this.serverConfig;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
		ivBg.setImageBitmap(bitmap);

		// The picture goes on a separate layer shown in ivTextBimap, leaving the background view
		// untouched.
		Bitmap bitmapQr = Utils.createTransparentBitmap(bitmap);
		List<String> qrLst = new ArrayList<>();
		qrLst.add(path + File.separator + "cover.png");
		this.myConfig.setPaths(qrLst);
		// With no image configs the layer is never set here, so ivTextBimap keeps whatever it had.
		if (this.myConfig != null && this.myConfig.getmImageConfigs() != null && !this.myConfig.getmImageConfigs().isEmpty()) {
			Logger.log("arthur", TAG + "setDataChanged");
			// 显示圆角
			Bitmap coverBp = BitmapFactory.decodeFile(path + File.separator
					+ "cover.png");
			// Corners are rounded with a radius of 30 before drawing.
			coverBp = BitmapUtils.toRoundedCorners(coverBp, 30.0f, false);

			// Only the height sets the scale here, whatever the widget size: a 312-pixel-tall
			// background gives 2.0.
			float newHeightScale = bitmap.getHeight() / 156.0f;
			Utils.drawBitmapAtXY(this.myConfig.getmImageConfigs().get(0), coverBp, new Canvas(bitmapQr), newHeightScale);
			ivTextBimap.setImageBitmap(bitmapQr);
		}
	}

	@Override
	public void setDataChanged(String data) {
		Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
		// Every call starts from a fresh layer, so the previous picture does not remain under the
		// new one.
		bitmap = Utils.createTransparentBitmap(bitmap);

		List<String> qrLst = new ArrayList<>();
		qrLst.add(data);
		this.myConfig.setPaths(qrLst);
		Logger.log("arthur", TAG + "setDataChanged");
		if (this.myConfig != null && this.myConfig.getmImageConfigs() != null && !this.myConfig.getmImageConfigs().isEmpty()) {
			Logger.log("arthur", TAG + "setDataChanged");
			// 显示圆角
			Bitmap touxiang = BitmapFactory.decodeFile(this.myConfig.getPaths().get(0));
			Bitmap bitmapTop = BitmapFactory.decodeFile(path + File.separator
					+ "cover.png");
			// The chosen picture is combined with cover.png before rounding, so the cover file is
			// read on every change.
			touxiang = Utils.replaceBitmapPixels(touxiang, bitmapTop);
			touxiang = BitmapUtils.toRoundedCorners(touxiang, 30.0f, false);

			float newHeightScale = bitmap.getHeight() / 156.0f;
			Utils.drawBitmapAtXY(this.myConfig.getmImageConfigs().get(0), touxiang, new Canvas(bitmap), newHeightScale);
		}
		// The layer is shown even when there are no image configs, in which case it carries no
		// picture.
		ivTextBimap.setImageBitmap(bitmap);
	}

	@Override
	public void setDataTwoChanged(String data) {
	}
}
