package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A pool of [numberOfThreads] named threads whose queued work runs highest priority first (then in
 * the order it was queued). [priority] gives a scheduler that queues its work at one priority.
 */
class PriorityScheduler(threadName: String, numberOfThreads: Int) {

    private class PrioritizedTask(val priority: Int, val order: Long, val task: Runnable) :
        Runnable, Comparable<PrioritizedTask> {
        override fun run() = task.run()
        override fun compareTo(other: PrioritizedTask): Int =
            if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)
    }

    private val order = AtomicLong()
    private val threadCount = AtomicInteger()

    private val executor = ThreadPoolExecutor(
        numberOfThreads, numberOfThreads, 0L, TimeUnit.MILLISECONDS,
        PriorityBlockingQueue<Runnable>(),
        ThreadFactory { r -> Thread(r, "$threadName-${threadCount.incrementAndGet()}").apply { isDaemon = true } },
    )

    private val schedulers = HashMap<Int, Scheduler>()

    /** A scheduler whose work is queued at [priority]; the same one for the same priority. */
    fun priority(priority: Int): Scheduler = synchronized(schedulers) {
        schedulers.getOrPut(priority) {
            Schedulers.from(Executor { task -> executor.execute(PrioritizedTask(priority, order.getAndIncrement(), task)) })
        }
    }

    /** Stops the threads; queued work that has not started is dropped. */
    fun shutdown() {
        executor.shutdownNow()
    }
}
