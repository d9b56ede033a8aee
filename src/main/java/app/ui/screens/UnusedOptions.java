/*
 * Empty abstract type with no members, taken as DetectionMetrics' second constructor argument.
 */
package app.ui.screens;

public abstract class UnusedOptions {}
