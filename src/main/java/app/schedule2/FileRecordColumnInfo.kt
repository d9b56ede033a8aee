package app.schedule2

import header.HeaderState

/** The employee list's selection: the header's multiselect switches, and a row toggled by its index. */
interface FileRecordColumnInfo : HeaderState {
    fun toggle(index: Int)
}
