/*
 * Binds the note style box card. Its header shows the selected icon, tinted over the selected
 * color, next to the style name. Its details area rebuilds the icon and color pickers on each bind
 * and reports picks through the adapter callbacks. Tapping the header only asks the callbacks to
 * toggle, and the card's expanded flag then drives the chevron rotation and the animated showing
 * or hiding of the details.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pspdfkit.R;
import com.pspdfkit.internal.annotations.note.adapter.NoteEditorRecyclerViewHolder;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorStyleBoxCard;
import com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView;
import com.pspdfkit.internal.utilities.LocalizationUtils;
import com.pspdfkit.internal.utilities.PresentationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;

/**
 * The view holder that corresponds to the note editor style box item
 */
public class StyleBoxCardItemViewHolder extends NoteEditorRecyclerViewHolder<NoteEditorStyleBoxCard> {

    private final View styleBoxHeaderRootView;
    private final LinearLayout styleBoxDetailRootView;
    private final LinearLayout styleBoxRootView;
    private final ImageView stylePreviewImageView;
    private final TextView styleNameTextView;
    private final ImageView chevronImageView;
    private final NoteEditorStyleBoxDetailsView noteEditorStyleBoxDetailsView;

    /**
     * Create a new viewholder instance with the given item view.
     *
     * @param itemView The view we should use for this viewholder item.
     */
    public StyleBoxCardItemViewHolder(@NonNull View itemView) {
        super(itemView);
        styleBoxRootView = itemView.findViewById(R.id.pspdf__style_box_card);
        styleBoxHeaderRootView = itemView.findViewById(R.id.pspdf__note_item_style_box_header);
        styleBoxDetailRootView = itemView.findViewById(R.id.pspdf__note_item_style_box_detail_view_root);
        stylePreviewImageView = itemView.findViewById(R.id.pspdf__note_item_style_box_preview_image);
        styleNameTextView = itemView.findViewById(R.id.pspdf__note_item_style_box_current_style);
        chevronImageView = itemView.findViewById(R.id.pspdf__note_item_style_box_chevron);
        noteEditorStyleBoxDetailsView = itemView.findViewById(R.id.pspdf__note_item_style_box_details);

    }

    @Override
    public void bind(@NonNull NoteEditorStyleBoxCard noteEditorStyleBoxCard, NoteEditorContract.AdapterCallbacks adapterCallbacks) {

        // The listener only reports the tap. The expanded state changes on a later bind, once
        // isExpanded reflects it.
        styleBoxHeaderRootView.setOnClickListener(view -> {
            if (adapterCallbacks != null) {
                adapterCallbacks.onStyleBoxExpandCollapseButtonClicked();
            }
        });

        // Style preview on style box header
        final String selectedIconName = noteEditorStyleBoxCard.getSelectedIconItem();
        // The preview is updated only when the icon name, the resolved drawable and the color are
        // all present. Otherwise the image, description and background from the previous bind stay
        // as they were.
        if (selectedIconName != null) {
            final Context context = stylePreviewImageView.getContext();
            final Drawable previewIconDrawable = ViewUtils.getDrawable(context, PresentationUtils.getNoteAnnotationIconRes(selectedIconName));
            final Integer selectedColor = noteEditorStyleBoxCard.getSelectedColor();
            if (previewIconDrawable != null && selectedColor != null) {
                final ColorDrawable selectedPreviewBackgroundDrawable = new ColorDrawable(selectedColor);
                final int selectedIconTintColorId = ContextCompat.getColor(context, R.color.pspdf__note_editor_style_box_icon_tint);
                // compositeColors draws the tint resource color over the selected color. A
                // translucent tint therefore yields a blend of the two, while an opaque tint
                // yields the tint unchanged.
                final int selectedIconTintColor = ColorUtils.compositeColors(selectedIconTintColorId, selectedColor);
                // SRC_ATOP paints the color only where the icon has pixels, keeping its shape and
                // transparent areas.
                previewIconDrawable.setColorFilter(selectedIconTintColor, PorterDuff.Mode.SRC_ATOP);

                stylePreviewImageView.setImageDrawable(previewIconDrawable);
                stylePreviewImageView.setContentDescription(LocalizationUtils.getString(context, PresentationUtils.getNoteAnnotationIconDisplayNameRes(selectedIconName)));
                ViewUtils.animateBackgroundChange(stylePreviewImageView, selectedPreviewBackgroundDrawable, 300);
            }
        }

        // Style name on style box header
        styleNameTextView.setText(noteEditorStyleBoxCard.getStyleText());

        // Clear default sub views in list view detail
        noteEditorStyleBoxDetailsView.removeAllViews();
        // The old picker views are removed just before this, so a recycled holder does not stack a
        // second set of icons and colors.
        noteEditorStyleBoxDetailsView.createViewsForItems(noteEditorStyleBoxCard.getPickerIcons(), noteEditorStyleBoxCard.getPickerColors());

        // Callback events from style box details, ie. note style item clicks
        noteEditorStyleBoxDetailsView.setAdapterCallbacks(adapterCallbacks);

        // Specify selected item for the detail view items, ie. which item should be visually selected
        noteEditorStyleBoxDetailsView.setSelectedIconItem(selectedIconName);

        // Rotating to 180 degrees flips the chevron while expanded, and 0 turns it back when
        // collapsed.
        final float arrowRotation = noteEditorStyleBoxCard.isExpanded() ? 180f : 0f;
        chevronImageView.animate().rotation(arrowRotation);
        // Must run before the visibility change below so the transition records the layout before
        // and after and animates between them.
        TransitionManager.beginDelayedTransition(styleBoxRootView);
        if (noteEditorStyleBoxCard.isExpanded()) {
            styleBoxDetailRootView.setVisibility(View.VISIBLE);
        } else {
            styleBoxDetailRootView.setVisibility(View.GONE);
        }
    }
}
