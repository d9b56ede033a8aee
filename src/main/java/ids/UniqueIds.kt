package ids

import java.util.concurrent.atomic.AtomicLong

/** Process-wide ids that never repeat within a run (e.g. for temporary file names). */
object UniqueIds {
    private val last = AtomicLong(System.currentTimeMillis())

    val generator: Iterator<Long> = object : Iterator<Long> {
        override fun hasNext() = true
        override fun next(): Long = last.incrementAndGet()
    }
}
