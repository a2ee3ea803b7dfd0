/*
 * Holds the nullable animatable parts of a layer transform and hands them out through getters. The
 * parts are position, anchor point, scale, rotation, opacity, start and end opacity, and skew with
 * its angle. Any part may be null, and the no-argument constructor leaves all nine null.
 * createTransform builds a k.o_2 from this object, while the interface method a always returns
 * null.
 */
package app.animation;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import k.o_2;

public class AnimatableTransform implements o.b_2 {

    @Nullable
    private final AnimatablePathValue position;
    @Nullable
    private final AnimatableValue<PointF, PointF> anchorPoint;
    @Nullable
    private final AnimatableScaleValue scale;
    @Nullable
    private final AnimatableFloatValue rotation;
    @Nullable
    private final AnimatableIntegerValue opacity;
    @Nullable
    private final AnimatableFloatValue startOpacity;
    @Nullable
    private final AnimatableFloatValue endOpacity;
    @Nullable
    private final AnimatableFloatValue skew;
    @Nullable
    private final AnimatableFloatValue skewAngle;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters are not in field order: endOpacity, skew and skewAngle come before startOpacity,
     * which is last. Callers must follow this order, or the two opacity values end up swapped.
     */
    public AnimatableTransform(@Nullable AnimatablePathValue position,
                               @Nullable AnimatableValue<PointF, PointF> anchorPoint,
                               @Nullable AnimatableScaleValue scale, @Nullable AnimatableFloatValue rotation,
                               @Nullable AnimatableIntegerValue opacity,
                               @Nullable AnimatableFloatValue endOpacity, @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle,
                               @Nullable AnimatableFloatValue startOpacity) {
        this.position = position;
        this.anchorPoint = anchorPoint;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
    }

    @Nullable
    public AnimatablePathValue getPosition() {
        return position;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return skew;
    }

    @Nullable
    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    @Nullable
    public AnimatableScaleValue getScale() {
        return scale;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    @Override
    @Nullable
    public j.c_2 a(com.airbnb.lottie.f_2 lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer) {
        return null;
    }

    /**
     * Each call constructs a new o_2 from this object rather than reusing one.
     */
    public o_2 createTransform() {
        return new o_2(this);
    }
}
