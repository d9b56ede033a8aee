// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapedetector.ShapeDetectorResult
// (the shape template a drawn stroke matched, and how confident the match is, 0 to 100).
package com.pspdfkit.internal.annotations.shapedetector;

public final class ShapeDetectorResult {
    private final ShapeTemplateIdentifier templateIdentifier;
    private final float matchConfidence;

    public ShapeDetectorResult(ShapeTemplateIdentifier templateIdentifier, float matchConfidence) {
        this.templateIdentifier = templateIdentifier;
        this.matchConfidence = matchConfidence;
    }

    public ShapeTemplateIdentifier getTemplateIdentifier() {
        return templateIdentifier;
    }

    public float getMatchConfidence() {
        return matchConfidence;
    }
}
