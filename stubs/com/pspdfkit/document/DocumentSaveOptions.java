// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.DocumentSaveOptions (how a document is saved:
// password, permissions, incremental or full rewrite).
package com.pspdfkit.document;

import java.util.EnumSet;

public class DocumentSaveOptions {
    private final String password;
    private final EnumSet<DocumentPermissions> permissions;
    private final boolean incrementalSave;
    private PdfVersion pdfVersion = PdfVersion.PDF_1_7;
    private boolean applyRedactions;

    public DocumentSaveOptions(String password, EnumSet<DocumentPermissions> permissions, boolean incrementalSave) {
        this.password = password;
        this.permissions = permissions == null ? EnumSet.noneOf(DocumentPermissions.class) : EnumSet.copyOf(permissions);
        this.incrementalSave = incrementalSave;
    }

    public String getPassword() { return password; }
    public EnumSet<DocumentPermissions> getPermissions() { return EnumSet.copyOf(permissions); }
    public boolean isIncremental() { return incrementalSave; }
    /** The PDF version the document is written as (1.7 unless set). */
    public PdfVersion getPdfVersion() { return pdfVersion; }
    public void setPdfVersion(PdfVersion pdfVersion) { this.pdfVersion = pdfVersion; }
    /** Whether saving applies the redaction annotations. */
    public boolean shouldApplyRedactions() { return applyRedactions; }
    public void setApplyRedactions(boolean applyRedactions) { this.applyRedactions = applyRedactions; }
}
