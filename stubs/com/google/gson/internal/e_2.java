// Stand-in for a class under a lost name in gson's package: not one of gson's classes (the served
// gson has no e_2), but one the app's build merged there, whose instances are told apart by a
// selector number. io.realm.H0_2 makes them (selector 12) as the values of its field-type maps, and
// only makes them; written from that caller.
package com.google.gson.internal;

public final class e_2 {
    public e_2(int kind) {
    }
}
