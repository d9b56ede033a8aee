package app.datastore;

import functions.Function2;

import flow.Flow;

import coroutines.Continuation;

/**
 * Exposes data as a Flow. updateData may suspend, and it completes through the given continuation.
 */
public interface DataStoreUpdater {
   Flow getData();

   Object updateData(Function2 transform, Continuation continuation);
}
