package app.production.support

/** How production or efficiency compares with its benchmark; Unknown when units were entered without hours. */
enum class ProductionStatus { None, Behind, Ahead, Unknown }
