/*
 * Wraps an OsResults as an ordered collection over a BaseRealm. It reports itself as managed and
 * loaded, caches its size on first request, and offers column aggregates and a bulk delete. It
 * refuses freeze(). The aggregates, deleteAllFromRealm and getRealm call baseRealm.checkIfValid
 * before touching osResults. Each aggregate passes columnName to c and hands the returned long,
 * with a z_2 constant, to osResults.
 */
package io.realm;

import I6.F4_2;

import io.realm.internal.OsResults;
import io.realm.internal.z_2;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;

public final class O_2 extends OrderedRealmCollectionImpl {
    /**
     * Cached element count, where -1 means not yet read. size() fills it once from super.size(),
     * and nothing in this class writes it again, so later changes in osResults do not alter what
     * size() reports.
     */
    public int N = -1;

    public boolean isManaged()
    {
        return true;
    }
    public final boolean isLoaded()
    {
        return true;
    }
    /**
     * Returns true, and clears osResults, only when size() is above zero. An empty collection
     * returns false and nothing is cleared. The test uses the count cached in N by an earlier
     * size() call, if there was one.
     */
    public final boolean deleteAllFromRealm()
    {
        this.baseRealm.checkIfValid();
        boolean result = this.size() > 0;

        if (result) {
            this.osResults.clear();
        }

        return result;
    }

    /**
     * Only a typed Realm can be returned. Any other BaseRealm subclass gets IllegalStateException
     * once the validity check passes.
     */
    public Realm getRealm()
    {
        this.baseRealm.checkIfValid();


        if (this.baseRealm instanceof Realm) {
            return (Realm) this.baseRealm;
        } else {
            throw new IllegalStateException("This method is only available for typed Realms");
        }
    }



    /**
     * This and every deprecated mutator down to set only forward to OrderedRealmCollectionImpl and
     * add no checks of their own.
     */
    @Deprecated
    public void add(int index, Object element)
    {
        super.add(index, element);
    }

    @Deprecated
    public boolean add(Object element)
    {
        return super.add(element);
    }

    @Deprecated
    public boolean addAll(Collection collection)
    {
        return super.addAll(collection);
    }

    @Deprecated
    public boolean addAll(int index, Collection collection)
    {
        return super.addAll(index, collection);
    }

    @Deprecated
    public void clear()
    {
        super.clear();
    }

    @Deprecated
    public Object remove(int index)
    {
        return super.remove(index);
    }

    @Deprecated
    public boolean remove(Object element)
    {
        return super.remove(element);
    }

    @Deprecated
    public boolean removeAll(Collection collection)
    {
        return super.removeAll(collection);
    }

    @Deprecated
    public boolean retainAll(Collection collection)
    {
        return super.retainAll(collection);
    }

    @Deprecated
    public Object set(int index, Object element)
    {
        return super.set(index, element);
    }


    public ListIterator listIterator(int startLocation)
    {
        return new L_2(this, startLocation);
    }

    public Iterator iterator()
    {
        return new K_2(this);
    }



    public Object first()
    {
        return M.a(null, true);
    }

    public Object last()
    {
        return M.b(null, true);
    }

    public Object first(Object defaultValue)
    {
        return M.a(defaultValue, false);
    }

    public Object last(Object defaultValue)
    {
        return M.b(defaultValue, false);
    }



    /**
     * min, max, sum, average, minDate and maxDate all follow the same steps: validity check,
     * column lookup through c, then one osResults aggregate call chosen by the z_2 constant.
     */
    public Number min(String columnName)
    {
        this.baseRealm.checkIfValid();
        long colIndex = c(columnName);

        return this.osResults.aggregateNumber(z_2.MINIMUM, colIndex);
    }

    public Number max(String columnName)
    {
        this.baseRealm.checkIfValid();
        long colIndex = this.c(columnName);

        return this.osResults.aggregateNumber(z_2.MAXIMUM, colIndex);
    }

    /**
     * Returns a primitive double by unboxing the Number that aggregateNumber gives back.
     */
    public double average(String columnName)
    {
        this.baseRealm.checkIfValid();
        long colIndex = this.c(columnName);

        return this.osResults.aggregateNumber(z_2.AVERAGE, colIndex).doubleValue();
    }

    public Number sum(String columnName)
    {
        this.baseRealm.checkIfValid();
        long colIndex = this.c(columnName);

        return this.osResults.aggregateNumber(z_2.SUM, colIndex);
    }

    /**
     * The Date variants call aggregateDate in place of aggregateNumber, with the same MINIMUM and
     * MAXIMUM selectors.
     */
    public Date minDate(String columnName)
    {
        this.baseRealm.checkIfValid();
        long colIndex = this.c(columnName);

        return this.osResults.aggregateDate(z_2.MINIMUM, colIndex);
    }

    public Date maxDate(String columnName)
    {
        this.baseRealm.checkIfValid();
        long colIndex = this.c(columnName);

        return this.osResults.aggregateDate(z_2.MAXIMUM, colIndex);
    }


    /**
     * Skips baseRealm.checkIfValid and asks osResults directly.
     */
    public boolean isValid()
    {
        return this.osResults.isValid();
    }

    /**
     * Always throws, and the message sends callers to the original collection.
     */
    @Override
    public Object freeze()
    {
        throw new UnsupportedOperationException(
                "'freeze()' is not supported by OrderedRealmCollectionSnapshot. Call 'freeze()' on the original 'RealmCollection' instead."
        );
    }

    /**
     * The first call stores super.size() in N. Later calls return N without asking super again.
     */
    @Override
    public final int size() {
        if (this.N == -1) {
            this.N = super.size();
        }

        return this.N;
    }

    // Constructor
    public O_2(BaseRealm realm, OsResults osResults, Class clazz, String publicDbTableName, F4_2 descriptor)
    {
        super(realm, osResults, clazz, publicDbTableName, descriptor);
    }
}
