// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.document.editor.DocumentEditorImpl (the
// document editor: moves, rotates, removes, adds and merges pages in the native engine). Editing is
// licensed work and needs the engine, which this build does not have: with the SDK never initialised,
// each step of the editor's background tasks fails as the SDK does.
package com.pspdfkit.internal.document.editor;

import android.content.Context;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;

import java.util.ArrayList;
import java.util.Set;

public class DocumentEditorImpl {
    private static RuntimeException unavailable() {
        if (!PSPDFKit.isInitialized()) {
            return new PSPDFKitNotInitializedException("PSPDFKit must be initialized before editing a document.");
        }
        return new UnsupportedOperationException("No PDF engine is available to edit the document.");
    }

    /** Reads what the pages [pages] hold (their sizes, labels). */
    public static Object processPages(DocumentEditorImpl editor, Set pages) { throw unavailable(); }

    /** Removes the pages [pages]. */
    public static Object handlePages(DocumentEditorImpl editor, Set pages) { throw unavailable(); }

    /** Rotates the pages [pages] by [value] degrees. */
    public static Object editPages(DocumentEditorImpl editor, Set pages, int value) { throw unavailable(); }

    /** Moves the pages [pages] to index [value]. */
    public static Object changePages(DocumentEditorImpl editor, Set pages, int value) { throw unavailable(); }

    /** Opens the edited document written to [path]. */
    public static Object handlePath(DocumentEditorImpl editor, String path) { throw unavailable(); }

    /** Writes the edited document, through the temporary file [path], to [outputStream]. */
    public static Object writeToStream(DocumentEditorImpl editor, java.io.OutputStream outputStream, String path) { throw unavailable(); }

    /** Exports the selected pages, through the temporary file [path], to [outputStream]. */
    public static Object exportToStream(DocumentEditorImpl editor, java.io.OutputStream outputStream, String path) { throw unavailable(); }

    /** Saves the edited document with [options]. */
    public static Object saveDocument(DocumentEditorImpl editor, Context context, com.pspdfkit.document.DocumentSaveOptions options, Set pages, java.util.HashSet changedPages) {
        throw unavailable();
    }

    /** Inserts the pages of [document] at [index]. */
    public static Object mergeDocument(DocumentEditorImpl editor, int index, PdfDocument document, ArrayList inputs, ArrayList outputs, Context context) {
        throw unavailable();
    }
}
