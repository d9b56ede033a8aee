/*
 * Marker type: an Executor that adds no methods of its own.
 */
package app.serial;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {}
