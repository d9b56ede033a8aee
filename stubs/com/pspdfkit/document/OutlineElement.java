// Stand-in for the PDF SDK's public outline entry (com.pspdfkit.document.OutlineElement): one entry of a document's
// table of contents, with its title, look, action, page label and children, made through its Builder.
package com.pspdfkit.document;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pspdfkit.annotations.actions.Action;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OutlineElement {
    @NonNull private final String title;
    private final int color;
    private final int style;
    private final boolean expanded;
    @Nullable private final Action action;
    @Nullable private final String pageLabel;
    @NonNull private final List<OutlineElement> children;

    private OutlineElement(Builder b) {
        title = b.title;
        color = b.color;
        style = b.style;
        expanded = b.expanded;
        action = b.action;
        pageLabel = b.pageLabel;
        children = Collections.unmodifiableList(new ArrayList<>(b.children));
    }

    @NonNull public String getTitle() { return title; }

    public int getColor() { return color; }

    /** 0 plain, 1 bold, 2 italic, 3 bold and italic. */
    public int getStyle() { return style; }

    public boolean isExpanded() { return expanded; }

    @Nullable public Action getAction() { return action; }

    @Nullable public String getPageLabel() { return pageLabel; }

    @NonNull public List<OutlineElement> getChildren() { return children; }

    public boolean hasChildren() { return !children.isEmpty(); }

    public static final class Builder {
        private final String title;
        private int color = Color.BLACK;
        private int style;
        private boolean expanded;
        private Action action;
        private String pageLabel;
        private List<OutlineElement> children = new ArrayList<>();

        public Builder(@NonNull String title) { this.title = title; }

        public Builder setColor(int color) { this.color = color; return this; }

        public Builder setStyle(int style) { this.style = style; return this; }

        public Builder setExpanded(boolean expanded) { this.expanded = expanded; return this; }

        public Builder setAction(@Nullable Action action) { this.action = action; return this; }

        public Builder setPageLabel(@Nullable String pageLabel) { this.pageLabel = pageLabel; return this; }

        public Builder setChildren(@NonNull List<OutlineElement> children) { this.children = children; return this; }

        public OutlineElement build() { return new OutlineElement(this); }
    }
}
