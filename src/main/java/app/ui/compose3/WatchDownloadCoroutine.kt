/*
 * Suspends in DocumentDownload.watchDownload and returns that call's result.
 */
package app.ui.compose3

suspend fun watchDownloadCoroutine(downloader: DocumentDownload) = downloader.watchDownload()
