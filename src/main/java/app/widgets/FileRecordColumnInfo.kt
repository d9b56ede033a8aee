package app.widgets

/** A column of the file-record list, found by its [key] (DismissLambda kind 8). */
interface FileRecordColumnInfo {
    val key: Any?
}
