package com.android.theme.xiu.app.localfile.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.diy.AlbumLoader;
import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.YYMediaItem;
import com.android.theme.xiu.model.entity.YYPhotoAlbum;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.account.AppConfig2;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import util.Logger;

/**
 * 本地照片: the device's photos in a grid, one album at a time (all photos first, the album list
 * opens from the album button). Taps select photos up to the allowed count
 * (EXTRA_MAX_IMAGE_SELECT_NUM, 1 with single_choose, otherwise 9). As a picker the sure button
 * hands the chosen paths back to the host activity (key_widget_select_photo_list); in the create
 * flow (setFromLocalFile / setSelectMode) the static and dynamic buttons open the set page with the
 * first chosen photo, under request code 2.
 */
public class LocalPhotoFragment extends BasePhotoFragment {

    private static final String TAG = "LocalPhotoFragment";
    public static final String KEY_SELECT_PHOTO_LIST = "key_widget_select_photo_list";
    private static final int DEFAULT_MAX_SELECT = 9;
    private static final int REQUEST_CODE_CREATE = 2;

    SmartRefreshLayout refreshLayout;
    GridView mGridPhoto;
    ListView mLvAlbum;
    View mViewBottom;
    TextView mBtnAlbum;
    TextView mTextSelectTip;
    TextView mBtnSure;
    TextView mBtnSureStatic;
    TextView mBtnSureDynamic;
    LottieAnimationView mLoadingLottie;
    LinearLayout mLlEmpty;

    private boolean fromLocalFile;
    private boolean selectMode;
    private int maxSelect = DEFAULT_MAX_SELECT;
    private int columnsId;
    private int dataFrom;
    private int productType;

    private final List<YYPhotoAlbum> albums = new ArrayList<>();
    private final List<YYMediaItem> photos = new ArrayList<>();
    private final List<YYMediaItem> selected = new ArrayList<>();
    private YYPhotoAlbum currentAlbum;
    private PhotoAdapter photoAdapter;

    public void setFromLocalFile(boolean fromLocalFile) {
        this.fromLocalFile = fromLocalFile;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Nothing to inject: the photos come straight from the media store.
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            columnsId = args.getInt("data_columns_id");
            dataFrom = args.getInt("data_from");
            productType = args.getInt("data_product_type");
            if (args.getBoolean("single_choose", false)) {
                maxSelect = 1;
            }
            maxSelect = Math.max(1, args.getInt("EXTRA_MAX_IMAGE_SELECT_NUM", maxSelect));
        }
        boolean createFlow = fromLocalFile || selectMode;
        mBtnSure.setVisibility(createFlow ? View.GONE : View.VISIBLE);
        mBtnSureStatic.setVisibility(createFlow ? View.VISIBLE : View.GONE);
        mBtnSureDynamic.setVisibility(createFlow ? View.VISIBLE : View.GONE);

        photoAdapter = new PhotoAdapter();
        mGridPhoto.setAdapter(photoAdapter);
        mGridPhoto.setOnItemClickListener((parent, view, position, id) -> onPhotoClick(photos.get(position)));
        mLvAlbum.setOnItemClickListener((parent, view, position, id) -> {
            showAlbum(albums.get(position));
            mLvAlbum.setVisibility(View.GONE);
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> refreshData(null));
        updateSelectState();
        refreshData(null);
    }

    /**
     * Loads the albums again and shows the given one (by name), or all photos when null.
     */
    public void refreshData(YYPhotoAlbum album) {
        final String albumName = album == null ? null : album.getName();
        showLoading(true);
        AlbumLoader.loadAlbums(getContext(), loaded -> ThreadUtils.runOnUiThread(() -> {
            if (getActivity() == null || mGridPhoto == null) {
                return;
            }
            showLoading(false);
            refreshLayout.finishRefresh();
            albums.clear();
            for (YYPhotoAlbum item : loaded) {
                if (!photosOf(item).isEmpty()) {
                    albums.add(item);
                }
            }
            YYPhotoAlbum show = albums.isEmpty() ? null : albums.get(0);
            for (YYPhotoAlbum item : albums) {
                if (albumName != null && albumName.equals(item.getName())) {
                    show = item;
                }
            }
            List<String> names = new ArrayList<>();
            for (YYPhotoAlbum item : albums) {
                names.add(String.format(Locale.getDefault(), "%s (%d)", item.getName(), photosOf(item).size()));
            }
            mLvAlbum.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            showAlbum(show);
        }));
    }

    /**
     * Opens or closes the album list over the grid.
     */
    public void toggleAlbumList() {
        if (mLvAlbum == null) {
            return;
        }
        mLvAlbum.setVisibility(mLvAlbum.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_album) {
            toggleAlbumList();
        } else if (id == R.id.btn_sure) {
            returnSelection();
        } else if (id == R.id.btn_sure_static || id == R.id.btn_sure_dynamic) {
            openCreate();
        }
    }

    private void showAlbum(YYPhotoAlbum album) {
        currentAlbum = album;
        photos.clear();
        if (album != null) {
            photos.addAll(photosOf(album));
            mBtnAlbum.setText(album.getName());
        }
        photoAdapter.notifyDataSetChanged();
        mLlEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The album's photos; the loader also lists videos, which this picker leaves out.
     */
    static List<YYMediaItem> photosOf(YYPhotoAlbum album) {
        List<YYMediaItem> result = new ArrayList<>();
        for (YYMediaItem item : album.getPhotoList()) {
            if (!item.isVideo() && !isVideoPath(item.getMediaPath())) {
                result.add(item);
            }
        }
        return result;
    }

    static boolean isVideoPath(String path) {
        if (path == null) {
            return true;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv") || lower.endsWith(".mov")
                || lower.endsWith(".avi") || lower.endsWith(".webm") || lower.endsWith(".flv") || lower.endsWith(".ts");
    }

    void onPhotoClick(YYMediaItem item) {
        if (selected.contains(item)) {
            selected.remove(item);
            item.setSelect(false);
        } else if (maxSelect == 1) {
            for (YYMediaItem old : selected) {
                old.setSelect(false);
            }
            selected.clear();
            selected.add(item);
            item.setSelect(true);
        } else if (selected.size() >= maxSelect) {
            ToastUtils.getInstance().show("最多选择" + maxSelect + "张图片");
            return;
        } else {
            selected.add(item);
            item.setSelect(true);
        }
        photoAdapter.notifyDataSetChanged();
        updateSelectState();
    }

    private void updateSelectState() {
        try {
            String tip = getString(R.string.select_tip, "图片");
            mTextSelectTip.setText(selected.isEmpty() ? tip : tip + " (" + selected.size() + "/" + maxSelect + ")");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        boolean any = !selected.isEmpty();
        mBtnSure.setEnabled(any);
        mBtnSureStatic.setEnabled(any);
        mBtnSureDynamic.setEnabled(any);
    }

    ArrayList<String> selectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (YYMediaItem item : selected) {
            paths.add(item.getMediaPath());
        }
        return paths;
    }

    /**
     * The screen, once at least one photo is chosen; else null (with a hint when nothing is chosen).
     */
    private Activity activityWithSelection() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (selected.isEmpty()) {
            ToastUtils.getInstance().show("请先选择图片");
            return null;
        }
        return activity;
    }

    private void returnSelection() {
        Activity activity = activityWithSelection();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECT_PHOTO_LIST, selectedPaths());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * The first chosen photo goes to the set page through AppConfig2, as a picture item.
     */
    private void openCreate() {
        Activity activity = activityWithSelection();
        if (activity == null) {
            return;
        }
        String path = selected.get(0).getMediaPath();
        Logger.debug("dev", TAG + " -> openCreate : " + path);
        Video video = new Video();
        video.setId((int) (System.currentTimeMillis() / 1000));
        video.setCover(path);
        video.setCoverStand(path);
        video.setLocalUrl(path);
        video.setType(EnumCollectQueryType.图片.getCode());
        video.setProductionType(EnumProductionType.创作_本地图片.getValue());
        AppConfig2.getInstance().setVideo(video);
        Intent intent = new Intent(activity, PhotoVideoActivity.class);
        intent.putExtra("data_module", columnsId);
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_from", dataFrom);
        intent.putExtra("data_ev_path", "ev.columns.detail");
        intent.putExtra("data_product_type", productType > 0 ? productType : EnumProductionType.创作_本地图片.getValue());
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE);
    }

    private void showLoading(boolean show) {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tip, grid (in the refresh layout), bottom bar with the album and sure buttons, and the album
     * list, empty view and loading view over the grid.
     */
    private View createContentView(LayoutInflater inflater) {
        android.content.Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tip = new TextView(context);
        tip.setId(R.id.text_select_tip);
        tip.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
        column.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        SmartRefreshLayout refresh = new SmartRefreshLayout(context);
        refresh.setId(R.id.smartrefreshlayout);
        GridView grid = new GridView(context);
        grid.setId(R.id.gv_photo);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(dp(context, 2));
        grid.setVerticalSpacing(dp(context, 2));
        refresh.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        column.addView(refresh, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(R.id.v_bottom);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.addView(button(context, R.id.btn_album, getString(R.string.album_list_all)), new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        bottom.addView(button(context, R.id.btn_sure, "确定"), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 48)));
        bottom.addView(button(context, R.id.btn_sure_static, "设为静态壁纸"), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 48)));
        bottom.addView(button(context, R.id.btn_sure_dynamic, "设为动态壁纸"), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 48)));
        column.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView albumList = new ListView(context);
        albumList.setId(R.id.lv_album);
        albumList.setBackgroundColor(Color.WHITE);
        albumList.setVisibility(View.GONE);
        root.addView(albumList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout empty = new LinearLayout(context);
        empty.setId(R.id.llempty);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        TextView emptyText = new TextView(context);
        emptyText.setText("没有找到图片");
        empty.addView(emptyText);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LottieAnimationView loading = new LottieAnimationView(context);
        loading.setId(R.id.loading_lottie);
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(dp(context, 60), dp(context, 60), Gravity.CENTER));
        return root;
    }

    private static TextView button(android.content.Context context, int id, String text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return button;
    }

    private static int dp(android.content.Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                android.content.Context context = parent.getContext();
                int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : dp(context, 90);
                cell = new FrameLayout(context);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(context);
                badge.setTextColor(Color.WHITE);
                badge.setGravity(Gravity.CENTER);
                badge.setBackgroundColor(Color.parseColor("#FF3C6E"));
                cell.addView(badge, new FrameLayout.LayoutParams(dp(context, 22), dp(context, 22), Gravity.TOP | Gravity.END));
            }
            YYMediaItem item = photos.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(item);
            badge.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(index + 1));
            try {
                Glide.with(image).load(item.getMediaPath()).into(image);
            } catch (Throwable e) {
                Logger.debug("dev", TAG + " -> load " + e.getMessage());
            }
            return cell;
        }
    }
}
