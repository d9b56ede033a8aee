package io.realm;

import java.util.List;

import io.realm.internal.Row;

// Per-thread holder for the state a proxy picks up while it is being constructed.
public final class c_2 {
    public BaseRealm a;
    public Row b;
    public io.realm.internal.ColumnInfo c;
    public boolean d;
    public List e;

    /**
     * Clears every field so a proxy built later on this thread cannot pick up a stale realm, row
     * or column info.
     */
    public final void a() {
        a = null;
        b = null;
        c = null;
        d = false;
        e = null;
    }

    /**
     * Must be called right before a proxy is constructed; the proxy reads these values while it is
     * being built.
     */
    public final void b(BaseRealm realm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        this.a = realm;
        this.b = row;
        this.c = columnInfo;
        this.d = acceptDefaultValue;
        this.e = excludeFields;
    }
}
