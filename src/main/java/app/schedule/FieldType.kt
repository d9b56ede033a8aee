package app.schedule

/** How a misc-info field's value is entered and shown, from its Property.datatype. */
enum class FieldType {
    Int,
    Uint,
    Float,
    String,
    Boolean,
    Date,
}
