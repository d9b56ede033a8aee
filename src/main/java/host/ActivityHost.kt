package host

import android.app.Activity

/** The activity a dialog controller shows its dialog in. */
class ActivityHost(val activity: Activity)

/** How a dialog is hosted by its activity. */
enum class HostMode { STANDARD }
