/*
 * Empty final class with no members, fields or behaviour of its own.
 */
package app.injection;

public final class PlaceholderModule { }
