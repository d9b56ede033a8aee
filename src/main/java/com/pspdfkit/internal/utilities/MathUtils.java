package com.pspdfkit.internal.utilities;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.utils.Size;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MathUtils {

  /**
   * With no arguments this returns Integer.MAX_VALUE, so callers must pass at least one value to
   * get a real minimum.
   */
  public static int min(int... values) {
    int minValue = Integer.MAX_VALUE;
    for (int value : values) {
      if (value < minValue) {
        minValue = value;
      }
    }
    return minValue;
  }

  /**
   * With no arguments this returns Float.MAX_VALUE. NaN values never win because every comparison
   * with NaN is false.
   */
  public static float min(float... values) {
    float minValue = Float.MAX_VALUE;
    for (float value : values) {
      if (value < minValue) {
        minValue = value;
      }
    }
    return minValue;
  }

  /**
   * With no arguments this returns Integer.MIN_VALUE.
   */
  public static int max(int... values) {
    int maxValue = Integer.MIN_VALUE;
    for (int value : values) {
      if (value > maxValue) {
        maxValue = value;
      }
    }
    return maxValue;
  }

  public static float max(float... values) {
    // Starts at -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float, not the
    // most negative one.
    float maxValue = -Float.MAX_VALUE;
    for (float value : values) {
      if (value > maxValue) {
        maxValue = value;
      }
    }
    return maxValue;
  }

  public static float getDistanceBetweenPoints(final float x1, final float y1, final float x2, final float y2) {
    return (float)Math.sqrt(getDistanceBetweenPointsSqr(x1, y1, x2, y2));
  }

  /**
   * Squared distance, for comparing distances without paying for the square root.
   */
  public static float getDistanceBetweenPointsSqr(final float x1, final float y1, final float x2, final float y2) {
    final float dx = x1 - x2;
    final float dy = y1 - y2;
    return dx * dx + dy * dy;
  }

  /**
   * Distance to the infinite line through (x1, y1) and (x2, y2), not to the segment. Example:
   * point (0, 1) and line (0, 0) to (2, 0) give |-2| / 2 = 1. Two equal line points make the
   * divisor zero.
   */
  public static float getDistanceBetweenPointAndLine(final float x, final float y, final float x1, final float y1, final float x2, final float y2) {
    return (float)(Math.abs(x2 * y1 + (x * (y2 - y1) - y *(x2 - x1)) - y2 * x1) / Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2)));
  }

  /**
   * Shortens the line given by the two points by the given distance, moving the second point towards the first one.
   *
   * @param p1 The first endpoint of the line to measure.
   * @param p2 The second endpoint of the line to measure.
   * @param distance The distance by which to shorten the line.
   * @return The new end point of the shortened line.
   */
  public static Point reduceLine(Point p1, Point p2, double distance) {
    if (distance < 0) {
      throw new IllegalArgumentException("Length must be a non-negative value, was: " + distance);
    }

    final double totalDistance = PointF.length(p2.x - p1.x, p2.y - p1.y);
    // Example: p1 (0, 0), p2 (10, 0) and distance 4 give ratio 0.6 and the point (6, 0). A
    // distance above the line length makes the ratio negative and puts the point past p1. The int
    // cast truncates toward zero.
    final double ratio = (totalDistance - distance) / totalDistance;

    return new Point(
            (int)(p1.x * (1 - ratio) + p2.x * ratio),
            (int)(p1.y * (1 - ratio) + p2.y * ratio)
    );
  }

  /**
   * Gets the distance between the point and the rect.
   * If the point is inside the rect, the distance to the closest edge is returned.
   * @param point The point.
   * @param rect The rect.
   * @return The distance between the point and the rect.
   */
  public static float getPointDistanceFromRect(PointF point, RectF rect) {
    // Expects the Android orientation, with top less than bottom, as the containment check and the
    // between-check below do.
    final float rightDist = Math.abs(point.x - rect.right);
    final float leftDist = Math.abs(point.x - rect.left);
    final float topDist = Math.abs(point.y - rect.top);
    final float bottomDist = Math.abs(point.y - rect.bottom);

    //if point is inside rect then get the distance for the closest edge
    if (point.x >= rect.left && point.x <= rect.right && point.y >= rect.top && point.y <= rect.bottom)
      return Math.min(Math.min(rightDist, leftDist), Math.min(topDist, bottomDist));

    //if point x is > right point or < left point: return the lowest bottom or top.
    if( point.x > rect.right || point.x < rect.left ) {
      //is Y between top and bottom of rect?
      if( point.y > rect.top && point.y < rect.bottom){
        return Math.min(leftDist, rightDist);
      }else{
        // Outside a corner the result is the distance to that corner. Example: rect (0, 0, 10, 10)
        // and point (13, 14) give dx 3 and dy 4, so 5.
        return (float) Math.sqrt(Math.min(topDist, bottomDist) * Math.min(topDist, bottomDist)
                + Math.min(leftDist, rightDist) * Math.min(leftDist, rightDist));
      }
    } else {
      //if point x is > left point return the lowest bottom or top.
      return Math.min(topDist, bottomDist);
    }
  }

  /*
   * Ray casting test for a point inside a non convex (or convex) polygon.
   */
  public static boolean isPointInsidePolygon(PointF point, List<PointF> polygon) {
    // An empty polygon throws here, since vertex 0 must exist.
    double minX = polygon.get(0).x;
    double maxX = polygon.get(0).x;
    double minY = polygon.get(0).y;
    double maxY = polygon.get(0).y;
    for (int i = 1; i < polygon.size(); i++) {
        PointF q = polygon.get(i);
        minX = Math.min(q.x, minX);
        maxX = Math.max(q.x, maxX);
        minY = Math.min(q.y, minY);
        maxY = Math.max(q.y, maxY);
    }

    // A bounding-box test rejects far points before walking the edges.
    if (point.x < minX || point.x > maxX || point.y < minY || point.y > maxY) {
        return false;
    }

    boolean intersect = false;
    // j trails i by one vertex and starts at the last vertex, so the closing edge from last to
    // first is also tested.
    for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
      PointF pI = polygon.get(i);
      PointF pJ = polygon.get(j);
      // The first test skips horizontal edges, so the division below never has a zero pi.y - pj.y.
      if ( (pI.y > point.y) != (pJ.y > point.y) && (point.x < (pJ.x - pI.x) * (point.y - pI.y) / (pJ.y-pI.y) + pI.x) ) {
        intersect = !intersect;
      }
    }
    return intersect;
  }

  /**
   * Accepts either vertical orientation. Left and the lower y bound are inclusive, right and the
   * upper bound exclusive. If left exceeds right, no point is contained.
   */
  public static boolean rectContains(RectF rect, float x, float y) {
    if (rect.bottom > rect.top) {
      return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom;
    } else {
      return x >= rect.left && x < rect.right && y >= rect.bottom && y < rect.top;
    }
  }

  /**
   * Checks if two given rects intersect. Note that left/right and bottom/top values
   * have to be sorted in ascending order. Lines touching each other are not considered
   * as intersecting.
   *
   * @param a The first rect.
   * @param b The second rect.
   * @return True, if both rects intersect, false otherwise.
   */
  public static Boolean intersectsPdfRect(RectF a, RectF b) {
    // Touching edges fail the strict comparisons, so they do not count as intersecting.
    return a.left < b.right && b.left < a.right && a.top > b.bottom && b.top > a.bottom;
  }

  /**
   * If min exceeds max, the result is always min.
   */
  public static float clamp(float source, float min, float max) {
    return Math.max(min, Math.min(source, max));
  }

  public static int clamp(int source, int min, int max) {
    return Math.max(min, Math.min(source, max));
  }

  /**
   * Checks if two given values are sufficiently close to each other.
   *
   * @param a First value.
   * @param b Second value.
   * @return true if two values are sufficiently close to each other, false otherwise.
   */
  public static boolean equal(double a, double b) {
    // An absolute tolerance, not one scaled to the size of the values.
    return Math.abs(a - b) < 1e-8;
  }

  /**
   * Checks if two given values are sufficiently close to each other.
   *
   * @param a First value.
   * @param b Second value.
   * @return true if two values are sufficiently close to each other, false otherwise.
   */
  public static boolean equal(float a, float b) {
    // At magnitude 1 or more, adjacent floats are further apart than 1e-8, so there only identical
    // values pass.
    return Math.abs(a - b) < 1e-8f;
  }

  /**
   * Returns the bounding box of the rotated size. Example: 100 x 50 gives 50 x 100 at 90 degrees
   * and about 106.07 x 106.07 at 45 degrees.
   */
  public static Size getRotatedSize(Size size, float rotation) {
      double radians = Math.toRadians(rotation);
      float rotatedWidth = (float) (Math.abs(size.width * Math.cos(radians))
          + Math.abs(size.height * Math.sin(radians)));
      float rotatedHeight = (float) (Math.abs(size.width * Math.sin(radians))
          + Math.abs(size.height * Math.cos(radians)));

      return new Size(rotatedWidth, rotatedHeight);
  }

  /**
   * Example: 5 has highest bit 4, so the result is 8. 0 returns 0.
   */
  public static int ceilToPowerOf2(int value) {
    int biggestOne = Integer.highestOneBit(value);

    // If the passed value is already a power of two, return it. Else, double its highest one bit.
    if (biggestOne == value) {
      return value;
    } else {
      return biggestOne * 2;
    }
  }

  /**
   * Uses the PDF orientation, with bottom less than top. A rect with left >= right or bottom >=
   * top is skipped, including zero-size and NaN rects.
   */
  public static RectF createPdfRectUnion(List<RectF> rectsToUnion) {

    if (rectsToUnion.isEmpty()) {
      throw new IllegalArgumentException("List of rects may not be empty.");
    }

    // Works on a copy of the first rect, so the input rects are never modified.
    RectF unifiedRect = new RectF(rectsToUnion.get(0));
    for (int i = 1; i < rectsToUnion.size(); ++i) {
      RectF currentRect = rectsToUnion.get(i);

      final float left = currentRect.left; // is less than
      final float right = currentRect.right; // is greater than
      final float bottom = currentRect.bottom; // is less than
      final float top = currentRect.top; // is greater than
      if (!(left < right) || !(bottom < top)) {
        // Invalid rectangle.
        continue;
      }

      // Drops an invalid first rect as soon as a valid one appears. If none is valid, the copy of
      // the first rect is returned as is.
      if (!(unifiedRect.left < unifiedRect.right) || !(unifiedRect.bottom < unifiedRect.top)) {
        // Invalid rectangle. Replace with current.
        unifiedRect.left = left;
        unifiedRect.top = top;
        unifiedRect.right = right;
        unifiedRect.bottom = bottom;
        continue;
      }

      if (unifiedRect.left > left) {
        unifiedRect.left = left;
      }
      if (unifiedRect.top < top) {
        unifiedRect.top = top;
      }
      if (unifiedRect.right < right) {
        unifiedRect.right = right;
      }
      if (unifiedRect.bottom > bottom) {
        unifiedRect.bottom = bottom;
      }
    }
    return unifiedRect;
  }

  /**
   * Given a rect {@code originalRect} and an angle, this returns a list of four points that represent the
   * corners of a rotated rect. In order to get the corners for the {@code originalRect}
   * simply rotate the rect by 0 or 180 degrees.
   *
   * @param originalRect The rect that will be rotated.
   * @param angle The angle in degrees (degrees, NOT radian!) to be used for the rotation.
   * @return A list of points that contains the corners of a rotated rect that is based on {@code originalRect}.
   */
  public static List<PointF> getCornersOfRotatedRect(Size originalRect, float angle) {
      double theta = Math.toRadians(angle);

      // the diagonal of the rect
      double diagonal = Math.sqrt(Math.pow(originalRect.width / 2.0, 2.0) + Math.pow(originalRect.height / 2.0, 2.0));
      // the angle between the diagonal and the x axis
      double diagAngle = Math.atan2(originalRect.height / 2.0, originalRect.width / 2.0);

      // position vectors of the (absolute) top right and top left corner
      float trX = (float) (diagonal * Math.cos(theta - Math.PI + diagAngle));
      // The corners are centered on the origin, and the last two are the negations of the first
      // two. Example: 4 x 2 at 0 degrees gives (-2, -1), (2, -1), (2, 1), (-2, 1).
      float trY = (float) (diagonal * Math.sin(theta - Math.PI + diagAngle));
      float tlX = (float) (diagonal * Math.cos(theta - diagAngle));
      float tlY = (float) (diagonal * Math.sin(theta - diagAngle));

      List<PointF> corners = new ArrayList<>();
      // top right corner
      corners.add(new PointF(trX, trY));
      // top left corner
      corners.add(new PointF(tlX, tlY));
      // bottom left corner
      corners.add(new PointF(-trX, -trY));
      // bottom right corner
      corners.add(new PointF(-tlX, -tlY));

      return corners;
  }

  public static float round(final float value, final int numberOfDecimalPlaces) {
    if (numberOfDecimalPlaces < 0) {
      throw new IllegalArgumentException("numberOfDecimalPlaces must be >= 0");
    }

    // The decimal string comes from the value widened to double. NaN or infinity make BigDecimal
    // throw NumberFormatException.
    BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
    // HALF_UP rounds ties away from zero. Example: 1.25 to one place gives 1.3.
    bigDecimal = bigDecimal.setScale(numberOfDecimalPlaces, RoundingMode.HALF_UP);
    // Converting back to float can bring back a tiny representation error.
    return bigDecimal.floatValue();
  }

  public static boolean isValueBetween(final float value, final float min, final float max, final boolean inclusive) {
    if (inclusive) {
      return value >= min && value <= max;
    }
    return value > min && value < max;
  }

  public static PointF getLinesIntersection(float firstPointX1, float firstPointY1, float firstPointX2, float firstPointY2,
                                             float secondPointX1, float secondPointY1, float secondPointX2, float secondPointY2) {
    PointF intersect = new PointF();
    // d is zero for parallel or coincident lines, and then the coordinates come out infinite or
    // NaN. Both pairs describe infinite lines, not segments.
    float d = (firstPointX1 - firstPointX2) * (secondPointY1 - secondPointY2) - (firstPointY1 - firstPointY2) * (secondPointX1 - secondPointX2);
    intersect.x = ((secondPointX1 - secondPointX2) * (firstPointX1 * firstPointY2 - firstPointY1 * firstPointX2) - (firstPointX1 - firstPointX2) * (secondPointX1 * secondPointY2 - secondPointY1 * secondPointX2)) / d;
    intersect.y = ((secondPointY1 - secondPointY2) * (firstPointX1 * firstPointY2 - firstPointY1 * firstPointX2) - (firstPointY1 - firstPointY2) * (secondPointX1 * secondPointY2 - secondPointY1 * secondPointX2)) / d;
    return intersect;
  }
}
