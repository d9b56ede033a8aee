/*
 * Empty abstract type that ImmutableOptions takes as its second constructor argument.
 */
package app.ui.compose4;

public abstract class OptionsBuilder {
}
