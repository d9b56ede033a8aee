/*
 * Empty abstract base type that declares nothing besides a public no-argument constructor.
 */
package app.ui.compose4;

public abstract class AbstractConfig
{
    public AbstractConfig() {
    }
}
