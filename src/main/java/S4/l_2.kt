package S4

/** Message logged when a worker thread cannot restore its own interrupted flag. */
object l_2 {
    @JvmField
    val c: () -> String = { "Thread was unable to set its own interrupted state" }
}
