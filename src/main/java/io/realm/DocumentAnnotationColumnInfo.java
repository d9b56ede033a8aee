/*
 * Keeps DocumentAnnotation's six column keys as long fields, and copy overwrites all six of a
 * target with the source's values. The fields start at 0 until they are assigned.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of DocumentAnnotation's table, one per stored field, as its generated proxy reads them.
 */
public final class DocumentAnnotationColumnInfo extends ColumnInfo {
    public long submission_idColKey;
    public long object_idColKey;
    public long indexColKey;
    public long form_field_nameColKey;
    public long jsonColKey;
    public long idColKey;

    public DocumentAnnotationColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Casting both arguments first means a mismatched type throws ClassCastException before
        // the target changes.
        final DocumentAnnotationColumnInfo source = (DocumentAnnotationColumnInfo) src;
        final DocumentAnnotationColumnInfo target = (DocumentAnnotationColumnInfo) dst;
        target.submission_idColKey = source.submission_idColKey;
        target.object_idColKey = source.object_idColKey;
        target.indexColKey = source.indexColKey;
        target.form_field_nameColKey = source.form_field_nameColKey;
        target.jsonColKey = source.jsonColKey;
        target.idColKey = source.idColKey;
    }
}
