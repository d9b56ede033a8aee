/*
 * Backs the Job model with a Realm table: a proxy instance is bound to one row, and its realmGet$
 * and realmSet$ overrides read and write that row's 34 columns through indexes held in
 * JobColumnInfo. The static entry points move data between forms. insert writes a plain Job as a
 * new row keyed by id, copyOrUpdate copies or overwrites by id and returns a bound proxy,
 * createOrUpdateUsingJsonObject fills a row from JSON, and createDetachedCopy copies a row back
 * into a plain Job. A proxy takes its realm, row and flags from BaseRealm.objectContext, so
 * callers set that context, construct, then clear it.
 */
package io.realm;

import com.alritor.crewtracksandroid.models.Job;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
 * Extends Job so a bound instance can be used wherever a Job is expected. Every accessor is final
 * and reads or writes the bound row, and the proxy holds no field values of its own. columnInfo
 * gives the column index for each field, and proxyState carries the realm, the row and the
 * construction flags.
 */
@SuppressWarnings("all")
public class com_alritor_crewtracksandroid_models_JobRealmProxy extends Job
    implements RealmObjectProxy {

    /**
     * Runs after the Job superclass constructor, so proxyState must already be non-null here or
     * this line throws NullPointerException. realm$injectObjectContext is the only code shown that
     * assigns proxyState. Marking construction finished moves later setter calls off the
     * underConstruction branch and onto the checked write through the row.
     */
    public com_alritor_crewtracksandroid_models_JobRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags that copyOrUpdate places in
     * BaseRealm.objectContext just before it calls the constructor. The early return makes
     * repeated calls harmless: once proxyState exists, later calls keep the first binding rather
     * than rereading a context that may since have been cleared.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context must hold a JobColumnInfo. If it was set up for another model, this cast
        // fails with ClassCastException before any state is assigned.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (JobColumnInfo) context.columnInfo;

        // proxyState is created only after columnInfo is set, so no accessor can observe a bound
        // proxyState without column indexes.
        proxyState = new ProxyState<Job>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row
        // at all. Both copyOrUpdate sites pass false, so those early calls are dropped and the row
        // keeps what it already holds.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        // Copied unchanged from the context; both copyOrUpdate sites pass an empty list.
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Validates the realm before reading, so a realm that fails checkIfValid raises an exception
     * instead of returning a value. code is declared required in expectedObjectSchemaInfo, and its
     * setter refuses null, so a value is expected here.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$code() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.codeIndex);
    }

    /**
     * There are two write paths. During construction the value goes straight to the table at this
     * row's object key, and only when acceptDefaultValue is set. After construction it is a
     * checked write through the row. code is non-nullable, so null is rejected with
     * IllegalArgumentException on both paths before anything is written.
     */
    @Override
    public final void realmSet$code(String value) {
        // The constructor calls setConstructionFinished, so this branch covers only calls made
        // while the proxy is still being built.
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, calls made during construction return here without
            // writing. This keeps them from overwriting a row that already holds data, such as the
            // existing row copyOrUpdate binds to in update mode.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Writes in this branch go through the row's table and object key rather than through
            // the row itself, and they skip checkIfValid.
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            } else {
                row.getTable().v(columnInfo.codeIndex, row.getObjectKey(), value);
                return;
            }
        }
        // Outside construction the realm is validated first, so the null check below only runs
        // against a usable realm.
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        } else {
            proxyState.row.setString(columnInfo.codeIndex, value);
        }
    }

    /**
     * accounting_code_1 is declared not required, so this may return null. Callers must handle
     * that, unlike with code and name.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_1() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode1Index);
    }

    /**
     * This column is nullable, so null is stored as an empty cell instead of being rejected.
     * During construction that goes through the table at the row's key, and afterwards through
     * setNull. Any non-null string is stored as given.
     */
    @Override
    public final void realmSet$accounting_code_1(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode1Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode1Index, row.getObjectKey(), value);
            }
            // The return keeps a construction-time write from also running the checked branch
            // below, which would validate the realm and write the same value a second time.
            return;
        }
        // Reached only after construction. From here on, a realm that fails its validity check
        // makes the setter throw before any write.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode1Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode1Index, value);
        }
    }

    /**
     * The cast only narrows the declared type and converts nothing. A null cell comes back as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_2() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode2Index);
    }

    /**
     * Same nullable rules as accounting_code_1: null clears the cell and other text is stored.
     * During construction the write is skipped entirely unless acceptDefaultValue is true.
     */
    @Override
    public final void realmSet$accounting_code_2(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode2Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode2Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode2Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode2Index, value);
        }
    }

    /**
     * The getter locates the column only through accountingCode3Index, as resolved by
     * createColumnInfo. It does no name lookup of its own.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_3() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode3Index);
    }

    /**
     * The construction branch writes through the row's table and object key without checkIfValid.
     * The later branch validates the realm first, then calls setNull or setString on the row.
     */
    @Override
    public final void realmSet$accounting_code_3(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode3Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode3Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode3Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode3Index, value);
        }
    }

    /**
     * Each call reads the row again, because the proxy keeps no copy of the value between calls.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_4() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode4Index);
    }

    /**
     * Passing null does not throw here, unlike code and name, because this column is declared
     * nullable.
     */
    @Override
    public final void realmSet$accounting_code_4(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode4Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode4Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode4Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode4Index, value);
        }
    }

    /**
     * An exception from this getter comes from checkIfValid when the realm is unusable. A null
     * result is a normal stored value.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_5() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode5Index);
    }

    /**
     * An empty string is an ordinary value and is stored as given; only null takes the clearing
     * path.
     */
    @Override
    public final void realmSet$accounting_code_5(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode5Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode5Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode5Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode5Index, value);
        }
    }

    /**
     * A nullable string, read like the other accounting codes through its own index field.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_6() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode6Index);
    }

    /**
     * Before construction finishes, a call with acceptDefaultValue false leaves the column
     * untouched, whether the value is null or not.
     */
    @Override
    public final void realmSet$accounting_code_6(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode6Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode6Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode6Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode6Index, value);
        }
    }

    /**
     * May return null. insert skips writing this column when the source value is null, so a row
     * inserted from such a Job reads back null here.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_7() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode7Index);
    }

    /**
     * Null maps to setNull after construction, and to the table's null-writing call during
     * construction.
     */
    @Override
    public final void realmSet$accounting_code_7(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode7Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode7Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode7Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode7Index, value);
        }
    }

    /**
     * A nullable read with no default substitution: the stored value or null is returned
     * unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_8() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode8Index);
    }

    /**
     * Follows the same two-path rule. The write during construction is made through the table, and
     * the checked write after construction goes through the row.
     */
    @Override
    public final void realmSet$accounting_code_8(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode8Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode8Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode8Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode8Index, value);
        }
    }

    /**
     * A null cell returns null; the getter does not turn it into an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_9() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode9Index);
    }

    /**
     * The value is written as given: no trimming, length check or format check is applied.
     */
    @Override
    public final void realmSet$accounting_code_9(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode9Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode9Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode9Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode9Index, value);
        }
    }

    /**
     * Reads accountingCode10Index after validating the realm, and returns null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_10() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode10Index);
    }

    /**
     * Nullable, so both null and non-null values are accepted on either path. Only an unusable
     * realm makes the checked path throw.
     */
    @Override
    public final void realmSet$accounting_code_10(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode10Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode10Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode10Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode10Index, value);
        }
    }

    /**
     * Same nullable read as the other accounting codes. toString prints a null from here as the
     * text null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_11() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode11Index);
    }

    /**
     * During construction with acceptDefaultValue true, null writes an empty cell at the row's
     * key. Afterwards it uses setNull.
     */
    @Override
    public final void realmSet$accounting_code_11(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode11Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode11Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode11Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode11Index, value);
        }
    }

    /**
     * Returns whatever text the row holds, or null, after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_12() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode12Index);
    }

    /**
     * The construction-time write and the checked write are exclusive: the return inside the first
     * branch keeps the value from being written twice.
     */
    @Override
    public final void realmSet$accounting_code_12(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode12Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode12Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode12Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode12Index, value);
        }
    }

    /**
     * A nullable read; the value copied out by createDetachedCopy comes from this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_13() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode13Index);
    }

    /**
     * Accepts null, which createOrUpdateUsingJsonObject passes when the JSON key is present with a
     * null value.
     */
    @Override
    public final void realmSet$accounting_code_13(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode13Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode13Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode13Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode13Index, value);
        }
    }

    /**
     * Reads the row afresh on each call after checking the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_14() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode14Index);
    }

    /**
     * Null is stored as a null cell rather than as an empty string.
     */
    @Override
    public final void realmSet$accounting_code_14(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode14Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode14Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode14Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode14Index, value);
        }
    }

    /**
     * Last of the fifteen accounting codes, read the same way through its own index field.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$accounting_code_15() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.accountingCode15Index);
    }

    /**
     * Same nullable two-path write as the other accounting codes; only acceptDefaultValue decides
     * whether a construction-time call writes.
     */
    @Override
    public final void realmSet$accounting_code_15(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.accountingCode15Index, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.accountingCode15Index, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.accountingCode15Index);
        } else {
            proxyState.row.setString(columnInfo.accountingCode15Index, value);
        }
    }

    /**
     * name is declared required, like code. The read validates the realm and returns the stored
     * text.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * Non-nullable: null throws IllegalArgumentException during construction too, not only on the
     * checked path. The check comes before any write, so a rejected null leaves the column
     * unchanged.
     */
    @Override
    public final void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            } else {
                row.getTable().v(columnInfo.nameIndex, row.getObjectKey(), value);
                return;
            }
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        } else {
            proxyState.row.setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * description is nullable, so null here means no value was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$description() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.descriptionIndex);
    }

    /**
     * Null clears the column and any other text replaces it. During construction the write happens
     * only when acceptDefaultValue is true.
     */
    @Override
    public final void realmSet$description(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.descriptionIndex, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.descriptionIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.row.setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * A nullable string read by column index, with no parsing or formatting applied.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$address() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.addressIndex);
    }

    /**
     * Stores the text unchanged or clears it on null. The checked path validates the realm first.
     */
    @Override
    public final void realmSet$address(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.addressIndex, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.addressIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.addressIndex);
        } else {
            proxyState.row.setString(columnInfo.addressIndex, value);
        }
    }

    /**
     * Returned as stored text with no parsing; a null cell gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$location_coordinates() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.locationCoordinatesIndex);
    }

    /**
     * Stores the text as is, so the column holds whatever format the caller supplies. Null clears
     * it.
     */
    @Override
    public final void realmSet$location_coordinates(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.locationCoordinatesIndex, row.getObjectKey());
            } else {
                row.getTable().v(columnInfo.locationCoordinatesIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.locationCoordinatesIndex);
        } else {
            proxyState.row.setString(columnInfo.locationCoordinatesIndex, value);
        }
    }

    /**
     * A required boolean column, so the getter returns a primitive and has no null state to
     * report.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$geofence_enabled() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.geofenceEnabledIndex);
    }

    /**
     * There is no null branch because a primitive boolean cannot be null. Construction-time writes
     * go to the table at the row's key, and later writes go through setBoolean after the validity
     * check.
     */
    @Override
    public final void realmSet$geofence_enabled(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.geofenceEnabledIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.geofenceEnabledIndex, value);
    }

    /**
     * The only nullable integer column. isNull is checked first so that an empty cell comes back
     * as null instead of 0. The stored long is then narrowed to int, keeping its low 32 bits, and
     * every write path here stores an int value, so values read back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public final Integer realmGet$geofence_size() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.geofenceSizeIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.geofenceSizeIndex);
    }

    /**
     * null clears the cell. Otherwise value.intValue() is widened to long by setLong; for example
     * 150 is stored as 150L and reads back as Integer 150.
     */
    @Override
    public final void realmSet$geofence_size(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().u(columnInfo.geofenceSizeIndex, row.getObjectKey());
            } else {
                row.getTable().t(columnInfo.geofenceSizeIndex, row.getObjectKey(), value.intValue());
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.geofenceSizeIndex);
        } else {
            proxyState.row.setLong(columnInfo.geofenceSizeIndex, value.intValue());
        }
    }

    /**
     * A required boolean, read as a primitive after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$active() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.activeIndex);
    }

    /**
     * Same write pattern as geofence_enabled: no null case, and a construction-time write happens
     * only when acceptDefaultValue is set.
     */
    @Override
    public final void realmSet$active(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.activeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.activeIndex, value);
    }

    /**
     * A required boolean; the default for a new row depends on what was written when the row was
     * created.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$require_notes_exemption() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.requireNotesExemptionIndex);
    }

    /**
     * Writes a primitive boolean, so neither path needs a null check.
     */
    @Override
    public final void realmSet$require_notes_exemption(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.requireNotesExemptionIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.requireNotesExemptionIndex, value);
    }

    /**
     * A required boolean, read after the realm validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$require_jobsite_photo_exemption() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.requireJobsitePhotoExemptionIndex);
    }

    /**
     * A construction-time write goes through the table and skips checkIfValid, while a later write
     * validates the realm and then uses setBoolean.
     */
    @Override
    public final void realmSet$require_jobsite_photo_exemption(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.requireJobsitePhotoExemptionIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.requireJobsitePhotoExemptionIndex, value);
    }

    /**
     * Returns the stored flag. It is a primitive, so there is no empty state.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$enable_job_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.enableJobStatusIndex);
    }

    /**
     * Same two-path boolean write as the other flags.
     */
    @Override
    public final void realmSet$enable_job_status(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.enableJobStatusIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.enableJobStatusIndex, value);
    }

    /**
     * A required boolean read by column index.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$enable_job_item_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.enableJobItemStatusIndex);
    }

    /**
     * No null handling is needed for a primitive. The construction branch returns early so the
     * value is not written twice.
     */
    @Override
    public final void realmSet$enable_job_item_status(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.enableJobItemStatusIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.enableJobItemStatusIndex, value);
    }

    /**
     * A required boolean read after checking the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$prompt_change_job_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.promptChangeJobStatusIndex);
    }

    /**
     * Same boolean write pattern; calls made during construction are dropped unless
     * acceptDefaultValue is true.
     */
    @Override
    public final void realmSet$prompt_change_job_status(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.promptChangeJobStatusIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.promptChangeJobStatusIndex, value);
    }

    /**
     * Last of the required booleans, read the same way as the others.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$prompt_change_job_item_status() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.promptChangeJobItemStatusIndex);
    }

    /**
     * Writes the flag directly. It has no null case and no range check.
     */
    @Override
    public final void realmSet$prompt_change_job_item_status(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().q(columnInfo.promptChangeJobItemStatusIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.promptChangeJobItemStatusIndex, value);
    }

    /**
     * Stored as a long and narrowed to int. The column is required, so there is no isNull check,
     * unlike geofence_size.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$organization_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.organizationIdIndex);
    }

    /**
     * The int is widened to long for storage, so any int value, including negatives, round-trips
     * exactly through the getter.
     */
    @Override
    public final void realmSet$organization_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.organizationIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.organizationIdIndex, value);
    }

    /**
     * A required integer read as long and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$job_type_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.jobTypeIdIndex);
    }

    /**
     * Same widening write as organization_id. Construction-time writes go through the table at the
     * row's key.
     */
    @Override
    public final void realmSet$job_type_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.jobTypeIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.jobTypeIdIndex, value);
    }

    /**
     * A required integer; an empty state cannot be reported because the return type is a primitive
     * int.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$customer_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.customerIdIndex);
    }

    /**
     * Stores the int without range checks, so 0 and negative values are kept as given.
     */
    @Override
    public final void realmSet$customer_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.customerIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.customerIdIndex, value);
    }

    /**
     * A required integer read through its index and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$job_status_group_id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.jobStatusGroupIdIndex);
    }

    /**
     * Same integer write pattern as the other required ids.
     */
    @Override
    public final void realmSet$job_status_group_id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().t(columnInfo.jobStatusGroupIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.jobStatusGroupIdIndex, value);
    }

    /**
     * Reads the primary key. insert and copyOrUpdate search the id column for this same value to
     * find an existing row.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * Refuses any change once construction is finished. During construction the call does nothing,
     * because the key is already supplied when the row is created: by createRowWithPrimaryKey in
     * insert, by addInteger on idIndex in copyOrUpdate, and by the helper call in
     * createOrUpdateUsingJsonObject.
     */
    @Override
    public final void realmSet$id(int value) {
        if (!proxyState.underConstruction) {
            // The primary key may only be set while the object is being constructed
            throw helpers.ProxyHelpers.primaryKeyChangeException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Builds the column-index map from the schema already stored for Job. The 34 passed to
     * JobColumnInfo matches the 34 addColumnDetails calls below and the 34 entries in
     * expectedObjectSchemaInfo, so adding or removing a field means changing all three. Each call
     * passes the same name twice.
     */
    public static JobColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        JobColumnInfo columnInfo = new JobColumnInfo(34, true);
        // Looks up the stored schema by the string "Job", which must match the name given to the
        // builder in the static block.
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Job");
        columnInfo.codeIndex = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.accountingCode1Index = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
        columnInfo.accountingCode2Index = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
        columnInfo.accountingCode3Index = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
        columnInfo.accountingCode4Index = columnInfo.addColumnDetails("accounting_code_4", "accounting_code_4", objectSchemaInfo);
        columnInfo.accountingCode5Index = columnInfo.addColumnDetails("accounting_code_5", "accounting_code_5", objectSchemaInfo);
        columnInfo.accountingCode6Index = columnInfo.addColumnDetails("accounting_code_6", "accounting_code_6", objectSchemaInfo);
        columnInfo.accountingCode7Index = columnInfo.addColumnDetails("accounting_code_7", "accounting_code_7", objectSchemaInfo);
        columnInfo.accountingCode8Index = columnInfo.addColumnDetails("accounting_code_8", "accounting_code_8", objectSchemaInfo);
        columnInfo.accountingCode9Index = columnInfo.addColumnDetails("accounting_code_9", "accounting_code_9", objectSchemaInfo);
        columnInfo.accountingCode10Index = columnInfo.addColumnDetails("accounting_code_10", "accounting_code_10", objectSchemaInfo);
        columnInfo.accountingCode11Index = columnInfo.addColumnDetails("accounting_code_11", "accounting_code_11", objectSchemaInfo);
        columnInfo.accountingCode12Index = columnInfo.addColumnDetails("accounting_code_12", "accounting_code_12", objectSchemaInfo);
        columnInfo.accountingCode13Index = columnInfo.addColumnDetails("accounting_code_13", "accounting_code_13", objectSchemaInfo);
        columnInfo.accountingCode14Index = columnInfo.addColumnDetails("accounting_code_14", "accounting_code_14", objectSchemaInfo);
        columnInfo.accountingCode15Index = columnInfo.addColumnDetails("accounting_code_15", "accounting_code_15", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.descriptionIndex = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
        columnInfo.addressIndex = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
        columnInfo.locationCoordinatesIndex = columnInfo.addColumnDetails("location_coordinates", "location_coordinates", objectSchemaInfo);
        columnInfo.geofenceEnabledIndex = columnInfo.addColumnDetails("geofence_enabled", "geofence_enabled", objectSchemaInfo);
        columnInfo.geofenceSizeIndex = columnInfo.addColumnDetails("geofence_size", "geofence_size", objectSchemaInfo);
        columnInfo.activeIndex = columnInfo.addColumnDetails("active", "active", objectSchemaInfo);
        columnInfo.requireNotesExemptionIndex = columnInfo.addColumnDetails("require_notes_exemption", "require_notes_exemption", objectSchemaInfo);
        columnInfo.requireJobsitePhotoExemptionIndex = columnInfo.addColumnDetails("require_jobsite_photo_exemption", "require_jobsite_photo_exemption", objectSchemaInfo);
        columnInfo.enableJobStatusIndex = columnInfo.addColumnDetails("enable_job_status", "enable_job_status", objectSchemaInfo);
        columnInfo.enableJobItemStatusIndex = columnInfo.addColumnDetails("enable_job_item_status", "enable_job_item_status", objectSchemaInfo);
        columnInfo.promptChangeJobStatusIndex = columnInfo.addColumnDetails("prompt_change_job_status", "prompt_change_job_status", objectSchemaInfo);
        columnInfo.promptChangeJobItemStatusIndex = columnInfo.addColumnDetails("prompt_change_job_item_status", "prompt_change_job_item_status", objectSchemaInfo);
        columnInfo.organizationIdIndex = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
        columnInfo.jobTypeIdIndex = columnInfo.addColumnDetails("job_type_id", "job_type_id", objectSchemaInfo);
        columnInfo.customerIdIndex = columnInfo.addColumnDetails("customer_id", "customer_id", objectSchemaInfo);
        columnInfo.jobStatusGroupIdIndex = columnInfo.addColumnDetails("job_status_group_id", "job_status_group_id", objectSchemaInfo);
        // The primary key index is resolved last, like the others, and insert and copyOrUpdate
        // read it back from columnInfo.idIndex.
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Writes a Job as a new row and returns that row's key without creating a proxy. A non-frozen
     * proxy that already belongs to a realm at the same path is left untouched and its existing
     * key is returned. Anything else, including an unmanaged Job or a frozen proxy, goes through
     * the full insert. An id that is already present is refused rather than overwritten.
     */
    public static long insert(Realm realm, Job object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        // The table and column info both come from realm.schema, so the indexes used below match
        // this realm's layout rather than the source object's.
        Table table = realm.schema.getTable(Job.class);
        long tableNativePtr = table.nativeTableRefPtr;
        JobColumnInfo columnInfo = (JobColumnInfo) realm.schema.getColumnInfo(Job.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        // Searches the id column for the object's id, where -1 means absent. For example, if a row
        // with id 42 exists, inserting another Job with id 42 throws through
        // throwDuplicatePrimaryKeyException before any row is created.
        if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id()) != -1) {
           Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is created with its key already set, which is why realmSet$id never needs to
        // write it.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
        // The source instance is recorded against the new key before any column is filled.
        cache.put(object, rowIndex);
        // Strings are written only when non-null, so a null leaves the new row's cell as
        // createRowWithPrimaryKey left it. The same skip applies to code and name.
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$accounting_code_1 = object.realmGet$accounting_code_1();
        if (realmGet$accounting_code_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode1Index, rowIndex, realmGet$accounting_code_1, false);
        }
        String realmGet$accounting_code_2 = object.realmGet$accounting_code_2();
        if (realmGet$accounting_code_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode2Index, rowIndex, realmGet$accounting_code_2, false);
        }
        String realmGet$accounting_code_3 = object.realmGet$accounting_code_3();
        if (realmGet$accounting_code_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode3Index, rowIndex, realmGet$accounting_code_3, false);
        }
        String realmGet$accounting_code_4 = object.realmGet$accounting_code_4();
        if (realmGet$accounting_code_4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode4Index, rowIndex, realmGet$accounting_code_4, false);
        }
        String realmGet$accounting_code_5 = object.realmGet$accounting_code_5();
        if (realmGet$accounting_code_5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode5Index, rowIndex, realmGet$accounting_code_5, false);
        }
        String realmGet$accounting_code_6 = object.realmGet$accounting_code_6();
        if (realmGet$accounting_code_6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode6Index, rowIndex, realmGet$accounting_code_6, false);
        }
        String realmGet$accounting_code_7 = object.realmGet$accounting_code_7();
        if (realmGet$accounting_code_7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode7Index, rowIndex, realmGet$accounting_code_7, false);
        }
        String realmGet$accounting_code_8 = object.realmGet$accounting_code_8();
        if (realmGet$accounting_code_8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode8Index, rowIndex, realmGet$accounting_code_8, false);
        }
        String realmGet$accounting_code_9 = object.realmGet$accounting_code_9();
        if (realmGet$accounting_code_9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode9Index, rowIndex, realmGet$accounting_code_9, false);
        }
        String realmGet$accounting_code_10 = object.realmGet$accounting_code_10();
        if (realmGet$accounting_code_10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode10Index, rowIndex, realmGet$accounting_code_10, false);
        }
        String realmGet$accounting_code_11 = object.realmGet$accounting_code_11();
        if (realmGet$accounting_code_11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode11Index, rowIndex, realmGet$accounting_code_11, false);
        }
        String realmGet$accounting_code_12 = object.realmGet$accounting_code_12();
        if (realmGet$accounting_code_12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode12Index, rowIndex, realmGet$accounting_code_12, false);
        }
        String realmGet$accounting_code_13 = object.realmGet$accounting_code_13();
        if (realmGet$accounting_code_13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode13Index, rowIndex, realmGet$accounting_code_13, false);
        }
        String realmGet$accounting_code_14 = object.realmGet$accounting_code_14();
        if (realmGet$accounting_code_14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode14Index, rowIndex, realmGet$accounting_code_14, false);
        }
        String realmGet$accounting_code_15 = object.realmGet$accounting_code_15();
        if (realmGet$accounting_code_15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountingCode15Index, rowIndex, realmGet$accounting_code_15, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$location_coordinates = object.realmGet$location_coordinates();
        if (realmGet$location_coordinates != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationCoordinatesIndex, rowIndex, realmGet$location_coordinates, false);
        }
        // Primitive booleans cannot be null, so they are written without a check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.geofenceEnabledIndex, rowIndex, object.realmGet$geofence_enabled(), false);
        // geofence_size is the one boxed Integer, so it gets the same null skip as the strings and
        // is widened with longValue.
        Integer realmGet$geofence_size = object.realmGet$geofence_size();
        if (realmGet$geofence_size != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.geofenceSizeIndex, rowIndex, realmGet$geofence_size.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, object.realmGet$active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requireNotesExemptionIndex, rowIndex, object.realmGet$require_notes_exemption(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requireJobsitePhotoExemptionIndex, rowIndex, object.realmGet$require_jobsite_photo_exemption(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableJobStatusIndex, rowIndex, object.realmGet$enable_job_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableJobItemStatusIndex, rowIndex, object.realmGet$enable_job_item_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.promptChangeJobStatusIndex, rowIndex, object.realmGet$prompt_change_job_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.promptChangeJobItemStatusIndex, rowIndex, object.realmGet$prompt_change_job_item_status(), false);
        // Required ints are written unconditionally; a Java default of 0 in the source object is
        // stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.organizationIdIndex, rowIndex, object.realmGet$organization_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.jobTypeIdIndex, rowIndex, object.realmGet$job_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, object.realmGet$customer_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.jobStatusGroupIdIndex, rowIndex, object.realmGet$job_status_group_id(), false);
        // The value returned by createRowWithPrimaryKey, the same kind of key the early return
        // takes from getObjectKey.
        return rowIndex;
    }

    /**
     * Returns a managed Job for the given object. That is the same instance if it is already a
     * live proxy in this realm's file, or the cached proxy if the cache holds one. In update mode
     * with a matching id, it is the proxy over the existing row after its columns are overwritten.
     * Otherwise it is a proxy over a newly built row. flags are passed unchanged to each
     * OsObjectBuilder.
     */
    public static Job copyOrUpdate(Realm realm, JobColumnInfo columnInfo, Job object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                // A proxy from a realm on another thread is refused before any of its values are
                // read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file means the object is already stored here, so no copy is made. A
                // proxy from a different file falls through and is copied like an unmanaged
                // object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched once and reused by the update branch to bind a proxy to the found row.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced with this cache, so the same
        // source seen twice yields one proxy rather than two copies.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Job) cachedRealmObject;
        }
        Job realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(Job.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the row whose id equals the object's id, where -1 means none. For example,
            // id 7 with no matching row switches update off, and the object is created as a new
            // row further down.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context must be set before the constructor runs, because
                    // realm$injectObjectContext reads it. acceptDefaultValue false keeps setter
                    // calls made during construction from touching the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_alritor_crewtracksandroid_models_JobRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row's
                    // binding in the shared context.
                    objectContext.clear();
                }
            }
        }

        // When this branch runs, realmObject already holds the proxy over the found row, and that
        // proxy is what gets returned. The builder only rewrites the stored columns.
        if (update) {
            // Write the new values over the existing row with the same primary key
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(Job.class), flags);
            // All 34 columns are passed, nullable or not and including id, so the update carries
            // every field of the source object.
            builder.addString(columnInfo.codeIndex, object.realmGet$code());
            builder.addString(columnInfo.accountingCode1Index, object.realmGet$accounting_code_1());
            builder.addString(columnInfo.accountingCode2Index, object.realmGet$accounting_code_2());
            builder.addString(columnInfo.accountingCode3Index, object.realmGet$accounting_code_3());
            builder.addString(columnInfo.accountingCode4Index, object.realmGet$accounting_code_4());
            builder.addString(columnInfo.accountingCode5Index, object.realmGet$accounting_code_5());
            builder.addString(columnInfo.accountingCode6Index, object.realmGet$accounting_code_6());
            builder.addString(columnInfo.accountingCode7Index, object.realmGet$accounting_code_7());
            builder.addString(columnInfo.accountingCode8Index, object.realmGet$accounting_code_8());
            builder.addString(columnInfo.accountingCode9Index, object.realmGet$accounting_code_9());
            builder.addString(columnInfo.accountingCode10Index, object.realmGet$accounting_code_10());
            builder.addString(columnInfo.accountingCode11Index, object.realmGet$accounting_code_11());
            builder.addString(columnInfo.accountingCode12Index, object.realmGet$accounting_code_12());
            builder.addString(columnInfo.accountingCode13Index, object.realmGet$accounting_code_13());
            builder.addString(columnInfo.accountingCode14Index, object.realmGet$accounting_code_14());
            builder.addString(columnInfo.accountingCode15Index, object.realmGet$accounting_code_15());
            builder.addString(columnInfo.nameIndex, object.realmGet$name());
            builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
            builder.addString(columnInfo.addressIndex, object.realmGet$address());
            builder.addString(columnInfo.locationCoordinatesIndex, object.realmGet$location_coordinates());
            builder.addBoolean(columnInfo.geofenceEnabledIndex, object.realmGet$geofence_enabled());
            builder.addInteger(columnInfo.geofenceSizeIndex, object.realmGet$geofence_size());
            builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
            builder.addBoolean(columnInfo.requireNotesExemptionIndex, object.realmGet$require_notes_exemption());
            builder.addBoolean(columnInfo.requireJobsitePhotoExemptionIndex, object.realmGet$require_jobsite_photo_exemption());
            builder.addBoolean(columnInfo.enableJobStatusIndex, object.realmGet$enable_job_status());
            builder.addBoolean(columnInfo.enableJobItemStatusIndex, object.realmGet$enable_job_item_status());
            builder.addBoolean(columnInfo.promptChangeJobStatusIndex, object.realmGet$prompt_change_job_status());
            builder.addBoolean(columnInfo.promptChangeJobItemStatusIndex, object.realmGet$prompt_change_job_item_status());
            builder.addInteger(columnInfo.organizationIdIndex, object.realmGet$organization_id());
            builder.addInteger(columnInfo.jobTypeIdIndex, object.realmGet$job_type_id());
            builder.addInteger(columnInfo.customerIdIndex, object.realmGet$customer_id());
            builder.addInteger(columnInfo.jobStatusGroupIdIndex, object.realmGet$job_status_group_id());
            builder.addInteger(columnInfo.idIndex, object.realmGet$id());
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Job) cachedCopy;
            } else {
                // Reached when update was false or no row had this id. A new object is built from
                // all 34 values, with id given alongside the rest.
                Table table = realm.schema.getTable(Job.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.codeIndex, object.realmGet$code());
                builder.addString(columnInfo.accountingCode1Index, object.realmGet$accounting_code_1());
                builder.addString(columnInfo.accountingCode2Index, object.realmGet$accounting_code_2());
                builder.addString(columnInfo.accountingCode3Index, object.realmGet$accounting_code_3());
                builder.addString(columnInfo.accountingCode4Index, object.realmGet$accounting_code_4());
                builder.addString(columnInfo.accountingCode5Index, object.realmGet$accounting_code_5());
                builder.addString(columnInfo.accountingCode6Index, object.realmGet$accounting_code_6());
                builder.addString(columnInfo.accountingCode7Index, object.realmGet$accounting_code_7());
                builder.addString(columnInfo.accountingCode8Index, object.realmGet$accounting_code_8());
                builder.addString(columnInfo.accountingCode9Index, object.realmGet$accounting_code_9());
                builder.addString(columnInfo.accountingCode10Index, object.realmGet$accounting_code_10());
                builder.addString(columnInfo.accountingCode11Index, object.realmGet$accounting_code_11());
                builder.addString(columnInfo.accountingCode12Index, object.realmGet$accounting_code_12());
                builder.addString(columnInfo.accountingCode13Index, object.realmGet$accounting_code_13());
                builder.addString(columnInfo.accountingCode14Index, object.realmGet$accounting_code_14());
                builder.addString(columnInfo.accountingCode15Index, object.realmGet$accounting_code_15());
                builder.addString(columnInfo.nameIndex, object.realmGet$name());
                builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
                builder.addString(columnInfo.addressIndex, object.realmGet$address());
                builder.addString(columnInfo.locationCoordinatesIndex, object.realmGet$location_coordinates());
                builder.addBoolean(columnInfo.geofenceEnabledIndex, object.realmGet$geofence_enabled());
                builder.addInteger(columnInfo.geofenceSizeIndex, object.realmGet$geofence_size());
                builder.addBoolean(columnInfo.activeIndex, object.realmGet$active());
                builder.addBoolean(columnInfo.requireNotesExemptionIndex, object.realmGet$require_notes_exemption());
                builder.addBoolean(columnInfo.requireJobsitePhotoExemptionIndex, object.realmGet$require_jobsite_photo_exemption());
                builder.addBoolean(columnInfo.enableJobStatusIndex, object.realmGet$enable_job_status());
                builder.addBoolean(columnInfo.enableJobItemStatusIndex, object.realmGet$enable_job_item_status());
                builder.addBoolean(columnInfo.promptChangeJobStatusIndex, object.realmGet$prompt_change_job_status());
                builder.addBoolean(columnInfo.promptChangeJobItemStatusIndex, object.realmGet$prompt_change_job_item_status());
                builder.addInteger(columnInfo.organizationIdIndex, object.realmGet$organization_id());
                builder.addInteger(columnInfo.jobTypeIdIndex, object.realmGet$job_type_id());
                builder.addInteger(columnInfo.customerIdIndex, object.realmGet$customer_id());
                builder.addInteger(columnInfo.jobStatusGroupIdIndex, object.realmGet$job_status_group_id());
                builder.addInteger(columnInfo.idIndex, object.realmGet$id());
                // createNewObject returns the new row, which the context below binds to a fresh
                // proxy.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // Uses the same set, construct and clear order as the update path, but takes the
                // column info from realm.schema instead of the columnInfo argument.
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(Job.class), false, Collections.<String> emptyList());
                com_alritor_crewtracksandroid_models_JobRealmProxy realmObjectCopy = new com_alritor_crewtracksandroid_models_JobRealmProxy();
                newObjectContext.clear();
                // Caching the new proxy against its source keeps a repeated source from being
                // built twice with this cache.
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Copies a managed Job into a new plain Job. The cache maps each managed object to its copy
     * and the smallest depth it was copied at. This method only ever records depth 0. Null input
     * gives null.
     */
    public static Job createDetachedCopy(Job realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(realmObject);
        Job standaloneObject;
        if (cachedData == null) {
            standaloneObject = new Job();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, standaloneObject));
        } else {
            // An entry at depth 0 or less is already a full copy and is returned as is. For
            // example, asking twice for the same managed Job with one cache returns the same plain
            // instance.
            if (cachedData.minDepth <= 0) {
                return (Job) cachedData.object;
            }
            // An entry recorded at a greater depth is reused and refilled, and its depth is
            // lowered to 0 so later requests return it directly.
            standaloneObject = (Job) cachedData.object;
            cachedData.minDepth = 0;
        }

        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Each field is read through this proxy's getters and written into the copy built with new
        // Job(), which is not a proxy. These reads require a usable realm, because each getter
        // calls checkIfValid.
        standaloneObject.realmSet$code(realmObject.realmGet$code());
        standaloneObject.realmSet$accounting_code_1(realmObject.realmGet$accounting_code_1());
        standaloneObject.realmSet$accounting_code_2(realmObject.realmGet$accounting_code_2());
        standaloneObject.realmSet$accounting_code_3(realmObject.realmGet$accounting_code_3());
        standaloneObject.realmSet$accounting_code_4(realmObject.realmGet$accounting_code_4());
        standaloneObject.realmSet$accounting_code_5(realmObject.realmGet$accounting_code_5());
        standaloneObject.realmSet$accounting_code_6(realmObject.realmGet$accounting_code_6());
        standaloneObject.realmSet$accounting_code_7(realmObject.realmGet$accounting_code_7());
        standaloneObject.realmSet$accounting_code_8(realmObject.realmGet$accounting_code_8());
        standaloneObject.realmSet$accounting_code_9(realmObject.realmGet$accounting_code_9());
        standaloneObject.realmSet$accounting_code_10(realmObject.realmGet$accounting_code_10());
        standaloneObject.realmSet$accounting_code_11(realmObject.realmGet$accounting_code_11());
        standaloneObject.realmSet$accounting_code_12(realmObject.realmGet$accounting_code_12());
        standaloneObject.realmSet$accounting_code_13(realmObject.realmGet$accounting_code_13());
        standaloneObject.realmSet$accounting_code_14(realmObject.realmGet$accounting_code_14());
        standaloneObject.realmSet$accounting_code_15(realmObject.realmGet$accounting_code_15());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        standaloneObject.realmSet$description(realmObject.realmGet$description());
        standaloneObject.realmSet$address(realmObject.realmGet$address());
        standaloneObject.realmSet$location_coordinates(realmObject.realmGet$location_coordinates());
        standaloneObject.realmSet$geofence_enabled(realmObject.realmGet$geofence_enabled());
        standaloneObject.realmSet$geofence_size(realmObject.realmGet$geofence_size());
        standaloneObject.realmSet$active(realmObject.realmGet$active());
        standaloneObject.realmSet$require_notes_exemption(realmObject.realmGet$require_notes_exemption());
        standaloneObject.realmSet$require_jobsite_photo_exemption(realmObject.realmGet$require_jobsite_photo_exemption());
        standaloneObject.realmSet$enable_job_status(realmObject.realmGet$enable_job_status());
        standaloneObject.realmSet$enable_job_item_status(realmObject.realmGet$enable_job_item_status());
        standaloneObject.realmSet$prompt_change_job_status(realmObject.realmGet$prompt_change_job_status());
        standaloneObject.realmSet$prompt_change_job_item_status(realmObject.realmGet$prompt_change_job_item_status());
        standaloneObject.realmSet$organization_id(realmObject.realmGet$organization_id());
        standaloneObject.realmSet$job_type_id(realmObject.realmGet$job_type_id());
        standaloneObject.realmSet$customer_id(realmObject.realmGet$customer_id());
        standaloneObject.realmSet$job_status_group_id(realmObject.realmGet$job_status_group_id());
        // The copy keeps the managed row's id, so passing it to copyOrUpdate with update true
        // targets that same row.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        return standaloneObject;
    }

    /**
     * Fills a Job proxy from a JSONObject. The "id" key must exist: a JSON null id goes through
     * realm.e0, and any other value goes through ProxyHelpers.createObjectWithPrimaryKey. Each
     * other listed key that is present is then applied through the proxy's setters. Absent keys
     * leave their column as the creation call left it, and keys not listed here are ignored.
     */
    public static com_alritor_crewtracksandroid_models_JobRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        final List<String> emptyList = Collections.emptyList();
        // Checked before anything is created, so JSON without "id" fails before this method makes
        // any call into the realm.
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        com_alritor_crewtracksandroid_models_JobRealmProxy objProxy;
        if (json.isNull("id")) {
            objProxy = (com_alritor_crewtracksandroid_models_JobRealmProxy) realm.e0(Job.class, null, emptyList);
        } else {
            objProxy = (com_alritor_crewtracksandroid_models_JobRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, Job.class, emptyList);
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                // A JSON null reaches realmSet$code, which throws IllegalArgumentException because
                // code is non-nullable. The object created above is not removed by this method.
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("accounting_code_1")) {
            if (json.isNull("accounting_code_1")) {
                objProxy.realmSet$accounting_code_1(null);
            } else {
                // For this nullable string, JSON null clears the column and any other value is
                // stored through the setter's checked path.
                objProxy.realmSet$accounting_code_1((String) json.getString("accounting_code_1"));
            }
        }
        if (json.has("accounting_code_2")) {
            if (json.isNull("accounting_code_2")) {
                objProxy.realmSet$accounting_code_2(null);
            } else {
                objProxy.realmSet$accounting_code_2((String) json.getString("accounting_code_2"));
            }
        }
        if (json.has("accounting_code_3")) {
            if (json.isNull("accounting_code_3")) {
                objProxy.realmSet$accounting_code_3(null);
            } else {
                objProxy.realmSet$accounting_code_3((String) json.getString("accounting_code_3"));
            }
        }
        if (json.has("accounting_code_4")) {
            if (json.isNull("accounting_code_4")) {
                objProxy.realmSet$accounting_code_4(null);
            } else {
                objProxy.realmSet$accounting_code_4((String) json.getString("accounting_code_4"));
            }
        }
        if (json.has("accounting_code_5")) {
            if (json.isNull("accounting_code_5")) {
                objProxy.realmSet$accounting_code_5(null);
            } else {
                objProxy.realmSet$accounting_code_5((String) json.getString("accounting_code_5"));
            }
        }
        if (json.has("accounting_code_6")) {
            if (json.isNull("accounting_code_6")) {
                objProxy.realmSet$accounting_code_6(null);
            } else {
                objProxy.realmSet$accounting_code_6((String) json.getString("accounting_code_6"));
            }
        }
        if (json.has("accounting_code_7")) {
            if (json.isNull("accounting_code_7")) {
                objProxy.realmSet$accounting_code_7(null);
            } else {
                objProxy.realmSet$accounting_code_7((String) json.getString("accounting_code_7"));
            }
        }
        if (json.has("accounting_code_8")) {
            if (json.isNull("accounting_code_8")) {
                objProxy.realmSet$accounting_code_8(null);
            } else {
                objProxy.realmSet$accounting_code_8((String) json.getString("accounting_code_8"));
            }
        }
        if (json.has("accounting_code_9")) {
            if (json.isNull("accounting_code_9")) {
                objProxy.realmSet$accounting_code_9(null);
            } else {
                objProxy.realmSet$accounting_code_9((String) json.getString("accounting_code_9"));
            }
        }
        if (json.has("accounting_code_10")) {
            if (json.isNull("accounting_code_10")) {
                objProxy.realmSet$accounting_code_10(null);
            } else {
                objProxy.realmSet$accounting_code_10((String) json.getString("accounting_code_10"));
            }
        }
        if (json.has("accounting_code_11")) {
            if (json.isNull("accounting_code_11")) {
                objProxy.realmSet$accounting_code_11(null);
            } else {
                objProxy.realmSet$accounting_code_11((String) json.getString("accounting_code_11"));
            }
        }
        if (json.has("accounting_code_12")) {
            if (json.isNull("accounting_code_12")) {
                objProxy.realmSet$accounting_code_12(null);
            } else {
                objProxy.realmSet$accounting_code_12((String) json.getString("accounting_code_12"));
            }
        }
        if (json.has("accounting_code_13")) {
            if (json.isNull("accounting_code_13")) {
                objProxy.realmSet$accounting_code_13(null);
            } else {
                objProxy.realmSet$accounting_code_13((String) json.getString("accounting_code_13"));
            }
        }
        if (json.has("accounting_code_14")) {
            if (json.isNull("accounting_code_14")) {
                objProxy.realmSet$accounting_code_14(null);
            } else {
                objProxy.realmSet$accounting_code_14((String) json.getString("accounting_code_14"));
            }
        }
        if (json.has("accounting_code_15")) {
            if (json.isNull("accounting_code_15")) {
                objProxy.realmSet$accounting_code_15(null);
            } else {
                objProxy.realmSet$accounting_code_15((String) json.getString("accounting_code_15"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // Like code, name rejects JSON null through its setter rather than here.
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("location_coordinates")) {
            if (json.isNull("location_coordinates")) {
                objProxy.realmSet$location_coordinates(null);
            } else {
                objProxy.realmSet$location_coordinates((String) json.getString("location_coordinates"));
            }
        }
        // Primitive columns reject JSON null directly, before any setter call, because a boolean
        // parameter cannot carry null.
        if (json.has("geofence_enabled")) {
            if (json.isNull("geofence_enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_enabled' to null.");
            } else {
                // getBoolean throws JSONException when the value is neither a boolean nor a string
                // that org.json accepts as one.
                objProxy.realmSet$geofence_enabled((boolean) json.getBoolean("geofence_enabled"));
            }
        }
        if (json.has("geofence_size")) {
            if (json.isNull("geofence_size")) {
                objProxy.realmSet$geofence_size(null);
            } else {
                // geofence_size is the one integer that accepts JSON null. getInt throws
                // JSONException when the value cannot be read as a number.
                objProxy.realmSet$geofence_size((int) json.getInt("geofence_size"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                objProxy.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("require_notes_exemption")) {
            if (json.isNull("require_notes_exemption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_notes_exemption' to null.");
            } else {
                objProxy.realmSet$require_notes_exemption((boolean) json.getBoolean("require_notes_exemption"));
            }
        }
        if (json.has("require_jobsite_photo_exemption")) {
            if (json.isNull("require_jobsite_photo_exemption")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_jobsite_photo_exemption' to null.");
            } else {
                objProxy.realmSet$require_jobsite_photo_exemption((boolean) json.getBoolean("require_jobsite_photo_exemption"));
            }
        }
        if (json.has("enable_job_status")) {
            if (json.isNull("enable_job_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_job_status' to null.");
            } else {
                objProxy.realmSet$enable_job_status((boolean) json.getBoolean("enable_job_status"));
            }
        }
        if (json.has("enable_job_item_status")) {
            if (json.isNull("enable_job_item_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable_job_item_status' to null.");
            } else {
                objProxy.realmSet$enable_job_item_status((boolean) json.getBoolean("enable_job_item_status"));
            }
        }
        if (json.has("prompt_change_job_status")) {
            if (json.isNull("prompt_change_job_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prompt_change_job_status' to null.");
            } else {
                objProxy.realmSet$prompt_change_job_status((boolean) json.getBoolean("prompt_change_job_status"));
            }
        }
        if (json.has("prompt_change_job_item_status")) {
            if (json.isNull("prompt_change_job_item_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prompt_change_job_item_status' to null.");
            } else {
                objProxy.realmSet$prompt_change_job_item_status((boolean) json.getBoolean("prompt_change_job_item_status"));
            }
        }
        // Required integers refuse null the same way the booleans do. getInt converts a
        // non-integral number by truncation, so 3.9 is stored as 3.
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
            } else {
                objProxy.realmSet$organization_id((int) json.getInt("organization_id"));
            }
        }
        if (json.has("job_type_id")) {
            if (json.isNull("job_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_type_id' to null.");
            } else {
                objProxy.realmSet$job_type_id((int) json.getInt("job_type_id"));
            }
        }
        if (json.has("customer_id")) {
            if (json.isNull("customer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customer_id' to null.");
            } else {
                objProxy.realmSet$customer_id((int) json.getInt("customer_id"));
            }
        }
        if (json.has("job_status_group_id")) {
            if (json.isNull("job_status_group_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'job_status_group_id' to null.");
            } else {
                objProxy.realmSet$job_status_group_id((int) json.getInt("job_status_group_id"));
            }
        }
        // No "id" handling follows creation, because the key was fixed by the creation call above
        // and realmSet$id would refuse a change.
        return objProxy;
    }

    /**
     * Exposes the binding so static code such as insert and copyOrUpdate can tell whether a Job is
     * already stored, and in which realm.
     */
    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Renders every column as {name:value}, joined by commas in schema order, for example Job =
     * proxy[{code:J-1},{accounting_code_1:null},...,{id:42}]. An invalid object gives "Invalid
     * object" instead of attempting reads that would throw.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Job = proxy[");
        stringBuilder.append("{").append("code").append(":");
        // code and name are appended without a null test; they are required columns, and
        // StringBuilder prints null for a null value anyway.
        stringBuilder.append(realmGet$code()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_1").append(":");
        stringBuilder.append(realmGet$accounting_code_1() != null ? realmGet$accounting_code_1() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_2").append(":");
        stringBuilder.append(realmGet$accounting_code_2() != null ? realmGet$accounting_code_2() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_3").append(":");
        stringBuilder.append(realmGet$accounting_code_3() != null ? realmGet$accounting_code_3() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_4").append(":");
        stringBuilder.append(realmGet$accounting_code_4() != null ? realmGet$accounting_code_4() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_5").append(":");
        stringBuilder.append(realmGet$accounting_code_5() != null ? realmGet$accounting_code_5() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_6").append(":");
        stringBuilder.append(realmGet$accounting_code_6() != null ? realmGet$accounting_code_6() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_7").append(":");
        stringBuilder.append(realmGet$accounting_code_7() != null ? realmGet$accounting_code_7() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_8").append(":");
        stringBuilder.append(realmGet$accounting_code_8() != null ? realmGet$accounting_code_8() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_9").append(":");
        stringBuilder.append(realmGet$accounting_code_9() != null ? realmGet$accounting_code_9() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_10").append(":");
        stringBuilder.append(realmGet$accounting_code_10() != null ? realmGet$accounting_code_10() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_11").append(":");
        stringBuilder.append(realmGet$accounting_code_11() != null ? realmGet$accounting_code_11() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_12").append(":");
        stringBuilder.append(realmGet$accounting_code_12() != null ? realmGet$accounting_code_12() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_13").append(":");
        stringBuilder.append(realmGet$accounting_code_13() != null ? realmGet$accounting_code_13() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_14").append(":");
        stringBuilder.append(realmGet$accounting_code_14() != null ? realmGet$accounting_code_14() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("accounting_code_15").append(":");
        stringBuilder.append(realmGet$accounting_code_15() != null ? realmGet$accounting_code_15() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("name").append(":");
        stringBuilder.append(realmGet$name()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("description").append(":");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("address").append(":");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("location_coordinates").append(":");
        stringBuilder.append(realmGet$location_coordinates() != null ? realmGet$location_coordinates() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("geofence_enabled").append(":");
        stringBuilder.append(realmGet$geofence_enabled()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("geofence_size").append(":");
        // The boxed geofence_size is printed as its number, or as the text null when the cell is
        // empty.
        stringBuilder.append(realmGet$geofence_size() != null ? realmGet$geofence_size() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("active").append(":");
        stringBuilder.append(realmGet$active()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("require_notes_exemption").append(":");
        stringBuilder.append(realmGet$require_notes_exemption()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("require_jobsite_photo_exemption").append(":");
        stringBuilder.append(realmGet$require_jobsite_photo_exemption()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("enable_job_status").append(":");
        stringBuilder.append(realmGet$enable_job_status()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("enable_job_item_status").append(":");
        stringBuilder.append(realmGet$enable_job_item_status()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("prompt_change_job_status").append(":");
        stringBuilder.append(realmGet$prompt_change_job_status()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("prompt_change_job_item_status").append(":");
        stringBuilder.append(realmGet$prompt_change_job_item_status()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("organization_id").append(":");
        stringBuilder.append(realmGet$organization_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("job_type_id").append(":");
        stringBuilder.append(realmGet$job_type_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("customer_id").append(":");
        stringBuilder.append(realmGet$customer_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("job_status_group_id").append(":");
        stringBuilder.append(realmGet$job_status_group_id()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("id").append(":");
        stringBuilder.append(realmGet$id()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm file path, table name and object key in the usual 17/31 scheme. The key
     * is folded to an int by xoring its high and low halves: key 5 gives 5, while key 4294967296
     * gives 1.
     */
    @Override
    public final int hashCode() {
        // Field values are not part of the hash, so it stays the same while columns change, as
        // long as the proxy points at the same row in the same file.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long objIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // equals also compares frozen state and version, which the hash leaves out. Proxies that
        // are equal still match on path, table and key, so they share a hash.
        result = 31 * result + (int) (objIndex ^ (objIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class, point at the same object key in
     * the same table of the same realm file, and share frozen state and version. Values are not
     * compared, so two rows with identical fields but different keys are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means this method never reports a plain Job as equal to a proxy, even
        // with matching field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_alritor_crewtracksandroid_models_JobRealmProxy aJob = (com_alritor_crewtracksandroid_models_JobRealmProxy)o;

        final BaseRealm realm = (BaseRealm) proxyState.realm;
        final BaseRealm otherRealm = (BaseRealm) aJob.proxyState.realm;
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the file compare unequal even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aJob.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test; path, frozen state, version and table must already
        // match for it to decide the result.
        if (proxyState.row.getObjectKey() != aJob.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Set in realm$injectObjectContext and read by every accessor; its index fields map each Job
     * field to its column.
     */
    public JobColumnInfo columnInfo;
    /**
     * The row binding. It holds the realm, the row, and the underConstruction and
     * acceptDefaultValue flags that choose between the two setter paths.
     */
    public ProxyState<Job> proxyState;

    /**
     * The column layout this proxy expects: 34 entries, named and ordered as in createColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Arguments after the field type: is primary key, is required
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Job", 34);
        // code, name, the booleans and every integer except geofence_size are marked required,
        // matching the setters that reject null. The accounting codes, description, address,
        // location_coordinates and geofence_size are not required, matching the setters that store
        // null.
        builder.b("code", RealmFieldType.STRING, false, true);
        builder.b("accounting_code_1", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_2", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_3", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_4", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_5", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_6", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_7", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_8", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_9", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_10", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_11", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_12", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_13", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_14", RealmFieldType.STRING, false, false);
        builder.b("accounting_code_15", RealmFieldType.STRING, false, false);
        builder.b("name", RealmFieldType.STRING, false, true);
        builder.b("description", RealmFieldType.STRING, false, false);
        builder.b("address", RealmFieldType.STRING, false, false);
        builder.b("location_coordinates", RealmFieldType.STRING, false, false);
        builder.b("geofence_enabled", RealmFieldType.BOOLEAN, false, true);
        builder.b("geofence_size", RealmFieldType.INTEGER, false, false);
        builder.b("active", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_notes_exemption", RealmFieldType.BOOLEAN, false, true);
        builder.b("require_jobsite_photo_exemption", RealmFieldType.BOOLEAN, false, true);
        builder.b("enable_job_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("enable_job_item_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("prompt_change_job_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("prompt_change_job_item_status", RealmFieldType.BOOLEAN, false, true);
        builder.b("organization_id", RealmFieldType.INTEGER, false, true);
        builder.b("job_type_id", RealmFieldType.INTEGER, false, true);
        builder.b("customer_id", RealmFieldType.INTEGER, false, true);
        builder.b("job_status_group_id", RealmFieldType.INTEGER, false, true);
        // id is the only entry marked as primary key, and it is the column that insert,
        // copyOrUpdate and the JSON path look rows up by.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        // Built once in the static initializer, which runs before any static method of this class
        // can read the field.
        expectedObjectSchemaInfo = builder.build();
    }
}
