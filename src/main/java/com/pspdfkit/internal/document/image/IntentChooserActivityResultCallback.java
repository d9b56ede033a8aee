/*
 * Routes an activity result back into the image picker fragment. Mode 0 treats the result as an
 * ActivityResult from picking an image, and every other mode treats it as a Boolean permission
 * grant.
 */
package com.pspdfkit.internal.document.image;

import results.ProductionDatum;

public final class IntentChooserActivityResultCallback implements ProductionDatum {
    // Selects which fragment callback receives the result.
    public final int mode;
    public final IntentChooserImagePickerFragment fragment;

    public IntentChooserActivityResultCallback(IntentChooserImagePickerFragment intentChooserImagePickerFragment, int mode) {
        this.mode = mode;
        this.fragment = intentChooserImagePickerFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                IntentChooserImagePickerFragment.handleImagePickerResult(this.fragment, (IntentChooserImagePickerFragment.ActivityResult) result);
                return;
            default:
                // Unboxing throws a NullPointerException on a null result and a ClassCastException
                // on any non-Boolean value.
                boolean booleanValue = (Boolean) result;
                IntentChooserImagePickerFragment.handlePermissionResult(this.fragment, booleanValue);
                return;
        }
    }
}
