/*
 * Binds one note editor card to its views and forwards user actions to
 * NoteEditorContract.AdapterCallbacks. The card is either a real comment or reply, or an "add new
 * reply" placeholder. Each bind first clears listeners and visibilities left over from the card
 * this recycled holder showed before. It then fills the author, date, text, options menu, save and
 * cancel controls and review summary. Text edits go through ContentTextWatcher, which reports
 * every change to the callbacks and toggles the save button when the text switches between empty
 * and non-empty. The three-argument bind stores a one-shot focus request that the two-argument
 * bind uses and then clears.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pspdfkit.R;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.internal.annotations.note.adapter.NoteEditorRecyclerViewHolder;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterView.ContextualMenuItem;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.KeyboardUtils;
import com.pspdfkit.internal.utilities.LocalizationUtils;
import com.pspdfkit.internal.utilities.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The viewholder that corresponds to the note editor content card item
 */
public class ContentCardItemViewHolder extends NoteEditorRecyclerViewHolder<NoteEditorContentCard> {

    /**
     * Each view reference is looked up once in the constructor and reused by every later bind, so
     * at any time it shows whatever card was bound last.
     */
    private final TextView authorNameTextView;
    private final TextView createdDateTextView;
    private final EditText itemContentEditText;
    private final ImageView optionsItem;
    private final Button saveButton;
    private final Button cancelButton;
    private final LinearLayout reviewsBoxLayout;
    private final LinearLayout statusDetailsLayout;
    private final LinearLayout explicitEditingControlsLayout;
    private final LinearLayout reviewStateListLayout;
    private final TextView acceptedCountTextView;
    private final TextView completedCountTextView;
    private final TextView cancelledCountTextView;
    private final TextView rejectedCountTextView;
    private final TextView acceptedAuthorsTextView;
    private final TextView completedAuthorsTextView;
    private final TextView cancelledAuthorsTextView;
    private final TextView rejectedAuthorsTextView;
    private final TextView acceptedAuthorsLabel;
    private final TextView completedAuthorsLabel;
    private final TextView cancelledAuthorsLabel;
    private final TextView rejectedAuthorsLabel;
    private final View bottomPadding;

    /**
     * One-shot flag written by the three-argument bind. The two-argument bind reads it and sets it
     * back to false, so a later plain rebind does not request focus again.
     */
    private boolean requestFocus = false;

    /**
     * The watcher added for the card currently bound, removed before the next bind.
     */
    private TextWatcher contentTextWatcher;

    /**
     * Create a new viewholder instance with the given item view.
     *
     * @param itemView The view we should use for this viewholder item.
     */
    public ContentCardItemViewHolder(@NonNull final View itemView) {
        // Lookups run only here. An id absent from the inflated layout leaves its field null,
        // which fails at the first bind that touches it.
        super(itemView);
        authorNameTextView = (TextView) itemView.findViewById(R.id.pspdf__note_editor_item_author_name);
        createdDateTextView = (TextView) itemView.findViewById(R.id.pspdf__note_editor_item_created_date);
        optionsItem = (ImageView) itemView.findViewById(R.id.pspdf__note_editor_item_options_item);
        itemContentEditText = (EditText) itemView.findViewById(R.id.pspdf__note_editor_item_content);
        explicitEditingControlsLayout = (LinearLayout) itemView.findViewById(R.id.pspdf__note_item_explicit_editing_controls_layout);
        cancelButton = (Button) itemView.findViewById(R.id.pspdf__note_editor_item_cancel_button);
        saveButton = (Button) itemView.findViewById(R.id.pspdf__note_editor_item_save_button);
        bottomPadding = itemView.findViewById(R.id.pspdf__note_item_bottom_padding);

        reviewsBoxLayout = (LinearLayout) itemView.findViewById(R.id.pspdf__note_item_reviews_layout);
        reviewStateListLayout = itemView.findViewById(R.id.pspdf__note_item_review_state_list_layout);
        statusDetailsLayout = (LinearLayout) itemView.findViewById(R.id.pspdf__note_item_status_details);

        acceptedCountTextView = itemView.findViewById(R.id.pspdf__note_status_accepted_text_view);
        completedCountTextView = itemView.findViewById(R.id.pspdf__note_status_completed_text_view);
        cancelledCountTextView = itemView.findViewById(R.id.pspdf__note_status_cancelled_text_view);
        rejectedCountTextView = itemView.findViewById(R.id.pspdf__note_status_rejected_text_view);

        acceptedAuthorsLabel = itemView.findViewById(R.id.pspdf__accepted_authors_label);
        completedAuthorsLabel = itemView.findViewById(R.id.pspdf__completed_authors_label);
        cancelledAuthorsLabel = itemView.findViewById(R.id.pspdf__cancelled_authors_label);
        rejectedAuthorsLabel = itemView.findViewById(R.id.pspdf__rejected_authors_label);

        acceptedAuthorsTextView = itemView.findViewById(R.id.pspdf__accepted_authors_text_box);
        completedAuthorsTextView = itemView.findViewById(R.id.pspdf__completed_authors_text_box);
        cancelledAuthorsTextView = itemView.findViewById(R.id.pspdf__cancelled_authors_text_box);
        rejectedAuthorsTextView = itemView.findViewById(R.id.pspdf__rejected_authors_text_box);
    }

    /**
     * Converts a list of string items into a comma separated string. e.g. for the list ["a", "b"] you get the string "a, b".
     *
     * @param items the strings to join
     */
    private String listToString(@NonNull final List<String> items) {
        // Appends the separator after each element except the last, so ["a", "b", "c"] gives "a,
        // b, c". A single element comes back unchanged, and an empty list gives an empty string.
        final StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < items.size(); i++) {
            stringBuilder.append(items.get(i));

            if (i < items.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Clear focus from note text item
     */
    public void clearFocus() {
        // The keyboard is hidden as a separate step from clearing focus.
        itemContentEditText.clearFocus();
        KeyboardUtils.hideKeyboard(itemContentEditText);
    }

    /**
     *
     * @param contentCard details holder for data to be bind to the item
     * @param adapterCallbacks informs the adapter of certain events eg. edit text changes, options menu items clicks etc
     * @param requestFocus if true then request focus to note edit text item and trigger keyboard to be launched
     */
    public void bind(@NonNull final NoteEditorContentCard contentCard, @NonNull final NoteEditorContract.AdapterCallbacks adapterCallbacks, boolean requestFocus) {
        // Stored in the field rather than passed on because the overridden two-argument bind has
        // no parameter for it. That bind resets the field to false once the request has been
        // considered.
        this.requestFocus = requestFocus;
        bind(contentCard, adapterCallbacks);
    }

    /**
     * Resets shared state first (the status bar listener and the previous text watcher), then
     * takes one of two branches. The placeholder branch hides everything but the text field, while
     * the card branch fills every section and attaches new listeners. Listeners are reassigned on
     * each call because the holder is reused for different cards, and a leftover listener would
     * report events for the wrong card.
     */
    @Override
    public void bind(@NonNull final NoteEditorContentCard contentCard, @NonNull final NoteEditorContract.AdapterCallbacks adapterCallbacks) {
        // Enable/Disable user ability to click on edit text item to edit reply/comment
        final boolean isEditableNoteItemTextArea = contentCard.isContentEditingTextAreaEnabled();
        // A disabled field takes no typing or taps. The same flag later decides whether a pending
        // focus request is honoured.
        itemContentEditText.setEnabled(isEditableNoteItemTextArea);
        itemContentEditText.setHint(LocalizationUtils.getString(itemContentEditText.getContext(), R.string.pspdf__hint_add_your_comment));

        // Cleared on every bind because the placeholder branch never sets a status bar listener,
        // so it must not keep the one from a card shown earlier.
        reviewStateListLayout.setOnClickListener(null);

        // Removed before any setText so the watcher of the previous card does not receive the new text.
        if (contentTextWatcher != null) {
            itemContentEditText.removeTextChangedListener(contentTextWatcher);
            contentTextWatcher = null;
        }

        // Check if content card is an add new reply placeholder.
        if (contentCard.isAddNewReplyPlaceholder()) {
            // All ui components which should not be visible are hidden.
            explicitEditingControlsLayout.setVisibility(View.GONE);
            authorNameTextView.setVisibility(View.GONE);
            reviewsBoxLayout.setVisibility(View.GONE);
            optionsItem.setVisibility(View.GONE);
            createdDateTextView.setVisibility(View.GONE);
            bottomPadding.setVisibility(View.VISIBLE);
            // Runs with no watcher attached: the old one was removed above and this branch adds
            // none, so clearing the text reports nothing to the callbacks.
            itemContentEditText.setText("");
            // A placeholder never takes focus on bind, so any pending request is dropped here
            // rather than carried over to the next card.
            requestFocus = false;

            // Notifies the adapter when the add new reply card gains focus.
            itemContentEditText.setOnFocusChangeListener((view, hasFocus) -> {
                // If the callback returns true, focus is given up at once and the field does not
                // stay focused. If it returns false, the field keeps the focus it just gained.
                if (adapterCallbacks != null && hasFocus && adapterCallbacks.onAddNewReplyCardClicked()) {
                    itemContentEditText.clearFocus();
                }
            });
        } else {
            // Set author name
            authorNameTextView.setVisibility(View.VISIBLE);
            authorNameTextView.setText(contentCard.getAuthorName());

            // Set date
            createdDateTextView.setVisibility(View.VISIBLE);
            createdDateTextView.setText(contentCard.getCreationDateText());

            // Bind options menu item
            configureOptionsItem(contentCard, adapterCallbacks);

            // Set the note item content text
            final String contentText = contentCard.getContentText();
            // The text is set before the new watcher is attached, so showing the stored text is
            // not reported back through onContentTextUpdated as if it were an edit.
            itemContentEditText.setText(contentText);
            // Removes the placeholder's focus listener, which this recycled view may still carry
            // from an earlier bind.
            itemContentEditText.setOnFocusChangeListener(null);

            // Add text watcher to detect note text updates
            contentTextWatcher = new ContentCardItemViewHolder.ContentTextWatcher(contentCard, adapterCallbacks, isEmpty -> {
                // Disable save button if text is empty. Only enabled when note text has data.
                saveButton.setEnabled(!isEmpty);
            });
            // Kept in the field so the next bind can remove exactly this watcher.
            itemContentEditText.addTextChangedListener(contentTextWatcher);

            // Gain focus on edit text and launch keyboard
            if (requestFocus) {
                // A request on a disabled field is dropped without focusing, but the flag is still
                // reset below.
                if (isEditableNoteItemTextArea) {
                    // Posted, so focus and keyboard are requested later on the UI thread, after
                    // this bind has returned, rather than in the middle of binding.
                    itemContentEditText.post(() -> {
                        itemContentEditText.requestFocus();
                        KeyboardUtils.showKeyboard(itemContentEditText);
                    });
                }
                requestFocus = false; // Reset to default after usage
            }

            // Disable save button if the content text is empty
            saveButton.setEnabled(!TextUtils.isEmpty(contentText));

            // Show or hide controls for explicit editing.
            final boolean shouldPreferExplicitInteraction = contentCard.prefersExplicitInteractionForCommentCreation();
            // When explicit interaction is preferred, the save/cancel row is shown and the bottom
            // padding is hidden. Otherwise the padding is shown and the row is hidden, so exactly
            // one of the two is visible.
            explicitEditingControlsLayout.setVisibility(shouldPreferExplicitInteraction ? View.VISIBLE : View.GONE);
            bottomPadding.setVisibility(shouldPreferExplicitInteraction ? View.GONE : View.VISIBLE);


            if (adapterCallbacks != null) {
                // On save button click listener
                saveButton.setOnClickListener(view -> onSaveClick(this, adapterCallbacks, view));

                // On cancel button click listener
                cancelButton.setOnClickListener(view -> onCancelClick(this, adapterCallbacks, view));

            }

            final AnnotationReviewSummary reviewSummary = contentCard.getAnnotationReviewSummary();
            // A card without a review summary hides the whole reviews box and skips the per-state
            // setup.
            if (reviewSummary == null) {
                reviewsBoxLayout.setVisibility(View.GONE);
            } else {

                // Every count, label and author list starts hidden and unselected, so a recycled
                // holder shows only the states present in this summary. Each state block below
                // re-shows its own three views.
                acceptedCountTextView.setVisibility(View.GONE);
                completedCountTextView.setVisibility(View.GONE);
                cancelledCountTextView.setVisibility(View.GONE);
                rejectedCountTextView.setVisibility(View.GONE);

                acceptedCountTextView.setSelected(false);
                completedCountTextView.setSelected(false);
                cancelledCountTextView.setSelected(false);
                rejectedCountTextView.setSelected(false);

                acceptedAuthorsLabel.setVisibility(View.GONE);
                completedAuthorsLabel.setVisibility(View.GONE);
                cancelledAuthorsLabel.setVisibility(View.GONE);
                rejectedAuthorsLabel.setVisibility(View.GONE);

                acceptedAuthorsTextView.setVisibility(View.GONE);
                completedAuthorsTextView.setVisibility(View.GONE);
                cancelledAuthorsTextView.setVisibility(View.GONE);
                rejectedAuthorsTextView.setVisibility(View.GONE);

                reviewsBoxLayout.setVisibility(View.VISIBLE);
                reviewStateListLayout.setClickable(true);
                reviewStateListLayout.setOnClickListener(view -> onStatusBarClick(adapterCallbacks, contentCard, view));

                final Map<AuthorState, List<String>> reviewNames = reviewSummary.getReviewNames();

                // Hide if we don't have any review.
                boolean isReviewBoxEmpty = reviewNames.isEmpty();

                // Hide if we only have a NONE state and no reviews.
                isReviewBoxEmpty = isReviewBoxEmpty || (reviewNames.size() == 1 && reviewNames.containsKey(AuthorState.NONE));

                // Overrides the VISIBLE set just above. For example, {NONE: ["x"]} hides the box,
                // while {NONE: ["x"], ACCEPTED: ["a"]} shows it.
                reviewsBoxLayout.setVisibility(isReviewBoxEmpty ? View.GONE : View.VISIBLE);

                // For {ACCEPTED: ["a", "b"]} the count reads "2" and the author line reads "a, b".
                // The count is marked selected only if the current user's state is ACCEPTED. A
                // missing or empty list leaves all three views hidden.
                List<String> reviewUsers = reviewNames.get(AuthorState.ACCEPTED);
                if (reviewUsers != null && !reviewUsers.isEmpty()) {
                    acceptedCountTextView.setVisibility(View.VISIBLE);
                    acceptedCountTextView.setText(Integer.toString(reviewUsers.size()));
                    acceptedCountTextView.setSelected(reviewSummary.getCurrentUserState() == AuthorState.ACCEPTED);
                    acceptedAuthorsTextView.setVisibility(View.VISIBLE);
                    acceptedAuthorsTextView.setText(listToString(reviewUsers));
                    acceptedAuthorsLabel.setVisibility(View.VISIBLE);
                }

                // The completed, cancelled and rejected blocks follow the same pattern as
                // accepted. Each reads only its own key and its own views, so their order does not
                // affect the result.
                reviewUsers = reviewNames.get(AuthorState.COMPLETED);
                if (reviewUsers != null && !reviewUsers.isEmpty()) {
                    completedCountTextView.setVisibility(View.VISIBLE);
                    completedCountTextView.setText(Integer.toString(reviewUsers.size()));
                    completedCountTextView.setSelected(reviewSummary.getCurrentUserState() == AuthorState.COMPLETED);
                    completedAuthorsTextView.setVisibility(View.VISIBLE);
                    completedAuthorsTextView.setText(listToString(reviewUsers));
                    completedAuthorsLabel.setVisibility(View.VISIBLE);
                }

                reviewUsers = reviewNames.get(AuthorState.CANCELLED);
                if (reviewUsers != null && !reviewUsers.isEmpty()) {
                    cancelledCountTextView.setVisibility(View.VISIBLE);
                    cancelledCountTextView.setText(Integer.toString(reviewUsers.size()));
                    cancelledCountTextView.setSelected(reviewSummary.getCurrentUserState() == AuthorState.CANCELLED);
                    cancelledAuthorsTextView.setVisibility(View.VISIBLE);
                    cancelledAuthorsTextView.setText(listToString(reviewUsers));
                    cancelledAuthorsLabel.setVisibility(View.VISIBLE);
                }

                reviewUsers = reviewNames.get(AuthorState.REJECTED);
                if (reviewUsers != null && !reviewUsers.isEmpty()) {
                    rejectedCountTextView.setVisibility(View.VISIBLE);
                    rejectedCountTextView.setText(Integer.toString(reviewUsers.size()));
                    rejectedCountTextView.setSelected(reviewSummary.getCurrentUserState() == AuthorState.REJECTED);
                    rejectedAuthorsTextView.setVisibility(View.VISIBLE);
                    rejectedAuthorsTextView.setText(listToString(reviewUsers));
                    rejectedAuthorsLabel.setVisibility(View.VISIBLE);
                }

                // The per-author details follow the card's expanded flag. Toggling that flag is
                // left to the status bar callback, which receives this card.
                statusDetailsLayout.setVisibility(contentCard.isReviewStatusBoxExpanded() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Methods to configure and bind note options menu item
     */
    private void configureOptionsItem(@NonNull NoteEditorContentCard noteEditorContentCard,
                                      @NonNull NoteEditorContract.AdapterCallbacks adapterCallbacks) {
        // Fails fast on null arguments before the click lambda below captures them.
        Preconditions.requireArgumentNotNull(noteEditorContentCard, "contentCard");
        Preconditions.requireArgumentNotNull(adapterCallbacks, "adapterCallbacks");

        // Set optionsItem view state
        final Set<ContextualMenuItem> enabledContextualToolbarItems = noteEditorContentCard.getEnabledContextualToolbarItems();
        // With no enabled items the icon is hidden. Its previous click listener stays attached,
        // but a GONE view cannot be tapped.
        if (enabledContextualToolbarItems.isEmpty()) {
            optionsItem.setVisibility(View.GONE);
        } else {
            optionsItem.setVisibility(View.VISIBLE);
            // On Options Item Click - PopupMenu can be used only where there are actions to be performed on note text item,
            optionsItem.setOnClickListener(view -> onOptionsItemClick(this, enabledContextualToolbarItems, adapterCallbacks, noteEditorContentCard, view));
        }
    }

    /**
     * Watcher tied to one card and one set of callbacks. It reports every text change for that
     * card and calls the empty-state listener only when the text crosses between empty and
     * non-empty.
     */
    public static class ContentTextWatcher implements TextWatcher {
        public interface EmptyStateChangeListener {
            void onEmptyStateChanged(boolean isEmpty);
        }

        NoteEditorContentCard noteEditorContentCard;
        NoteEditorContract.AdapterCallbacks adapterCallbacks;
        private final EmptyStateChangeListener emptyStateChangeListener;
        /**
         * Written by beforeTextChanged, which the framework calls before each onTextChanged, so
         * the initial false is overwritten before it is ever read.
         */
        private boolean wasEmptyBeforeChange;

        public ContentTextWatcher(@NonNull NoteEditorContentCard noteEditorContentCard, @NonNull NoteEditorContract.AdapterCallbacks adapterCallbacks, EmptyStateChangeListener emptyStateChangeListener) {
            this.noteEditorContentCard = noteEditorContentCard;
            this.adapterCallbacks = adapterCallbacks;
            this.emptyStateChangeListener = emptyStateChangeListener;
            this.wasEmptyBeforeChange = false;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The sequence here is the whole text before the edit, so this records the field's
            // state, not that of the replaced range.
            wasEmptyBeforeChange = TextUtils.isEmpty(charSequence);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // In onTextChanged the sequence holds the full text after the edit, so the callback
            // receives the complete new content, not just the inserted part.
            final String updatedText = charSequence.toString();
            adapterCallbacks.onContentTextUpdated(noteEditorContentCard, updatedText);

            final boolean isNowEmpty = TextUtils.isEmpty(updatedText);
            // "a" to "ab" calls nothing. "a" to "" calls the listener with true, and "" to "x"
            // calls it with false.
            if (isNowEmpty != wasEmptyBeforeChange) {
                emptyStateChangeListener.onEmptyStateChanged(isNowEmpty);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    }

    private static void onOptionsItemClick(ContentCardItemViewHolder contentCardItemViewHolder, Set<ContextualMenuItem> enabledContextualToolbarItems, NoteEditorContract.AdapterCallbacks adapterCallbacks, NoteEditorContentCard noteEditorContentCard, View view) {
        // Anchored to the options icon so the popup opens beside it.
        PopupMenu popupMenu = new PopupMenu(contentCardItemViewHolder.itemView.getContext(), contentCardItemViewHolder.optionsItem);
        popupMenu.getMenuInflater().inflate(R.menu.pspdf__menu_note_annotation_editor_options, popupMenu.getMenu());

        // Get all menu items
        for (final ContextualMenuItem contextualMenuItem : enabledContextualToolbarItems) {
            // Each enabled item is found by its menu id, and ids not in the inflated menu are
            // skipped. Items not in the set keep the visibility the menu resource gives them.
            final MenuItem menuItem = popupMenu.getMenu().findItem(contextualMenuItem.getMenuItemId());
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
        }

        // Register a listener to handle note options click
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            // Focus and keyboard are dropped for any choice, before the callbacks are checked or
            // called.
            contentCardItemViewHolder.itemContentEditText.clearFocus();
            KeyboardUtils.hideKeyboard(contentCardItemViewHolder.itemContentEditText);

            if (adapterCallbacks == null) {
                return false;
            }

            // Maps the clicked menu id back to a ContextualMenuItem. Delete and set-status return
            // true, while share and any unmatched id return false.
            if (menuItem.getItemId() == R.id.pspdf__note_editor_option_delete_reply) {
                adapterCallbacks.onContextualMenuItemClicked(noteEditorContentCard, ContextualMenuItem.DELETE);
                return true;
            } else if (menuItem.getItemId() == R.id.pspdf__note_editor_option_set_reply_status) {
                adapterCallbacks.onContextualMenuItemClicked(noteEditorContentCard, ContextualMenuItem.SET_STATUS);
                return true;
            } else if (menuItem.getItemId() == R.id.pspdf__note_editor_option_share) {
                adapterCallbacks.onContextualMenuItemClicked(noteEditorContentCard, ContextualMenuItem.SHARE);
                return false;
            }

            return false;
        });

        // Trigger menu item list view to display
        popupMenu.show();
    }

    private static void onCancelClick(ContentCardItemViewHolder contentCardItemViewHolder, NoteEditorContract.AdapterCallbacks adapterCallbacks, View view) {
        // The adapter is told first and focus is cleared afterwards. Unlike clearFocus, this does
        // not hide the keyboard.
        adapterCallbacks.onCancelButtonClicked();
        contentCardItemViewHolder.itemContentEditText.clearFocus();
    }

    private static void onSaveClick(ContentCardItemViewHolder contentCardItemViewHolder, NoteEditorContract.AdapterCallbacks adapterCallbacks, View view) {
        // Same order as cancel: the adapter is notified, then focus is cleared without hiding the
        // keyboard.
        adapterCallbacks.onSaveButtonClicked();
        contentCardItemViewHolder.itemContentEditText.clearFocus();
    }

    /** The status bar click, as the app's shared ClickHandler calls it. */
    public static void e(NoteEditorContract.AdapterCallbacks adapterCallbacks, NoteEditorContentCard noteEditorContentCard, View view) {
        // Public entry point that only forwards its three arguments unchanged to onStatusBarClick.
        onStatusBarClick(adapterCallbacks, noteEditorContentCard, view);
    }

    private static void onStatusBarClick(NoteEditorContract.AdapterCallbacks adapterCallbacks, NoteEditorContentCard noteEditorContentCard, View view) {
        // With null callbacks the click does nothing.
        if (adapterCallbacks != null) {
            adapterCallbacks.onContentCardItemStatusBarClicked(noteEditorContentCard);
        }
    }
}
