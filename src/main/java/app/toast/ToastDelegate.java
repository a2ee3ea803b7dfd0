/*
 * Declares the toast operations an implementation must provide: view or text, duration, placement
 * and margins, plus show and cancel.
 */
package app.toast;

import android.view.View;

public interface ToastDelegate {

    public void cancel();

    public void setView(View view);

    public void setText(CharSequence text);

    public void setDuration(int duration);

    public void show();

    public void setGravity(int gravity, int xOffset, int yOffset);

    public void setMargin(float horizontalMargin, float verticalMargin);
}
