/*
 * Supplies a toast's gravity, margins, y offset and duration, plus a factory that builds its view
 * of type V.
 */
package app.toast;

import android.content.Context;
import android.view.View;

public interface ToastConfig<V extends View> {

    public int getGravity();

    public float getHorizontalMargin();

    public float getVerticalMargin();

    public int getYOffset();

    public int getDuration();

    public V createView(Context context);

}
