// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.DocumentSaveOptions (how a document is saved:
// password, permissions, incremental or full rewrite).
package com.pspdfkit.document;

import java.util.EnumSet;

public class DocumentSaveOptions {
    private final String password;
    private final EnumSet<DocumentPermissions> permissions;
    private final boolean incrementalSave;

    public DocumentSaveOptions(String password, EnumSet<DocumentPermissions> permissions, boolean incrementalSave) {
        this.password = password;
        this.permissions = permissions == null ? EnumSet.noneOf(DocumentPermissions.class) : EnumSet.copyOf(permissions);
        this.incrementalSave = incrementalSave;
    }

    public String getPassword() { return password; }
    public EnumSet<DocumentPermissions> getPermissions() { return EnumSet.copyOf(permissions); }
    public boolean isIncremental() { return incrementalSave; }
}
