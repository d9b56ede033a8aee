/*
 * Serves a dictionary whose values are realm model objects, using the inherited realm b, native
 * map c and holder d. Containment starts in a, which rejects non-RealmModel values with
 * ClassCastException, then moves to b, which passes null straight to the map and otherwise sends
 * the managed object's row object key and native table pointer. d turns a looked-up object key
 * into a model through the holder, e hands key and value to the holder to store, and c builds a
 * z0_2 marked with the OBJECT field type.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.support.TaggedHolder;

public final class E0_2 extends B_2
{
    public E0_2(Class type, BaseRealm baseRealm, OsMap osMap, TaggedHolder aTaggedHolder, x0_2 fieldType)
    {
        super(type, baseRealm, osMap, aTaggedHolder, fieldType);
    }

    @Override
    public final boolean a(Object value)
    {
        if( value != null )
        {
            Class<?> clazz = value.getClass();
            if(!RealmModel.class.isAssignableFrom(clazz))
            {
                throw new ClassCastException("Only RealmModel values can be used with 'containsValue'.");
            }
        }

        return b(value);
    }

    @Override
    public final boolean b(Object obj)
    {
        OsMap osMap = this.c;

        if(obj == null)
        {
            return osMap.c(null);
        }

        if(!(obj instanceof RealmObjectProxy))
        {
            throw new IllegalArgumentException("Only managed models can be contained in this dictionary.");
        }

        Row row = ((RealmObjectProxy)obj).realmGet$proxyState().row;
        long tablePtr = row.getTable().nativeTableRefPtr;

        return osMap.d(row.getObjectKey(), tablePtr);
    }

    @Override
    public final z0_2 c()
    {
        x0_2 fieldType = x0_2.OBJECT;

        BaseRealm realm = this.b;
        OsMap osMap = this.c;
        TaggedHolder holder1 = this.d;

        return new z0_2(realm, osMap, fieldType, holder1);
    }

    @Override
    public final Object d(Object key)
    {
        OsMap osMap = this.c;
        long objKey = osMap.k(key);

        // A key of -1 is treated as no entry and returns null without asking the holder.
        if(objKey == -1L)
        {
            return null;
        }

        BaseRealm realm = this.b;
        Object obj = (this.d.getRealmModel(realm, objKey));

        return obj;
    }


    @Override
    public final Object e(Object key, Object value)
    {
        BaseRealm realm = this.b;
        OsMap osMap = this.c;
        TaggedHolder taggedHolder = this.d;

        Object o = taggedHolder.putRealmModel(realm, osMap, key, value);

        return o;
    }
}
