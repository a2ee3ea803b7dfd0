// Stand-in for the vendor's gesture-lock view library (com.bz.gesturelock.view.GestureLockViewGroup), not served by any registry.
// A 3x3 grid of GestureLockView cells (ids 1..9) showing the app's texts. In text-setting mode a tap on
// a cell goes to the GestureTextSettingListener; otherwise the user draws a pattern twice, and a
// matching pair is stored under "GestureLock" in the app's preferences ("sp_app"), which the app
// reads and clears.
package com.bz.gesturelock.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GestureLockViewGroup extends ViewGroup {

    static final String PREFS = "sp_app";
    static final String KEY = "GestureLock";
    private static final int SIZE = 3;

    private final GestureLockView[] cells = new GestureLockView[SIZE * SIZE];
    private final List<Integer> path = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureTextSettingListener textListener;
    private GesturePasswordListener passwordListener;
    private boolean settingText;
    private boolean settingPassword = true;
    private String firstPattern;
    private float touchX;
    private float touchY;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setColor(0xFF4FC3F7);
        linePaint.setStrokeWidth(6f);
        for (int i = 0; i < cells.length; i++) {
            GestureLockView cell = new GestureLockView(context);
            cell.setId(i + 1);
            cells[i] = cell;
            addView(cell);
        }
    }

    public void setGestureTextSettingListener(GestureTextSettingListener listener) {
        textListener = listener;
    }

    public void setGesturePasswordSettingListener(GesturePasswordListener listener) {
        passwordListener = listener;
    }

    /** Texts of the cells, in order; missing entries leave a cell empty. */
    public void setTextList(List<String> texts) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(texts != null && i < texts.size() ? texts.get(i) : "");
        }
    }

    public void setInSettingTextMode(boolean inTextMode) {
        settingText = inTextMode;
        reset();
    }

    public void setInPasswordSettingMode(boolean inPasswordMode) {
        settingPassword = inPasswordMode;
        firstPattern = null;
        reset();
    }

    /** True when a confirmed pattern is stored. */
    public boolean isPasswordSet() {
        String saved = prefs().getString(KEY, "null");
        return saved != null && !saved.isEmpty() && !"null".equals(saved);
    }

    /** Clears the cells of the current drawing. */
    public void reset() {
        path.clear();
        for (GestureLockView cell : cells) {
            cell.setChosen(false);
        }
        invalidate();
    }

    private SharedPreferences prefs() {
        return getContext().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : Math.min(w, h);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = h;
        }
        int cell = side / SIZE;
        int spec = MeasureSpec.makeMeasureSpec(cell * 3 / 4, MeasureSpec.EXACTLY);
        for (GestureLockView v : cells) {
            v.measure(spec, spec);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / SIZE;
        for (int i = 0; i < cells.length; i++) {
            int col = i % SIZE;
            int row = i / SIZE;
            int size = cells[i].getMeasuredWidth();
            int left = col * cell + (cell - size) / 2;
            int top = row * cell + (cell - size) / 2;
            cells[i].layout(left, top, left + size, top + size);
        }
    }

    private int cellAt(float x, float y) {
        for (int i = 0; i < cells.length; i++) {
            GestureLockView v = cells[i];
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = cellAt(event.getX(), event.getY());
        if (settingText) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && index >= 0 && textListener != null) {
                textListener.onTextSetting(cells[index]);
            }
            return true;
        }
        if (!settingPassword) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                addCell(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                addCell(index);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrawing();
                return true;
            default:
                return true;
        }
    }

    private void addCell(int index) {
        if (index >= 0 && !path.contains(index)) {
            path.add(index);
            cells[index].setChosen(true);
        }
    }

    private void finishDrawing() {
        if (path.isEmpty()) {
            return;
        }
        StringBuilder pattern = new StringBuilder();
        for (int i : path) {
            pattern.append(i + 1);
        }
        int count = path.size();
        reset();
        if (firstPattern == null) {
            boolean accepted = passwordListener == null || passwordListener.onFirstInputComplete(count);
            if (accepted) {
                firstPattern = pattern.toString();
            }
        } else if (firstPattern.contentEquals(pattern)) {
            prefs().edit().putString(KEY, firstPattern).apply();
            firstPattern = null;
            if (passwordListener != null) {
                passwordListener.onSuccess();
            }
        } else if (passwordListener != null) {
            passwordListener.onFail();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i < path.size(); i++) {
            GestureLockView a = cells[path.get(i - 1)];
            GestureLockView b = cells[path.get(i)];
            canvas.drawLine((a.getLeft() + a.getRight()) / 2f, (a.getTop() + a.getBottom()) / 2f,
                    (b.getLeft() + b.getRight()) / 2f, (b.getTop() + b.getBottom()) / 2f, linePaint);
        }
        if (!path.isEmpty()) {
            GestureLockView last = cells[path.get(path.size() - 1)];
            canvas.drawLine((last.getLeft() + last.getRight()) / 2f, (last.getTop() + last.getBottom()) / 2f,
                    touchX, touchY, linePaint);
        }
    }
}
