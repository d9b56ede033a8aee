/*
 * Contract that exposes stored data as a Flow and updates it through a two-argument transform in a
 * suspending call.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface DataStoreUpdater {
   Flow getData();

   Object updateData(Function2 transform, Continuation continuation);
}
