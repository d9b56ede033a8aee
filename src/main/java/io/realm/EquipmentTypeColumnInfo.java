/*
 * Keeps EquipmentType's eight column keys as long fields, and copy overwrites all eight in a
 * target. The constructor passes its arguments on and leaves every key at 0.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of EquipmentType's table, one per stored field, as its generated proxy reads them.
 */
public final class EquipmentTypeColumnInfo extends ColumnInfo {
    public long nameColKey;
    public long codeColKey;
    public long activeColKey;
    public long organization_idColKey;
    /**
     * The accounting code keys are three separate fields. A new code column needs its own field
     * and its own line in copy.
     */
    public long accounting_code_1ColKey;
    public long accounting_code_2ColKey;
    public long accounting_code_3ColKey;
    public long idColKey;

    public EquipmentTypeColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // If either argument is not an EquipmentTypeColumnInfo, the cast throws ClassCastException
        // before any assignment.
        final EquipmentTypeColumnInfo source = (EquipmentTypeColumnInfo) src;
        final EquipmentTypeColumnInfo target = (EquipmentTypeColumnInfo) dst;
        target.nameColKey = source.nameColKey;
        target.codeColKey = source.codeColKey;
        target.activeColKey = source.activeColKey;
        target.organization_idColKey = source.organization_idColKey;
        target.accounting_code_1ColKey = source.accounting_code_1ColKey;
        target.accounting_code_2ColKey = source.accounting_code_2ColKey;
        target.accounting_code_3ColKey = source.accounting_code_3ColKey;
        target.idColKey = source.idColKey;
    }
}
