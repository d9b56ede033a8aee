// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeXMPMetadataRecord (an
// XMP entry: one value, or a list of dictionaries).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeXMPMetadataRecord {
    final String mSingleValue;
    final ArrayList<HashMap<String, String>> mMultipleValues;
    final boolean mIsOrdered;

    public NativeXMPMetadataRecord(String singleValue, ArrayList<HashMap<String, String>> multipleValues, boolean isOrdered) {
        this.mSingleValue = singleValue;
        this.mMultipleValues = multipleValues;
        this.mIsOrdered = isOrdered;
    }

    public String getSingleValue() { return mSingleValue; }
    public ArrayList<HashMap<String, String>> getMultipleValues() { return mMultipleValues; }
    public boolean getIsOrdered() { return mIsOrdered; }
}
