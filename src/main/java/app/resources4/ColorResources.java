/*
 * Calls g3_2.b for DefaultAction 5 and 6, keeping only the second result.
 */
package app.resources4;

import app.actions.DefaultAction;

import oa.r_2;

import app.ui.compose4.g3_2;

public abstract class ColorResources {
    public static final r_2 background;

    static {
        g3_2.b(new DefaultAction(5));
        background = g3_2.b(new DefaultAction(6));
    }
}
