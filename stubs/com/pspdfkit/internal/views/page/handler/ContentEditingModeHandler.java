// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.ContentEditingModeHandler
// (the page handler of content editing: it keeps the page's text blocks, renders them and records
// their edits for undo). The stand-in keeps the page's text blocks and their renderings as the
// project's helpers (views/page/handler/TextBlock*.kt) hand them over, and draws nothing itself.
package com.pspdfkit.internal.views.page.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.internal.contentediting.ContentEditingResult;
import com.pspdfkit.internal.contentediting.command.RenderTextBlockResult;
import com.pspdfkit.internal.contentediting.models.TextBlock;
import com.pspdfkit.internal.contentediting.models.TextBlockEssentials;
import com.pspdfkit.internal.jni.NativeContentEditingResult;
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler;
import com.pspdfkit.internal.undo.contentediting.UndoData;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.utils.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ContentEditingModeHandler implements PageModeHandler {
    /** A text block's rendering, with the hash of the matrix it was rendered under. */
    public static final class TextRendering {
        private final RenderTextBlockResult result;
        private final long matrixHash;

        public TextRendering(RenderTextBlockResult result, long matrixHash) {
            this.result = result;
            this.matrixHash = matrixHash;
        }

        public RenderTextBlockResult getResult() {
            return result;
        }

        public long getMatrixHash() {
            return matrixHash;
        }
    }

    private final ContentEditingSpecialModeHandler handler;
    private final Context context;
    private final int pageIndex;
    private final Map<UUID, TextRendering> renderedTextBlocks = new HashMap<>();
    private Map<UUID, TextBlock> textBlocks = Collections.emptyMap();
    private final Map<UUID, TextBlock> modifiedTextBlocks = new HashMap<>();
    private List<TextBlockEssentials> textBlockEssentials = Collections.emptyList();
    private UUID selectedTextBlockId;
    private boolean textRenderingEnabled = true;
    private SpecialModeView specialModeView;

    public ContentEditingModeHandler(ContentEditingSpecialModeHandler handler, Context context, int pageIndex) {
        this.handler = handler;
        this.context = context;
        this.pageIndex = pageIndex;
    }

    public ContentEditingSpecialModeHandler getHandler() {
        return handler;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Map<UUID, TextRendering> getRenderedTextBlocks() {
        return renderedTextBlocks;
    }

    public Map<UUID, TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public void setTextBlocks(Map<UUID, TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    /** The blocks edited on this page, by id; they replace the engine's copies. */
    public Map<UUID, TextBlock> getModifiedTextBlocks() {
        return modifiedTextBlocks;
    }

    /** Keeps the page's paragraph outlines that the engine detected. */
    public void onTextBlockEssentialsQueried(List<TextBlockEssentials> essentials, NativeContentEditingResult nativeResult) {
        textBlockEssentials = essentials != null ? essentials : Collections.emptyList();
        updateView();
    }

    /** Renders one text block through the content editor of the mode. */
    public ContentEditingResult<RenderTextBlockResult> renderTextBlock(TextBlock textBlock, Matrix matrix, Size pageSize) {
        return handler.renderTextBlock(pageIndex, textBlock, matrix, pageSize, false, null, null);
    }

    /** Whether text blocks are drawn from their renderings. */
    public void enableTextRendering(boolean enabled) {
        textRenderingEnabled = enabled;
        updateView();
    }

    /** Keeps the edited block as modified (the undo step itself is the content editor's). */
    public void recordNativeChangeUndoRedoForTextBlock(TextBlock textBlock, UndoData undoDataBefore) {
        modifiedTextBlocks.put(textBlock.getId(), textBlock);
        updateView();
    }

    /** Moves a block to [anchor] and gives it [width]; the stand-in keeps the block and redraws. */
    public void moveAndResizeTextBlock(TextBlock textBlock, PointF anchor, Float width) {
        if (width != null) handler.setWidth(textBlock, width);
        modifiedTextBlocks.put(textBlock.getId(), textBlock);
        updateView();
    }

    public void setSelectedTextBlock(UUID textBlockId) {
        selectedTextBlockId = textBlockId;
        updateView();
    }

    /** Redraws the page's special-mode view. */
    public void updateView() {
        if (specialModeView != null) specialModeView.postInvalidateOnAnimation();
    }

    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.CONTENT_EDITING;
    }

    public void onEnterMode(SpecialModeView specialModeView) {
        this.specialModeView = specialModeView;
    }

    public boolean onExitMode() {
        specialModeView = null;
        return false;
    }

    public boolean onRecycleMode() {
        specialModeView = null;
        return false;
    }

    public boolean onChangeMode() {
        return false;
    }

    public void onDraw(Canvas canvas) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void onPageViewUpdated(Matrix pdfToViewMatrix) {
        updateView();
    }
}
