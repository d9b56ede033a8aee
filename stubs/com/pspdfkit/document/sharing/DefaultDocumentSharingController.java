// Stand-in for the PDF SDK's public com.pspdfkit.document.sharing.DefaultDocumentSharingController: the controller
// that receives the prepared copy of a document to share and hands it to an app. It holds its context weakly.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.ref.WeakReference;

public class DefaultDocumentSharingController {
    private final WeakReference<Context> context;

    public DefaultDocumentSharingController(@NonNull Context context) {
        this.context = new WeakReference<>(context);
    }

    /** The context the controller was made with, or null once it is gone. */
    @Nullable
    public Context getContext() {
        return context.get();
    }

    /** Called with the prepared document's URI; shares it as a PDF through the system chooser. */
    public void onDocumentPrepared(@NonNull Uri shareUri) {
        Context ctx = getContext();
        if (ctx == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, shareUri);
        ctx.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
