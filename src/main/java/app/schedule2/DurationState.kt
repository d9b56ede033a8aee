package app.schedule2

/** What the duration slider's boxes are measuring; a break shows the break labels. */
interface DurationState {
    val isBreak: Boolean
}
