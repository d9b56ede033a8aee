// Stand-in for the PSPDFKit SDK's internal interface
// com.pspdfkit.internal.views.inspector.bottomsheet.BottomSheetContentViewInterface (a view shown in
// the bottom sheet, which says how tall the sheet may grow for it).
package com.pspdfkit.internal.views.inspector.bottomsheet;

public interface BottomSheetContentViewInterface {
    int getMaximumHeight();
}
