/*
 * Keeps Customer's ten column keys as long fields, one per column, and copies all ten between
 * instances in copy. The constructor only passes its arguments to the base ColumnInfo, so each key
 * reads 0 until it is assigned.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Customer's table, one per stored field, as its generated proxy reads them.
 */
public final class CustomerColumnInfo extends ColumnInfo {
    /**
     * The fields are independent longs. A new one needs its own line in copy, or copied targets
     * keep their old value for it.
     */
    public long codeColKey;
    public long nameColKey;
    public long addressColKey;
    public long location_coordinatesColKey;
    public long billing_addressColKey;
    public long billing_address_same_as_physicalColKey;
    public long descriptionColKey;
    public long organization_idColKey;
    public long activeColKey;
    public long idColKey;

    public CustomerColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts run before any assignment, so a wrong argument type throws without leaving
        // the target partly copied.
        final CustomerColumnInfo source = (CustomerColumnInfo) src;
        final CustomerColumnInfo target = (CustomerColumnInfo) dst;
        target.codeColKey = source.codeColKey;
        target.nameColKey = source.nameColKey;
        target.addressColKey = source.addressColKey;
        target.location_coordinatesColKey = source.location_coordinatesColKey;
        target.billing_addressColKey = source.billing_addressColKey;
        target.billing_address_same_as_physicalColKey = source.billing_address_same_as_physicalColKey;
        target.descriptionColKey = source.descriptionColKey;
        target.organization_idColKey = source.organization_idColKey;
        target.activeColKey = source.activeColKey;
        target.idColKey = source.idColKey;
    }
}
