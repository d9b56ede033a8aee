/*
 * Two fixed int arrays of resource ids, held as public static fields for other code to read.
 */
package app.theme;

// Attribute resource ids of two styleable groups.
public abstract class ThemeAttrs {
    /**
     * Seven ids, in ascending numeric order.
     */
    public static final int[] attributeIds = {
            2130968625,
            2130968904,
            2130968905,
            2130969521,
            2130970000,
            2130970001,
            2130970326
    };

    /**
     * Fourteen ids in ascending numeric order, the seven smaller values first.
     */
    public static final int[] styleableIds = {
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            2130969270,
            2130969271,
            2130969272,
            2130969329,
            2130969334,
            2130969335,
            2130969336
    };
}
