/*
 * Single-method contract for launching something identified by an integer request code.
 */
package app.dispatch.starter;

public interface Starter {
    void start(int requestCode);
}
