/*
 * Callback that takes no arguments and returns nothing, run only for its effects.
 */
package functional;

public interface Action2 {
    void run();
}
