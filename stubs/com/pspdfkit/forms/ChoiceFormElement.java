// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.ChoiceFormElement (list or combo box: options
// and the selected ones).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;
import java.util.ArrayList;
import java.util.List;

public abstract class ChoiceFormElement extends FormElement {
    private final List<FormOption> options;
    private List<Integer> selectedIndexes = new ArrayList<>();

    protected ChoiceFormElement(String name, WidgetAnnotation annotation, List<FormOption> options) {
        super(name, annotation);
        this.options = options == null ? new ArrayList<FormOption>() : new ArrayList<>(options);
    }

    public List<FormOption> getOptions() { return options; }
    public List<Integer> getSelectedIndexes() { return selectedIndexes; }
    public void setSelectedIndexes(List<Integer> indexes) { selectedIndexes = new ArrayList<>(indexes); }

    @Override void reset() { selectedIndexes = new ArrayList<>(); }
}
