/*
 * Calls g3_2.b for DefaultAction 7 through 11, discarding 7's result and keeping 8–11 as four
 * colors.
 */
package app.resources4;

import app.actions.DefaultAction;

import oa.r_2;

import app.ui.compose4.g3_2;

public abstract class IconColorResources {
    public static final r_2 accentColor;
    public static final r_2 primaryColor;
    public static final r_2 secondaryColor;
    public static final r_2 surfaceColor;

    static {
        g3_2.b(new DefaultAction(7));
        primaryColor = g3_2.b(new DefaultAction(8));
        secondaryColor = g3_2.b(new DefaultAction(9));
        accentColor = g3_2.b(new DefaultAction(10));
        surfaceColor = g3_2.b(new DefaultAction(11));
    }
}
