// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.instant.document.InstantDocumentState.
package com.pspdfkit.instant.document;

public enum InstantDocumentState { UNKNOWN, CLEAN, DIRTY, SENDING_CHANGES, RECEIVING_CHANGES, INVALID, NEEDS_RESET_FOR_DATABASE_MIGRATION, RESETTING_FOR_DATABASE_MIGRATION }
