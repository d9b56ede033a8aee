/*
 * Calls g3_2.b for DefaultAction 12, 13 and 14, keeping only the first result.
 */
package app.resources4;

import app.actions.DefaultAction;

import oa.r_2;

import app.ui.compose4.g3_2;

public abstract class FontKeys {
    public static final r_2 defaultFont;

    static {
        defaultFont = g3_2.b(new DefaultAction(12));
        g3_2.b(new DefaultAction(13));
        g3_2.b(new DefaultAction(14));
    }
}
