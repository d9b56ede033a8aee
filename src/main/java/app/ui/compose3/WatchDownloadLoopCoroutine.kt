/*
 * Same body as watchDownloadCoroutine: suspends in watchDownload, returning its result.
 */
package app.ui.compose3

suspend fun watchDownloadLoopCoroutine(downloader: DocumentDownload) = downloader.watchDownload()
