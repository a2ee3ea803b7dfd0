/*
 * Declares a final class with no fields, methods or declared constructor.
 */
package app.injection;

public final class EmptyHolder {
}
