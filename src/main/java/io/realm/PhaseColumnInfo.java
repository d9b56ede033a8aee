/*
 * Holds twenty-six long column keys for the phase table, one per stored field, and copies them
 * between instances. Unlike the files whose fields end in Index, these fields end in ColKey, and
 * idColKey is declared last rather than first. The class computes no key itself: its creator
 * assigns the fields after construction, and copy transfers the full set from one instance to
 * another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Phase's table, one per stored field, as its generated proxy reads them.
 */
public final class PhaseColumnInfo extends ColumnInfo {
    public long job_idColKey;
    public long codeColKey;
    public long nameColKey;
    public long descriptionColKey;
    public long unit_typeColKey;
    public long accounting_system_codeColKey;
    public long accounting_code_1ColKey;
    public long accounting_code_2ColKey;
    public long accounting_code_3ColKey;
    public long unit_budgetColKey;
    public long enable_labor_budgetColKey;
    public long labor_budgetColKey;
    public long enable_equipment_budgetColKey;
    public long equipment_budgetColKey;
    public long enable_material_budgetColKey;
    public long expected_average_efficiencyColKey;
    public long expected_efficiencyColKey;
    public long expected_daily_production_unitsColKey;
    public long enable_production_benchmarksColKey;
    public long enable_efficiency_benchmarksColKey;
    public long enable_production_targetColKey;
    public long enable_statusColKey;
    public long non_billableColKey;
    public long app_show_labor_budgetColKey;
    public long app_enable_labor_detailsColKey;
    /**
     * The id key comes last here and in copy. Code that assigns keys has to set it like any other
     * field, because nothing in this class treats it specially.
     */
    public long idColKey;

    public PhaseColumnInfo(int columnCount, boolean mutable) {
        // Only forwards columnCount and mutable to ColumnInfo. All twenty-six keys stay 0 until
        // they are assigned, so an instance read before that points every field at key 0.
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Casting both arguments makes copy throw ClassCastException when either one is not a
        // PhaseColumnInfo, before any key is written. Otherwise all twenty-six keys of dst are
        // replaced, so dst ends up naming exactly the columns src names. A field left out of this
        // list would keep dst's old value.
        final PhaseColumnInfo source = (PhaseColumnInfo) src;
        final PhaseColumnInfo target = (PhaseColumnInfo) dst;
        target.job_idColKey = source.job_idColKey;
        target.codeColKey = source.codeColKey;
        target.nameColKey = source.nameColKey;
        target.descriptionColKey = source.descriptionColKey;
        target.unit_typeColKey = source.unit_typeColKey;
        target.accounting_system_codeColKey = source.accounting_system_codeColKey;
        target.accounting_code_1ColKey = source.accounting_code_1ColKey;
        target.accounting_code_2ColKey = source.accounting_code_2ColKey;
        target.accounting_code_3ColKey = source.accounting_code_3ColKey;
        target.unit_budgetColKey = source.unit_budgetColKey;
        target.enable_labor_budgetColKey = source.enable_labor_budgetColKey;
        target.labor_budgetColKey = source.labor_budgetColKey;
        target.enable_equipment_budgetColKey = source.enable_equipment_budgetColKey;
        target.equipment_budgetColKey = source.equipment_budgetColKey;
        target.enable_material_budgetColKey = source.enable_material_budgetColKey;
        target.expected_average_efficiencyColKey = source.expected_average_efficiencyColKey;
        target.expected_efficiencyColKey = source.expected_efficiencyColKey;
        target.expected_daily_production_unitsColKey = source.expected_daily_production_unitsColKey;
        target.enable_production_benchmarksColKey = source.enable_production_benchmarksColKey;
        target.enable_efficiency_benchmarksColKey = source.enable_efficiency_benchmarksColKey;
        target.enable_production_targetColKey = source.enable_production_targetColKey;
        target.enable_statusColKey = source.enable_statusColKey;
        target.non_billableColKey = source.non_billableColKey;
        target.app_show_labor_budgetColKey = source.app_show_labor_budgetColKey;
        target.app_enable_labor_detailsColKey = source.app_enable_labor_detailsColKey;
        target.idColKey = source.idColKey;
    }
}
