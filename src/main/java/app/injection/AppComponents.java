/*
 * Empty final holder class with no members or behavior.
 */
package app.injection;

public final class AppComponents {}
