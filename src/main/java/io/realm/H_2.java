/*
 * Reads results stored as Long and narrows each to an Integer, keeping null as null; get uses the
 * inherited results b, and getFromResults uses the results passed in.
 */
package io.realm;

import io.realm.internal.OsResults;

public final class H_2 extends I_2
{

    public H_2(BaseRealm baseRealm, OsResults osResults, Class clazz, String operationString, int num)
    {
        super(baseRealm, osResults, clazz, operationString, num);
    }

    @Override
    public Object get(int position)
    {
        Long aLong = (Long) ((OsResults) b).k(position);
        // intValue keeps the low 32 bits, so a stored 4294967297 (2^32 + 1) comes back as 1.
        return aLong == null ? null : aLong.intValue();
    }

    @Override
    public Object getFromResults(int n, OsResults osResults)
    {
        Long aLong = ((Long) osResults.k(n));

        if (aLong == null)
            return null;

        return aLong.intValue();
    }
}
