// Stand-in for Realm Java's io.realm.RealmModel (in-memory Realm engine stand-in, written from the app's calls).
package io.realm;

/** Marker of a class whose objects a Realm stores. */
public interface RealmModel {
}
