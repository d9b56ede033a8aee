// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePDFObject (a PDF
// object: a value of one of the PDF types, held here in memory).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativePDFObject {
    private final NativePDFObjectType type;
    private final Object value;

    private NativePDFObject(NativePDFObjectType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static NativePDFObject createString(String value) { return new NativePDFObject(NativePDFObjectType.STRING, value); }
    public static NativePDFObject createInteger(long value) { return new NativePDFObject(NativePDFObjectType.INTEGER, value); }
    public static NativePDFObject createDouble(double value) { return new NativePDFObject(NativePDFObjectType.DOUBLE, value); }
    public static NativePDFObject createBool(boolean value) { return new NativePDFObject(NativePDFObjectType.BOOLEAN, value); }
    public static NativePDFObject createArray(ArrayList<NativePDFObject> value) { return new NativePDFObject(NativePDFObjectType.ARRAY, value); }
    public static NativePDFObject createDictionary(HashMap<String, NativePDFObject> value) { return new NativePDFObject(NativePDFObjectType.DICTIONARY, value); }

    public NativePDFObjectType type() { return type; }

    public String stringValue() { return value instanceof String ? (String) value : null; }
    public long integerValue() { return value instanceof Number ? ((Number) value).longValue() : 0; }
    public double doubleValue() { return value instanceof Number ? ((Number) value).doubleValue() : 0; }
    public boolean booleanValue() { return value instanceof Boolean && (Boolean) value; }

    @SuppressWarnings("unchecked")
    public ArrayList<NativePDFObject> arrayValue() { return type == NativePDFObjectType.ARRAY ? (ArrayList<NativePDFObject>) value : null; }

    @SuppressWarnings("unchecked")
    public HashMap<String, NativePDFObject> dictionaryValue() { return type == NativePDFObjectType.DICTIONARY ? (HashMap<String, NativePDFObject>) value : null; }
}
