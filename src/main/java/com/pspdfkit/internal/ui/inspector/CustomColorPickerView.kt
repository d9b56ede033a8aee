package com.pspdfkit.internal.ui.inspector

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.pspdfkit.R
import com.pspdfkit.internal.ui.views.ValueSliderView
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.StringUtils

/**
 * Holds one color in pickedColor and shows it in HSL, RGB or hex mode. Switching modes always
 * redraws the fields from that color.
 */
internal class CustomColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Listener callback fired when a new color was picked.
     */
    var listener: OnColorPickedListener? = null

    /**
     * Clipboard manager used to retrieve Hex colors.
     */
    private val clipboardManager: ClipboardManager

    /**
     * Currently picked color, written directly when the color is derived from the fields.
     */
    private var pickedColor = Color.RED

    /**
     * Contains the sliders themselves.
     */
    private val sliderContainer: View

    /**
     * First slider. Behaviour depends on the current mode:
     * - HSL: Hue.
     * - RGB: Red.
     */
    private val slider1: ValueSliderView

    /**
     * Second slider. Behaviour depends on the current mode:
     * - HSL: Saturation.
     * - RGB: Green.
     */
    private val slider2: ValueSliderView

    /**
     * Third slider. Behaviour depends on the current mode:
     * - HSL: Lightness.
     * - RGB: Blue.
     */
    private val slider3: ValueSliderView

    /**
     * Mode switcher used for HSL/RGB/Hex.
     */
    private val modeSwitcher: RadioGroup

    /**
     * Hex editor container.
     */
    private val hexContainer: View

    /**
     * Container containing the clipboard button and the hex editor text label.
     */
    private val hexEditContainer: TextInputLayout

    /**
     * Hex editor which allows to manually type in hex colors.
     */
    private val hexEditText: EditText

    /**
     * Button which allows to paste a hex color from clipboard.
     */
    private val pasteHexButton: Button

    /**
     * @return Currently picked color int.
     */
    /**
     * Sets currently picked color.
     */
    var currentColor: Int
        get() = pickedColor
        set(color) {
            // Fields are rewritten only when the color changes. A caller that sets back the color
            // it just got from onColorPicked does not overwrite the sliders or hex text being
            // edited.
            val updateFields = !(pickedColor == color)
            pickedColor = color
            if (updateFields) {
                updateFieldsWithColor()
            }
        }

    /**
     * @return The resource id of the currently displayed custom color picker. Will either be:
     *
     *  * `pspdf__custom_color_picker_hsl`
     *  * `pspdf__custom_color_picker_rgb`
     *  * `pspdf__custom_color_picker_hex`
     *
     */
    /**
     * Sets the layout to the RGB or HSL mode.
     *
     * @param resId Must be one of the following:
     *
     *  * `pspdf__custom_color_picker_hsl`
     *  * `pspdf__custom_color_picker_rgb`
     *  * `pspdf__custom_color_picker_hex`
     *
     */
    var currentMode: Int
        get() = modeSwitcher.checkedRadioButtonId
        set(resId) {
            // Checking a button runs the change listener, which sets up the matching mode. Any
            // other id matches no branch and sets up nothing.
            modeSwitcher.check(resId)
        }

    init {
        // Get the clipboard manager used for pasting hex colors.
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // And now just inflate our layout.
        LayoutInflater.from(context).inflate(R.layout.pspdf__custom_color_picker, this)
        orientation = VERTICAL

        // Make it easier to access all of the components.
        sliderContainer = requireViewById(R.id.pspdf__slider_container)
        slider1 = requireViewById(R.id.pspdf__custom_color_slider_1)
        // Slider changes always count as user input, so each one notifies the listener.
        slider1.setListener { updateColorWithFields(true) }
        slider2 = requireViewById(R.id.pspdf__custom_color_slider_2)
        slider2.setListener { updateColorWithFields(true) }
        slider3 = requireViewById(R.id.pspdf__custom_color_slider_3)
        slider3.setListener { updateColorWithFields(true) }
        modeSwitcher = requireViewById(R.id.pspdf__custom_color_picker_switcher)
        modeSwitcher.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.pspdf__custom_color_picker_hsl -> setupForHSL()
                R.id.pspdf__custom_color_picker_rgb -> setupForRGB()
                R.id.pspdf__custom_color_picker_hex -> setupForHex()
            }
        }
        hexContainer = requireViewById(R.id.pspdf__hex_container)
        hexEditContainer = requireViewById(R.id.pspdf__hex_entry_container)
        hexEditText = requireViewById(R.id.pspdf__hex_entry)
        hexEditText.setOnEditorActionListener { t: TextView?, actionId: Int, event: KeyEvent? -> handleHexEditorAction(t, actionId, event) }
        pasteHexButton = requireViewById(R.id.pspdf__paste_hex_button)
        pasteHexButton.setOnClickListener { v: View? -> handlePasteClick(v) }

        // Default to HSL mode.
        setupForHSL()
    }

    /**
     * To be called when setting up this view as a HSL color picker.
     */
    private fun setupForHSL() {
        sliderContainer.visibility = VISIBLE
        hexContainer.visibility = INVISIBLE
        // Hue runs from 0 to 360 degrees. Saturation and lightness run from 0 to 100 percent.
        // Setup resets every slider to 0.
        slider1.setup(LocalizationUtils.getString(context, R.string.pspdf__color_picker_hue), 0, HUE_MAX, 0)
        slider2.setup(LocalizationUtils.getString(context, R.string.pspdf__color_picker_saturation), 0, PERCENT_MAX, 0)
        slider3.setup(LocalizationUtils.getString(context, R.string.pspdf__color_picker_lightness), 0, PERCENT_MAX, 0)
        // RadioGroup ignores a check of the id that is already checked, so calling this from the
        // change listener does not recurse.
        modeSwitcher.check(R.id.pspdf__custom_color_picker_hsl)
        // Setup reset the sliders to 0, so they are refilled from pickedColor.
        updateFieldsWithColor()
    }

    /**
     * To be called when setting up the view as a hex color picker.
     */
    private fun setupForHex() {
        sliderContainer.visibility = INVISIBLE
        hexContainer.visibility = VISIBLE
        modeSwitcher.check(R.id.pspdf__custom_color_picker_hex)
        updateFieldsWithColor()
    }

    /**
     * To be called when setting up this view as a RGB color picker.
     */
    private fun setupForRGB() {
        sliderContainer.visibility = VISIBLE
        hexContainer.visibility = INVISIBLE
        slider1.setup(LocalizationUtils.getString(context, R.string.pspdf__color_red), 0, RGB_MAX, 0)
        slider2.setup(LocalizationUtils.getString(context, R.string.pspdf__color_green), 0, RGB_MAX, 0)
        slider3.setup(LocalizationUtils.getString(context, R.string.pspdf__color_blue), 0, RGB_MAX, 0)
        modeSwitcher.check(R.id.pspdf__custom_color_picker_rgb)
        updateFieldsWithColor()
    }

    /**
     * @param fromUser if true change originated from user interaction.
     */
    private fun updateColorWithFields(fromUser: Boolean = false) {
        // Determine our new color depending on the mode.
        val currentMode = modeSwitcher.checkedRadioButtonId
        // Saturation and lightness sliders hold percent values, which are scaled to 0..1 here, so
        // 50 becomes 0.5. Hue is passed in degrees.
        if (currentMode == R.id.pspdf__custom_color_picker_hsl) {
            // Get the HSL from the sliders.
            val hslArray = floatArrayOf(
                slider1.value.toFloat(), slider2.value / 100f, slider3.value / 100f
            )

            // Convert HSL to RGB.
            pickedColor = androidx.core.graphics.ColorUtils.HSLToColor(hslArray)
        } else if (currentMode == R.id.pspdf__custom_color_picker_rgb) {
            // Get the colors directly from the RGB sliders.
            pickedColor = Color.rgb(slider1.value, slider2.value, slider3.value)
        } else if (currentMode == R.id.pspdf__custom_color_picker_hex) {
            // Use the hex entry to get our color.
            try {
                // The field holds digits without '#', so "FF0000" is parsed as "#FF0000". Text
                // that does not parse throws IllegalArgumentException.
                val color = "#" + hexEditText.text.toString()
                pickedColor = Color.parseColor(color)

                // Clear any errors.
                hexEditContainer.error = null
            } catch (e: IllegalArgumentException) {
                // On a parse failure pickedColor keeps its previous value, and a user-triggered
                // call still passes that value to the listener.
                hexEditContainer.error =
                    LocalizationUtils.getString(context, R.string.pspdf__color_picker_invalid_color_value)
            }
        }

        // Updated, fire listener.
        if (fromUser) {
            // Changes made by setup or by the setters do not notify.
            listener?.onColorPicked(pickedColor)
        }
    }

    /**
     * To be called to update the selected component based on the currently selected color.
     */
    private fun updateFieldsWithColor() {
        // Determine what the current mode is.
        val currentMode = modeSwitcher.checkedRadioButtonId
        if (currentMode == R.id.pspdf__custom_color_picker_hsl) {
            // HSL mode, convert to HSL.
            val hslArray = FloatArray(3)
            androidx.core.graphics.ColorUtils.colorToHSL(pickedColor, hslArray)
            // toInt truncates, so a saturation of 0.456 shows as 45.
            slider1.setValue(hslArray[0].toInt(), false)
            slider2.setValue((hslArray[1] * PERCENT_MAX).toInt(), false)
            slider3.setValue((hslArray[2] * PERCENT_MAX).toInt(), false)
        } else if (currentMode == R.id.pspdf__custom_color_picker_rgb) {
            // Update the RGB sliders.
            slider1.setValue(Color.red(pickedColor), false)
            slider2.setValue(Color.green(pickedColor), false)
            slider3.setValue(Color.blue(pickedColor), false)
        } else if (currentMode == R.id.pspdf__custom_color_picker_hex) {
            // Update the hex text.
            hexEditText.setText(StringUtils.colorToHexColor(pickedColor, false, false))
        }
    }

    /**
     * Called when the user clicks on the 'paste hex color from clipboard' button.
     *
     * @param clickedView The view which triggered this callback.
     */
    private fun handlePasteClick(clickedView: View?) {
        // Fire intent to grab data from the clipboard, if the clipboard
        // content is from a text source.
        val data = clipboardManager.primaryClip
        // Only plain-text or HTML clips are read, and only their first item is used. Any other
        // clip is ignored without feedback.
        if (data != null && (data.description.hasMimeType("text/plain") || data.description.hasMimeType("text/html"))) {
            // Fetch the color and handle it..
            val rawColor = data.getItemAt(0).text
            try {
                // Allow color values with or without # leading char.
                val rawHex =
                    if (rawColor.startsWith('#')) rawColor else "#$rawColor"

                // Verify color.
                val newPickedColor = Color.parseColor(rawHex.toString())
                // The setter skips the refresh when the color is unchanged. The next call rewrites
                // the fields in every case, for example restoring hex text that was edited.
                currentColor = newPickedColor
                updateFieldsWithColor()
                // A paste is user input, so the listener is notified here directly.
                listener?.onColorPicked(newPickedColor)
            } catch (e: IllegalArgumentException) {
                // Alert the user that the value is not a color.
                Toast.makeText(
                    context,
                    LocalizationUtils.getString(context, R.string.pspdf__color_picker_invalid_color_value),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Handles an edit action on the hex entry by updating the color from the fields.
     * Just to be used as a listener for the edit view.
     */
    private fun handleHexEditorAction(
        textView: TextView?, actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returning false leaves the action unconsumed, so the editor's default handling for it
        // still runs.
        updateColorWithFields(true)
        return false
    }

    /**
     * Interface definition for a callback that is fired when color picker's color changes.
     */
    internal interface OnColorPickedListener {
        /**
         * Called each time a color in this picker changes caused by user interaction.
         *
         * @param color The newly selected color.
         */
        fun onColorPicked(color: Int)
    }

    companion object {
        // All of our maximums.
        private const val HUE_MAX = 360
        /**
         * Also scales the 0..1 saturation and lightness values to whole percents for the sliders.
         */
        private const val PERCENT_MAX = 100
        private const val RGB_MAX = 255

        /** The paste button's click, as the app's shared ClickHandler calls it. */
        @JvmStatic
        fun a(view: CustomColorPickerView, context: Context, clickedView: View?) = view.handlePasteClick(clickedView)
    }
}
