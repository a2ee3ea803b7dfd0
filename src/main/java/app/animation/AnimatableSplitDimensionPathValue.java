/*
 * Builds one point animation from two separate float animations, one for x and one for y, so each
 * axis keeps its own keyframes.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    private final AnimatableFloatValue xAnimation;
    private final AnimatableFloatValue yAnimation;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xAnimation, AnimatableFloatValue yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call asks both parts for an animation and combines the two into one point
        // animation.
        return new SplitDimensionPathKeyframeAnimation(xAnimation.createAnimation(), yAnimation.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // Always throws, because there is no single keyframe list for the point. Callers must use
        // createAnimation or the two parts instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only if both axes are static; one animated axis makes the whole point animated.
        return xAnimation.isStatic() && yAnimation.isStatic();
    }
}
