package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

/**
 * Wrapper around an a0_2 value holder. The static factories b, c and d wrap an Integer, String or
 * Date: null becomes a D_2 holder, and any other value becomes a g_2 tagged with the matching W_2
 * type. a() returns the native pointer of the holder's NativeRealmAny and builds that value on
 * first use. Equality, hashing and text all defer to the holder.
 */
public final class X_2 {
    public final a0_2 a;

    public static X_2 b(Integer value) {
        a0_2 holder;
        if (value == null) {
            holder = new D_2();
        } else {
            holder = new g_2((Object) value, W_2.INTEGER, 0);
        }
        return new X_2(holder);
    }

    public static X_2 c(String value) {
        a0_2 holder;
        if (value == null) {
            holder = new D_2();
        } else {
            holder = new g_2((Object) value, W_2.STRING, 4);
        }
        return new X_2(holder);
    }

    public static X_2 d(Date value) {
        a0_2 holder;
        if (value == null) {
            holder = new D_2();
        } else {
            holder = new g_2((Object) value, W_2.DATE, 1);
        }
        return new X_2(holder);
    }

    public X_2(a0_2 value) {
        this.a = value;
    }

    public final long a() {
        NativeRealmAny nativeValue;
        a0_2 holder = this.a;
        // the native value is created lazily, once per holder
        synchronized (holder) {
            // Holding the holder's lock makes concurrent callers share a single native value
            // instead of each building and storing its own.
            if (holder.a == null) {
                holder.a = holder.a();
            }
            nativeValue = holder.a;
        }
        return nativeValue.getNativePtr();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X_2) {
            return a.equals(((X_2) obj).a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
