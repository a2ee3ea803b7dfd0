// Stand-in for GuideView (com.binioter.guideview.GuideBuilder), not served by any registry.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the target, the mask look and the components of a guide, then makes the Guide.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    /** Called when the user taps inside the highlighted target. */
    public interface OnTargetClickListener {
        void onTargetClick();
    }

    View targetView;
    int targetViewId = View.NO_ID;
    int alpha = 255;
    int corner;
    int padding;
    OnVisibilityChangedListener visibilityListener;
    OnTargetClickListener targetClickListener;
    final List<Component> components = new ArrayList<>();
    private boolean built;

    public GuideBuilder setTargetView(View view) {
        checkNotBuilt();
        targetView = view;
        return this;
    }

    public GuideBuilder setTargetViewId(int id) {
        checkNotBuilt();
        targetViewId = id;
        return this;
    }

    /** Mask opacity, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        this.alpha = alpha;
        return this;
    }

    /** Corner radius of the highlight, in px. */
    public GuideBuilder setHighTargetCorner(int corner) {
        checkNotBuilt();
        this.corner = Math.max(0, corner);
        return this;
    }

    /** Space around the target kept clear of the mask, in px. */
    public GuideBuilder setHighTargetPadding(int padding) {
        checkNotBuilt();
        this.padding = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        visibilityListener = listener;
        return this;
    }

    public GuideBuilder setOnTargetClickListener(OnTargetClickListener listener) {
        checkNotBuilt();
        targetClickListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        built = true;
        return new Guide(this);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }
}
