/*
 * Lays out a dialog that reports a digital signature's validation result. The constructor themes
 * the context, inflates the layout, inserts a title view at the top of the content group and wires
 * the positive button to the dismiss listener. Callers then fill it in: setStatus colors the title
 * by validation status, setSummary sets the text, and setOnDeleteSignatureHandler shows or hides
 * the remove button. showContent or showValidationError then fades the throbber out and the
 * content in. Removing a signature runs the handler and then triggers the positive button, so
 * removal also dismisses the dialog.
 */
package com.pspdfkit.internal.ui.dialog.signatures;

import androidx.core.content.ContextCompat;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.internal.ui.dialog.utils.ModalDialogStyle;
import com.pspdfkit.internal.utilities.ThemeUtils;
import com.pspdfkit.signatures.ValidationStatus;

public class SignatureInfoDialogLayout extends FrameLayout {
    /**
     * Together with DEF_STYLE_RES, passed to ThemeUtils.getThemeResourceId to pick the theme that
     * wraps the dialog's context.
     */
    public static final int DEF_STYLE_ATTR = R.attr.pspdf__sharingDialogStyle;
    public static final int DEF_STYLE_RES = R.style.PSPDFKit_SharingDialog;
    private final View root;
    private final ViewGroup signatureContent;
    private final TextView signatureSummary;
    private final View signatureThrobber;
    private final SignatureInfoDialogTitleView signatureStatus;

    public interface OnDismissListener {
        void onDismiss(SignatureInfoDialogLayout signatureInfoDialogLayout);
    }

    public SignatureInfoDialogLayout(Context context, final OnDismissListener onDismissListener) {
        // Views inflated and created through getContext() below use this wrapped context, so they
        // pick up the resolved dialog theme.
        super(new ContextThemeWrapper(context, ThemeUtils.getThemeResourceId(context, DEF_STYLE_ATTR, DEF_STYLE_RES)));
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pspdf__signature_info_dialog, this, true);
        this.root = inflate;
        this.signatureContent = (ViewGroup) inflate.findViewById(R.id.pspdf__signature_info_content);
        this.signatureThrobber = this.root.findViewById(R.id.pspdf__signature_info_throbber);
        this.signatureSummary = (TextView) this.root.findViewById(R.id.pspdf__signature_info_summary);
        SignatureInfoDialogTitleView signatureInfoDialogTitleView = new SignatureInfoDialogTitleView(getContext(), new ModalDialogStyle(getContext()));
        this.signatureStatus = signatureInfoDialogTitleView;
        // Index 0 puts the title view before the views already inflated into the content group.
        this.signatureContent.addView(signatureInfoDialogTitleView, 0);
        this.root.findViewById(R.id.pspdf__positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SignatureInfoDialogLayout.this.onPositiveButtonClicked(onDismissListener, view);
            }
        });
    }

    private void onPositiveButtonClicked(OnDismissListener onDismissListener, View view) {
        onDismissListener.onDismiss(this);
    }

    private void onRemoveSignatureClicked(Runnable runnable, View view) {
        runnable.run();
        // Clicking the positive button after the handler sends removal through the same dismiss
        // path as a normal close.
        this.root.findViewById(R.id.pspdf__positive_button).callOnClick();
    }

    /** The remove button's click, as the app's shared ClickHandler calls it. */
    public static void a(SignatureInfoDialogLayout layout, Runnable runnable, View view) {
        layout.onRemoveSignatureClicked(runnable, view);
    }

    /** The positive button's click, as the app's shared ClickHandler calls it. */
    public static void b(SignatureInfoDialogLayout layout, OnDismissListener onDismissListener, View view) {
        layout.onPositiveButtonClicked(onDismissListener, view);
    }

    public void setSummary(CharSequence charSequence) {
        this.signatureSummary.setText(charSequence);
    }

    public void hideThrobberOnContentEnd() {
        this.signatureThrobber.setVisibility(4);
    }

    public void hideThrobberOnValidationErrorEnd() {
        this.signatureThrobber.setVisibility(4);
    }

    /**
     * A null handler hides the remove button; a later call with a non-null handler replaces its
     * click listener.
     */
    public void setOnDeleteSignatureHandler(final Runnable runnable) {
        View removeButton = this.root.findViewById(R.id.pspdf__remove_signature_button);
        if (runnable != null) {
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SignatureInfoDialogLayout.this.onRemoveSignatureClicked(runnable, view);
                }
            });
            removeButton.setVisibility(0);
        } else {
            removeButton.setVisibility(8);
        }
    }

    public void setStatus(ValidationStatus validationStatus) {
        this.signatureStatus.setTitle(R.string.pspdf__signature);
        // The title text is reset to the plain signature label first, which replaces an error
        // title left by showValidationError; a status not listed here keeps the previous colors.
        switch (validationStatus) {
            case VALID:
                this.signatureStatus.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_green));
                this.signatureStatus.setTitleTextColor(-1);
                return;
            case WARNING:
                this.signatureStatus.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_yellow));
                this.signatureStatus.setTitleTextColor(-16777216);
                return;
            case ERROR:
                this.signatureStatus.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_red));
                this.signatureStatus.setTitleTextColor(-1);
                return;
            default:
                return;
        }
    }

    public void showContent() {
        // The throbber fades to transparent and gets its visibility changed only when that fade
        // ends. The content starts at alpha 0 so its fade-in begins from fully transparent even if
        // it was shown before.
        this.signatureThrobber.animate().alpha(0.0f).withEndAction(this::hideThrobberOnContentEnd);
        this.signatureContent.setVisibility(0);
        this.signatureContent.setAlpha(0.0f);
        this.signatureContent.animate().alpha(1.0f);
    }

    /**
     * Follows the same fade sequence as showContent, but forces the title to the error colors and
     * text and changes the summary view's visibility, which later showContent calls do not undo.
     */
    public void showValidationError() {
        this.signatureThrobber.animate().alpha(0.0f).withEndAction(this::hideThrobberOnValidationErrorEnd);
        this.signatureStatus.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_red));
        this.signatureStatus.setTitleTextColor(-1);
        this.signatureStatus.setTitle(R.string.pspdf__digital_signature_error_validation_failed);
        this.signatureContent.setVisibility(0);
        this.signatureContent.setAlpha(0.0f);
        this.signatureSummary.setVisibility(8);
        this.signatureContent.animate().alpha(1.0f);
    }
}
