/*
 * Empty abstract class with no members; ProcessorConfig's constructor accepts one as a parameter.
 */
package app.ui.compose4;

public abstract class ConnectionOptionsBase {
}
