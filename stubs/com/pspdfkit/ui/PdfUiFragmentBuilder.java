// Stand-in for the PDF SDK's public com.pspdfkit.ui.PdfUiFragmentBuilder: makes a PdfUiFragment (or a subclass)
// for a document URI, an image URI, or a data provider, with a configuration.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.providers.DataProvider;

public class PdfUiFragmentBuilder {
    private final Context context;
    private final Uri uri;
    private final DataProvider dataProvider;
    private final boolean image;
    private Class<? extends PdfUiFragment> fragmentClass = PdfUiFragment.class;
    private PdfActivityConfiguration configuration;

    private PdfUiFragmentBuilder(Context context, Uri uri, DataProvider dataProvider, boolean image) {
        this.context = context;
        this.uri = uri;
        this.dataProvider = dataProvider;
        this.image = image;
    }

    public static PdfUiFragmentBuilder fromUri(@NonNull Context context, @NonNull Uri documentUri) {
        return new PdfUiFragmentBuilder(context, documentUri, null, false);
    }

    public static PdfUiFragmentBuilder fromDataProvider(@NonNull Context context, @NonNull DataProvider dataProvider) {
        return new PdfUiFragmentBuilder(context, null, dataProvider, false);
    }

    public static PdfUiFragmentBuilder fromImageUri(@NonNull Context context, @NonNull Uri imageUri) {
        return new PdfUiFragmentBuilder(context, imageUri, null, true);
    }

    public static PdfUiFragmentBuilder fromImageProvider(@NonNull Context context, @NonNull DataProvider dataProvider) {
        return new PdfUiFragmentBuilder(context, null, dataProvider, true);
    }

    public PdfUiFragmentBuilder fragmentClass(@NonNull Class<? extends PdfUiFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public PdfUiFragmentBuilder configuration(@NonNull PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    @NonNull
    public PdfUiFragment build() {
        PdfUiFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Fragment class needs a public constructor without arguments: " + fragmentClass, e);
        }
        Bundle args = new Bundle();
        args.putParcelable(PdfUiFragment.ARG_URI, uri);
        args.putBoolean(PdfUiFragment.ARG_IMAGE, image);
        args.putSerializable(PdfUiFragment.ARG_CONFIGURATION,
            configuration != null ? configuration : new PdfActivityConfiguration.Builder(context).build());
        fragment.setArguments(args);
        fragment.dataProvider = dataProvider;
        return fragment;
    }
}
