package app.di;

import na.Provider;

/**
 * Marker type accepted by DoubleCheckProvider.of; it adds no methods to Provider.
 */
public interface ScopedProvider extends Provider {
}
