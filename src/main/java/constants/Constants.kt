package constants

object Constants {
    /** An id that names no row (the app's ids start at 1; 0 reads as "none" throughout). */
    const val NO_ID = 0
}
