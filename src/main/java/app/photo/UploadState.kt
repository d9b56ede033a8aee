package app.photo

/** What PhotoUploader reports to its state listener (FileUploadService while the app is closed). */
enum class UploadState { UPLOADING, UPLOADED, NO_MORE_PHOTOS, CANNOT_UPLOAD, THREAD_FINISHED }

typealias UploadStateListener = (UploadState) -> Unit
