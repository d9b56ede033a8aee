/*
 * Maps the Phase model onto a Realm table and lets a Phase reference read and write one stored
 * row. A static block describes the expected schema with 26 columns, and each instance takes its
 * Realm, row and column keys from the thread-local object context in realm$injectObjectContext.
 * That context therefore has to be set just before a proxy is constructed and cleared right after,
 * which is what copyOrUpdate does. The static helpers move data across the Realm boundary:
 * copyOrUpdate and insert32 copy an unmanaged Phase in, createOrUpdateUsingJsonObject builds one
 * from JSON, and createDetachedCopy copies a managed one back out. equals, hashCode and toString
 * work on row identity and values rather than plain object state.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Phase;

import helpers.ProxyHelpers;
import io.realm.BaseRealm.RealmObjectContext;

import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Phase so code holding a Phase reference gets row-backed values without knowing it. Every
 * realmGet and realmSet override below goes to proxyState.row, or to its table, instead of plain
 * object state, and each one uses columnInfo to find its column.
 */
public class com_alritor_crewtracksandroid_models_PhaseRealmProxy extends Phase
    implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the Phase table. It is built once by the static block when the
     * class loads and then shared by every instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Holds one column key per field, and every accessor resolves its column through it. It must
     * be set by realm$injectObjectContext before any getter or setter runs, or the first key
     * lookup fails.
     */
    public PhaseColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it carries the owning Realm, the bound
     * row, and the flags (underConstruction, acceptDefaultValue, excludeFields) that the setters
     * consult.
     */
    public ProxyState proxyState;

    static {
        // Describes the table named "Phase". The 26 passed here matches the number of column
        // entries added below: 25 data fields plus id.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Phase", 26);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Each entry gives a column name, a RealmFieldType and two flags. The last flag is true
        // exactly for job_id, code, name, id and the booleans, which are the fields held as
        // primitives or whose setters refuse null. The nullable strings and doubles pass false.
        builder.b("job_id", integerType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("code", stringType, false, true);
        builder.b("name", stringType, false, true);
        builder.b("description", stringType, false, false);
        builder.b("unit_type", stringType, false, false);
        builder.b("accounting_system_code", stringType, false, false);
        builder.b("accounting_code_1", stringType, false, false);
        builder.b("accounting_code_2", stringType, false, false);
        builder.b("accounting_code_3", stringType, false, false);
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        builder.b("unit_budget", doubleType, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("enable_labor_budget", booleanType, false, true);
        builder.b("labor_budget", doubleType, false, false);
        builder.b("enable_equipment_budget", booleanType, false, true);
        builder.b("equipment_budget", doubleType, false, false);
        builder.b("enable_material_budget", booleanType, false, true);
        builder.b("expected_average_efficiency", doubleType, false, false);
        builder.b("expected_efficiency", doubleType, false, false);
        builder.b("expected_daily_production_units", doubleType, false, false);
        builder.b("enable_production_benchmarks", booleanType, false, true);
        builder.b("enable_efficiency_benchmarks", booleanType, false, true);
        builder.b("enable_production_target", booleanType, false, true);
        builder.b("enable_status", booleanType, false, true);
        builder.b("non_billable", booleanType, false, true);
        builder.b("app_show_labor_budget", booleanType, false, true);
        builder.b("app_enable_labor_details", booleanType, false, true);
        // primary key column
        builder.b("id", integerType, true, true);
        // Runs once, after every column including id has been added. The result is final, so all
        // proxies compare against the same schema object.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * The superclass constructor runs before this body, and proxyState is assigned only in
     * realm$injectObjectContext, so that method has to have run by this point. Marking
     * construction finished moves every setter from its under-construction branch to the direct
     * row-write branch.
     */
    public com_alritor_crewtracksandroid_models_PhaseRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Makes injection happen at most once: a second call keeps the realm, row and column info
        // bound the first time.
        if (this.proxyState != null) {
            return;
        }
        // The caller fills this thread-local just before constructing the proxy and clears it
        // afterwards, as copyOrUpdate does. Reading it here binds this instance to that row and
        // column info, so the context must describe a Phase row.
        final RealmObjectContext context = (RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (PhaseColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction are written or dropped. See realmSet$job_id for the two branches.
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$job_id() {
        // Each getter checks the Realm before touching the row, so reads on a Realm that can no
        // longer be used stop here rather than inside the row access.
        this.proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int. A stored 4294967297 (2^32 + 1) would
        // come back as 1. Values written through realmSet$job_id are ints, so they survive the
        // round trip unchanged.
        return (int) this.proxyState.row.getLong(this.columnInfo.job_idColKey);
    }

    @Override
    public final void realmSet$job_id(int value) {
        // Setter pattern shared by every field. Once construction is finished, the Realm is
        // checked and the row is written directly. While under construction, the value is written
        // only if acceptDefaultValue is set; otherwise the call has no effect.
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.job_idColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            // In the construction branch the value goes through the row's table, addressed by this
            // row's object key, rather than through the row's own setter.
            row.getTable().t(this.columnInfo.job_idColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$code() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.codeColKey);
    }

    @Override
    public final void realmSet$code(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            // code is non-nullable. Null is rejected with IllegalArgumentException before anything
            // is written, in both branches. description below behaves differently and stores null.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.codeColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().v(this.columnInfo.codeColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$name() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.nameColKey);
    }

    @Override
    public final void realmSet$name(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            // Same rule as code. A JSON null for name, passed on by createOrUpdateUsingJsonObject,
            // ends in this exception too.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.nameColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().v(this.columnInfo.nameColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$description() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.descriptionColKey);
    }

    @Override
    public final void realmSet$description(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                // Nullable string: null clears the column with setNull and returns early, so
                // setString below only ever receives a non-null value.
                this.proxyState.row.setNull(this.columnInfo.descriptionColKey);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.descriptionColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                // In the construction branch, null and non-null values take two separate table
                // calls, so the string write never receives null.
                row.getTable().u(this.columnInfo.descriptionColKey, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.descriptionColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$unit_type() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.unit_typeColKey);
    }

    @Override
    public final void realmSet$unit_type(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                // unit_type follows the same nullable rule as description. Passing null empties
                // the column rather than throwing.
                this.proxyState.row.setNull(this.columnInfo.unit_typeColKey);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.unit_typeColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.unit_typeColKey, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.unit_typeColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$accounting_system_code() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.accounting_system_codeColKey);
    }

    @Override
    public final void realmSet$accounting_system_code(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                // accounting_system_code and the three accounting_code columns after it all share
                // the nullable-string rule. They differ only in the column key they use.
                this.proxyState.row.setNull(this.columnInfo.accounting_system_codeColKey);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.accounting_system_codeColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.accounting_system_codeColKey, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.accounting_system_codeColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$accounting_code_1() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.accounting_code_1ColKey);
    }

    @Override
    public final void realmSet$accounting_code_1(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.accounting_code_1ColKey);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.accounting_code_1ColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.accounting_code_1ColKey, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.accounting_code_1ColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$accounting_code_2() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.accounting_code_2ColKey);
    }

    @Override
    public final void realmSet$accounting_code_2(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.accounting_code_2ColKey);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.accounting_code_2ColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.accounting_code_2ColKey, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.accounting_code_2ColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$accounting_code_3() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.accounting_code_3ColKey);
    }

    @Override
    public final void realmSet$accounting_code_3(String value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.accounting_code_3ColKey);
                return;
            }
            this.proxyState.row.setString(this.columnInfo.accounting_code_3ColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.accounting_code_3ColKey, row.getObjectKey());
            } else {
                row.getTable().v(this.columnInfo.accounting_code_3ColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final Double realmGet$unit_budget() {
        this.proxyState.realm.checkIfValid();
        // Nullable double: isNull is checked first, so an empty column returns null instead of
        // whatever number getDouble would produce.
        if (this.proxyState.row.isNull(this.columnInfo.unit_budgetColKey)) {
            return null;
        }
        return this.proxyState.row.getDouble(this.columnInfo.unit_budgetColKey);
    }

    @Override
    public final void realmSet$unit_budget(Double value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.unit_budgetColKey);
                return;
            }
            // value is known to be non-null here, so unboxing it for setDouble cannot throw
            // NullPointerException.
            this.proxyState.row.setDouble(this.columnInfo.unit_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.unit_budgetColKey, row.getObjectKey());
            } else {
                // During construction a non-null Double is written through the table with this
                // row's object key. The null case above takes its own table call.
                row.getTable().s(this.columnInfo.unit_budgetColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final boolean realmGet$enable_labor_budget() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_labor_budgetColKey);
    }

    @Override
    public final void realmSet$enable_labor_budget(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            // Booleans are primitives, so there is no null case: after construction the value goes
            // straight to the row.
            this.proxyState.row.setBoolean(this.columnInfo.enable_labor_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            // While under construction with acceptDefaultValue set, the boolean is written through
            // the table by object key, like every other field.
            row.getTable().q(this.columnInfo.enable_labor_budgetColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final Double realmGet$labor_budget() {
        this.proxyState.realm.checkIfValid();
        // labor_budget is nullable even though its companion flag enable_labor_budget is a
        // non-null boolean. The two are read and written independently.
        if (this.proxyState.row.isNull(this.columnInfo.labor_budgetColKey)) {
            return null;
        }
        return this.proxyState.row.getDouble(this.columnInfo.labor_budgetColKey);
    }

    @Override
    public final void realmSet$labor_budget(Double value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.labor_budgetColKey);
                return;
            }
            this.proxyState.row.setDouble(this.columnInfo.labor_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.labor_budgetColKey, row.getObjectKey());
            } else {
                row.getTable().s(this.columnInfo.labor_budgetColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final boolean realmGet$enable_equipment_budget() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_equipment_budgetColKey);
    }

    @Override
    public final void realmSet$enable_equipment_budget(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.enable_equipment_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.enable_equipment_budgetColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final Double realmGet$equipment_budget() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.equipment_budgetColKey)) {
            return null;
        }
        return this.proxyState.row.getDouble(this.columnInfo.equipment_budgetColKey);
    }

    @Override
    public final void realmSet$equipment_budget(Double value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.equipment_budgetColKey);
                return;
            }
            this.proxyState.row.setDouble(this.columnInfo.equipment_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.equipment_budgetColKey, row.getObjectKey());
            } else {
                row.getTable().s(this.columnInfo.equipment_budgetColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final boolean realmGet$enable_material_budget() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_material_budgetColKey);
    }

    @Override
    public final void realmSet$enable_material_budget(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.enable_material_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.enable_material_budgetColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final Double realmGet$expected_average_efficiency() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.expected_average_efficiencyColKey)) {
            return null;
        }
        return this.proxyState.row.getDouble(this.columnInfo.expected_average_efficiencyColKey);
    }

    @Override
    public final void realmSet$expected_average_efficiency(Double value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.expected_average_efficiencyColKey);
                return;
            }
            this.proxyState.row.setDouble(this.columnInfo.expected_average_efficiencyColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.expected_average_efficiencyColKey, row.getObjectKey());
            } else {
                row.getTable().s(this.columnInfo.expected_average_efficiencyColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final Double realmGet$expected_efficiency() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.expected_efficiencyColKey)) {
            return null;
        }
        return this.proxyState.row.getDouble(this.columnInfo.expected_efficiencyColKey);
    }

    @Override
    public final void realmSet$expected_efficiency(Double value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.expected_efficiencyColKey);
                return;
            }
            this.proxyState.row.setDouble(this.columnInfo.expected_efficiencyColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.expected_efficiencyColKey, row.getObjectKey());
            } else {
                row.getTable().s(this.columnInfo.expected_efficiencyColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final Double realmGet$expected_daily_production_units() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.expected_daily_production_unitsColKey)) {
            return null;
        }
        return this.proxyState.row.getDouble(this.columnInfo.expected_daily_production_unitsColKey);
    }

    @Override
    public final void realmSet$expected_daily_production_units(Double value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.expected_daily_production_unitsColKey);
                return;
            }
            this.proxyState.row.setDouble(this.columnInfo.expected_daily_production_unitsColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().u(this.columnInfo.expected_daily_production_unitsColKey, row.getObjectKey());
            } else {
                row.getTable().s(this.columnInfo.expected_daily_production_unitsColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final boolean realmGet$enable_production_benchmarks() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_production_benchmarksColKey);
    }

    @Override
    public final void realmSet$enable_production_benchmarks(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.enable_production_benchmarksColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.enable_production_benchmarksColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$enable_efficiency_benchmarks() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_efficiency_benchmarksColKey);
    }

    @Override
    public final void realmSet$enable_efficiency_benchmarks(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.enable_efficiency_benchmarksColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.enable_efficiency_benchmarksColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$enable_production_target() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_production_targetColKey);
    }

    @Override
    public final void realmSet$enable_production_target(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.enable_production_targetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.enable_production_targetColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$enable_status() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.enable_statusColKey);
    }

    @Override
    public final void realmSet$enable_status(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.enable_statusColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.enable_statusColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$non_billable() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.non_billableColKey);
    }

    @Override
    public final void realmSet$non_billable(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.non_billableColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.non_billableColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$app_show_labor_budget() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.app_show_labor_budgetColKey);
    }

    @Override
    public final void realmSet$app_show_labor_budget(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.app_show_labor_budgetColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.app_show_labor_budgetColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean realmGet$app_enable_labor_details() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.app_enable_labor_detailsColKey);
    }

    @Override
    public final void realmSet$app_enable_labor_details(boolean value) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.app_enable_labor_detailsColKey, value);
        } else if (this.proxyState.acceptDefaultValue) {
            io.realm.internal.Row row = this.proxyState.row;
            row.getTable().q(this.columnInfo.app_enable_labor_detailsColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final int realmGet$id() {
        this.proxyState.realm.checkIfValid();
        // Read as long and narrowed to int, like job_id. Ids written through this proxy's creation
        // paths come from int values, so they fit.
        return (int) this.proxyState.row.getLong(this.columnInfo.idColKey);
    }

    @Override
    public final void realmSet$id(int value) {
        // the primary key may only be set while the object is under construction
        if (!this.proxyState.underConstruction) {
            // Neither branch writes anything. The key value reaches the table only when the row is
            // created: through the id added to the builder in copyOrUpdate, or through
            // createRowWithPrimaryKey in insert32. Calling this after construction always throws.
            throw ProxyHelpers.primaryKeyChangeException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns a managed Phase for object. That is the object itself if it already lives in this
     * Realm file, or the proxy cached for it during this copy. Otherwise it is the existing row
     * with the same id, overwritten when update is true, or a newly created row. cache maps each
     * source object to its managed counterpart so it is copied only once.
     */
    public static Phase copyOrUpdate(Realm realm, PhaseColumnInfo columnInfo, Phase object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are always copied as data, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // A live object owned by a Realm on another thread is refused rather than read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object is already managed by this Realm, so it is
                // returned unchanged. A different path falls through and the object is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        RealmObjectContext objectContext = (RealmObjectContext) objectContextHolder.get();
        // A source object already copied earlier in the same operation maps to that copy, so
        // shared references end up pointing at one managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Phase) cachedRealmObject;
        }
        Phase realmObject = null;
        // Looks up the row whose id column equals object's id, where -1 means no match. Example:
        // update is true and id is 7 but no row has id 7, so update becomes false and the creation
        // branch below makes a new row with id 7.
        if (update) {
            Table table = realm.schema.getTable(Phase.class);
            long primaryKeyColumnKey = columnInfo.idColKey;
            long primaryKeyValue = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, primaryKeyColumnKey, primaryKeyValue);
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The context is set only for the constructor: the new proxy binds to the
                    // found row during injection. The finally clears the context even if
                    // construction throws, so a later construction on this thread cannot pick up
                    // this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_PhaseRealmProxy();
                    // The proxy is cached before its fields are overwritten, so the source object
                    // maps to it from here on.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Update path: every field, including id, is collected in the builder and written onto the
        // existing row in one step. realmObject is the proxy created above for that row.
        if (update) {
            Table table = realm.schema.getTable(Phase.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.job_idColKey, object.realmGet$job_id());
            builder.addString(columnInfo.codeColKey, object.realmGet$code());
            builder.addString(columnInfo.nameColKey, object.realmGet$name());
            builder.addString(columnInfo.descriptionColKey, object.realmGet$description());
            builder.addString(columnInfo.unit_typeColKey, object.realmGet$unit_type());
            builder.addString(columnInfo.accounting_system_codeColKey, object.realmGet$accounting_system_code());
            builder.addString(columnInfo.accounting_code_1ColKey, object.realmGet$accounting_code_1());
            builder.addString(columnInfo.accounting_code_2ColKey, object.realmGet$accounting_code_2());
            builder.addString(columnInfo.accounting_code_3ColKey, object.realmGet$accounting_code_3());
            builder.addDouble(columnInfo.unit_budgetColKey, object.realmGet$unit_budget());
            builder.addBoolean(columnInfo.enable_labor_budgetColKey, object.realmGet$enable_labor_budget());
            builder.addDouble(columnInfo.labor_budgetColKey, object.realmGet$labor_budget());
            builder.addBoolean(columnInfo.enable_equipment_budgetColKey, object.realmGet$enable_equipment_budget());
            builder.addDouble(columnInfo.equipment_budgetColKey, object.realmGet$equipment_budget());
            builder.addBoolean(columnInfo.enable_material_budgetColKey, object.realmGet$enable_material_budget());
            builder.addDouble(columnInfo.expected_average_efficiencyColKey, object.realmGet$expected_average_efficiency());
            builder.addDouble(columnInfo.expected_efficiencyColKey, object.realmGet$expected_efficiency());
            builder.addDouble(columnInfo.expected_daily_production_unitsColKey, object.realmGet$expected_daily_production_units());
            builder.addBoolean(columnInfo.enable_production_benchmarksColKey, object.realmGet$enable_production_benchmarks());
            builder.addBoolean(columnInfo.enable_efficiency_benchmarksColKey, object.realmGet$enable_efficiency_benchmarks());
            builder.addBoolean(columnInfo.enable_production_targetColKey, object.realmGet$enable_production_target());
            builder.addBoolean(columnInfo.enable_statusColKey, object.realmGet$enable_status());
            builder.addBoolean(columnInfo.non_billableColKey, object.realmGet$non_billable());
            builder.addBoolean(columnInfo.app_show_labor_budgetColKey, object.realmGet$app_show_labor_budget());
            builder.addBoolean(columnInfo.app_enable_labor_detailsColKey, object.realmGet$app_enable_labor_details());
            // id is written with the same value the row was found by, so the row keeps its key.
            builder.addInteger(columnInfo.idColKey, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again before creating a row, so a source object already copied
            // in this operation maps to its first copy.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Phase) cachedCopy;
            } else {
                Table table = realm.schema.getTable(Phase.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.job_idColKey, object.realmGet$job_id());
                builder.addString(columnInfo.codeColKey, object.realmGet$code());
                builder.addString(columnInfo.nameColKey, object.realmGet$name());
                builder.addString(columnInfo.descriptionColKey, object.realmGet$description());
                builder.addString(columnInfo.unit_typeColKey, object.realmGet$unit_type());
                builder.addString(columnInfo.accounting_system_codeColKey, object.realmGet$accounting_system_code());
                builder.addString(columnInfo.accounting_code_1ColKey, object.realmGet$accounting_code_1());
                builder.addString(columnInfo.accounting_code_2ColKey, object.realmGet$accounting_code_2());
                builder.addString(columnInfo.accounting_code_3ColKey, object.realmGet$accounting_code_3());
                builder.addDouble(columnInfo.unit_budgetColKey, object.realmGet$unit_budget());
                builder.addBoolean(columnInfo.enable_labor_budgetColKey, object.realmGet$enable_labor_budget());
                builder.addDouble(columnInfo.labor_budgetColKey, object.realmGet$labor_budget());
                builder.addBoolean(columnInfo.enable_equipment_budgetColKey, object.realmGet$enable_equipment_budget());
                builder.addDouble(columnInfo.equipment_budgetColKey, object.realmGet$equipment_budget());
                builder.addBoolean(columnInfo.enable_material_budgetColKey, object.realmGet$enable_material_budget());
                builder.addDouble(columnInfo.expected_average_efficiencyColKey, object.realmGet$expected_average_efficiency());
                builder.addDouble(columnInfo.expected_efficiencyColKey, object.realmGet$expected_efficiency());
                builder.addDouble(columnInfo.expected_daily_production_unitsColKey, object.realmGet$expected_daily_production_units());
                builder.addBoolean(columnInfo.enable_production_benchmarksColKey, object.realmGet$enable_production_benchmarks());
                builder.addBoolean(columnInfo.enable_efficiency_benchmarksColKey, object.realmGet$enable_efficiency_benchmarks());
                builder.addBoolean(columnInfo.enable_production_targetColKey, object.realmGet$enable_production_target());
                builder.addBoolean(columnInfo.enable_statusColKey, object.realmGet$enable_status());
                builder.addBoolean(columnInfo.non_billableColKey, object.realmGet$non_billable());
                builder.addBoolean(columnInfo.app_show_labor_budgetColKey, object.realmGet$app_show_labor_budget());
                builder.addBoolean(columnInfo.app_enable_labor_detailsColKey, object.realmGet$app_enable_labor_details());
                builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                // createNewObject inserts one row carrying every collected value, id included. The
                // proxy is then bound to that row through the context.
                UncheckedRow row = builder.createNewObject();
                RealmObjectContext newObjectContext = (RealmObjectContext) objectContextHolder.get();
                // Column info here comes from realm.schema rather than from the columnInfo
                // argument used for the keys above.
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(Phase.class), false, Collections.emptyList());
                com_alritor_crewtracksandroid_models_PhaseRealmProxy newProxy = new com_alritor_crewtracksandroid_models_PhaseRealmProxy();
                // Cleared right after construction so the next object built on this thread does
                // not inherit this row.
                newObjectContext.clear();
                cache.put(object, newProxy);
                realmObject = newProxy;
            }
        }
        // Every path that reaches this line has assigned realmObject, either to the updated row's
        // proxy or to a cached or newly created one.
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its object key without building a proxy. Unlike
     * copyOrUpdate it has no update mode: an existing row with the same id is an error.
     */
    public static long insert32(Realm realm, Phase object, HashMap cache) {
        // An object already managed by a Realm at the same path is not written again; its current
        // object key is returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(Phase.class);
        long tableNativePtr = table.nativeTableRefPtr;
        PhaseColumnInfo columnInfo = (PhaseColumnInfo) realm.schema.getColumnInfo(Phase.class);
        long primaryKeyColumnIndex = columnInfo.idColKey;
        Integer primaryKeyValue = object.realmGet$id();
        // primaryKeyValue is kept boxed only for the duplicate-key exception. The lookup and the
        // row creation each read id from the object again.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
        // Example: inserting two unmanaged Phases that both have id 5 creates the row for the
        // first and throws a duplicate-key exception for the second.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Here the cache records the object key for the source object, not a managed proxy as
        // copyOrUpdate does.
        cache.put(object, objKey);
        long rowKey = objKey;
        // Primitive fields are written unconditionally; nullable values below are written only
        // when non-null.
        Table.nativeSetLong(tableNativePtr, columnInfo.job_idColKey, rowKey, object.realmGet$job_id(), false);
        String realmGet$code = object.realmGet$code();
        // A null string is skipped, so the column keeps what the freshly created row holds. On
        // this path that applies to code and name too, since they have no null check of their own
        // here.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowKey, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
        }
        String realmGet$unit_type = object.realmGet$unit_type();
        if (realmGet$unit_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unit_typeColKey, rowKey, realmGet$unit_type, false);
        }
        String realmGet$accounting_system_code = object.realmGet$accounting_system_code();
        if (realmGet$accounting_system_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_system_codeColKey, rowKey, realmGet$accounting_system_code, false);
        }
        String realmGet$accounting_code_1 = object.realmGet$accounting_code_1();
        if (realmGet$accounting_code_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_code_1ColKey, rowKey, realmGet$accounting_code_1, false);
        }
        String realmGet$accounting_code_2 = object.realmGet$accounting_code_2();
        if (realmGet$accounting_code_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_code_2ColKey, rowKey, realmGet$accounting_code_2, false);
        }
        String realmGet$accounting_code_3 = object.realmGet$accounting_code_3();
        if (realmGet$accounting_code_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accounting_code_3ColKey, rowKey, realmGet$accounting_code_3, false);
        }
        Double realmGet$unit_budget = object.realmGet$unit_budget();
        if (realmGet$unit_budget != null) {
            // Non-null Doubles are unboxed into the native write. A null leaves the new row's
            // column as created.
            Table.nativeSetDouble(tableNativePtr, columnInfo.unit_budgetColKey, rowKey, realmGet$unit_budget, false);
        }
        // Each boolean is written as is, with no skip case, because a primitive cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_labor_budgetColKey, rowKey, object.realmGet$enable_labor_budget(), false);
        Double realmGet$labor_budget = object.realmGet$labor_budget();
        if (realmGet$labor_budget != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.labor_budgetColKey, rowKey, realmGet$labor_budget, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_equipment_budgetColKey, rowKey, object.realmGet$enable_equipment_budget(), false);
        Double realmGet$equipment_budget = object.realmGet$equipment_budget();
        if (realmGet$equipment_budget != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.equipment_budgetColKey, rowKey, realmGet$equipment_budget, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_material_budgetColKey, rowKey, object.realmGet$enable_material_budget(), false);
        Double realmGet$expected_average_efficiency = object.realmGet$expected_average_efficiency();
        if (realmGet$expected_average_efficiency != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expected_average_efficiencyColKey, rowKey, realmGet$expected_average_efficiency, false);
        }
        Double realmGet$expected_efficiency = object.realmGet$expected_efficiency();
        if (realmGet$expected_efficiency != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expected_efficiencyColKey, rowKey, realmGet$expected_efficiency, false);
        }
        Double realmGet$expected_daily_production_units = object.realmGet$expected_daily_production_units();
        if (realmGet$expected_daily_production_units != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expected_daily_production_unitsColKey, rowKey, realmGet$expected_daily_production_units, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_production_benchmarksColKey, rowKey, object.realmGet$enable_production_benchmarks(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_efficiency_benchmarksColKey, rowKey, object.realmGet$enable_efficiency_benchmarks(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_production_targetColKey, rowKey, object.realmGet$enable_production_target(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enable_statusColKey, rowKey, object.realmGet$enable_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.non_billableColKey, rowKey, object.realmGet$non_billable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.app_show_labor_budgetColKey, rowKey, object.realmGet$app_show_labor_budget(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.app_enable_labor_detailsColKey, rowKey, object.realmGet$app_enable_labor_details(), false);
        // The key returned is the same one stored in the cache for this object.
        return objKey;
    }

    /**
     * Creates or fetches the Phase row keyed by json's "id", then copies every field the JSON
     * names onto it through the proxy's setters. The key must be present, and JSONException from a
     * value of the wrong type propagates to the caller.
     */
    public static com_alritor_crewtracksandroid_models_PhaseRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json) throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        // The key "id" must exist even if its value is JSON null; without it nothing is created.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        final com_alritor_crewtracksandroid_models_PhaseRealmProxy objFinal;
        // A JSON null id takes a separate creation call with a null key. Any other value goes to
        // ProxyHelpers.createObjectWithPrimaryKey along with the whole JSON object and the key
        // name.
        if (json.isNull("id")) {
            objFinal = (com_alritor_crewtracksandroid_models_PhaseRealmProxy) realm.e0(Phase.class, null, excludeFields);
        } else {
            objFinal = (com_alritor_crewtracksandroid_models_PhaseRealmProxy) ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Phase.class, excludeFields);
        }
        // Every field below follows one rule: a missing key leaves the field as created, and a
        // present key is applied through the proxy's own setter, so that setter's checks and row
        // writes apply.
        if (json.has("job_id")) {
            // job_id is a primitive int, so an explicit JSON null is refused with
            // IllegalArgumentException rather than turned into 0.
            if (json.isNull("job_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_id' to null.");
            }
            // getInt throws JSONException when the value cannot be read as a number.
            objFinal.realmSet$job_id(json.getInt("job_id"));
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                // A JSON null for code is handed on to realmSet$code, and that setter's non-null
                // check throws IllegalArgumentException.
                objFinal.realmSet$code(null);
            } else {
                objFinal.realmSet$code(json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objFinal.realmSet$name(null);
            } else {
                objFinal.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                // description is nullable, so a JSON null clears the column instead of failing.
                objFinal.realmSet$description(null);
            } else {
                objFinal.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("unit_type")) {
            if (json.isNull("unit_type")) {
                objFinal.realmSet$unit_type(null);
            } else {
                objFinal.realmSet$unit_type(json.getString("unit_type"));
            }
        }
        if (json.has("accounting_system_code")) {
            if (json.isNull("accounting_system_code")) {
                objFinal.realmSet$accounting_system_code(null);
            } else {
                objFinal.realmSet$accounting_system_code(json.getString("accounting_system_code"));
            }
        }
        if (json.has("accounting_code_1")) {
            if (json.isNull("accounting_code_1")) {
                objFinal.realmSet$accounting_code_1(null);
            } else {
                objFinal.realmSet$accounting_code_1(json.getString("accounting_code_1"));
            }
        }
        if (json.has("accounting_code_2")) {
            if (json.isNull("accounting_code_2")) {
                objFinal.realmSet$accounting_code_2(null);
            } else {
                objFinal.realmSet$accounting_code_2(json.getString("accounting_code_2"));
            }
        }
        if (json.has("accounting_code_3")) {
            if (json.isNull("accounting_code_3")) {
                objFinal.realmSet$accounting_code_3(null);
            } else {
                objFinal.realmSet$accounting_code_3(json.getString("accounting_code_3"));
            }
        }
        if (json.has("unit_budget")) {
            if (json.isNull("unit_budget")) {
                objFinal.realmSet$unit_budget(null);
            } else {
                // The double read from JSON is boxed for the Double setter. A value that cannot be
                // read as a number raises JSONException.
                objFinal.realmSet$unit_budget(json.getDouble("unit_budget"));
            }
        }
        if (json.has("enable_labor_budget")) {
            if (json.isNull("enable_labor_budget")) {
                // Like job_id, each non-nullable boolean refuses JSON null outright before its
                // setter is called.
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_labor_budget' to null.");
            }
            objFinal.realmSet$enable_labor_budget(json.getBoolean("enable_labor_budget"));
        }
        if (json.has("labor_budget")) {
            if (json.isNull("labor_budget")) {
                objFinal.realmSet$labor_budget(null);
            } else {
                objFinal.realmSet$labor_budget(json.getDouble("labor_budget"));
            }
        }
        if (json.has("enable_equipment_budget")) {
            if (json.isNull("enable_equipment_budget")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_equipment_budget' to null.");
            }
            objFinal.realmSet$enable_equipment_budget(json.getBoolean("enable_equipment_budget"));
        }
        if (json.has("equipment_budget")) {
            if (json.isNull("equipment_budget")) {
                objFinal.realmSet$equipment_budget(null);
            } else {
                objFinal.realmSet$equipment_budget(json.getDouble("equipment_budget"));
            }
        }
        if (json.has("enable_material_budget")) {
            if (json.isNull("enable_material_budget")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_material_budget' to null.");
            }
            objFinal.realmSet$enable_material_budget(json.getBoolean("enable_material_budget"));
        }
        if (json.has("expected_average_efficiency")) {
            if (json.isNull("expected_average_efficiency")) {
                objFinal.realmSet$expected_average_efficiency(null);
            } else {
                objFinal.realmSet$expected_average_efficiency(json.getDouble("expected_average_efficiency"));
            }
        }
        if (json.has("expected_efficiency")) {
            if (json.isNull("expected_efficiency")) {
                objFinal.realmSet$expected_efficiency(null);
            } else {
                objFinal.realmSet$expected_efficiency(json.getDouble("expected_efficiency"));
            }
        }
        if (json.has("expected_daily_production_units")) {
            if (json.isNull("expected_daily_production_units")) {
                objFinal.realmSet$expected_daily_production_units(null);
            } else {
                objFinal.realmSet$expected_daily_production_units(json.getDouble("expected_daily_production_units"));
            }
        }
        if (json.has("enable_production_benchmarks")) {
            if (json.isNull("enable_production_benchmarks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_production_benchmarks' to null.");
            }
            objFinal.realmSet$enable_production_benchmarks(json.getBoolean("enable_production_benchmarks"));
        }
        if (json.has("enable_efficiency_benchmarks")) {
            if (json.isNull("enable_efficiency_benchmarks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_efficiency_benchmarks' to null.");
            }
            objFinal.realmSet$enable_efficiency_benchmarks(json.getBoolean("enable_efficiency_benchmarks"));
        }
        if (json.has("enable_production_target")) {
            if (json.isNull("enable_production_target")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_production_target' to null.");
            }
            objFinal.realmSet$enable_production_target(json.getBoolean("enable_production_target"));
        }
        if (json.has("enable_status")) {
            if (json.isNull("enable_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_status' to null.");
            }
            objFinal.realmSet$enable_status(json.getBoolean("enable_status"));
        }
        if (json.has("non_billable")) {
            if (json.isNull("non_billable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'non_billable' to null.");
            }
            objFinal.realmSet$non_billable(json.getBoolean("non_billable"));
        }
        if (json.has("app_show_labor_budget")) {
            if (json.isNull("app_show_labor_budget")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_show_labor_budget' to null.");
            }
            objFinal.realmSet$app_show_labor_budget(json.getBoolean("app_show_labor_budget"));
        }
        if (json.has("app_enable_labor_details")) {
            if (json.isNull("app_enable_labor_details")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_enable_labor_details' to null.");
            }
            objFinal.realmSet$app_enable_labor_details(json.getBoolean("app_enable_labor_details"));
        }
        // id is never reapplied after creation, because realmSet$id throws once construction has
        // finished. The key only comes from the creation step at the top.
        return objFinal;
    }

    /**
     * Copies a managed Phase into a plain Phase that no longer depends on the Realm. cache, keyed
     * by managed object, makes repeated references to the same row yield the same unmanaged copy.
     * A null input returns null.
     */
    public static Phase createDetachedCopy(Phase realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        // Each cache entry is a CacheData holding the unmanaged copy and the minimum depth at
        // which it was made.
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        final Phase unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Phase();
            // A new copy is registered with depth 0 before its fields are filled.
            cache.put(realmObject, new CacheData(0, unmanagedObject));
        } else {
            // A minDepth of 0 or below means this object was already copied at full depth, so the
            // cached copy is returned without copying again. Example: an entry with minDepth 2 is
            // reused, its depth is lowered to 0, and its fields are copied again below.
            if (cachedObject.minDepth <= 0) {
                return (Phase) cachedObject.object;
            }
            unmanagedObject = (Phase) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // The cast requires realmObject to be a proxy; a plain Phase fails here with
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        Phase unmanagedCopy = unmanagedObject;
        Phase objWithoutChanges = realmObject;
        // Each field is read through the managed getters and written through the plain object's
        // setters, so the returned object holds values, not a row.
        unmanagedCopy.realmSet$job_id(objWithoutChanges.realmGet$job_id());
        unmanagedCopy.realmSet$code(objWithoutChanges.realmGet$code());
        unmanagedCopy.realmSet$name(objWithoutChanges.realmGet$name());
        unmanagedCopy.realmSet$description(objWithoutChanges.realmGet$description());
        unmanagedCopy.realmSet$unit_type(objWithoutChanges.realmGet$unit_type());
        unmanagedCopy.realmSet$accounting_system_code(objWithoutChanges.realmGet$accounting_system_code());
        unmanagedCopy.realmSet$accounting_code_1(objWithoutChanges.realmGet$accounting_code_1());
        unmanagedCopy.realmSet$accounting_code_2(objWithoutChanges.realmGet$accounting_code_2());
        unmanagedCopy.realmSet$accounting_code_3(objWithoutChanges.realmGet$accounting_code_3());
        unmanagedCopy.realmSet$unit_budget(objWithoutChanges.realmGet$unit_budget());
        unmanagedCopy.realmSet$enable_labor_budget(objWithoutChanges.realmGet$enable_labor_budget());
        unmanagedCopy.realmSet$labor_budget(objWithoutChanges.realmGet$labor_budget());
        unmanagedCopy.realmSet$enable_equipment_budget(objWithoutChanges.realmGet$enable_equipment_budget());
        unmanagedCopy.realmSet$equipment_budget(objWithoutChanges.realmGet$equipment_budget());
        unmanagedCopy.realmSet$enable_material_budget(objWithoutChanges.realmGet$enable_material_budget());
        unmanagedCopy.realmSet$expected_average_efficiency(objWithoutChanges.realmGet$expected_average_efficiency());
        unmanagedCopy.realmSet$expected_efficiency(objWithoutChanges.realmGet$expected_efficiency());
        unmanagedCopy.realmSet$expected_daily_production_units(objWithoutChanges.realmGet$expected_daily_production_units());
        unmanagedCopy.realmSet$enable_production_benchmarks(objWithoutChanges.realmGet$enable_production_benchmarks());
        unmanagedCopy.realmSet$enable_efficiency_benchmarks(objWithoutChanges.realmGet$enable_efficiency_benchmarks());
        unmanagedCopy.realmSet$enable_production_target(objWithoutChanges.realmGet$enable_production_target());
        unmanagedCopy.realmSet$enable_status(objWithoutChanges.realmGet$enable_status());
        unmanagedCopy.realmSet$non_billable(objWithoutChanges.realmGet$non_billable());
        unmanagedCopy.realmSet$app_show_labor_budget(objWithoutChanges.realmGet$app_show_labor_budget());
        unmanagedCopy.realmSet$app_enable_labor_details(objWithoutChanges.realmGet$app_enable_labor_details());
        // id is copied like the other fields; here the target is the plain Phase, not a proxy, so
        // this proxy's primary-key guard does not run.
        unmanagedCopy.realmSet$id(objWithoutChanges.realmGet$id());
        // The same instance also sits in cache, so later lookups of realmObject return it.
        return unmanagedObject;
    }

    /**
     * Two proxies are equal only when they refer to the same object key in a table of the same
     * name, in the same Realm file, with the same frozen state and the same version.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a plain Phase never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_alritor_crewtracksandroid_models_PhaseRealmProxy aPhase = (com_alritor_crewtracksandroid_models_PhaseRealmProxy)o;

        BaseRealm realm1 = proxyState.realm;
        BaseRealm realm2 = aPhase.proxyState.realm;
        String path1 = realm1.getPath();
        String path2 = realm2.getPath();
        // Null-safe path comparison: two null paths count as equal, while one null and one
        // non-null do not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm1.isFrozen() != realm2.isFrozen()) return false;
        // A different version, for example a frozen snapshot against the live object, makes them
        // unequal even for the same row.
        if (!realm1.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.row.getTable().getName();
        String tableName2 = aPhase.proxyState.row.getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Object keys are compared as longs, so identical keys in the same table and Realm mean
        // the same row.
        return proxyState.row.getObjectKey() == aPhase.proxyState.row.getObjectKey();
    }

    /**
     * Uses the path, table name and object key, which equals also compares. Version and frozen
     * state are left out, which still gives equal objects equal hashes.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long objKey = proxyState.row.getObjectKey();

        // Standard 17 and 31 mixing. Example: with a null path, a null table name and objKey 5,
        // result goes 17, then 527, then 16337, then 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits into the lower ones before narrowing, so keys differing only
        // above bit 31 still hash apart. For objKey 5 this contributes 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // When RealmObject.isValid reports false, a fixed text is returned instead of reading the
        // row, so no accessor runs on an unusable object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields appear in schema order as {name:value}. code and name are appended directly,
        // nullable fields print the word null when empty, and the (Object) casts make both ternary
        // branches select append(Object). Example start: Phase =
        // proxy[{job_id:3},{code:A1},{name:Base}.
        return new StringBuilder("Phase = proxy[{job_id:").append(realmGet$job_id()).append("},{code:")
                .append(realmGet$code()).append("},{name:").append(realmGet$name()).append("},{description:")
                .append(realmGet$description() != null ? realmGet$description() : "null").append("},{unit_type:")
                .append(realmGet$unit_type() != null ? realmGet$unit_type() : "null")
                .append("},{accounting_system_code:")
                .append(realmGet$accounting_system_code() != null ? realmGet$accounting_system_code() : "null")
                .append("},{accounting_code_1:")
                .append(realmGet$accounting_code_1() != null ? realmGet$accounting_code_1() : "null")
                .append("},{accounting_code_2:")
                .append(realmGet$accounting_code_2() != null ? realmGet$accounting_code_2() : "null")
                .append("},{accounting_code_3:")
                .append(realmGet$accounting_code_3() != null ? realmGet$accounting_code_3() : "null")
                .append("},{unit_budget:")
                .append(realmGet$unit_budget() != null ? (Object) realmGet$unit_budget() : "null")
                .append("},{enable_labor_budget:").append(realmGet$enable_labor_budget()).append("},{labor_budget:")
                .append(realmGet$labor_budget() != null ? (Object) realmGet$labor_budget() : "null")
                .append("},{enable_equipment_budget:").append(realmGet$enable_equipment_budget())
                .append("},{equipment_budget:")
                .append(realmGet$equipment_budget() != null ? (Object) realmGet$equipment_budget() : "null")
                .append("},{enable_material_budget:").append(realmGet$enable_material_budget())
                .append("},{expected_average_efficiency:")
                .append(realmGet$expected_average_efficiency() != null ? (Object) realmGet$expected_average_efficiency()
                : "null").append("},{expected_efficiency:")
                .append(realmGet$expected_efficiency() != null ? (Object) realmGet$expected_efficiency() : "null")
                .append("},{expected_daily_production_units:")
                .append(realmGet$expected_daily_production_units() != null
                ? (Object) realmGet$expected_daily_production_units() : "null")
                .append("},{enable_production_benchmarks:").append(realmGet$enable_production_benchmarks())
                .append("},{enable_efficiency_benchmarks:").append(realmGet$enable_efficiency_benchmarks())
                .append("},{enable_production_target:").append(realmGet$enable_production_target())
                .append("},{enable_status:").append(realmGet$enable_status()).append("},{non_billable:")
                .append(realmGet$non_billable()).append("},{app_show_labor_budget:")
                .append(realmGet$app_show_labor_budget()).append("},{app_enable_labor_details:")
                .append(realmGet$app_enable_labor_details()).append("},{id:").append(realmGet$id()).append("}]")
                .toString();
    }

}
