// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.printing.PrintOptions (whether annotations are
// printed, and which pages).
package com.pspdfkit.document.printing;

import com.pspdfkit.datastructures.Range;
import java.util.ArrayList;
import java.util.List;

public class PrintOptions {
    private final boolean printAnnotations;
    private final List<Range> pages;

    public PrintOptions(boolean printAnnotations, List<Range> pages) {
        this.printAnnotations = printAnnotations;
        this.pages = pages == null ? new ArrayList<Range>() : new ArrayList<>(pages);
    }

    public boolean isPrintAnnotations() { return printAnnotations; }
    public List<Range> getPages() { return pages; }
}
