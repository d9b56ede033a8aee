package com.alritor.crewtracksandroid.ui.documents

import app.ui.compose.ScheduleViewModel
import app.ui.compose3.FolderNode
import com.alritor.crewtracksandroid.models.DocumentSubmission

/** Marks the submission so its edits are kept (synced like any other change). */
fun ScheduleViewModel.preserveEdits(submission: DocumentSubmission) {
    realm.beginTransaction()
    submission.update(realm, DocumentSubmission::preserve_edits, true)
    realm.commitTransaction()
    refreshData()
}

/** Deletes the submission shown by [node] (synced), then reloads the folder tree. */
fun ScheduleViewModel.deleteSubmission(node: FolderNode, submission: DocumentSubmission) {
    realm.beginTransaction()
    submission.delete(realm)
    realm.commitTransaction()
    refreshData()
}
