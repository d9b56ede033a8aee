// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorStyleBoxCard
// (the note editor's style box card: the note's icon and colour, the choices offered, and whether the
// box is open): the members that the project's style box view holder reads.
package com.pspdfkit.internal.annotations.note.mvp.item;

import java.util.List;

public class NoteEditorStyleBoxCard {
    private final String styleText;
    private final List<String> pickerIcons;
    private final List<Integer> pickerColors;
    private String selectedIconItem;
    private Integer selectedColor;
    private boolean expanded;

    public NoteEditorStyleBoxCard(String styleText, List<String> pickerIcons, List<Integer> pickerColors,
                                  String selectedIconItem, Integer selectedColor) {
        this.styleText = styleText;
        this.pickerIcons = pickerIcons;
        this.pickerColors = pickerColors;
        this.selectedIconItem = selectedIconItem;
        this.selectedColor = selectedColor;
    }

    public String getStyleText() { return styleText; }
    public List<String> getPickerIcons() { return pickerIcons; }
    public List<Integer> getPickerColors() { return pickerColors; }
    public String getSelectedIconItem() { return selectedIconItem; }
    public Integer getSelectedColor() { return selectedColor; }
    public boolean isExpanded() { return expanded; }
}
