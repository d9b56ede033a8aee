/*
 * Feeds search results to an Android AdapterView, one row per result. Each row shows a page label
 * or page number and a snippet with the matched range highlighted. Results are appended in batches
 * and kept sorted. Colours come from a ListItemTheme: the highlight colours go into two shared
 * spans at construction, and the row background and text colours are applied when a row view is
 * first inflated. Rows are recycled, and each keeps its TextViews in a SearchResultsHolder stored
 * as the view's tag.
 */
package com.pspdfkit.internal.text;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.document.search.SearchResult;
import com.pspdfkit.internal.utilities.LocalizationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter {
    /**
     * Shared by every row's snippet and built once from the theme, so later theme changes do not
     * reach it.
     */
    public final BackgroundColorSpan highlightSpan;
    public final ForegroundColorSpan highlightTextColorSpan;
    /**
     * Holds the host view; its getContext() supplies the Context used for localised strings.
     */
    private final View context;
    private final LayoutInflater inflater;
    private final ListItemTheme itemTheme;
    /**
     * Re-sorted by SearchResult's natural ordering on each addResults call. Because it is public
     * and also returned by getResults, changes made from outside skip both the sorting and
     * notifyDataSetChanged.
     */
    public final List<SearchResult> results;
    private final int searchResultViewId;
    private final boolean showPageLabels;

    /**
     * Mutable colour set. The adapter reads it only at construction and at row inflation, so a
     * setter called later affects only rows inflated after that.
     */
    public static class ListItemTheme {
        private int highlightBackgroundColor;
        private int highlightTextColor;
        private int listItemBackgroundColor;
        private int listItemSubtitleColor;
        private int listItemTitleColor;

        public static int getHighlightBackgroundColor(ListItemTheme listItemTheme) {
            return listItemTheme.highlightBackgroundColor;
        }

        public static int getHighlightTextColor(ListItemTheme listItemTheme) {
            return listItemTheme.highlightTextColor;
        }

        public static int getListItemBackgroundColor(ListItemTheme listItemTheme) {
            return listItemTheme.listItemBackgroundColor;
        }

        public static int getListItemSubtitleColor(ListItemTheme listItemTheme) {
            return listItemTheme.listItemSubtitleColor;
        }

        public static int getListItemTitleColor(ListItemTheme listItemTheme) {
            return listItemTheme.listItemTitleColor;
        }

        public void setHighlightBackgroundColor(int highlightBackgroundColor) {
            this.highlightBackgroundColor = highlightBackgroundColor;
        }

        public void setHighlightTextColor(int highlightTextColor) {
            this.highlightTextColor = highlightTextColor;
        }

        public void setListItemBackgroundColor(int listItemBackgroundColor) {
            this.listItemBackgroundColor = listItemBackgroundColor;
        }

        public void setListItemSubtitleColor(int listItemSubtitleColor) {
            this.listItemSubtitleColor = listItemSubtitleColor;
        }

        public void setListItemTitleColor(int listItemTitleColor) {
            this.listItemTitleColor = listItemTitleColor;
        }
    }

    public static class SearchResultsHolder {
        public final TextView pageNumberTextView;
        public final TextView snippetTextView;

        /**
         * Applies the title and subtitle colours once, when the row is created, because the holder
         * stays with the recycled view. Either TextView may be missing from the layout and is then
         * skipped.
         */
        private SearchResultsHolder(TextView textView, TextView snippetView, ListItemTheme listItemTheme) {
            this.snippetTextView = snippetView;
            this.pageNumberTextView = textView;
            if (snippetView != null) {
                snippetView.setTextColor(ListItemTheme.getListItemSubtitleColor(listItemTheme));
            }
            if (textView != null) {
                textView.setTextColor(ListItemTheme.getListItemTitleColor(listItemTheme));
            }
        }

        /**
         * The int argument is ignored; this simply delegates to the private constructor.
         */
        public SearchResultsHolder(TextView textView, TextView snippetView, ListItemTheme listItemTheme, int unused) {
            this(textView, snippetView, listItemTheme);
        }
    }

    public SearchResultsAdapter(View view, ListItemTheme listItemTheme, int searchResultViewId) {
        // Defaults to showing the document's own page labels where they exist.
        this(view, listItemTheme, searchResultViewId, true);
    }

    /**
     * Uses the document's page label when labels are enabled. If labels are disabled or the label
     * is null, it falls back to a localised page string with a 1-based number; for example,
     * pageIndex 4 shows 5.
     */
    private void setPageNumber(TextView textView, SearchResult searchResult) {
        String pageLabel;
        if (this.showPageLabels) {
            pageLabel = searchResult.document.getPageLabel(searchResult.pageIndex, false);
        } else {
            pageLabel = null;
        }
        if (pageLabel == null) {
            pageLabel = LocalizationUtils.getString(this.context.getContext(), R.string.pspdf__page_with_number, textView, Integer.valueOf(searchResult.pageIndex + 1));
        }
        textView.setText(pageLabel);
    }

    /**
     * Appends a batch, re-sorts the whole list and refreshes the view. Duplicates are kept, so
     * adding the same result twice shows two rows.
     */
    public void addResults(List<SearchResult> list) {
        this.results.addAll(list);
        Collections.sort(this.results);
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.results.size();
    }

    @Override // android.widget.Adapter
    public SearchResult getItem(int position) {
        return this.results.get(position);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public long getItemId(int position) {
        // The id is the result's hashCode, so results with equal hashes share an id.
        return this.results.get(position).hashCode();
    }

    public List<SearchResult> getResults() {
        return this.results;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available, so one is inflated, coloured and given
        // its holder. A recycled row keeps the colours and holder it got when it was first
        // inflated.
        if (view == null) {
            view = this.inflater.inflate(this.searchResultViewId, viewGroup, false);
            view.setBackgroundColor(ListItemTheme.getListItemBackgroundColor(this.itemTheme));
            view.setTag(new SearchResultsHolder((TextView) view.findViewById(R.id.pspdf__search_item_page), (TextView) view.findViewById(R.id.pspdf__search_item_snippet), this.itemTheme, 0));
        }
        SearchResultsHolder searchResultsHolder = (SearchResultsHolder) view.getTag();
        SearchResult searchResult = this.results.get(position);
        TextView textView = searchResultsHolder.pageNumberTextView;
        if (textView != null) {
            setPageNumber(textView, searchResult);
        }
        TextView snippetView = searchResultsHolder.snippetTextView;
        if (snippetView != null) {
            SearchResult.TextSnippet textSnippet = searchResult.snippet;
            if (textSnippet != null) {
                SpannableString spannableString = new SpannableString(searchResult.snippet.text);
                // The highlight starts at the range's start and stops before its end. For example,
                // in "find the word here" a range from 9 to 13 colours "word".
                int startPosition = textSnippet.rangeInSnippet.getStartPosition();
                int endPosition = searchResult.snippet.rangeInSnippet.getEndPosition();
                spannableString.setSpan(this.highlightSpan, startPosition, endPosition, 18);
                spannableString.setSpan(this.highlightTextColorSpan, startPosition, endPosition, 33);
                searchResultsHolder.snippetTextView.setText(spannableString);
            } else {
                // Clears the text so a recycled row does not keep the previous result's snippet.
                snippetView.setText("");
            }
        }
        return view;
    }

    public SearchResultsAdapter(View view, ListItemTheme listItemTheme, int searchResultViewId, boolean showPageLabels) {
        this.results = new ArrayList<>();
        this.context = view;
        // The inflater comes from the host view's context, so rows are inflated with that context.
        this.inflater = (LayoutInflater) view.getContext().getSystemService("layout_inflater");
        this.highlightSpan = new BackgroundColorSpan(ListItemTheme.getHighlightBackgroundColor(listItemTheme));
        this.highlightTextColorSpan = new ForegroundColorSpan(ListItemTheme.getHighlightTextColor(listItemTheme));
        this.itemTheme = listItemTheme;
        this.searchResultViewId = searchResultViewId;
        this.showPageLabels = showPageLabels;
    }
}
