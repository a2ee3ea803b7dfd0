package app.pay.confirm;

/**
 * Base of the pay flow's dialog helpers. Each helper builds and owns its own window (a
 * CommonDialog or an AlertDialog) when it is shown, so it can be kept as a single instance.
 */
public abstract class BaseDialog {
}
