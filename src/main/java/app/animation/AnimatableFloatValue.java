package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animated float (rotation, opacity, skew) given by its keyframes.
 */
public class AnimatableFloatValue implements AnimatableValue<Float, Float> {
    private final List<Keyframe<Float>> keyframes;

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<Float>> getKeyframes() {
        return keyframes;
    }

    /**
     * Static when there is a single keyframe that does not change over time.
     */
    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
