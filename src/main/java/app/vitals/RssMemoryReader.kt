/*
 * Reads the process's resident memory from /proc/self/status. If the file is accessible and valid,
 * the kB figure from the last line matching VM_RSS_REGEX is returned in bytes; otherwise the
 * result is null.
 */
package app.vitals

import java.io.File
import logging.InternalLogger

internal class RssMemoryReader(
    private val statusFile: File = STATUS_FILE,
    private val internalLogger: InternalLogger
) : FeatureScope {

    @Suppress("ReturnCount")
    override fun getResidentMemoryBytes(): Double? {
        if (statusFile.isFileAccessible(internalLogger) &&
            statusFile.isValidFile(internalLogger)
        ) {
            val lines = statusFile.readLinesSafe(internalLogger = internalLogger)
            val rssKb = lines?.mapNotNull { line ->
                VM_RSS_REGEX.find(line)?.groupValues?.getOrNull(1)
            }?.lastOrNull()?.toDoubleOrNull()
            // Scales by 1000, not 1024, so 2048 kB gives 2,048,000.
            rssKb?.let { return it * 1000 } // We want to use real SI units of kiloBytes here
        }
        return null
    }

    private companion object {
        val STATUS_FILE = File("/proc/self/status")
        val VM_RSS_REGEX = Regex("VmRSS:\\s+(\\d+) kB")
    }
}
