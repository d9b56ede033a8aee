// Stand-in for the PSPDFKit SDK's com.pspdfkit.configuration.PdfConfiguration: the document view's
// settings, with the SDK's defaults.
package com.pspdfkit.configuration;

import android.graphics.drawable.Drawable;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * Settings are public mutable fields with getters in this stub, and the class is Serializable; the
 * SDK's PdfConfiguration is built once through PdfConfiguration.Builder and has no public fields
 * to change afterwards.
 */
public class PdfConfiguration implements Serializable {
    /** Marks "use the SDK's own loading drawable" (no custom one set). */
    public static final Drawable DEFAULT_LOADING_PROGRESS_DRAWABLE = null;

    public PageLayoutMode layoutMode = PageLayoutMode.AUTO;
    public PageScrollMode scrollMode = PageScrollMode.PER_PAGE;
    public boolean annotationEditingEnabled = true;
    public boolean formEditingEnabled = true;
    public boolean contentEditingEnabled = false;
    public boolean copyPasteEnabled = true;
    public boolean textSelectionPopupToolbarEnabled = true;
    public boolean measurementsEnabled = true;
    public boolean annotationRotationEnabled = true;
    public boolean annotationLimitedToPageBounds = true;
    public boolean annotationPopupToolbarEnabled = true;
    public boolean videoPlaybackEnabled = true;
    public boolean playingMultipleMediaInstancesEnabled = false;
    public boolean selectedAnnotationResizeEnabled = true;
    public boolean selectedAnnotationResizeGuidesEnabled = true;
    public boolean selectedAnnotationFontScalingOnResizeEnabled = false;
    public float resizeGuideSnapAllowance = 20f;
    public ArrayList<Integer> guideLineIntervals = new ArrayList<>(Arrays.asList(10, 20, 30));
    public ArrayList<AnnotationType> editableAnnotationTypes = new ArrayList<>();
    public ArrayList<AnnotationType> excludedAnnotationTypes = new ArrayList<>();
    public ArrayList<AnnotationTool> enabledAnnotationTools = new ArrayList<>();
    public EnumSet<ShareFeatures> enabledShareFeatures = ShareFeatures.all();
    public AnnotationReplyFeatures annotationReplyFeatures = AnnotationReplyFeatures.ENABLED;
    public boolean showNoteEditorForNewNoteAnnotations = true;
    public boolean invertColors = false;
    public boolean toGrayscale = false;

    public boolean isInvertColors() { return invertColors; }
    public boolean isToGrayscale() { return toGrayscale; }

    public PageLayoutMode getLayoutMode() { return layoutMode; }
    public PageScrollMode getScrollMode() { return scrollMode; }
    public boolean isAnnotationEditingEnabled() { return annotationEditingEnabled; }
    public boolean isFormEditingEnabled() { return formEditingEnabled; }
    public boolean isContentEditingEnabled() { return contentEditingEnabled; }
    public boolean isCopyPasteEnabled() { return copyPasteEnabled; }
    public boolean isTextSelectionPopupToolbarEnabled() { return textSelectionPopupToolbarEnabled; }
    public boolean isMeasurementsEnabled() { return measurementsEnabled; }
    public boolean isAnnotationRotationEnabled() { return annotationRotationEnabled; }
    public boolean isAnnotationLimitedToPageBounds() { return annotationLimitedToPageBounds; }
    public boolean isAnnotationPopupToolbarEnabled() { return annotationPopupToolbarEnabled; }
    public boolean isVideoPlaybackEnabled() { return videoPlaybackEnabled; }
    public boolean isPlayingMultipleMediaInstancesEnabled() { return playingMultipleMediaInstancesEnabled; }
    public boolean isSelectedAnnotationResizeEnabled() { return selectedAnnotationResizeEnabled; }
    public boolean isSelectedAnnotationResizeGuidesEnabled() { return selectedAnnotationResizeGuidesEnabled; }
    public boolean getSelectedAnnotationResizeGuidesEnabled() { return selectedAnnotationResizeGuidesEnabled; }
    public boolean getSelectedAnnotationFontScalingOnResizeEnabled() { return selectedAnnotationFontScalingOnResizeEnabled; }
    public float getResizeGuideSnapAllowance() { return resizeGuideSnapAllowance; }
    public List<Integer> getGuideLineIntervals() { return guideLineIntervals; }
    public List<AnnotationType> getEditableAnnotationTypes() { return editableAnnotationTypes; }
    public List<AnnotationType> getExcludedAnnotationTypes() { return excludedAnnotationTypes; }
    public List<AnnotationTool> getEnabledAnnotationTools() { return enabledAnnotationTools; }
    public EnumSet<ShareFeatures> getEnabledShareFeatures() { return enabledShareFeatures; }
    public AnnotationReplyFeatures getAnnotationReplyFeatures() { return annotationReplyFeatures; }
    public boolean showNoteEditorForNewNoteAnnotations() { return showNoteEditorForNewNoteAnnotations; }
}
