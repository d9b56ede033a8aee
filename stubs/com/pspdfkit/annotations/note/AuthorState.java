// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.note.AuthorState.
package com.pspdfkit.annotations.note;

public enum AuthorState { NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED }
