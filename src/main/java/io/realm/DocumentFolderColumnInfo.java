/*
 * Keeps DocumentFolder's six column keys as long fields, and copy overwrites all six in the
 * target. Each key starts at 0 until it is assigned from outside or by copy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of DocumentFolder's table, one per stored field, as its generated proxy reads them.
 */
public final class DocumentFolderColumnInfo extends ColumnInfo {
    public long idColKey;
    public long organizationIdColKey;
    public long parentFolderIdColKey;
    public long modelMapIdColKey;
    public long modelIdColKey;
    public long nameColKey;

    public DocumentFolderColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // A source or target of any other ColumnInfo class fails here with ClassCastException,
        // before any field is written.
        final DocumentFolderColumnInfo source = (DocumentFolderColumnInfo) src;
        final DocumentFolderColumnInfo target = (DocumentFolderColumnInfo) dst;
        target.idColKey = source.idColKey;
        target.organizationIdColKey = source.organizationIdColKey;
        target.parentFolderIdColKey = source.parentFolderIdColKey;
        target.modelMapIdColKey = source.modelMapIdColKey;
        target.modelIdColKey = source.modelIdColKey;
        target.nameColKey = source.nameColKey;
    }
}
