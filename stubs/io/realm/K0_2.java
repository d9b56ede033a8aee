// Stand-in for Realm Java's set collection (RealmSet) under the shortened name io.realm.H0_2 names
// as a class literal among the linked field types; nothing else in the project names it, so it has
// no members.
package io.realm;

public final class K0_2 {
    private K0_2() {}
}
