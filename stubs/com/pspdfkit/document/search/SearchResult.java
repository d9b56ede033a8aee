// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.search.SearchResult (a match of a text search: its
// document and page, and a snippet of the text around it with the match's range in the snippet).
package com.pspdfkit.document.search;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.PdfDocument;

public final class SearchResult implements Comparable<SearchResult> {
    /** The text around a match, and where the match sits in it. */
    public static final class TextSnippet {
        public final String text;
        public final Range rangeInSnippet;

        public TextSnippet(String text, Range rangeInSnippet) {
            this.text = text;
            this.rangeInSnippet = rangeInSnippet;
        }
    }

    public final PdfDocument document;
    public final int pageIndex;
    public final TextSnippet snippet;

    public SearchResult(PdfDocument document, int pageIndex, TextSnippet snippet) {
        this.document = document;
        this.pageIndex = pageIndex;
        this.snippet = snippet;
    }

    /** Results are ordered by page. */
    @Override
    public int compareTo(SearchResult other) {
        return Integer.compare(pageIndex, other.pageIndex);
    }
}
