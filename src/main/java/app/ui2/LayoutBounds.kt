package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

fun LayoutCoordinates.boundsInRoot(): Rect {
    // Bounds are in the direct parent's space, not the root's, despite the name; with no parent
    // the node's own size at the origin is returned.
    parentLayoutCoordinates?.let {
        it.localBoundingBoxOf(this)
    }?.let { return it }

    return Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
}

fun LayoutCoordinates.boundsInRootClipped(): Rect {
    val root = rootCoordinates()
    val bounds = root.localBoundingBoxOf(this)
    // Clip the bounds to the root's size, then take the extremes of the transformed corners.
    val clippedLeft = bounds.left.coerceIn(0f, root.size.width.toFloat())
    val clippedTop = bounds.top.coerceIn(0f, root.size.height.toFloat())
    val clippedRight = bounds.right.coerceIn(0f, root.size.width.toFloat())
    val clippedBottom = bounds.bottom.coerceIn(0f, root.size.height.toFloat())
    // A zero-width or zero-height result after clipping means the node is fully outside the root,
    // so an empty rect is returned instead of transforming corners.
    if (clippedLeft == clippedRight || clippedTop == clippedBottom) {
        return Rect.Zero
    }
    val topLeft =
        root.localToWindow(Offset(x = clippedLeft, y = clippedTop))
    val topRight =
        root.localToWindow(Offset(x = clippedRight, y = clippedTop))
    val bottomRight =
        root.localToWindow(Offset(x = clippedRight, y = clippedBottom))
    val bottomLeft =
        root.localToWindow(Offset(x = clippedLeft, y = clippedBottom))
    // All four corners are taken because a rotated or skewed root can make any corner the extreme;
    // the result is in window coordinates.
    val boundingLeft =
        minOf(topLeft.x, topRight.x, bottomLeft.x, bottomRight.x)
    val boundingTop =
        minOf(topLeft.y, topRight.y, bottomLeft.y, bottomRight.y)
    val boundingRight =
        maxOf(topLeft.x, topRight.x, bottomLeft.x, bottomRight.x)
    val boundingBottom =
        maxOf(topLeft.y, topRight.y, bottomLeft.y, bottomRight.y)
    return Rect(boundingLeft, boundingTop, boundingRight, boundingBottom)
}

fun LayoutCoordinates.rootCoordinates(): LayoutCoordinates {
    var rootCoordinator: LayoutCoordinates = this
    var parent = parentLayoutCoordinates
    while (parent != null) {
        rootCoordinator = parent
        parent = rootCoordinator.parentLayoutCoordinates
    }
    // After reaching the top parent, wrappedBy is followed outward so the outermost coordinator is
    // returned; other implementations stop at the last parent.
    // NodeCoordinator.wrappedBy is internal to Compose: its public findRootCoordinates walks it.
    return rootCoordinator.findRootCoordinates()
}

fun LayoutCoordinates.positionInRoot(): Offset {
    return localToRoot(Offset.Zero)
}
