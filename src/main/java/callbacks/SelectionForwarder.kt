package callbacks

/** A picker row's click: hands the picked row on to [target] ([kind] tells the compiled callers' forwarders apart). */
class SelectionForwarder(private val kind: Int, private val target: (Any?) -> Any?) : (Any) -> Unit {
    override fun invoke(item: Any) {
        target(item)
    }
}
