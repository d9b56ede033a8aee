// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.sharing.DocumentSharingProvider (the content
// provider through which documents and temporary files are shared with other apps, under the authority
// "<package>.pdf.share"). The app's manifest declares no such provider, so the configuration check
// fails as the SDK's does.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class DocumentSharingProvider {
    private static final String DIRECTORY = "pspdfkit-shared";

    private DocumentSharingProvider() { }

    private static String authority(Context context) { return context.getPackageName() + ".pdf.share"; }

    private static File directory(Context context) {
        File dir = new File(context.getCacheDir(), DIRECTORY);
        dir.mkdirs();
        return dir;
    }

    /** Throws when the manifest declares no sharing provider; [reason] says what needed it. */
    public static void checkProviderConfiguration(Context context, String reason) {
        if (context.getPackageManager().resolveContentProvider(authority(context), 0) == null) {
            throw new IllegalStateException("The document sharing provider (" + authority(context)
                + ") is not declared in the app's manifest; it is needed for " + reason + ".");
        }
    }

    /** Makes an empty file [name][extension] in the shared directory and gives its content Uri. */
    public static Uri createTemporaryFile(Context context, String name, String extension) {
        File file = new File(directory(context), name + extension);
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Could not create " + file, e);
        }
        return new Uri.Builder().scheme("content").authority(authority(context)).appendPath(DIRECTORY).appendPath(file.getName()).build();
    }

    /** Deletes the shared file behind [uri]; false when there was none. */
    public static boolean deleteFile(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        return name != null && new File(directory(context), name).delete();
    }
}
