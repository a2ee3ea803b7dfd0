/*
 * Empty final class with no members, fields or methods.
 */
package app.injection;

public final class ComponentStub {}
