/*
 * Wraps an int naming which item a snap should settle on. Forward is 1 and Backward is 2, both
 * read through Companion, and access$getClosestItem$cp gives 0. The static box_impl and unbox_impl
 * convert between the raw int and the wrapper, and equality and hashing depend only on that int.
 */
package animation;

import helpers.StringConcat;

// Boxed form of an int-backed snapping item value.
public final class FinalSnappingItem {
    public static final Companion Companion = new Companion(null);
    public static final int Backward;
    public static final int Forward;
    public final int value;

    private FinalSnappingItem(int i) {
        this.value = i;
    }

    public static final FinalSnappingItem box_impl(int value) {
        return new FinalSnappingItem(value);
    }

    /**
     * Compares two raw values without boxing them; for example 1 and 1 are equal, while 1 and 2
     * are not.
     */
    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    /**
     * Returns 0, which differs from both Forward and Backward.
     */
    public static final int access$getClosestItem$cp() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringConcat.appendAndBuild(new StringBuilder("FinalSnappingItem(value="), this.value, ')');
    }

    public final int unbox_impl() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type, including a bare Integer, is unequal even when the number matches.
        return (obj instanceof FinalSnappingItem) && this.value == ((FinalSnappingItem) obj).unbox_impl();
    }

    static {
        // Both constants are assigned here, once, when the class loads.
        Forward = 1;
        Backward = 2;
    }

    /** Companion of the value class: gives its named values. */
    public static final class Companion {
        /**
         * The marker argument is ignored and the constructor does nothing.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final int getForward() {
            return Forward;
        }

        public final int getBackward() {
            return Backward;
        }
    }
}
