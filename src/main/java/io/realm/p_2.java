/*
 * Builds two lookup tables indexed by ordinal, once, when the class is initialized: one for three
 * q_2 collection kinds and one for 49 RealmFieldType constants. Each table is sized to its enum's
 * values().length, so any ordinal indexes in range. Each assigned slot holds a fixed number
 * starting at 1, given in the order of this block. Slots never assigned keep the int default 0,
 * which no mapped constant uses. Every assignment sits in its own try block, so a constant that is
 * absent at run time skips only its own entry.
 */
package io.realm;

/**
 * Abstract, with no instance members; the two static tables are its only content.
 */
public abstract class p_2 {
    /**
     * Indexed by q_2 ordinal; only SET, DICTIONARY and LIST get nonzero values, 1, 2 and 3 in that
     * order.
     */
    public static final int[] $SwitchMap$io$realm$q_2 = new int[q_2.values().length];
    /**
     * Blank final, assigned exactly once in the static block, after the q_2 table has been filled.
     */
    public static final int[] $SwitchMap$io$realm$RealmFieldType;

    static {
        // Catching NoSuchFieldError skips only this one slot and lets initialization go on.
        // Without the catch, the error would fail class initialization, and every later use of the
        // class would fail too.
        try {
            $SwitchMap$io$realm$q_2[q_2.SET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$q_2[q_2.DICTIONARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$q_2[q_2.LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sizing by values().length at run time, not by the 49 mapped constants, keeps every
        // ordinal in range even when the enum has constants that are not listed here.
        $SwitchMap$io$realm$RealmFieldType = new int[RealmFieldType.values().length];
        try {
            // The numbers follow this block's order, not the ordinals: BOOLEAN gets 1 whatever its
            // ordinal is, and a lookup at RealmFieldType.STRING.ordinal() returns 5.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BINARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT_ID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.UUID.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // OBJECT and LIST take 12 and 13, after the eleven single-value types numbered 1 to
            // 11.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.LIST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // String-keyed map types run from 14 to 25, ending with STRING_TO_LINK_MAP.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_INTEGER_MAP.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_BOOLEAN_MAP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_STRING_MAP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_BINARY_MAP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_DATE_MAP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_FLOAT_MAP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_DOUBLE_MAP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_DECIMAL128_MAP.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_OBJECT_ID_MAP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_UUID_MAP.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_MIXED_MAP.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_TO_LINK_MAP.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // Set types take 26 through 37.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER_SET.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BOOLEAN_SET.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_SET.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BINARY_SET.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DATE_SET.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT_SET.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE_SET.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128_SET.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT_ID_SET.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.UUID_SET.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.LINK_SET.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED_SET.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            // LINKING_OBJECTS stands alone at 38, between the set group and the list group.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.LINKING_OBJECTS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            // Typed list types fill 39 to 49; MIXED_LIST, the last one assigned, gets 49, the
            // highest value in either table.
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.INTEGER_LIST.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BOOLEAN_LIST.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.STRING_LIST.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.BINARY_LIST.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DATE_LIST.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.FLOAT_LIST.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DOUBLE_LIST.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.DECIMAL128_LIST.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.OBJECT_ID_LIST.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.UUID_LIST.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$realm$RealmFieldType[RealmFieldType.MIXED_LIST.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
    }
}
