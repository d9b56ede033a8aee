// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.PdfValue (a PDF object value: string, number,
// boolean, array or dictionary).
package com.pspdfkit.document;

import java.util.List;
import java.util.Map;

public class PdfValue {
    public enum PdfValueType { NULLOBJ, STRING, INTEGER, DOUBLE, BOOLEAN, ARRAY, DICTIONARY, NAME, DATE }

    private final Object value;
    private final PdfValueType type;

    /** The PDF null object. */
    public PdfValue() { this.value = null; this.type = PdfValueType.NULLOBJ; }
    public PdfValue(String value) { this.value = value; this.type = PdfValueType.STRING; }
    public PdfValue(double value) { this.value = value; this.type = PdfValueType.DOUBLE; }
    public PdfValue(long value) { this.value = value; this.type = PdfValueType.INTEGER; }
    public PdfValue(boolean value) { this.value = value; this.type = PdfValueType.BOOLEAN; }
    public PdfValue(List<PdfValue> value) { this.value = value; this.type = PdfValueType.ARRAY; }
    public PdfValue(Map<String, PdfValue> value) { this.value = value; this.type = PdfValueType.DICTIONARY; }

    public PdfValueType getType() { return type; }
    public Object getValue() { return value; }
    public String getString() { return type == PdfValueType.STRING ? (String) value : null; }
    public boolean getBoolean() { return type == PdfValueType.BOOLEAN && (Boolean) value; }
    public double getDouble() { return value instanceof Number ? ((Number) value).doubleValue() : 0; }
    public long getLong() { return value instanceof Number ? ((Number) value).longValue() : 0; }

    @SuppressWarnings("unchecked")
    public List<PdfValue> getArray() { return type == PdfValueType.ARRAY ? (List<PdfValue>) value : null; }

    @SuppressWarnings("unchecked")
    public Map<String, PdfValue> getDictionary() { return type == PdfValueType.DICTIONARY ? (Map<String, PdfValue>) value : null; }

    @Override public String toString() { return String.valueOf(value); }
}
