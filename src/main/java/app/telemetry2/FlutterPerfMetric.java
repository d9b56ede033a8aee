/*
 * Three metric constants: build and raster times, plus a frame time.
 */
package app.telemetry2;

public enum FlutterPerfMetric {
   FLUTTER_BUILD_TIME,
   FLUTTER_RASTER_TIME,
   JS_FRAME_TIME
}
