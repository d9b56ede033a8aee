/*
 * Keeps Equipment's nine column keys as long fields, and copy overwrites all nine in a target with
 * a source's values. The keys start at 0 until they are assigned.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Equipment's table, one per stored field, as its generated proxy reads them.
 */
public final class EquipmentColumnInfo extends ColumnInfo {
    public long codeColKey;
    public long equipment_type_idColKey;
    public long activeColKey;
    public long nameColKey;
    public long descriptionColKey;
    /**
     * The three accounting code columns each have their own key. A fourth code column would need a
     * field here and a line in copy.
     */
    public long accounting_code_1ColKey;
    public long accounting_code_2ColKey;
    public long accounting_code_3ColKey;
    public long idColKey;

    public EquipmentColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts run first, so a wrong argument type throws before the target is changed.
        final EquipmentColumnInfo source = (EquipmentColumnInfo) src;
        final EquipmentColumnInfo target = (EquipmentColumnInfo) dst;
        target.codeColKey = source.codeColKey;
        target.equipment_type_idColKey = source.equipment_type_idColKey;
        target.activeColKey = source.activeColKey;
        target.nameColKey = source.nameColKey;
        target.descriptionColKey = source.descriptionColKey;
        target.accounting_code_1ColKey = source.accounting_code_1ColKey;
        target.accounting_code_2ColKey = source.accounting_code_2ColKey;
        target.accounting_code_3ColKey = source.accounting_code_3ColKey;
        target.idColKey = source.idColKey;
    }
}
