package app.ui.compose3

/** The kind of a FolderNode in the document browser; Up is the row leading to the parent folder. */
enum class NodeType { Folder, Document, Submission, File, Up }
