/*
 * Builds the content editing inspector's color, font, font size and line spacing picker views,
 * each wired to forward the user's choice to the given ContentEditingFormatter. The context, fill
 * color configuration and system font manager are read once, when the object is created, so the
 * controller's fragment must already be attached. Each getter takes an optional current style or
 * value to preselect. A current value missing from the offered list is passed on separately as an
 * external preselection, so the picker can still show it.
 */
package com.pspdfkit.internal.views.inspector.contentediting

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.pspdfkit.contentediting.ContentEditingFillColorConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.contentediting.models.FaceListEntry
import com.pspdfkit.internal.contentediting.models.StyleInfo
import com.pspdfkit.internal.fonts.InternalFont
import com.pspdfkit.internal.ui.fonts.SystemFontManager
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.internal.views.contentediting.ContentEditingFormatter
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.ContentEditingFontNamesPickerView
import com.pspdfkit.ui.inspector.views.ContentEditingFontSizesPickerView
import com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.special_mode.controller.ContentEditingController

/**
 * Common code used for creating Content Editing Inspector Views based on the current on screen  Content Editing Toolbar selection
 */
internal class ContentEditingInspectorFactory(val controller: ContentEditingController) {
    /**
     * requireContext throws IllegalStateException if the fragment is not attached when this
     * factory is constructed.
     */
    private val context: Context = controller.fragment.requireContext()
    private val configuration: ContentEditingFillColorConfiguration = controller.fragment.contentEditingConfiguration
    private val fontManager: SystemFontManager = Modules.getSystemFontManager()

    private fun contentEditingFontPickerView(
        faceListEntries: List<FaceListEntry>,
        listener: FontPickerInspectorView.FontPickerListener,
        preselectStyle: StyleInfo?
    ): View {
        // Blacklisted families are removed before any font lookup, so they never reach the picker.
        val filteredFontList =
            faceListEntries.filterNot { SystemFontManager.isBlacklistedFont(it.family) }

        // Each remaining family maps to exactly one Font, in input order. It uses the first
        // variant whose file the manager resolves with a non-null default typeface, then an
        // InternalFont with the family's name, then a Font with Typeface.DEFAULT.
        var availableFonts: List<Font> = filteredFontList.map { entry ->
            entry.variants.firstNotNullOfOrNull { variant ->
                fontManager.getFontByFileName(variant.fontFilePath)
                    ?.takeIf { it.defaultTypeface != null }
                    ?.let {
                        Font(entry.family, it.defaultTypeface ?: Typeface.DEFAULT)
                    }
            } ?: InternalFont.getByName(entry.family) ?: Font(entry.family, Typeface.DEFAULT)
        }

        // An unresolved style font is appended as a name-only Font, so the picker can show it as
        // selected even though no typeface was found.
        val preselectedFont = if (preselectStyle != null && preselectStyle.isFontResolved.not()) {
            Font(preselectStyle.getFontNameForDisplay(context)).also {
                availableFonts += it
            }
        } else if (preselectStyle != null) {
            // Matching is by display name. With no match, or with no style at all, the last entry
            // is preselected, so an empty font list makes last() throw.
            availableFonts.find { it.name == preselectStyle.getFontNameForDisplay(context) }
                ?: availableFonts.last()
        } else {
            availableFonts.last()
        }
        return ContentEditingFontNamesPickerView(context, availableFonts, preselectedFont, listener)
    }

    private fun createColorPickerDetailView(
        customEnabled: Boolean,
        availableFillColors: List<Int>,
        defaultFillColor: Int
    ): ColorPickerInspectorView.ColorPickerDetailView {
        // The custom variant is used only when the configuration enables a custom color picker.
        // Both variants get the same colors and default.
        return when (customEnabled) {
            true -> CustomColorPickerInspectorDetailView(
                context,
                availableFillColors,
                defaultFillColor
            )

            false -> ColorPickerInspectorDetailView(
                context,
                availableFillColors,
                defaultFillColor,
                false
            )
        }
    }

    fun getContentEditingColorPicker(
        currentFormatter: ContentEditingFormatter,
        preselectStyle: StyleInfo?
    ): View {
        val customEnabled = configuration.customColorPickerEnabled()
        val availableFillColors: List<Int> = configuration.availableFillColors
        val currentBoxStyle = preselectStyle?.colorInt
        // The current style's color takes precedence, so the picker opens on the selection's color
        // rather than the configured default.
        val defaultFillColor = currentBoxStyle ?: configuration.defaultFillColor
        // The picked color goes straight to the formatter, and only the detail view's Android view
        // is returned.
        return createColorPickerDetailView(customEnabled, availableFillColors, defaultFillColor)
            .apply { setOnColorPickedListener { _, color -> currentFormatter.setFontColor(color) } }
            .view
    }

    fun getContentEditingFontPickerView(
        faceListEntries: List<FaceListEntry>,
        currentFormatter: ContentEditingFormatter,
        preselectStyle: StyleInfo?
    ): View {
        return contentEditingFontPickerView(
            faceListEntries,
            { currentFormatter.setFaceName(it.name) },
            preselectStyle
        )
    }

    fun getContentEditingFontSizePickerView(
        currentFormatter: ContentEditingFormatter,
        preselectStyle: StyleInfo?,
    ): View {
        val availableFontSizes = currentFormatter.availableFontSizes

        // Sizes are matched by comparing each size's toString() with the style's formatted point
        // size. For example, "12" matches an entry printing as "12", but not one printing as
        // "12.0".
        val preselectedFontSizeFromList =
            when (val formattedPointSize = preselectStyle?.formattedPointSize) {
                null -> null
                else -> availableFontSizes.find {
                    it.toString() == formattedPointSize
                }
            }

        // This is non-null only when a style exists and its size matched nothing in the list, so
        // exactly one of the two preselections is set.
        val externalPreselectedFontSize =
            when {
                preselectedFontSizeFromList != null -> null
                preselectStyle != null -> preselectStyle.formattedPointSize
                else -> null
            }

        return ContentEditingFontSizesPickerView(
            context,
            availableFontSizes,
            preselectedFontSizeFromList,
            externalPreselectedFontSize,
            { fontSize -> currentFormatter.setFontSize(fontSize) }
        )
    }

    fun getContentEditingLineSpacingPickerView(
        currentFormatter: ContentEditingFormatter,
        preselectLineSpacing: Float?,
    ): View {
        val availableLineSpacings = listOf(1f, 1.15f, 1.5f, 2f)
        // Examples: 1.5 selects the 1.5 entry with no external value. 1.3 matches nothing and
        // becomes the external value. Null leaves both preselections null.
        val preselectedLineSpacingFromList =
            preselectLineSpacing?.let { lineSpacing ->
                availableLineSpacings.find { availableLineSpacing ->
                    MathUtils.equal(availableLineSpacing, lineSpacing)
                }
            }

        val externalPreselectedLineSpacing =
            when (preselectedLineSpacingFromList) {
                null -> preselectLineSpacing
                else -> null
            }

        return ContentEditingLineSpacingPickerView(
            context,
            availableLineSpacings,
            preselectedLineSpacingFromList,
            externalPreselectedLineSpacing,
            { lineSpacing -> currentFormatter.setLineSpacing(lineSpacing) }
        )
    }
}
