/*
 * Builds, once at class load, a table from each x0_2 constant's ordinal to a case number from 1 to
 * 15. A switch over an x0_2 value reads this table and branches on the number.
 */
package io.realm;

// Ordinal lookup table used by switches over x0_2.
public abstract class u0_2 {
    /**
     * Sized to the enum's constant count at run time. Any slot not filled below stays 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$io$realm$x0_2 = new int[x0_2.values().length];

    static {
        // Each entry sits in its own try, so a NoSuchFieldError for one missing constant skips
        // only that entry and the rest of the table is still filled. For example, FLOAT's slot
        // gets 5, so a switch on FLOAT takes the fifth case.
        try {
            $SwitchMap$io$realm$x0_2[x0_2.LONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.BYTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.INTEGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.FLOAT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.DOUBLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.DATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.DECIMAL128.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.BINARY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.OBJECT_ID.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.UUID.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.MIXED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$x0_2[x0_2.OBJECT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
