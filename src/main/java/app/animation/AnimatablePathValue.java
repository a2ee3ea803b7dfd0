/*
 * Wraps a list of point keyframes and picks the animation type from them, exposing the raw list
 * and a static check through the AnimatableValue contract.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides the type: if it is static, a PointKeyframeAnimation
        // handles the whole list. An empty list throws IndexOutOfBoundsException here.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        }
        return new PathKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static; an empty list returns
        // false, because the size check stops before any indexing.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
