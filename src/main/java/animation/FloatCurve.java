/*
 * Maps a float input to both a value and its velocity.
 */
package animation;

public interface FloatCurve {
    float valueAt(float f);

    float velocityAt(float f);
}
