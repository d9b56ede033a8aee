/*
 * Empty abstract type; SettingsSnapshot takes one as a constructor parameter.
 */
package app.ui.compose4;

public abstract class ConfigMarker {}
