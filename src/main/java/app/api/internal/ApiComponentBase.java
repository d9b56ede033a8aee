/*
 * Declares an abstract class with no fields or methods of its own.
 */
package app.api.internal;

public abstract class ApiComponentBase {}
