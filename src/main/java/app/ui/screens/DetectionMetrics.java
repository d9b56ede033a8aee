/*
 * Holds detection metrics in seven final fields, each copied once from a DetectionMetricsBuilder
 * in the constructor. Because the fields are boxed types, a null from the builder is kept as null,
 * and later changes to the builder never rebind these fields.
 */
package app.ui.screens;

public final class DetectionMetrics {
  public final Long timestamp;
  public final DetectionOptions options;
  public final DetectionStatistics statistics;
  public final Integer widthPx;
  public final Integer heightPx;
  public final Integer rotation;
  public final Integer format;

  public DetectionMetrics(DetectionMetricsBuilder builder, UnusedOptions u) {
    timestamp = DetectionMetricsBuilder.getTimestamp(builder);
    options = DetectionMetricsBuilder.getOptions(builder);
    statistics = DetectionMetricsBuilder.getStatistics(builder);
    widthPx = DetectionMetricsBuilder.getWidthPx(builder);
    heightPx = DetectionMetricsBuilder.getHeightPx(builder);
    rotation = DetectionMetricsBuilder.getRotation(builder);
    format = DetectionMetricsBuilder.getFormat(builder);
  }
}
