// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard
// (one card of the note editor: a note or one of its replies): a plain card, passed through as is.
package com.pspdfkit.internal.annotations.note.mvp.item;

public class NoteEditorContentCard {
}
