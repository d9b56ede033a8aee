package joblist

/** How a list's entries read when joined into one line; every kind reads an entry as its text. */
class ItemFormatters(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = item.toString()
}
