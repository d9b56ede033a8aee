/*
 * Runs release and acquire of the array-backed pool while holding one private lock, so only one
 * caller runs them at a time. Capacity must be above zero.
 */
package app.pool

public class SynchronizedObjectPool : SimpleObjectPool {

    constructor(maxPoolSize: Int) : super(maxPoolSize) {
    }

    public override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    public override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    private val lock = Object()
}
