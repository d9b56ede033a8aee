package com.pspdfkit.internal.utilities;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RectUtils {

  private RectUtils() {}

  public static boolean equalEnough(RectF a, RectF b, float epsilon) {
    // Strict less-than: a difference exactly equal to epsilon counts as unequal.
    return Math.abs(a.left - b.left) < epsilon
        && Math.abs(a.top - b.top) < epsilon
        && Math.abs(a.right - b.right) < epsilon
        && Math.abs(a.bottom - b.bottom) < epsilon;
  }

  public static boolean equalEnough(RectF a, RectF b) {
    return equalEnough(a, b, 0.0001f);
  }

  public static List<RectF> copyList(List<RectF> rects) {
    List<RectF> copy = new ArrayList<>(rects.size());
    for (RectF rectF : rects) {
      copy.add(new RectF(rectF));
    }
    return copy;
  }

  public static RectF fromPoints(List<PointF> points) {
    // An empty list makes the sort below swap these sentinels, giving a rect that spans the whole
    // float range.
    float left = Float.MAX_VALUE;
    float top = -Float.MAX_VALUE;
    float right = -Float.MAX_VALUE;
    float bottom = Float.MAX_VALUE;
    for (PointF p : points) {
      left = Math.min(p.x, left);
      right = Math.max(p.x, right);

      bottom = Math.min(p.y, bottom);
      top = Math.max(p.y, top);
    }

    // Built with y-up values. sort() then swaps them into the Android orientation, so top holds
    // the smallest y.
    final RectF rect = new RectF(left, bottom, right, top);
    rect.sort();
    return rect;
  }

  public static void removeContainedPdfRects(List<RectF> rects) {

    // Sort all rects in order to use RectF#contains.
    sortAll(rects);

    for (int i = 0; i < rects.size(); i++) {
      final RectF rect = rects.get(i);

      for (int j = i + 1; j < rects.size(); j++) {
        final RectF nextRect = rects.get(j);
        // For identical rects this test matches first, so the earlier copy is removed and one copy
        // stays.
        if (nextRect.contains(rect)) {
          // We don't need to check other rects if the source rect is contained in another rect.
          rects.remove(i);
          // Stepping i back keeps the element that shifted into slot i from being skipped.
          i--;
          break;
        }

        if (rect.contains(nextRect)) {
          rects.remove(j);
          // Stepping j back keeps the element that shifted into slot j from being skipped.
          j--;
        }
      }
    }

    // Fix rects that may have their bottom/top/left/right values swapped.
    sortAllPdfRects(rects);
  }

  /**
   * Element-wise sorts all values of the given rect so that bottom and top as well as
   * left and right values are in ascending order. Also see {@link RectF#sort()}.
   *
   * @param rects The list of rects to sort.
   */
  public static void sortAll(List<RectF> rects) {
    for (RectF rect : rects) {
      rect.sort();
    }
  }

  /**
   * Element-wise sorts all values of the given rect so that bottom and top as well as
   * left and right values are in ascending order.
   *
   * @param rects The list of rects to sort.
   */
  public static void sortAllPdfRects(List<RectF> rects) {
    for (RectF rect : rects) {
      sortPdfRect(rect);
    }
  }

  /**
   * Sorts all values of the given rect so that bottom and top as well as left and right values
   * are in ascending order.
   *
   * @param rect The rect to sort.
   */
  public static void sortPdfRect(RectF rect) {
    if (rect.left > rect.right) {
      final float temp = rect.left;
      rect.left = rect.right;
      rect.right = temp;
    }
    if (rect.bottom > rect.top) {
      final float temp = rect.bottom;
      rect.bottom = rect.top;
      rect.top = temp;
    }
  }
}
