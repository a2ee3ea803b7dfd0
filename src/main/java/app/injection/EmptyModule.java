/*
 * Final class with no fields or methods, so it holds no state.
 */
package app.injection;

public final class EmptyModule {
}
