/*
 * Zero-argument callbacks bound to a dialog. Create and Update only dismiss it, while Destroy and
 * Close call destroy on its phaseItemSync before dismissing. With a null dialog, each does
 * nothing.
 */
package app.equipment.compose

/**
 * Because this is a Function0<Unit>, an instance can be passed wherever a () -> Unit handler is
 * expected.
 */
internal sealed class EquipmentTimeDialogAction(open val dialog: EquipmentTimeDialog?) :
    Function0<Unit> {
    class Create(override val dialog: EquipmentTimeDialog?) :
        EquipmentTimeDialogAction(dialog = dialog) {
        override fun invoke() {
            dialog?.dismiss()
        }
    }

    class Update(override val dialog: EquipmentTimeDialog?) :
        EquipmentTimeDialogAction(dialog = dialog) {
        override fun invoke() {
            dialog?.dismiss()
        }
    }

    class Destroy(override val dialog: EquipmentTimeDialog?) :
        EquipmentTimeDialogAction(dialog = dialog) {
        override fun invoke() {
            dialog?.phaseItemSync?.destroy()
            dialog?.dismiss()
        }
    }

    class Close(override val dialog: EquipmentTimeDialog?) :
        EquipmentTimeDialogAction(dialog = dialog) {
        override fun invoke() {
            dialog?.phaseItemSync?.destroy()
            dialog?.dismiss()
        }
    }
}
