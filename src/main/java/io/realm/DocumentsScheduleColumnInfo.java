/*
 * Keeps DocumentsSchedule's seven column keys as long fields, and copy writes all seven from a
 * source into a target. The constructor sets none of them, so they read 0 until assigned.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of DocumentsSchedule's table, one per stored field, as its generated proxy reads them.
 */
public final class DocumentsScheduleColumnInfo extends ColumnInfo {
    /**
     * Each field is read and written on its own, so the order of the fields and of the lines in
     * copy does not matter.
     */
    public long schedule_idColKey;
    public long document_idColKey;
    public long requiredColKey;
    public long auto_downloadColKey;
    public long field_access_levelColKey;
    public long preserve_editsColKey;
    public long idColKey;

    public DocumentsScheduleColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // A mismatched argument makes the cast throw ClassCastException before any key moves.
        final DocumentsScheduleColumnInfo source = (DocumentsScheduleColumnInfo) src;
        final DocumentsScheduleColumnInfo target = (DocumentsScheduleColumnInfo) dst;
        target.schedule_idColKey = source.schedule_idColKey;
        target.document_idColKey = source.document_idColKey;
        target.requiredColKey = source.requiredColKey;
        target.auto_downloadColKey = source.auto_downloadColKey;
        target.field_access_levelColKey = source.field_access_levelColKey;
        target.preserve_editsColKey = source.preserve_editsColKey;
        target.idColKey = source.idColKey;
    }
}
