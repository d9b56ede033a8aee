/*
 * Stores an immutable start index, length and kind; only kind 0 prints as text like "startIndex:
 * 3, length: 5", and other kinds use Object's toString.
 */
package io.realm;

import java.util.Locale;

public final class F_2 {
    public final int c;
    public final int a;
    public final int b;

    public F_2(int startIndex, int length, int kind) {
        // Fields are filled out of argument order: kind goes to a, startIndex to b, length to c.
        this.a = kind;
        this.b = startIndex;
        this.c = length;
    }

    @Override
    public String toString() {
        switch (a) {
            case 0:
                Locale locale = Locale.ENGLISH;
                return "startIndex: " + this.b + ", length: " + this.c;
            default:
                return super.toString();
        }
    }
}
