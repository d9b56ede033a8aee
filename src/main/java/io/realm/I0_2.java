/*
 * Builds a table from a RealmFieldType ordinal to a small case number, so a switch can branch on
 * field type by index.
 */
package io.realm;

public abstract class I0_2
{
    // Switch case numbers indexed by field type ordinal.
    public static final int[] $SwitchMap$io$realm$RealmFieldType = new int[RealmFieldType.values().length];

    /**
     * Only INTEGER, FLOAT, DOUBLE, DECIMAL128 and MIXED get numbers 1 to 5; every other ordinal
     * keeps the array default 0.
     */
    static
    {
        // Each assignment has its own try, so a NoSuchFieldError for one constant is swallowed and
        // the others are still set.
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
