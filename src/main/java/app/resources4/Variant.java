/*
 * Three distinct stateless instances, which are told apart only by identity.
 */
package app.resources4;

public final class Variant {
    public static final Variant first = new Variant();
    public static final Variant second = new Variant();
    public static final Variant third = new Variant();
}
