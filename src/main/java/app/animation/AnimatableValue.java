package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * T is the animated value type. V is the type the animation produces.
 */
public interface AnimatableValue<T, V> {

    /**
     * Creates the keyframe animation for this animatable value.
     */
    BaseKeyframeAnimation<T, V> createAnimation();

    /**
     * @return The raw keyframes contained in the animatable value.
     */
    List<Keyframe<T>> getKeyframes();

    /**
     * Returns whether the value is static, i.e. has no animation.
     */
    boolean isStatic();
}
