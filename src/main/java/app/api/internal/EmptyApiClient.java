/*
 * Declares a final subclass of NoOpVirtual that adds no members.
 */
package app.api.internal;

import api.NoOpVirtual;

public final class EmptyApiClient extends NoOpVirtual {}
