// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.document.DataProviderShim (hands a public
// DataProvider to the engine as a native data provider).
package com.pspdfkit.internal.document;

import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.internal.jni.NativeDataProvider;

public class DataProviderShim extends NativeDataProvider {
    private final DataProvider dataProvider;

    public DataProviderShim(DataProvider dataProvider) { this.dataProvider = dataProvider; }

    public DataProvider getDataProvider() { return dataProvider; }
}
