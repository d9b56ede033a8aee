package com.pspdfkit.internal.views.annotations;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration;
import com.pspdfkit.internal.utilities.ConfigurationUtils;
import com.pspdfkit.internal.utilities.MathUtils;

/**
 * Draws a guide to which a corner of or the whole resized annotation will be snapped to if we're
 * in the allowed snapping circle.
 */
public class ResizeGuides {
  /**
   * Descriptor of what kind of resize guide we have and at what angle/orientation is the guide
   * selected.
   */
  public enum ResizeGuide {
    NONE,
    VERTICAL,
    HORIZONTAL,
    DIAGONAL_TOP_LEFT,
    DIAGONAL_TOP_RIGHT
  }

  /** When the aspect ratio is larger than this, then we don't snap to diagonal guides. */
  private static final float LARGE_ASPECT_RATIO_THRESHOLD = 3;

  /** The parent annotation selection layout. */
  private final AnnotationSelectionLayout parent;

  private final Paint guidePaint;

  /** How much do we extend from both sides of the annotation. */
  private final float guideIncrease;

  /** Allowable guide snap distance from the guide line. */
  private final float guideSnapAllowance;

  private Path guidePath;

  /** The handle that is being touched, and therefore which has the guide shown. */
  private AnnotationSelectionLayout.ScaleHandle touchedScaleHandle;

  public ResizeGuides(
      @NonNull AnnotationSelectionLayout parent, @NonNull PdfConfiguration configuration) {
    AnnotationThemeConfiguration themeConfig =
        ConfigurationUtils.getAnnotationThemeConfiguration();
    this.parent = parent;
    this.guideSnapAllowance = configuration.getResizeGuideSnapAllowance();
    this.guideIncrease = themeConfig.guideLineIncrease;

    this.guidePaint = new Paint();
    guidePaint.setColor(themeConfig.guideLineColor);
    guidePaint.setStyle(Paint.Style.STROKE);
    guidePaint.setStrokeWidth(themeConfig.guideLineWidth);

    // Dash on/off lengths come from the configuration. DashPathEffect expects an even count of at
    // least two entries.
    float[] intervals = new float[configuration.getGuideLineIntervals().size()];
    for (int i = 0; i < intervals.length; i++) {
      intervals[i] = configuration.getGuideLineIntervals().get(i);
    }

    guidePaint.setPathEffect(new DashPathEffect(intervals, 0));
  }

  /**
   * Returns the type of the active guide. This is used to calculate the snap distance for all touch
   * points.
   */
  @NonNull
  public ResizeGuide getActiveResizeGuide() {
    // A null handle (no guide visible) yields NONE.
    return getGuide(touchedScaleHandle);
  }

  /** Hides any visible guides. */
  public void hideGuides() {
    touchedScaleHandle = null;
    guidePath = null;
    parent.invalidate();
  }

  /** Perform any necessary drawing for the guides. */
  public void onDraw(@NonNull final Canvas canvas) {
    if (guidePath == null) {
      return;
    }
    canvas.drawPath(guidePath, guidePaint);
  }

  /** Calculate the guide points then update layout for the guides. */
  public void onLayout() {
    calculateGuidePath();
  }

  /** Computes the path object that is used to draw the active guide. */
  private void calculateGuidePath() {
    // We don't have a scale handle so we don't draw anything.
    if (touchedScaleHandle == null) {
      return;
    }

    Pair<Point, Point> points = getGuidePoints(touchedScaleHandle);
    if (points == null || points.first == null || points.second == null) {
      // If a handle centre is unavailable, the guide is cleared entirely rather than drawn with
      // stale points.
      hideGuides();
      parent.invalidate();
      return;
    }

    int startX = points.first.x;
    int startY = points.first.y;
    int endX = points.second.x;
    int endY = points.second.y;

    // Extend all line ends by a predetermined factor and then draw the line.
    switch (getGuide(touchedScaleHandle)) {
      case DIAGONAL_TOP_LEFT:
      case DIAGONAL_TOP_RIGHT:
        {
          // Slope of the diagonal through the two opposite handle centres, in view pixels. Both
          // ends are then pushed outward along that line, so the extended guide keeps the same
          // angle. The cast to float happens before the division, so the slope keeps its fraction,
          // e.g. (10 - 0) / (4 - 0) = 2.5 rather than 2. If both handle centres share an x, the
          // divisor is zero and the float result is infinite or NaN.
          float a = (float) (endY - startY) / (endX - startX);
          // Direction of the extension: if the start lies right of the end, x decreases towards
          // the end. Moving the start by -increase*side and the end by +increase*side always
          // pushes both ends away from each other.
          float side = (startX >= endX) ? -1 : 1;
          int newStartX = (int) (startX - guideIncrease * side);
          endX = (int) (endX + guideIncrease * side);
          // The new y values are recomputed from the line equation through the original start
          // point. The start x is kept in a temporary until this point because both y values
          // depend on the unchanged startX.
          endY = (int) (startY + a * (endX - startX));
          // Example: start (0,0), end (4,10), increase 2 gives a = 2.5 and side = 1. The start
          // moves to (-2,-5) and the end to (6,15).
          startY = (int) (startY + a * (newStartX - startX));
          startX = newStartX;
          break;
        }

      case VERTICAL:
        startY = (int) (startY - guideIncrease);
        endY = (int) (endY + guideIncrease);
        break;

      case HORIZONTAL:
        startX = (int) (startX - guideIncrease);
        endX = (int) (endX + guideIncrease);
        break;

      default:
        break;
    }

    // A new path is created each layout. onDraw draws nothing while this is null.
    guidePath = new Path();
    guidePath.moveTo(startX, startY);
    guidePath.lineTo(endX, endY);
    parent.invalidate();
  }

  /**
   * Clamp the resized annotation bounding box so that it's corner does not go outside the bounds of
   * the PDF page. It changes the bounding box based on which scale handle is touched.
   *
   * @return True if the box has been clamped, false otherwise.
   */
  private boolean clampToPage(
      @NonNull AnnotationSelectionLayout.ScaleHandle scaleHandle,
      @NonNull RectWithOffset offsetRect,
      @NonNull RectF pageRect) {
    boolean changed = false;
    RectF rect = offsetRect.getRect();
    RectF resultRect = offsetRect.getOffsetRect();

    switch (scaleHandle) {
      case TOP_LEFT:
        // Clamping compares against the page's top using greater-than and its bottom using
        // less-than. This assumes y increases upward, so a top above the page top is out of
        // bounds.
        if (offsetRect.top() > pageRect.top) {
          // The corner is pulled back along the rect's own diagonal to where it meets the page top
          // edge. This keeps the aspect ratio instead of simply cutting off the top. The second
          // line spans the full page width.
          PointF intersectionPoint =
              MathUtils.getLinesIntersection(
                  offsetRect.left(),
                  offsetRect.top(),
                  offsetRect.right(),
                  offsetRect.bottom(),
                  pageRect.left,
                  pageRect.top,
                  pageRect.right,
                  pageRect.top);
          // Offsets are stored relative to the base rect, so the absolute intersection point is
          // converted back into a delta.
          resultRect.left = intersectionPoint.x - rect.left;
          resultRect.top = intersectionPoint.y - rect.top;
          changed = true;
        }
        break;

      case TOP_RIGHT:
        if (offsetRect.top() > pageRect.top) {
          PointF intersectionPoint =
              MathUtils.getLinesIntersection(
                  offsetRect.right(),
                  offsetRect.top(),
                  offsetRect.left(),
                  offsetRect.bottom(),
                  pageRect.left,
                  pageRect.top,
                  pageRect.right,
                  pageRect.top);
          resultRect.right = intersectionPoint.x - rect.right;
          resultRect.top = intersectionPoint.y - rect.top;
          changed = true;
        }
        break;

      case BOTTOM_RIGHT:
        if (offsetRect.bottom() < pageRect.bottom) {
          PointF intersectionPoint =
              MathUtils.getLinesIntersection(
                  offsetRect.left(),
                  offsetRect.top(),
                  offsetRect.right(),
                  offsetRect.bottom(),
                  pageRect.left,
                  pageRect.bottom,
                  pageRect.right,
                  pageRect.bottom);
          resultRect.right = intersectionPoint.x - rect.right;
          resultRect.bottom = intersectionPoint.y - rect.bottom;
          changed = true;
        }
        break;

      case BOTTOM_LEFT:
        if (offsetRect.bottom() < pageRect.bottom) {
          PointF intersectionPoint =
              MathUtils.getLinesIntersection(
                  offsetRect.right(),
                  offsetRect.top(),
                  offsetRect.left(),
                  offsetRect.bottom(),
                  pageRect.left,
                  pageRect.bottom,
                  pageRect.right,
                  pageRect.bottom);
          resultRect.left = intersectionPoint.x - rect.left;
          resultRect.bottom = intersectionPoint.y - rect.bottom;
          changed = true;
        }
        break;

      // Edge handles only change one dimension, so each side is clamped directly to the page edge,
      // with no diagonal projection.
      case TOP_CENTER:
      case BOTTOM_CENTER:
      case CENTER_LEFT:
      case CENTER_RIGHT:
        if (offsetRect.top() > pageRect.top) {
          resultRect.top = pageRect.top - rect.top;
          changed = true;
        }
        if (offsetRect.bottom() < pageRect.bottom) {
          resultRect.bottom = pageRect.bottom - rect.bottom;
          changed = true;
        }
        if (offsetRect.left() < pageRect.left) {
          resultRect.left = pageRect.left - rect.left;
          changed = true;
        }
        if (offsetRect.right() > pageRect.right) {
          resultRect.right = pageRect.right - rect.right;
          changed = true;
        }
        break;

      default:
        break;
    }

    return changed;
  }

  /**
   * Based on the type of scale handle which is touched determines what type of resize guide should
   * be shown.
   *
   * @param scaleHandle Type of scale handle being touched by the user.
   * @return Resize guide type, one of the supported ones, or NONE.
   */
  @NonNull
  private ResizeGuide getGuide(@Nullable AnnotationSelectionLayout.ScaleHandle scaleHandle) {
    if (scaleHandle == null) {
      return ResizeGuide.NONE;
    }

    switch (scaleHandle) {
      case TOP_LEFT:
      case BOTTOM_RIGHT:
        return ResizeGuide.DIAGONAL_TOP_LEFT;

      case CENTER_LEFT:
      case CENTER_RIGHT:
        return ResizeGuide.VERTICAL;

      case TOP_RIGHT:
      case BOTTOM_LEFT:
        return ResizeGuide.DIAGONAL_TOP_RIGHT;

      case TOP_CENTER:
      case BOTTOM_CENTER:
        return ResizeGuide.HORIZONTAL;

      default:
        return ResizeGuide.NONE;
    }
  }

  /**
   * Returns the two anchor points in (parent view coords) that we need to use to draw the guide.
   *
   * @param scaleHandle The scale handle the user is currently touching.
   * @return Pair of points for the current guide. Might return null if we can't compute both
   *     coordinates.
   */
  @Nullable
  private Pair<Point, Point> getGuidePoints(
      @Nullable AnnotationSelectionLayout.ScaleHandle scaleHandle) {
    if (scaleHandle == null) {
      return null;
    }

    Point start = null;
    Point end = null;

    switch (scaleHandle) {
      case TOP_LEFT:
        {
          start = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.BOTTOM_RIGHT);
          // For corners, the guide runs from the opposite corner's centre to the touched one. The
          // start is therefore always the fixed end, which matters for the extension direction.
          end = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.TOP_LEFT);
          break;
        }

      case BOTTOM_RIGHT:
        {
          start = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.TOP_LEFT);
          end = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.BOTTOM_RIGHT);
          break;
        }

      case TOP_RIGHT:
        {
          start = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.BOTTOM_LEFT);
          end = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.TOP_RIGHT);
          break;
        }

      case BOTTOM_LEFT:
        {
          start = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.TOP_RIGHT);
          end = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.BOTTOM_LEFT);
          break;
        }

      case TOP_CENTER:
      case BOTTOM_CENTER:
        {
          // The top and bottom handles show a horizontal guide through the side centres. The left
          // and right handles show a vertical guide through the top and bottom centres.
          start = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.CENTER_LEFT);
          end = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.CENTER_RIGHT);
          break;
        }

      case CENTER_LEFT:
      case CENTER_RIGHT:
        {
          start = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.TOP_CENTER);
          end = parent.getScaleHandleCenter(AnnotationSelectionLayout.ScaleHandle.BOTTOM_CENTER);
          break;
        }
    }

    return (start != null && end != null) ? new Pair<>(start, end) : null;
  }

  /**
   * Snap resized annotation bounding box to one of the nearby guide lines. This will snap the
   * selected (corner or center) scale handle towards the closest (provided the gesture snapping
   * circle is close enough) guide line.
   *
   * @param snapRect New bounding box that is being snapped to a guide. It will be updated if we
   *     DID snap.
   * @param scaleHandle Scale handle which might have moved the bounding box.
   * @param originalRect Original bounding box of the annotation we're resizing prior to resizing.
   * @param resultRect New bounding box that the annotation might want to be resized to.
   * @param pageRect Bounding box of the page that we're currently on.
   * @param isLargeChange If the gesture that is currently being performed when calculating the boxes
   *     is a large movement one. This is used if the resize brought us to large aspect ratios and we
   *     halted, in this case we snap no matter what distance we're from the guide.
   * @param originalWidth Width of the original annotation before the resizing begun.
   * @param originalHeight Height of the original annotation before the resizing begun.
   */
  public boolean snapToGuides(
      @NonNull RectF snapRect,
      @NonNull AnnotationSelectionLayout.ScaleHandle scaleHandle,
      @NonNull RectF originalRect,
      @NonNull RectF resultRect,
      @NonNull RectF pageRect,
      boolean isLargeChange,
      float originalWidth,
      float originalHeight) {
    boolean result = false;

    RectWithOffset offsetRect = new RectWithOffset(originalRect, snapRect);
    // The touched handle is remembered even when no snap happens, so the next layout pass draws
    // its guide.
    touchedScaleHandle = scaleHandle;
    // Snapping is attempted only if the gesture actually changed the size. A pure move leaves the
    // result false. The exact float comparison means any tiny change counts as a resize.
    if (offsetRect.width() != originalWidth || offsetRect.height() != originalHeight) {
      // Diagonal (aspect ratio) snapping has priority. Square snapping is tried only when it did
      // not snap, and never during a large change.
      result = snapToAspectRatio(scaleHandle, resultRect, offsetRect, pageRect, isLargeChange);
      if (!result && !isLargeChange) {
        result = snapToSquare(scaleHandle, offsetRect, pageRect);
      }
    }

    return result;
  }

  /**
   * Snaps the resized annotation bounding box to any of the diagonal guides being hit. This will
   * modify the height of a box so that we snap to previous aspect ratios (this snap is done only on
   * diagonal snapping).
   *
   * @param scaleHandle Scale handle which has changed the original bounding box.
   * @param originalRect Bounding box prior to making any resizing.
   * @param rect Bounding box after user resized an annotation.
   * @param pageRect Bounding box for the page that the annotation lives on.
   * @param isLargeChange If the gesture that is currently being performed when calculating the boxes
   *     is a large movement one. This is used if the resize brought us to large aspect ratios and we
   *     halted, in this case we snap no matter what distance we're from the guide.
   * @return True if we snapped to one of the lines, false otherwise.
   */
  private boolean snapToAspectRatio(
      @NonNull AnnotationSelectionLayout.ScaleHandle scaleHandle,
      @NonNull RectF originalRect,
      @NonNull RectWithOffset rect,
      @NonNull RectF pageRect,
      boolean isLargeChange) {
    // We only snap to diagonal guides.
    ResizeGuide activeGuide = getGuide(scaleHandle);
    if (activeGuide != ResizeGuide.DIAGONAL_TOP_LEFT
        && activeGuide != ResizeGuide.DIAGONAL_TOP_RIGHT) {
      return false;
    }

    RectF resultRect = rect.getOffsetRect();

    float newWidth = Math.abs(originalRect.width());
    float newHeight = Math.abs(originalRect.height());
    float newAspectRatio =
        newWidth > newHeight
            ? newWidth / newHeight //
            : newHeight / newWidth;

    // Only check snapping if we are an a allowable aspect ratio. Or if we're doing a large change,
    // in which case we generally don't care and want to snap towards the guide.
    float sideX;
    float sideY;
    float cornerX;
    float cornerY;
    float oppX;
    float oppY;
    // Corners whose width/height ratio (taken as larger over smaller) is 3 or more skip diagonal
    // snapping, unless the gesture is a large change. The negated comparison also lets NaN
    // through, for example when both sides are zero.
    if (isLargeChange || !(newAspectRatio >= LARGE_ASPECT_RATIO_THRESHOLD)) {
      switch (scaleHandle) {
        case BOTTOM_RIGHT:
          sideX = originalRect.right;
          sideY = originalRect.bottom;
          cornerX = rect.right();
          cornerY = rect.bottom();
          oppX = originalRect.left;
          oppY = originalRect.top;
          break;

        case BOTTOM_LEFT:
          sideX = originalRect.left;
          sideY = originalRect.bottom;
          cornerX = rect.left();
          cornerY = rect.bottom();
          oppX = originalRect.right;
          oppY = originalRect.top;
          break;

        case TOP_LEFT:
          sideX = originalRect.left;
          sideY = originalRect.top;
          cornerX = rect.left();
          cornerY = rect.top();
          oppX = originalRect.right;
          oppY = originalRect.bottom;
          break;

        case TOP_RIGHT:
          sideX = originalRect.right;
          sideY = originalRect.top;
          cornerX = rect.right();
          cornerY = rect.top();
          oppX = originalRect.left;
          oppY = originalRect.bottom;
          break;

        default:
          return false;
      }

      // Compute the slope of the edge and compute the offset 'c' of it within the line equation.
      float slope = (oppY - sideY) / (oppX - sideX);
      float cOffset = oppY - slope * oppX;

      // Check if our free corner is within the guide allowance from the closest guide.
      float distance = MathUtils.getDistanceBetweenPointAndLine(sideX, sideY, cornerX, cornerY, oppX, oppY);
      // For a large change the allowance is unbounded, so any finite distance snaps.
      float allowance = isLargeChange ? Float.MAX_VALUE : guideSnapAllowance;
      // The allowance is in screen units. Dividing by the zoom scale converts it into the rect's
      // coordinate space, so the snap feels the same at every zoom level.
      if (distance < allowance / parent.getZoomScale()) {
        // Compute the offset in 'y' from the corner to the closest guide and move the corner along
        // this direction. Snap it to the guide position.
        float newCornerY = slope * cornerX + cOffset;
        float yOffset = newCornerY - cornerY;

        switch (scaleHandle) {
          case TOP_LEFT:
          case TOP_RIGHT:
            resultRect.top += yOffset;
            break;

          case BOTTOM_RIGHT:
          case BOTTOM_LEFT:
            resultRect.bottom += yOffset;
            break;

          default:
            return false;
        }

        // Now clamp this to page boundaries for snapping along those directions. Return true to
        // let the handle know we did snap it.
        clampToPage(scaleHandle, rect, pageRect);
        return true;
      }
    }

    return false;
  }

  /**
   * Snaps the resized annotation bounding box to any of the horizontal and vertical guides being
   * hit. This will modify the height and width of a box so that we snap to resulting aspect ratios
   * of 1:1 (square).
   *
   * @param scaleHandle Scale handle which has changed the original bounding box.
   * @param rect Bounding box after user resized an annotation.
   * @param pageRect Bounding box for the page that the annotation lives on.
   * @return True if we snapped to one of the lines, false otherwise.
   */
  private boolean snapToSquare(
      @NonNull AnnotationSelectionLayout.ScaleHandle scaleHandle,
      @NonNull RectWithOffset rect,
      @NonNull RectF pageRect) {
    ResizeGuide activeGuide = getGuide(scaleHandle);
    if (activeGuide != ResizeGuide.HORIZONTAL && activeGuide != ResizeGuide.VERTICAL) {
      return false;
    }

    boolean result = false;
    RectF resultRect = rect.getOffsetRect();

    // Difference between the current width and height. Adding it to the shorter side makes the
    // rect square.
    float deltaAspectRatio = Math.abs(rect.width() - rect.height());
    if (deltaAspectRatio < guideSnapAllowance / parent.getZoomScale()) {
      // Make the new rect a square by extending one of it's dimensions. Then see if it's clamped
      // against page boundaries.
      if (rect.width() < rect.height()) {
        // Width is closest to the square, snap either left or right edge depending on scale handle.
        switch (scaleHandle) {
          case BOTTOM_LEFT:
          case CENTER_LEFT:
          case TOP_LEFT:
            // The width is the shorter side, so the left edge moves further left and the width
            // grows by the difference, e.g. 80 x 100 becomes 100 x 100.
            resultRect.left -= deltaAspectRatio;
            break;

          case BOTTOM_RIGHT:
          case CENTER_RIGHT:
          case TOP_RIGHT:
            resultRect.right += deltaAspectRatio;
            break;

          default:
            return false;
        }
      } else {
        // Height is closest to the square, snap either top or bottom edge depending on scale handle.
        switch (scaleHandle) {
          case TOP_CENTER:
          case TOP_RIGHT:
          case TOP_LEFT:
            // This grows the height by the difference only if top lies above bottom in these
            // coordinates, i.e. a y-up page space where top is greater. The page clamp relies on
            // the same convention, since it tests top > pageRect.top.
            resultRect.top += deltaAspectRatio;
            break;

          case BOTTOM_CENTER:
          case BOTTOM_RIGHT:
          case BOTTOM_LEFT:
            resultRect.bottom -= deltaAspectRatio;
            break;

          default:
            return false;
        }
      }

      // Clamping returns true if it had to do something in order to get the clamp. If that's the
      // case we no longer are snapping the original rect, so we want to mark that as false.
      result = !clampToPage(scaleHandle, rect, pageRect);
    }

    return result;
  }
}
