/*
 * Zero-argument action that dismisses the captured dialog when invoked, whatever the caseId, and
 * does nothing when the dialog is null.
 */
package app.dialog

class DismissAction4 : () -> Unit
{
	private val capturedDialog: WaitForSyncDialog?
	private val caseId: Int
	constructor(capturedDialog: WaitForSyncDialog?, caseId: Int)
	{
		this.capturedDialog = capturedDialog
		this.caseId = caseId
	}

	override operator fun invoke()
	{
		when (caseId)
		{
			0 -> { capturedDialog?.dismiss() }
			else -> { capturedDialog?.dismiss() }
		}
	}
}
