// Stand-in for the vendor's gesture-lock view library (com.bz.gesturelock.view), not served by any registry.
// Reports the steps of setting a pattern: first drawing, then the confirming one.
package com.bz.gesturelock.view;

public interface GesturePasswordListener {
    /** The first drawing is done with pointCount cells; true accepts it and asks for the confirmation. */
    boolean onFirstInputComplete(int pointCount);

    /** The confirmation differs from the first drawing. */
    void onFail();

    /** The confirmation matched; the pattern is stored. */
    void onSuccess();
}
