package app.functional

/** A one-argument callback kept as a class (the picker's value forwarders and confirm actions). */
interface Callback : (Any?) -> Any?
