package app.animation;

import java.util.List;

/**
 * T is the animated value type. V is the type the animation produces.
 */
public interface AnimatableValue<T, V> {

    /**
     * Creates the keyframe animation for this animatable value.
     */
    k.a_2<T, V> createAnimation();

    /**
     * @return The raw keyframes contained in the animatable value.
     */
    List<s.a_2<T>> getKeyframes();

    /**
     * Returns whether the value is static, i.e. has no animation.
     */
    boolean isStatic();
}
