// Stand-in for the PDF SDK's own view holder base placed in AndroidX's package
// (androidx.recyclerview.widget.PdfViewHolderBindDirtyReporter, not part of AndroidX): a ViewHolder that is told
// when its binding goes stale. The SDK hooks RecyclerView's private holder flags for that; the stand-in has no
// such hook, so onViewHolderBindDirty is only called where code calls it.
package androidx.recyclerview.widget;

import android.view.View;
import androidx.annotation.NonNull;

public abstract class PdfViewHolderBindDirtyReporter extends RecyclerView.ViewHolder {
    public PdfViewHolderBindDirtyReporter(@NonNull View itemView) {
        super(itemView);
    }

    /** The holder's content no longer matches its item. */
    public abstract void onViewHolderBindDirty();
}
