/*
 * An empty, final class with no members, state or behavior.
 */
package app.injection;

public final class Components {
}
