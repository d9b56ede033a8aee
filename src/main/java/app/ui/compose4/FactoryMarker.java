/*
 * Empty abstract type taken, and ignored, by the TransportFactory constructor.
 */
package app.ui.compose4;

public abstract class FactoryMarker {}
