// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.listeners.SimpleTextWatcher
// (a TextWatcher whose callbacks do nothing unless overridden).
package com.pspdfkit.internal.utilities.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override public void afterTextChanged(Editable s) { }
}
