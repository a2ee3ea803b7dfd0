/*
 * Declares a single check that decides whether given text is accepted.
 */
package app.toast;

public interface TextFilter {

    public boolean accepts(CharSequence text);

}
