package app.navdrawer

// Every index dismisses the dialog the same way.
internal fun DismissAction(dialog: ScheduleInfoDialog, index: Int): () -> Unit {
    // The index is ignored, so every caller gets the same dismiss behaviour.
    return { dialog.dismiss() }
}
