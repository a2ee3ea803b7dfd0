package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * Keeps the keyframe list as passed. It backs both the animation and the isStatic check.
 */
public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
    private final List<s.a_2<PointF>> keyframes;

    public AnimatablePathValue(List<s.a_2<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public k.a_2<PointF, PointF> createAnimation() {
        // Only the first keyframe is inspected. An empty list throws IndexOutOfBoundsException
        // here.
        if (keyframes.get(0).h()) {
            return new k.j_2(keyframes);
        }
        return new k.i_2(keyframes);
    }

    @Override
    public List<s.a_2<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // An empty list returns false without touching index 0, because the size test
        // short-circuits.
        return keyframes.size() == 1 && keyframes.get(0).h();
    }
}
