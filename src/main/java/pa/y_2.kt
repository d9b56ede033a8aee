package pa

/** Lost name of Kotlin's collection helpers; h builds a read-only list of its arguments. */
object y_2 {
    @JvmStatic
    fun <T> h(vararg elements: T): List<T> = elements.asList()
}
