package app.geofence

import ui.dialog.DialogExtensions

/** The dialog a geofence dialog layout closes (cancel) from its header and footer. */
typealias DialogState = DialogExtensions
