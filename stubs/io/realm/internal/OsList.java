// Stand-in for Realm Java's io.realm.internal.OsList (a native list column), with the members the
// project's managed-list operators (io.realm r_2) call; see NativeEngine.
package io.realm.internal;

import org.bson.types.ObjectId;

public class OsList {
    private OsList() {}

    /** The element at an index. */
    public Object s(int index) { throw NativeEngine.absent(); }

    // RealmAny elements (by their native value): add, insert (index, value), set (index, value).
    public void j(long nativePtr) { throw NativeEngine.absent(); }

    public void C(int index, long nativePtr) { throw NativeEngine.absent(); }

    public void S(int index, long nativePtr) { throw NativeEngine.absent(); }

    // float elements: add, insert (value, index), set (index, value).
    public void f(float value) { throw NativeEngine.absent(); }

    public void y(float value, int index) { throw NativeEngine.absent(); }

    public void O(int index, float value) { throw NativeEngine.absent(); }

    // ObjectId elements (io.realm E_2): add, insert (index, value), set (index, value).
    public void i(ObjectId value) { throw NativeEngine.absent(); }

    public void B(int index, ObjectId value) { throw NativeEngine.absent(); }

    public void R(int index, ObjectId value) { throw NativeEngine.absent(); }
}
