// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDocumentMetadata (reads
// and writes a document's information dictionary and XMP metadata): the entries are held in memory,
// starting from the document's standard entries.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeDocumentMetadata {
    private final Map<String, NativePDFObject> pdf = new LinkedHashMap<>();
    private final Map<String, NativeXMPMetadataRecord> xmp = new HashMap<>();

    private NativeDocumentMetadata() { }

    public static NativeDocumentMetadata create(NativeDocument document) {
        NativeDocumentMetadata metadata = new NativeDocumentMetadata();
        HashMap<String, String> standard = document.getMetadata();
        if (standard != null) {
            for (Map.Entry<String, String> entry : standard.entrySet()) {
                metadata.pdf.put(entry.getKey(), NativePDFObject.createString(entry.getValue()));
            }
        }
        return metadata;
    }

    /** The entry [key] of the information dictionary (of revision [revision]), or null. */
    public synchronized NativePDFObject getFromPDF(String key, int revision) { return pdf.get(key); }

    public synchronized void setInPDF(String key, NativePDFObject value, int revision) {
        if (value == null) pdf.remove(key); else pdf.put(key, value);
    }

    public synchronized ArrayList<String> getTopLevelKeysFromPDF(int revision) { return new ArrayList<>(pdf.keySet()); }

    public synchronized NativeXMPMetadataRecord getFromXMP(String key, String namespace, int revision) {
        return xmp.get(namespace + " " + key);
    }

    public synchronized void setInXMP(String key, NativeXMPMetadataRecord value, String namespace, String namespacePrefix, int revision) {
        xmp.put(namespace + " " + key, value);
    }
}
