package app.ui.compose2

/** A one-argument lambda kept as a class (the lazy lists' key and item mappers). */
abstract class Callback : (Any?) -> Any? {
    abstract override fun invoke(arg: Any?): Any?
}
