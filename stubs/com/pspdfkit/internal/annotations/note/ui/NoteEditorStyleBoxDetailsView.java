// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView
// (the note editor's style box: the icon and colour pickers of a note): only the two click handlers
// that the app's shared ClickHandler calls, which select an icon or a colour.
package com.pspdfkit.internal.annotations.note.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NoteEditorStyleBoxDetailsView extends FrameLayout {
    private String selectedIconName;
    private Integer selectedColor;

    public NoteEditorStyleBoxDetailsView(Context context) {
        super(context);
    }

    private java.util.List<String> iconItems = java.util.Collections.emptyList();
    private java.util.List<Integer> colorItems = java.util.Collections.emptyList();
    private com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterCallbacks adapterCallbacks;

    /** Takes the icons and colours to offer; the stand-in draws no picker views for them. */
    public void createViewsForItems(java.util.List<String> iconItems, java.util.List<Integer> colorItems) {
        this.iconItems = iconItems;
        this.colorItems = colorItems;
    }

    public void setAdapterCallbacks(com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterCallbacks adapterCallbacks) {
        this.adapterCallbacks = adapterCallbacks;
    }

    public void setSelectedIconItem(String iconName) {
        this.selectedIconName = iconName;
    }

    public String getSelectedIconName() {
        return selectedIconName;
    }

    public Integer getSelectedColor() {
        return selectedColor;
    }

    /** An icon of the picker was clicked: it becomes the selected icon. */
    public static void a(NoteEditorStyleBoxDetailsView view, String iconName, View clicked) {
        view.selectedIconName = iconName;
    }

    /** A colour of the picker was clicked: it becomes the selected colour. */
    public static void b(NoteEditorStyleBoxDetailsView view, Integer color, View clicked) {
        view.selectedColor = color;
    }
}
