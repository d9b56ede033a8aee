/*
 * Keeps DocumentFormValue's five column keys as long fields, and copy takes all five over from
 * another instance. The values start at 0 until they are assigned.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of DocumentFormValue's table, one per stored field, as its generated proxy reads them.
 */
public final class DocumentFormValueColumnInfo extends ColumnInfo {
    public long idx_submission_id;
    public long idx_field_name;
    public long idx_json;
    public long idx_file_record_id;
    public long idx_id;

    public DocumentFormValueColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts come before the assignments, so a wrong type leaves the target untouched.
        final DocumentFormValueColumnInfo source = (DocumentFormValueColumnInfo) src;
        final DocumentFormValueColumnInfo target = (DocumentFormValueColumnInfo) dst;
        target.idx_submission_id = source.idx_submission_id;
        target.idx_field_name = source.idx_field_name;
        target.idx_json = source.idx_json;
        target.idx_file_record_id = source.idx_file_record_id;
        target.idx_id = source.idx_id;
    }
}
