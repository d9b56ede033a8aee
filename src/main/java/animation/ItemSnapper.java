/*
 * Picks an int snap target from four int inputs.
 */
package animation;

public interface ItemSnapper {
    int snapTarget(int i, int i2, int i3, int i4);
}
