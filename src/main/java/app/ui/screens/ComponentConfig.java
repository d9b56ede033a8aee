/*
 * An empty abstract type; the factory constructor takes one but does not read it.
 */
package app.ui.screens;

public abstract class ComponentConfig {

}
