// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.PdfActivityIntentBuilder: builds the intent that
// starts a PdfActivity (subclass) on a document uri with a configuration.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class PdfActivityIntentBuilder {
    private final Context context;
    private final Uri uri;
    private PdfActivityConfiguration configuration;
    private Class<? extends PdfActivity> activityClass = PdfActivity.class;
    private boolean image;

    private PdfActivityIntentBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * Only one uri is taken here, and no password can be set; the SDK's fromUri accepts several
     * document uris, and its builder can add passwords.
     */
    public static PdfActivityIntentBuilder fromUri(Context context, Uri uri) {
        if (context == null || uri == null) throw new IllegalArgumentException("Context and uri may not be null.");
        return new PdfActivityIntentBuilder(context, uri);
    }

    /** An image opened as a one-page document, as the SDK's image document viewer does. */
    public static PdfActivityIntentBuilder fromImageUri(Context context, Uri imageUri) {
        PdfActivityIntentBuilder builder = fromUri(context, imageUri);
        builder.image = true;
        return builder;
    }

    public PdfActivityIntentBuilder configuration(PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public PdfActivityIntentBuilder activityClass(Class<? extends PdfActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public PdfActivityIntentBuilder activityClass(KClass<? extends PdfActivity> activityClass) {
        return activityClass(JvmClassMappingKt.getJavaClass(activityClass));
    }

    public Intent build() {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(image ? PdfActivity.EXTRA_IMAGE_URI : PdfActivity.EXTRA_URI, uri);
        if (configuration != null) intent.putExtra(PdfActivity.EXTRA_CONFIGURATION, configuration);
        return intent;
    }
}
