package app.databinding

/** The callers' other name of the job sign-off dialog's binding. */
typealias PelviRioDialogBinding = com.alritor.crewtracksandroid.databinding.DialogPelviRioBinding
