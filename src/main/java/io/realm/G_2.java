/*
 * Reads results stored as Long and narrows each to a Byte, keeping null as null; get reads from
 * the inherited results b, and getFromResults reads from the results passed in.
 */
package io.realm;

import io.realm.internal.OsResults;

public final class G_2 extends I_2
{
    public G_2(BaseRealm baseRealm, OsResults osResults, Class clazz, String operationString, int n)
    {
        super(baseRealm, osResults, clazz, operationString, n);
    }

    @Override
    public Object get(int position)
    {
        Long aLong = (Long) ((OsResults) b).k(position);
        // byteValue keeps only the low eight bits, so a stored 300 comes back as 44.
        return aLong == null ? null : aLong.byteValue();
    }

    @Override
    public Object getFromResults(int n, OsResults osResults)
    {
        Long aLong = ((Long) osResults.k(n));

        if (aLong == null)
            return null;

        return aLong.byteValue();


    }
}
