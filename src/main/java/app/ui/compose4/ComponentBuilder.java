/*
 * Empty abstract type that ImmutableComponents takes as its second constructor argument.
 */
package app.ui.compose4;

public abstract class ComponentBuilder {
}
