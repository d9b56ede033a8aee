// Stand-in for the PSPDFKit SDK's com.pspdfkit.bookmarks.Bookmark (a named bookmark to a page).
package com.pspdfkit.bookmarks;

import java.util.UUID;

public class Bookmark {
    private final String uuid = UUID.randomUUID().toString();
    private String name;
    private String displayName;
    private Integer pageIndex;

    public Bookmark() { }

    public Bookmark(String name, String displayName, Integer pageIndex) {
        this.name = name;
        this.displayName = displayName;
        this.pageIndex = pageIndex;
    }

    public String getUuid() { return uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName != null ? displayName : name; }
    public Integer getPageIndex() { return pageIndex; }
}
