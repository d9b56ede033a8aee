package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of EquipmentSchedule's table, one per stored field, as its generated proxy reads them.
 */
public final class EquipmentScheduleColumnInfo extends ColumnInfo {
    public long equipment_idColKey;
    public long schedule_idColKey;
    public long idColKey;

    public EquipmentScheduleColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final EquipmentScheduleColumnInfo source = (EquipmentScheduleColumnInfo) src;
        final EquipmentScheduleColumnInfo target = (EquipmentScheduleColumnInfo) dst;
        target.equipment_idColKey = source.equipment_idColKey;
        target.schedule_idColKey = source.schedule_idColKey;
        target.idColKey = source.idColKey;
    }
}
