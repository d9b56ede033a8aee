/*
 * Per-object proxy state that keeps the model, its realm, row and native OsObject, along with
 * observer pairs in h that wait until a native object exists.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;

import java.util.List;

public final class U_2 {

    static {
        new S_2(null);
    }

    public List g;
    public final B0_2 a;
    public boolean f;
    public io.realm.internal.r_2 h = new io.realm.internal.r_2();
    public BaseRealm e;
    public io.realm.internal.Row c;
    public OsObject d;
    public boolean b = true;

    public U_2(B0_2 model) {
        this.a = model;
    }

    public final void a() {
        OsSharedRealm realm = this.e.sharedRealm;
        // The OsObject is made at most once, and only while the realm is open and the row is
        // valid. The pending observer pairs move onto it, and h is null from then on.
        if (realm != null && !realm.isClosed() && this.c.isValid() && this.d == null) {
            OsObject osObject = new OsObject(this.e.sharedRealm, (UncheckedRow) this.c);
            this.d = osObject;
            osObject.setObserverPairs(this.h);
            this.h = null;
        }
    }

    /**
     * b() clears flag b and drops the list g.
     */
    public final void b() {
        this.b = false;
        this.g = null;
    }
}
