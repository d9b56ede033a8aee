/*
 * A FrameLayout that inflates a layout with a password field, sign and cancel buttons and a
 * progress indicator, and forwards button taps to an optional listener. Typing enables the sign
 * button only while the trimmed text is non-empty, and tapping sign hands the field text to the
 * listener. Callers switch the display with showSignatureThrobber, which shows the indicator and
 * hides the text area, and showPasswordDialog, which shows the text area again. Error messages
 * appear on the password field itself.
 */
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.pspdfkit.R;
import com.pspdfkit.internal.utilities.listeners.SimpleTextWatcher;

public class SigningProgressDialog extends FrameLayout {

    /** The default style attribute to use for theming this view. */
    public static final int DEF_STYLE_ATTR = R.attr.pspdf__sharingDialogStyle;

    /** The default style resource to use for theming this view. */
    public static final int DEF_STYLE_RES = R.style.PSPDFKit_SharingDialog;

    /**
     * Set through setListener; onPasswordEntered receives the field text and onPasswordCanceled
     * fires from the cancel button.
     */
    public interface OnSignClickedListener {
        void onPasswordEntered(String password);
        void onPasswordCanceled();
    }

    private View textContainer;
    private TextInputEditText passwordEditText;
    private TextView signButton;
    private View signingThrobber;
    @Nullable
    private OnSignClickedListener listener;

    public SigningProgressDialog(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public SigningProgressDialog(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SigningProgressDialog(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this, so every view reference is assigned before any public
     * method can run.
     */
    private void init(@NonNull final Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.pspdf__signature_list_dialog, this, true);
        textContainer = view.findViewById(R.id.pspdf__signature_text_container);
        passwordEditText = view.findViewById(R.id.pspdf__signature_password_edittext);
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                final boolean isPasswordEntered = s.toString().trim().length() != 0;
                signButton.setEnabled(isPasswordEntered);
            }
        });
        signingThrobber = view.findViewById(R.id.pspdf__signature_throbber);
        signButton = view.findViewById(R.id.pspdf__signature_sign_button);
        signButton.setOnClickListener(this::onSignButtonClick);
        final View cancelButton = view.findViewById(R.id.pspdf__signature_sign_cancel);
        cancelButton.setOnClickListener(this::onCancelButtonClick);
    }

    private void onSignButtonClick(final View button) {
        // With no listener set, taps do nothing.
        if (listener != null) {
            // The text is sent as typed, surrounding spaces included, although the enabling check
            // ignored them.
            listener.onPasswordEntered(passwordEditText.getText().toString());
        }
    }

    private void onCancelButtonClick(final View button) {
        if (listener != null) {
            listener.onPasswordCanceled();
        }
    }

    public void setListener(@Nullable final OnSignClickedListener listener) {
        this.listener = listener;
    }

    public void showError(final String message) {
        passwordEditText.setError(message);
    }

    public void showPasswordDialog() {
        textContainer.setVisibility(View.VISIBLE);
        // Passing null clears any message set by showError or showPasswordError.
        passwordEditText.setError(null);
    }

    public void showPasswordError() {
        passwordEditText.setError("Invalid password.");
    }

    public void showSignatureThrobber() {
        signingThrobber.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the text area's space in the layout, so the view does
        // not shrink while signing.
        textContainer.setVisibility(View.INVISIBLE);
    }
}
