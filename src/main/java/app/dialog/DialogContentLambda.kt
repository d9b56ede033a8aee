package app.dialog

import app.paging.LocalizedText

/**
 * Recomposes [DialogLayout.OldDialogLayout] with the captured arguments.
 */
class DialogContentLambda(
    private val title: LocalizedText,
    private val text: LocalizedText,
    private val variant: Int,
    private val primaryButton: ButtonDefinition?,
    private val secondaryButton: ButtonDefinition?,
    private val tertiaryButton: ButtonDefinition?,
    private val fragment: MessageDialogFragment?,
    private val changed: Int,
    private val defaultOrTag: Int,
) : Function2<o0.p_2?, Int, Unit> {
    /**
     * Or-ing 1 into changed forces the recomposed call to treat its arguments as changed, not
     * skippable.
     */
    override fun invoke(p1: o0.p_2?, p2: Int) {
        DialogLayout.OldDialogLayout(
            title,
            text,
            variant,
            primaryButton,
            secondaryButton,
            tertiaryButton,
            fragment,
            p1,
            o0.e1_2.a(changed or 1),
            defaultOrTag
        )
    }
}

/**
 * Recomposes [DialogLayout.DialogLayout] with the captured arguments.
 */
class NewDialogContentLambda(
    private val title: LocalizedText,
    private val text: LocalizedText,
    private val variant: Int,
    private val primaryButton: ButtonDefinition?,
    private val secondaryButton: ButtonDefinition?,
    private val tertiaryButton: ButtonDefinition?,
    private val fragment: MessageDialogFragment?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<o0.p_2?, Int, Unit> {
    /**
     * Same as DialogContentLambda but for the new layout; changedFlags or 1 forces re-evaluation.
     */
    override fun invoke(composer: o0.p_2?, t2: Int) {
        DialogLayout.DialogLayout(
            title,
            text,
            variant,
            primaryButton,
            secondaryButton,
            tertiaryButton,
            fragment,
            composer,
            o0.e1_2.a(changedFlags or 1),
            defaultFlags
        )
    }
}
