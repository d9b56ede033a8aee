// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.metadata.DocumentPdfMetadata (the
// information dictionary of a PDF: title, author and the like).
package com.pspdfkit.document.metadata;

import java.util.Date;
import java.util.List;

public interface DocumentPdfMetadata {
    String getTitle();
    void setTitle(String title);

    String getAuthor();
    void setAuthor(String author);

    String getSubject();
    void setSubject(String subject);

    List<String> getKeywords();
    void setKeywords(List<String> keywords);

    String getCreator();
    void setCreator(String creator);
    String getProducer();
    void setProducer(String producer);
    Date getCreationDate();
    void setCreationDate(Date creationDate);
    Date getModificationDate();
    void setModificationDate(Date modificationDate);

    /** The entry [key] of the information dictionary, or null. */
    com.pspdfkit.document.PdfValue get(String key);
    /** Sets (or with null removes) the entry [key]. */
    void set(String key, com.pspdfkit.document.PdfValue value);
    /** All entries of the information dictionary. */
    java.util.Map<String, com.pspdfkit.document.PdfValue> getMetadata();
}
