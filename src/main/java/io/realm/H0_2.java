/*
 * Builds type lookup maps when the class loads and gives subclasses a shared realm, table and
 * column info with a checked name-to-index lookup. The four static blocks run once, in order, when
 * the class is initialized and before any constructor; each fills a HashMap keyed by Class with
 * fresh e_2 values. Instances keep the three constructor arguments unchanged, and a turns a field
 * name into a column index through the column info, refusing negative indices.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public abstract class H0_2 {

    // The lookup maps below are built but their results are not retained.
    static {
        // Each of the first three blocks keys the same twenty-one types: String, the primitive and
        // boxed forms of short, int, long, float, double, boolean and byte, then byte[], Date,
        // ObjectId, Decimal128, UUID and X_2. Every put creates a new e_2 with the same argument,
        // so no value instance is shared between keys.
        HashMap<Class<?>, com.google.gson.internal.e_2> hashMap = new HashMap<>();
        hashMap.put(String.class, new com.google.gson.internal.e_2(12));
        // Short.TYPE is the primitive short class and Short.class the boxed one; they are
        // different keys, so both forms are put to be found by either.
        hashMap.put(Short.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Short.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Integer.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Integer.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Long.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Long.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Float.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Float.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Double.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Double.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Boolean.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Boolean.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Byte.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Byte.class, new com.google.gson.internal.e_2(12));
        // byte[].class is its own key, separate from Byte.TYPE and Byte.class, so a byte array
        // type is matched directly rather than through its element type.
        hashMap.put(byte[].class, new com.google.gson.internal.e_2(12));
        hashMap.put(Date.class, new com.google.gson.internal.e_2(12));
        hashMap.put(ObjectId.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Decimal128.class, new com.google.gson.internal.e_2(12));
        hashMap.put(UUID.class, new com.google.gson.internal.e_2(12));
        hashMap.put(X_2.class, new com.google.gson.internal.e_2(12));
        Collections.unmodifiableMap(hashMap);
    }

    static {
        // Same twenty-one keys and values as the first block, built into a separate map.
        HashMap<Class<?>, com.google.gson.internal.e_2> hashMap = new HashMap<>();
        hashMap.put(String.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Short.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Short.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Integer.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Integer.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Long.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Long.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Float.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Float.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Double.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Double.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Boolean.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Boolean.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Byte.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Byte.class, new com.google.gson.internal.e_2(12));
        hashMap.put(byte[].class, new com.google.gson.internal.e_2(12));
        hashMap.put(Date.class, new com.google.gson.internal.e_2(12));
        hashMap.put(ObjectId.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Decimal128.class, new com.google.gson.internal.e_2(12));
        hashMap.put(UUID.class, new com.google.gson.internal.e_2(12));
        hashMap.put(X_2.class, new com.google.gson.internal.e_2(12));
        Collections.unmodifiableMap(hashMap);
    }

    static {
        HashMap<Class<?>, com.google.gson.internal.e_2> hashMap = new HashMap<>();
        hashMap.put(String.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Short.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Short.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Integer.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Integer.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Long.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Long.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Float.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Float.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Double.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Double.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Boolean.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Boolean.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Byte.TYPE, new com.google.gson.internal.e_2(12));
        hashMap.put(Byte.class, new com.google.gson.internal.e_2(12));
        hashMap.put(byte[].class, new com.google.gson.internal.e_2(12));
        hashMap.put(Date.class, new com.google.gson.internal.e_2(12));
        hashMap.put(ObjectId.class, new com.google.gson.internal.e_2(12));
        hashMap.put(Decimal128.class, new com.google.gson.internal.e_2(12));
        hashMap.put(UUID.class, new com.google.gson.internal.e_2(12));
        hashMap.put(X_2.class, new com.google.gson.internal.e_2(12));
        Collections.unmodifiableMap(hashMap);
    }

    static {
        // This block keys container and object types instead of value types: RealmObject,
        // RealmList, RealmDictionary and K0_2, again each with its own new e_2.
        HashMap<Class<?>, com.google.gson.internal.e_2> hashMap = new HashMap<>();
        hashMap.put(RealmObject.class, new com.google.gson.internal.e_2(12));
        hashMap.put(RealmList.class, new com.google.gson.internal.e_2(12));
        hashMap.put(RealmDictionary.class, new com.google.gson.internal.e_2(12));
        hashMap.put(K0_2.class, new com.google.gson.internal.e_2(12));
        Collections.unmodifiableMap(hashMap);
    }

    /**
     * These three are set once in the constructor and never reassigned, so a subclass always sees
     * the realm, table and column info it was created with.
     */
    public final BaseRealm a;
    public final Table b;
    public final ColumnInfo c;

    public H0_2(BaseRealm realm, Table table, ColumnInfo columnInfo) {
        this.a = realm;
        this.b = table;
        this.c = columnInfo;
    }

    /**
     * Resolves a field name through the column info's d and accepts only non-negative indices;
     * when c is a G0_2, the name is looked up in that table via f. For a name "foo" that yields
     * -1, the call throws IllegalArgumentException reading "Field does not exist: foo".
     */
    public final long a(String fieldName) {
        final long index = c.d(fieldName);
        if (index < 0) {
            throw new IllegalArgumentException("Field does not exist: ".concat(fieldName));
        }
        return index;
    }
}
