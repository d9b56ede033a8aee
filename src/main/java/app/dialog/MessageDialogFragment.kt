/*
 * A Compose dialog fragment showing a title, a text and up to three buttons. Callers build it,
 * then configure the primary and secondary buttons or assign them directly before it is shown.
 * Each composition picks the new or old layout from a feature flag and passes both the same texts,
 * buttons and the fragment itself. Closing through dismiss runs the onDismiss callback first.
 */
package app.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import app.theme.ButtonLabels
import app.controls.ButtonColor
import app.paging.LocalizedText
import app.text.FormattedText
import app.ui.compose.ComposeDialogFragment
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R

class MessageDialogFragment(
    private val title: LocalizedText, private val text: LocalizedText,
    private val variant: TextAlign = TextAlign.Center,
) : ComposeDialogFragment() {
    /**
     * Raw strings are wrapped in FormattedText before reaching the main constructor.
     */
    constructor(title: String, text: String, variant: TextAlign = TextAlign.Center) : this(
        FormattedText(title), FormattedText(text), variant
    )

    constructor(content: BasicAlertDialogResourceStrings) : this(content.title, content.text, TextAlign.Center)
    /**
     * Takes the title and text from the labels, with a chosen alignment.
     */
    constructor(content: ButtonLabels, variant: TextAlign = TextAlign.Center) : this(
        content.title, content.text, variant
    )

    /** The framework's constructor when it brings the dialog back (rotation, restored process). */
    constructor() : this("", "")

    /** Brought back by the framework, it has lost its texts and handlers (they aren't saved), so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the framework recreated the fragment; since the texts and
        // button handlers are not saved, it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Set by callers; run on every call to dismiss below.
     */
    var onDismiss: (() -> Unit)? = null

    override fun dismiss() {
        // Runs before the framework dismiss, so the callback still sees the fragment attached.
        onDismiss?.invoke()
        super.dismiss()
    }

    /**
     * Defaults to a green OK button, so a dialog with no configuration still has one way to close.
     */
    var primaryButton: ButtonDefinition? = ButtonDefinition(
        textRes = R.string.ok, color = ButtonColor.Green,
    )

    fun configurePrimaryButton(configure: (ButtonDefinition) -> Unit) {
        // Each call starts from a fresh green OK definition, so earlier primary settings are
        // discarded rather than merged.
        primaryButton = ButtonDefinition(
            textRes = R.string.ok, color = ButtonColor.Green,
        ).also {
            configure(it)
        }
    }

    var secondaryButton: ButtonDefinition? = null

    fun configureSecondaryButton(configure: (ButtonDefinition.() -> Unit)?) {
        // A null block clears the secondary button; otherwise a white OK definition is built and
        // then changed by the block.
        secondaryButton = configure?.let { block ->
            ButtonDefinition(
                textRes = R.string.ok,
                color = ButtonColor.White,
            ).also {
                block(it)
            }
        }
    }

    /** configurePrimaryButton, with the block run on the definition as its receiver. */
    fun setPositiveButton(block: ButtonDefinition.() -> Unit) = configurePrimaryButton { it.block() }

    /** configureSecondaryButton, under the name the alert-style callers use. */
    fun setNeutralButton(block: ButtonDefinition.() -> Unit) = configureSecondaryButton(block)

    /**
     * Negative and neutral share the one secondary slot, so calling both keeps only the last
     * block.
     */
    fun setNegativeButton(block: ButtonDefinition.() -> Unit) = configureSecondaryButton(block)

    /** The OK button's action (the button keeps its default label and color). */
    fun onConfirm(block: () -> Unit) = configurePrimaryButton { it.onClick = block }

    /**
     * Only set by direct assignment; stays null unless a caller fills it.
     */
    var tertiaryButton: ButtonDefinition? = null

    override fun isTrackedByActivity(): Boolean {
        return false
    }

    @Composable
    override fun renderContent() {
        // The flag is read on each composition, so the layout choice follows its current value.
        if (FeatureFlag.newDialogLayout.value) {
            DialogLayout(title, text, variant, primaryButton, secondaryButton, tertiaryButton, this)
        } else {
            OldDialogLayout(title, text, variant, primaryButton, secondaryButton, tertiaryButton, this)
        }
    }

    override fun getModel(): ViewModel? {
        return null
    }


}
