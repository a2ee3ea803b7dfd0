/*
 * Builds the editing preview for a picture widget whose files sit in one root directory. The
 * constructor parses the passed JSON into localConfig and reads config.json from the directory
 * into serverConfig. initDefaultView makes serverConfig the working config, keeps the local paths
 * when there are any, and draws the configured images and then each user picture onto a copy of
 * bg_widget.png. setDataChanged replaces the paths from a JSON list and redraws the same way, and
 * getConfigInfo returns the working config as JSON. createView must run first, because both
 * drawing methods write into the image views it captures.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.baseconfig.ImageConfig;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import util.Logger;

public class PailideEditView implements EditViewInterface {
	private static final String TAG = "PailideEditView";
	/**
	 * Holds an empty CommonConfig until initDefaultView replaces it, and getConfigInfo serializes
	 * whichever object it holds when called.
	 */
	CommonConfig myConfig = new CommonConfig();
	private ImageView ivBg,ivBgTwo;
	private ImageView ivTextBimap;
	private Activity mActivity;
	private String path;
	private Context mContext;
	public CommonConfig serverConfig;
	private CommonConfig localConfig;
	private int widgetShowType;

	/**
	 * widgetType only chooses the scale divisor used when drawing; configInfo goes to localConfig
	 * and config.json to serverConfig.
	 */
	public PailideEditView(Activity context, String widgetRootPath, String configInfo, int widgetType) {
		this.mContext = context;
		this.mActivity = context;
		this.path = widgetRootPath;
		this.widgetShowType = widgetType;
		Gson gson = new Gson();
		localConfig = gson.fromJson(configInfo, CommonConfig.class);
		serverConfig = WidgetUtil.readJsonFile(path + File.separator + "config.json", CommonConfig.class);
	}

	@Override
	public View createView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_paizhao_bignormal, null, false);
		ivBg = (ImageView) view.findViewById(R.id.iv_bg);
		ivTextBimap = (ImageView) view.findViewById(R.id.iv_text_bimap);
		ivBgTwo = (ImageView) view.findViewById(R.id.iv_bg_two);
		return view;
	}

	@Override
	public String getConfigInfo() {
		Gson gson = new Gson();
		return gson.toJson(myConfig);
	}

	@Override
	public void initDefaultView() {
		Logger.log("arthur", "PailideEditView" + "初始化默认视图");

		Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
		Bitmap bitmapTwo = BitmapFactory.decodeFile(path + File.separator + "top.png");

		// From here myConfig and serverConfig are one object, so the setPaths calls below and in
		// setDataChanged write into serverConfig.
		this.myConfig = serverConfig;

		// 重置配置路径
		if (this.localConfig != null && this.localConfig.getPaths() != null && !this.localConfig.getPaths().isEmpty()) {
			// Local paths win only when present and non-empty; otherwise the paths from
			// config.json stay.
			this.myConfig.setPaths(this.localConfig.getPaths());
		}

		// BitmapFactory returns an immutable bitmap and a Canvas needs a mutable one, so the
		// background is copied as ARGB_8888 before drawing.
		bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvasTemp = new Canvas(bitmap);
		// Image config positions are scaled by this factor: height/156 by default, width/156 for
		// 特小号_2x1, width/335 for 大号; a 670-pixel-wide background under 大号 gives 2.0.
		float newHeightScale = bitmap.getHeight() / 156.0f;
		if (this.widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
			newHeightScale = bitmap.getWidth() / 156.0f;
		} else if (this.widgetShowType == EnumWidgetType.大号.getCode()) {
			newHeightScale = bitmap.getWidth() / 335.0f;
		}
		if (this.myConfig != null && this.myConfig.getmImageConfigs() != null && !this.myConfig.getmImageConfigs().isEmpty()) {
			// Configured images go down first, so the user pictures drawn in the loop land on top
			// of them.
			Utils.drawBitmapByConfigs(this.myConfig.getmImageConfigs(), canvasTemp, this.path, newHeightScale);
			if (this.myConfig.getPaths() != null && !this.myConfig.getPaths().isEmpty() && this.myConfig.getPaths() != null && !this.myConfig.getPaths().isEmpty()) {
				Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "1.png");
				// Path i takes its position from image config i; a path with no matching config is
				// decoded and combined but not drawn.
				for (int i = 0; i < this.myConfig.getPaths().size(); i++) {
					Logger.log("arthur", "PailideView updateAppWidget() -> drawBitmapAtXY:" + this.myConfig.getPaths().get(i));
					Bitmap tempBp = BitmapFactory.decodeFile(this.myConfig.getPaths().get(i));
					tempBp = Utils.replaceBitmapPixels(tempBp, bitmapBg);
					if (this.myConfig.getmImageConfigs().size() > i) {
						ImageConfig itemConfig = this.myConfig.getmImageConfigs().get(i);
						Utils.drawBitmapAtXY(itemConfig, tempBp, canvasTemp, newHeightScale);
					}
				}
			}
		}
		ivBg.setImageBitmap(bitmap);
		// top.png is shown as decoded, separate from the composed background.
		ivBgTwo.setImageBitmap(bitmapTwo);
	}

	@Override
	public void setDataChanged(String data) {
		Gson gson = new Gson();
		// data must be a JSON array of file paths such as ["a.png","b.png"], and it replaces the
		// whole path list.
		List<String> newLst = gson.fromJson(data, new TypeToken<List<String>>() {
		}.getType());
		this.myConfig.setPaths(newLst);
		// Each call redraws from a fresh decode of bg_widget.png, so pictures from earlier calls
		// do not pile up.
		Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");

		Logger.log("arthur", TAG + "setDataChanged:" + newLst.toString());

		Bitmap bitmapBg = BitmapFactory.decodeFile(path + File.separator + "1.png");

		bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvasTemp = new Canvas(bitmap);
		float newHeightScale = bitmap.getHeight() / 156.0f;
		if (this.widgetShowType == EnumWidgetType.特小号_2x1.getCode()) {
			newHeightScale = bitmap.getWidth() / 156.0f;
		} else if (this.widgetShowType == EnumWidgetType.大号.getCode()) {
			newHeightScale = bitmap.getWidth() / 335.0f;
		}
		if (this.myConfig != null && this.myConfig.getmImageConfigs() != null && !this.myConfig.getmImageConfigs().isEmpty()) {
			Utils.drawBitmapByConfigs(this.myConfig.getmImageConfigs(), canvasTemp, this.path, newHeightScale);
			if (this.myConfig.getPaths() != null && !this.myConfig.getPaths().isEmpty()) {
				for (int i = 0; i < this.myConfig.getPaths().size(); i++) {
					Logger.log("arthur", "PailideView updateAppWidget() -> drawBitmapAtXY:" + this.myConfig.getPaths().get(i));
					Bitmap tempBp = BitmapFactory.decodeFile(this.myConfig.getPaths().get(i));
					tempBp = Utils.replaceBitmapPixels(tempBp, bitmapBg);
					if (this.myConfig.getmImageConfigs().size() > i) {
						ImageConfig itemConfig = this.myConfig.getmImageConfigs().get(i);
						Utils.drawBitmapAtXY(itemConfig, tempBp, canvasTemp, newHeightScale);
					}
				}
			}
		}
		// Only ivBg is refreshed; ivBgTwo keeps top.png from initDefaultView.
		ivBg.setImageBitmap(bitmap);
	}

	@Override
	public void setDataTwoChanged(String data) {
		EditViewHooks.handleDataTwoChanged(this, data);
	}
}
