/*
 * Serves as both the map step and the two subscribe callbacks of TextBlocksSubview.loadTextBlocks,
 * which builds it with types 0, 1 and 2. apply ignores callbackType and always converts rectangles
 * into text blocks; accept applies the list for type 1 and reports a load error for any other
 * type.
 */
package com.pspdfkit.internal.views.page.subview;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

// Routes stream callbacks to TextBlocksSubview; callbackType selects the consumer.
public final class TextBlocksSubviewCallback implements Function, Consumer {
    public final int callbackType;
    public final TextBlocksSubview subview;

    public TextBlocksSubviewCallback(TextBlocksSubview textBlocksSubview, int i) {
        this.callbackType = i;
        this.subview = textBlocksSubview;
    }

    @Override // functional.Mapper
    public final Object apply(Object obj) {
        return TextBlocksSubview.dispatchConvertTextRects(this.subview, (List) obj);
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 1:
                TextBlocksSubview.dispatchApplyTextBlocks(this.subview, (List) obj);
                break;
            // Any type other than 1 casts the value to Throwable, so only the error callback may
            // use one.
            default:
                TextBlocksSubview.dispatchReportLoadError(this.subview, (Throwable) obj);
                break;
        }
    }
}
