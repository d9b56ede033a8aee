/*
 * Converts metadata values between the native PDF and XMP records and the public PdfValue type, in
 * both directions. Native PDF objects and PdfValues are converted recursively: each array element
 * or dictionary entry goes through the same method, so nested structures of any depth are rebuilt
 * level by level. XMP records take a flatter path: they yield either one string or an array of
 * string-to-string dictionaries. The class keeps no state, so its static methods can be called in
 * any order.
 */
package com.pspdfkit.internal.document;

import com.pspdfkit.document.PdfValue;
import com.pspdfkit.internal.jni.NativePDFObject;
import com.pspdfkit.internal.jni.NativeXMPMetadataRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class for metadata conversions from jni objects to public facing api objects.
 */
public class MetadataConverters {

    /**
     * Returns a PdfValue object converted from the supplied jni metadata object.
     */
    public static PdfValue nativePdfObjectToPdfValue(final NativePDFObject pdfObject) {
        // A null input gives null, so a null element inside a native array or dictionary becomes a
        // null entry in the converted list or map.
        if (pdfObject == null) {
            return null;
        }
        switch (pdfObject.type()) {
            // NAME and STRING both map to a string PdfValue, so the difference between a PDF name
            // and a PDF string is lost.
            case NAME:
            case STRING: {
                String stringValue = pdfObject.stringValue();
                // A STRING or NAME object with no string value becomes a no-argument PdfValue
                // rather than a null result.
                return (stringValue == null) ? new PdfValue() : new PdfValue(stringValue);
            }
            case DICTIONARY: {
                Map<String, NativePDFObject> mapValue = pdfObject.dictionaryValue();
                // A dictionary or array object with no content returns null rather than an empty
                // PdfValue.
                if (mapValue == null) {
                    return null;
                }
                Map<String, PdfValue> pdfValueMap = new HashMap<>();
                for (Map.Entry<String, NativePDFObject> entry : mapValue.entrySet()) {
                    pdfValueMap.put(entry.getKey(), nativePdfObjectToPdfValue(entry.getValue()));
                }
                return new PdfValue(pdfValueMap);
            }
            case ARRAY: {
                List<NativePDFObject> arrayValue = pdfObject.arrayValue();
                if (arrayValue == null) {
                    return null;
                }
                List<PdfValue> pdfValueList = new ArrayList<>();
                for (NativePDFObject nativeEntry : arrayValue) {
                    pdfValueList.add(nativePdfObjectToPdfValue(nativeEntry));
                }
                return new PdfValue(pdfValueList);
            }
            case INTEGER:
                return new PdfValue(pdfObject.integerValue());
            case BOOLEAN:
                return new PdfValue(pdfObject.booleanValue());
            case DOUBLE:
                return new PdfValue(pdfObject.doubleValue());
            // Any other native type falls back to a no-argument PdfValue instead of failing.
            default:
                return new PdfValue();
        }
    }

    /**
     * Returns a PdfValue object converted from the supplied xmp metadata object
     * - either a single string or an array of dictionaries of strings
     * - a plain dictionary value is unsupported
     */
    public static PdfValue nativeXmpObjectToPdfValue(final NativeXMPMetadataRecord xmpObject) {
        if (xmpObject == null) {
            return null;
        }
        // The single value is checked first, so a record that holds both a single value and
        // multiple values is read as the single string.
        if (xmpObject.getSingleValue() != null) {
            return new PdfValue(xmpObject.getSingleValue());
        }
        // note: so far we can handle only array of dictionaries of string values
        if (xmpObject.getMultipleValues() != null) {
            ArrayList<HashMap<String, String>> arrayValue = xmpObject.getMultipleValues();
            List<PdfValue> arrayOfDictionaries = new ArrayList<>();

            // Each dictionary in the list becomes one PdfValue dictionary, and list order is kept.
            // For example, two maps give an array of two dictionary values.
            for (HashMap<String, String> entry : arrayValue) {
                PdfValue newDictionaryItem = nativeXmpDictionaryToPdfValue(entry);
                arrayOfDictionaries.add(newDictionaryItem);
            }
            return new PdfValue(arrayOfDictionaries);
        }
        // Unknown value
        return null;
    }

    /**
     * Wraps each string value of one XMP dictionary in its own PdfValue, keeping the keys
     * unchanged.
     */
    private static PdfValue nativeXmpDictionaryToPdfValue(HashMap<String, String> nativeDict) {
        Map<String, PdfValue> pdfValueMap = new HashMap<>();
        for (Map.Entry<String, String> entry : nativeDict.entrySet()) {
            pdfValueMap.put(entry.getKey(), new PdfValue(entry.getValue()));
        }
        return new PdfValue(pdfValueMap);
    }

    /**
     * Returns a PDFObject instance used by our jni pdf metadata
     * from our public facing api PdfValue.
     */
    public static NativePDFObject pdfValueToNativePdfObject(final PdfValue value) {
        if (value == null) {
            return null;
        }
        // This mirrors nativePdfObjectToPdfValue, except that a string always becomes a native
        // string and never a name.
        switch (value.getType()) {
            case STRING:
                return NativePDFObject.createString(value.getString());
            case ARRAY: {
                ArrayList<NativePDFObject> nativeArray = new ArrayList<>();
                for (PdfValue arrayItem : value.getArray()) {
                    // A nested NULLOBJ item converts to null, which is added as a null element of
                    // the native array.
                    nativeArray.add(pdfValueToNativePdfObject(arrayItem));
                }
                return NativePDFObject.createArray(nativeArray);
            }
            case DICTIONARY: {
                HashMap<String, NativePDFObject> nativeMap = new HashMap<>();
                for (Map.Entry<String, PdfValue> entry : value.getDictionary().entrySet()) {
                    nativeMap.put(entry.getKey(), pdfValueToNativePdfObject(entry.getValue()));
                }
                return NativePDFObject.createDictionary(nativeMap);
            }
            case DOUBLE:
                return NativePDFObject.createDouble(value.getDouble());
            case INTEGER:
                // The integer is read as a long before it is passed to the native factory.
                return NativePDFObject.createInteger(value.getLong());
            case BOOLEAN:
                return NativePDFObject.createBool(value.getBoolean());
            case NULLOBJ:
                // NULLOBJ has no native counterpart here, so it returns null, just like a null
                // input does.
                return null;
            default:
                // Any type not handled above is rejected with an exception instead of being
                // silently dropped.
                throw new IllegalArgumentException(
                    "PdfValue type " + value.getType() + " cannot be serialized to native!");
        }
    }
}
