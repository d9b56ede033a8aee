/*
 * A concrete H0_2 that adds nothing and passes realm, table and column info straight to the
 * superclass.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public final class t_2 extends H0_2 {
    public t_2(BaseRealm realm, Table table, ColumnInfo columnInfo) {
        super(realm, table, columnInfo);
    }
}
