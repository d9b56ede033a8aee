package com.pspdfkit.internal.views.contentediting

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import com.pspdfkit.R
import com.pspdfkit.internal.contentediting.ContentEditor
import com.pspdfkit.internal.contentediting.models.Alignment
import com.pspdfkit.internal.contentediting.models.DetectedStyle
import com.pspdfkit.internal.contentediting.models.StyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.contentediting.models.TextBlockStyleInfo
import com.pspdfkit.internal.contentediting.models.UpdateInfo
import com.pspdfkit.internal.undo.Edit
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
import com.pspdfkit.internal.undo.contentediting.ContentEditingNativeChangeEdit
import com.pspdfkit.internal.undo.contentediting.ContentEditingTextBlockAlignmentEdit
import com.pspdfkit.internal.undo.contentediting.ContentEditingTextBlockLineSpacingEdit
import com.pspdfkit.internal.undo.contentediting.UndoData
import com.pspdfkit.internal.undo.contentediting.undoData
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.internal.views.annotations.BaseEditTextView
import com.pspdfkit.utils.PdfLog
import java.util.Objects
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt

internal class ContentEditingEditText(
    context: Context,
    val editor: ContentEditor,
    val pageIndex: Int,
    val textBlock: TextBlock,
    val listener: ContentEditingListener,
    private val editRecorder: OnEditRecordedListener?,
    scale: Float,
) : BaseEditTextView(context), ContentEditingFormatter, OnReceiveContentListener, TextWatcher {

    var textMetrics: TextMetrics
        private set

    private var undoRedoInfoToPropagate: ContentEditingNativeChangeEdit? = null
    private var undoDataToPropagate: UndoData? = null
    val textblockId: UUID = textBlock.id
    private var currentBoundingBox: RectF = RectF()
    private var inBatchEdit = false
    private var scale: Float
    private val minLineHeightForMagnifier: Int = ViewUtils.dpToPx(context, MIN_LINE_HEIGHT_FOR_MAGNIFIER)
    private val maxLineHeightForMagnifier: Int = ViewUtils.dpToPx(context, MAX_LINE_HEIGHT_FOR_MAGNIFIER)
    private var previousStyle: StyleInfo? = null

    override val availableFontSizes: List<Int> by lazy {
        context.resources.getIntArray(R.array.pspdf__content_editing_standard_font_sizes).toList()
    }

    // Filters out unsupported characters and forwards text changes to the content editor.
    private val inputFilters = arrayOf<InputFilter>(ContentInputFilter())

    override fun getBoundingBox(): RectF {
        return RectF(currentBoundingBox)
    }

    init {
        this.scale = scale
        this.textMetrics = TextMetrics(textBlock, scale)

        val supportedMimeTypes = arrayOf("image/*", "image/png", "image/gif", "image/jpeg")
        ViewCompat.setOnReceiveContentListener(this, supportedMimeTypes, this)

        refreshTextContentFromTextBlock(retainSelection = false)
        filters = inputFilters
    }

    /** Enables the magnifier only if the height of the current line is within the supported range. */
    private fun checkMagnifierStatus() {
        // A single-line block always uses its first character; otherwise the character at the
        // cursor picks the line whose height is used.
        val charIdx = when (textBlock.getLineCount() <= 1) {
            true -> 0
            false -> {
                selectionStart
            }
        }
        val lineHeight = textMetrics.getHeightMetricForCharIndex(charIdx).getHeight()
        // The magnifier stays off for line heights outside the range of 12 to 32 dp, converted to
        // pixels.
        if (lineHeight > maxLineHeightForMagnifier || lineHeight < minLineHeightForMagnifier) {
            enableMagnifier(false)
            return
        }

        enableMagnifier(true)
    }

    private fun enableMagnifier(enable: Boolean) {
        // A minimal rotation is used to switch the magnifier off.
        rotation = if (enable) 0f else Float.MIN_VALUE
    }

    override fun onPageViewUpdated(pdfToViewMatrix: Matrix, currentZoomScale: Float) {
        super.onPageViewUpdated(pdfToViewMatrix, currentZoomScale)
        val matrixArray = FloatArray(9)
        pdfToViewMatrix.getValues(matrixArray)
        // Element 0 of the matrix values is the x scale; it is used as the text scale assuming the
        // page matrix has no rotation.
        scale = matrixArray[0]
        textMetrics.rescale(scale)
        PdfLog.d(LOG_TAG, "EditText MatrixScale = $scale, PageScale = $currentZoomScale")
        checkMagnifierStatus()
    }

    inner class ContentInputFilter : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence {
            PdfLog.d(LOG_TAG, "filter called with $source, $start, $end, $dest, $dstart, $dend")
            // The pending edit is cleared on every call, so afterTextChanged only records an edit
            // when this call reached the content editor without failing.
            undoRedoInfoToPropagate = null
            // A ContentSpannableStringBuilder is text this view built itself, so it has already
            // been applied to the content editor and passes through unchanged.
            if (source is ContentSpannableStringBuilder) {
                PdfLog.d(LOG_TAG, "filter skipped since we already received a ContentSpannableStringBuilder")
                return source
            }
            // Remove surrogate characters and other symbols such as emoji.
            val text = buildString {
                source.forEach {
                    when (Character.getType(it)) {
                        Character.SURROGATE.toInt(),
                        Character.OTHER_SYMBOL.toInt(),
                        -> return@forEach
                        else -> append(it)
                    }
                }
            }
            // Check if text has been inserted (or could be a replacement)
            val insertCount = abs(text.length)
            // Check if text has been deleted (or could be a replacement)
            val deleteCount = abs(dend - dstart)
            val isInsertion = insertCount > 0
            val isDelete = deleteCount > 0

            return try {
                val isReplacement = isInsertion && isDelete

                val fixedInputText = ContentSpannableStringBuilder(text, 0, insertCount)

                val timeBeforeCalledContentEditor = System.currentTimeMillis()
                // A checkpoint stored by a key press or context menu action takes priority, so the
                // undo state is the one from before the whole action rather than before this
                // single filter call.
                val undoDataBeforeEdit = undoDataToPropagate ?: textBlock.undoData

                val activeStyle = textBlock.activeStyleForStylingBar

                when {
                    isReplacement -> editor.replaceTextByIndex(textBlock, fixedInputText.toString(), dstart, dend)
                        .convertedJSONResult
                    isInsertion -> editor.insertTextByIndex(textBlock, fixedInputText.toString(), dstart).convertedJSONResult
                    isDelete -> editor.deleteRangeByIndex(textBlock, dstart, dend).convertedJSONResult
                    else -> {
                        // Only continue if all indices are zero.
                        val nullInOelaValues: Boolean = intArrayOf(start, end, dstart, dend).all { it == 0 }
                        if (!nullInOelaValues) {
                            // If we did a normal (non-null) delete operation, abort this filter result.
                            return ""
                        }
                        if (textBlock.getTextLength() == 0) {
                            // We have zero characters left, there is nothing to delete.
                            return ""
                        }
                        // The range 0 to -1 is passed to the content editor for this whole-block
                        // delete.
                        editor.deleteRangeByIndex(textBlock, 0, -1).convertedJSONResult
                    }
                }
                val undoDataAfterEdit = textBlock.undoData

                undoRedoInfoToPropagate = ContentEditingNativeChangeEdit(
                    pageIndex = pageIndex,
                    textBlockId = textblockId,
                    undoData = undoDataBeforeEdit,
                    redoData = undoDataAfterEdit,
                    isSplitTextblockUndo = textBlock.externalControlState,
                )

                // The checkpoint is used once; the next edit takes a fresh snapshot unless a new
                // checkpoint is stored.
                undoDataToPropagate = null

                // Notify the listener about the changed text block.
                listener.onTextBlockChanged(textBlock)

                val timeAfterCalledContentEditor = System.currentTimeMillis()
                PdfLog.d(LOG_TAG, "time to process input = ${timeAfterCalledContentEditor - timeBeforeCalledContentEditor} ms")

                // When the textBlock is empty we adopt the selected style.
                if (textBlock.getTextLength() == 0) {
                    // On an empty text block, there are no characters yet to retrieve the current styles.
                    // Instead, we temporarily remember the currently selected style.
                    textBlock.updateInfo.setDetectedStyle(
                        DetectedStyle(
                            textBlock.mergeCharacterStyles(activeStyle),
                        ),
                    )

                    val newFontSize = textBlock.updateInfo.getDetectedStyle().getModificationsCharacterStyle()?.fontRef?.size
                    newFontSize?.let {
                        // Update the textSize to reflect the new fontSize, for correct size calculation in empty text.
                        val newFontSizeInPixels = newFontSize * scale
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, newFontSizeInPixels)
                    }
                }

                // Apply spans.
                repeat(insertCount) {
                    fixedInputText.setSpan(
                        ContentEditingElementSpan(this@ContentEditingEditText),
                        it,
                        it + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                // Force update of the text metrics object.
                textMetrics.setDirty(true)

                maxLines = textBlock.getLineCount()

                fixedInputText
            } catch (e: Exception) {
                PdfLog.e(LOG_TAG, e, "Failed to process text input")
                ""
            }
        }
    }

    /**
     * Rebuilds the displayed text from the content editor's layout: one span per layout element
     * and a leading margin for lines that are not left aligned.
     */
    fun refreshTextContentFromTextBlock(retainSelection: Boolean = false) {
        val updateInfo = textBlock.updateInfo
        textMetrics.refresh()
        updateBoundingBox(updateInfo)
        val builderText = updateInfo.text

        val builder = ContentSpannableStringBuilder(builderText)
        val alignment = textBlock.state.alignment

        var index = 0
        updateInfo.getLayoutView().getLines().forEach { line ->
            // Lines of text blocks that are not left aligned are indented by their offset to the content rect.
            val indentation = if (!textBlock.isLeftAligned()) {
                (line.getOffset().x - updateInfo.contentRect.offset.x)
            } else {
                0f
            }
            if (indentation != 0.0f) {
                val indentationLength = line.getText().length
                var end = index + 1
                var flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                // For an empty line the span would be zero-length, so it is only set when the line
                // has text.
                if (indentationLength == 0) {
                    end = index
                    flags = Spannable.SPAN_MARK_POINT
                }
                if (indentationLength != 0) {
                    builder.setSpan(
                        LeadingMarginSpan.Standard((indentation * scale).roundToInt()),
                        index,
                        end,
                        flags,
                    )
                }
            }
            // Element lengths are added up in order, so spans line up only if the layout text
            // matches the text passed to the builder.
            line.getElements().forEach { element ->
                val elementLength = element.getText().length
                val span = element.getSpan(this@ContentEditingEditText)
                builder.setSpan(
                    span,
                    index,
                    index + elementLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                index += elementLength
            }
        }
        maxLines = textBlock.getLineCount()

        if (retainSelection) {
            // The selection is read before setText, since setting the text changes it.
            val characterStart =
                textBlock.updateInfo.selection?.begin ?: textBlock.updateInfo.cursor.cluster
            val characterEnd =
                textBlock.updateInfo.selection?.end ?: textBlock.updateInfo.cursor.cluster

            setText(builder)
            setSelection(
                textBlock.clusterToCharacterIndex(characterStart),
                textBlock.clusterToCharacterIndex(characterEnd),
            )
        } else {
            setText(builder)
        }
        // The length of some spans might have changed, update the magnifier status
        checkMagnifierStatus()
    }

    private fun updateBoundingBox(updateInfo: UpdateInfo) {
        currentBoundingBox = updateInfo.pageRect.getPageRect()
    }

    override fun scrollTo(x: Int, y: Int) {
        // The text content is never scrolled inside the view.
        super.scrollTo(0, 0)
    }

    override fun afterTextChanged(editable: Editable) {
        PdfLog.d(LOG_TAG, "AfterTextChanged called with $editable")
        // During a batch edit the work waits until onEndBatchEdit, which calls this method again
        // once.
        if (inBatchEdit) {
            return
        }

        // Record the edit that was created by the input filter.
        propagateUndoInfo(undoRedoInfoToPropagate)

        if (textMetrics.isDirty()) {
            // The input filter marks the text metrics as dirty after processing input.
            refreshTextContentFromTextBlock(true)
            return
        }

        // Text set by refreshTextContentFromTextBlock comes in as a ContentSpannableStringBuilder;
        // refreshing again here would loop.
        if (editable is ContentSpannableStringBuilder) {
            PdfLog.d(LOG_TAG, "Ignoring afterTextChanged because it's already a ContentSpannableStringBuilder")
            return
        }

        // Do nothing if text hasn't changed.
        val originalText = textBlock.getText()
        val editText = editable.toString()
        if (Objects.equals(editText, originalText)) {
            PdfLog.d(LOG_TAG, "Ignoring afterTextChanged because the text didn't change")
            return
        }
        refreshTextContentFromTextBlock(true)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        PdfLog.d(LOG_TAG, "onSelectionChanged to $selStart, $selEnd")
        super.onSelectionChanged(selStart, selEnd)
        syncSelectionWithNativeContentEditor(textBlock, selStart, selEnd)
    }

    private fun syncSelectionWithNativeContentEditor(textBlock: TextBlock?, selStart: Int, selEnd: Int) {
        if (textBlock == null) return
        // Suppress selection changes during batch edits.
        if (inBatchEdit) return

        val result = editor.setSelectionByIndex(textBlock, selStart, selEnd).convertedJSONResult as UpdateInfo
        val newStyle = textBlock.updateStyle(result)

        PdfLog.d(LOG_TAG, "active = $newStyle")
        // The style is compared with the last reported style so the listener can tell a real style
        // change from cursor movement.
        val styleHasChanged = newStyle != previousStyle

        listener.onSelectionChanged(textBlock, newStyle, selStart, selEnd, styleHasChanged)
        textBlock.updateSelection(result)
        previousStyle = newStyle
    }

    override fun onBeginBatchEdit() {
        PdfLog.d(LOG_TAG, "onBeginBatchEdit called")
        inBatchEdit = true
        super.onBeginBatchEdit()
    }

    override fun onEndBatchEdit() {
        PdfLog.d(LOG_TAG, "onEndBatchEdit called")

        // inBatchEdit is cleared only after super returns, so changes flushed by super during the
        // batch are still held back.
        super.onEndBatchEdit()
        if (inBatchEdit) {
            inBatchEdit = false
            val currentText = text
            if (currentText != null) {
                afterTextChanged(currentText)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Stores the undo state before the key is handled, so the following filter call can record
        // an edit that spans the whole key action.
        storeUndoCheckpoint()
        return super.onKeyDown(keyCode, event)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        storeUndoCheckpoint()
        return super.onTextContextMenuItem(id)
    }

    private fun storeUndoCheckpoint() {
        undoDataToPropagate = textBlock.undoData
    }

    /**
     * Propagates this edit to the annotation editor recorder.
     *
     * @param undoInterface edit to be propagated.
     */
    private fun propagateUndoInfo(undoInterface: Edit?) {
        if (undoInterface == null) return

        editRecorder?.onEditRecorded(undoInterface)

        undoRedoInfoToPropagate = null
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Keep the IME from showing a fullscreen extract UI.
        val inputConnection = super.onCreateInputConnection(outAttrs)
        outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        if (inputConnection != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Passing no flags requests no cursor updates from the IME.
                inputConnection.requestCursorUpdates(0, 0)
            } else {
                @Suppress("DEPRECATION")
                inputConnection.requestCursorUpdates(0)
            }
        }
        return inputConnection
    }

    override fun setFaceName(faceName: String) {
        super.setFaceName(faceName)
    }

    override fun setFontSize(fontSize: Float) {
        super.setFontSize(fontSize)
    }

    override fun setFontColor(fontColor: Int) {
        super.setFontColor(fontColor)
    }

    override fun setBold(isBold: Boolean) {
        super.setBold(isBold)
    }

    override fun setItalic(isItalic: Boolean) {
        super.setItalic(isItalic)
    }

    override fun applyFormat(styleInfo: StyleInfo) {
        PdfLog.d(LOG_TAG, "Applying new style $styleInfo")
        // With a selection the format is applied to the text at once and recorded for undo;
        // without one it only becomes the style for the next input and nothing is recorded.
        if (textBlock.updateInfo.selection != null) {
            // Apply the style to the selected range.
            val undoDataBeforeFormat = textBlock.undoData

            val result = editor.applyFormat(textBlock, styleInfo).convertedJSONResult
            listener.onTextBlockChanged(textBlock, false)

            val undoDataAfterFormat = textBlock.undoData

            propagateUndoInfo(
                ContentEditingNativeChangeEdit(
                    pageIndex = pageIndex,
                    textBlockId = textblockId,
                    undoData = undoDataBeforeFormat,
                    redoData = undoDataAfterFormat,
                    isSplitTextblockUndo = textBlock.externalControlState,
                ),
            )
        } else {
            // Remember the current style to apply it to new input.
            textBlock.updateInfo.setDetectedStyle(
                DetectedStyle(
                    textBlock.mergeCharacterStyles(styleInfo),
                    // The current face mismatch is only kept if the font of the new style is not resolved.
                    faceMismatch = if (styleInfo.isFontResolved) null else textBlock.updateInfo.getDetectedStyle().getModificationsCharacterStyleFaceMismatch(),
                    selectionStyleInfo = textBlock.updateInfo.getDetectedStyle().getSelectionStyleInfo(),
                ),
            )
            // - Call the ContentEditingListener event handler to notify UI.
            listener.onSelectionChanged(
                textBlock,
                textBlock.activeStyleForStylingBar,
                selectionStart,
                selectionEnd,
                true,
            )

            return
        }
    }

    override fun setTextAlignment(alignment: Alignment) {
        val currentAlignment = textBlock.state.alignment
        // If the value is unchanged nothing is sent, so no empty undo entry is recorded.
        if (currentAlignment == alignment) return

        editor.setAlignment(textBlock, alignment)

        propagateUndoInfo(
            ContentEditingTextBlockAlignmentEdit(
                pageIndex = pageIndex,
                textBlockId = textblockId,
                alignmentBefore = currentAlignment,
                alignmentAfter = alignment,
            ),
        )

        listener.onTextBlockChanged(textBlock, false)
    }

    override fun setLineSpacing(lineSpacing: Float) {
        val currentLineSpacing = textBlock.state.lineSpacingFactor
        // Exact float comparison; any different value, however small the difference, is applied
        // and recorded.
        if (currentLineSpacing == lineSpacing) return

        editor.setLineSpacingFactor(textBlock, lineSpacing)

        propagateUndoInfo(
            ContentEditingTextBlockLineSpacingEdit(
                pageIndex = pageIndex,
                textBlockId = textblockId,
                lineSpacingBefore = currentLineSpacing,
                lineSpacingAfter = lineSpacing,
            ),
        )

        listener.onTextBlockChanged(textBlock, false)
    }

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        // Items with a uri are split off from the remaining content.
        val split = payload.partition { item -> item.uri != null }
        val contentForView = split.first
        val contentForRemaining = split.second

        // contentForView, that are stored on uris, may be streams, representing images.
        // This is currently not supported and we log the content type instead.
        contentForView?.let { content ->
            val clip = content.clip
            for (i in 0 until clip.itemCount) {
                val uri = clip.getItemAt(i).uri
                val contentType = view.context.contentResolver.getType(uri)
                PdfLog.d(LOG_TAG, "Inserting $contentType not supported")
            }
        }

        return contentForRemaining
    }

    interface ContentEditingListener {

        /**
         * Called when the content of the text block changed.
         */
        fun onTextBlockChanged(textBlock: TextBlock, isChangeComingFromUserInput: Boolean = true, rerender: Boolean = true) {}

        /**
         * Called when the style of the text block changed.
         */
        fun onTextBlockStyleChanged(textBlock: TextBlock, styleInfo: TextBlockStyleInfo) {}

        /**
         * Called with the active style after each selection sync; styleChanged is true when the
         * style differs from the last one reported.
         */
        fun onSelectionChanged(textBlock: TextBlock, styleInfo: StyleInfo, selStart: Int, selEnd: Int, styleChanged: Boolean) {}
    }

    companion object {
        private const val LOG_TAG = "PSPDF.ContEditingEText"

        /** Minimum line height in dp for which the magnifier is enabled. */
        private const val MIN_LINE_HEIGHT_FOR_MAGNIFIER: Int = 12

        /** Maximum line height in dp for which the magnifier is enabled. */
        private const val MAX_LINE_HEIGHT_FOR_MAGNIFIER: Int = 32
    }
}
