/*
 * Text helpers that slice a field's text around its selection, plus a synchronized accessor that
 * returns a shared VisionCommon for fixed "vision-common" options through a lazily created
 * factory.
 */
package app.ui.screens;

import app.input.TextFieldValue;
import app.text.LayoutResult;
import app.text.SelectionUtils;

public abstract class VisionCommonHolder {
    /**
     * Created on first getInstance under the class lock and reused afterwards.
     */
    public static VisionCommonFactory factory;

    public static final LayoutResult selectedText(TextFieldValue _this) {
        LayoutResult msg = _this.text;
        // getClass throws NullPointerException if the text is null, before any slicing.
        msg.getClass();
        // Taking min and max works whichever way the selection runs.
        return msg.subSequence(SelectionUtils.min(_this.selection), SelectionUtils.max(_this.selection));
    }

    public static final LayoutResult textAfterCursor(TextFieldValue _this, int len) {
        LayoutResult msg = _this.text;
        // Clamped to the content length: selection end 8, len 5, length 10 gives the range 8 to
        // 10.
        return msg.subSequence(SelectionUtils.max(_this.selection), Math.min(SelectionUtils.max(_this.selection) + len, _this.text.content.length()));
    }

    public static final LayoutResult textBeforeCursor(TextFieldValue _this, int len) {
        LayoutResult msg = _this.text;
        // Clamped at zero: selection start 3 with len 5 gives the range 0 to 3.
        return msg.subSequence(Math.max(0, SelectionUtils.min(_this.selection) - len), SelectionUtils.min(_this.selection));
    }

    public static synchronized VisionCommon getInstance() {
        ClientOptions clientOptions;
        // Bit flags of the required properties that have been set.
        byte b = 0b11;
        if (b == 3) {
            clientOptions = new ClientOptions("vision-common", true, 1, null);
            VisionCommon logger;
            synchronized (VisionCommonHolder.class) {
                // The method is already static synchronized on this class, so this block re-enters
                // the same lock and the factory is created at most once.
                if (factory == null) {
                    factory = new VisionCommonFactory(null);
                }
                final VisionCommonFactory firebaseLoggerFactory = factory;
                logger = (VisionCommon) firebaseLoggerFactory.getOrCreate(clientOptions);
            }
            return logger;
        }
        StringBuilder errorMsg = new StringBuilder();
        if ((b & 1) == 0) {
            errorMsg.append(" enableFirelog");
        }
        if ((b & 2) == 0) {
            errorMsg.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:" + errorMsg);
    }
}
