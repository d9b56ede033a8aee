/*
 * Holds one boolean flag, fixed at construction and never changed.
 */
package app.ui.compose2;

public final class BooleanHolder {
    public final boolean visible;

    public BooleanHolder(boolean visible) {
        this.visible = visible;
    }
}
