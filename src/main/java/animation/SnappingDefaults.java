/*
 * Holds one shared IndexedMapper constant, built with argument 9, named DefaultSpring.
 */
package animation;

import lambdas.IndexedMapper;

public final class SnappingDefaults {
    public static final IndexedMapper DefaultSpring = new IndexedMapper(9);
}
