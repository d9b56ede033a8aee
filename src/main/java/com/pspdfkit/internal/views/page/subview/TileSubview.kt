/*
 * Covers the visible part of a zoomed page with a grid of tiles, each half the display's width and
 * height, renders each tile's page region into a pooled bitmap off the main thread, and draws the
 * tiles scaled to the current zoom. render and updateView choose between a full rebuild
 * (initializeAndRenderTiles), adjusting the current tiles (updateAndRenderTiles), or clearing
 * everything. Grid rects come from a rect pool and are regenerated on each rebuild, while each
 * tile keeps its own copy of its rect. When a rebuild starts and every current tile has finished,
 * those tiles become outdated tiles and are drawn at their old zoom until the last new tile
 * reports through notifyTileRendered.
 */
package com.pspdfkit.internal.views.page.subview

import com.pspdfkit.internal.utilities.requireNotNull
import com.pspdfkit.internal.utilities.safelyDispose
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Size

import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.rendering.PageRenderer
import com.pspdfkit.internal.rendering.options.InternalPageRenderConfig
import com.pspdfkit.internal.rendering.options.RegionRenderOptions
import com.pspdfkit.internal.utilities.ObjectPool
import com.pspdfkit.internal.utilities.recycler.Recyclable
import com.pspdfkit.internal.views.page.PageLayout
import com.pspdfkit.internal.views.page.PageView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import com.pspdfkit.utils.PdfLog

/**
 * Layer that modifies the content of {@link PageView}.
 */
internal class TileSubview(pageView: PageView, displayMetrics: DisplayMetrics) : PageView.Subview(pageView), Recyclable {

    /**
     * Shared by every drawBitmap call for tiles.
     */
    internal val tileBitmapPaint = Paint()

    /**
     * Dedicated scheduler on which tile sets are built; it is shut down in finalize.
     */
    private val tilesScheduler = Modules.getThreading().getNewPriorityScheduler("tile-coordinator", 1)

    companion object {

        private const val LOG_TAG = "PSPDF.TileSubview"

        // Used only as capacity hints for the lists below.
        private const val TILE_ROWS = 3
        private const val TILE_COLUMNS = 3

        // Delay of tile rendering.
        private const val TILE_RENDER_DELAY_MS = 100L

        // Number of rects to keep pool of.
        private const val RECTS_TO_POOL = 500

        // Sentinel meaning no tiles are rendered: draw skips a tile list with this scale, and
        // updateView does not count it as a zoom change.
        private const val RENDER_ZOOM_SCALE_NOT_SET = 0f
    }

    // Recycler for the tile rects.
    private val rectPool = ObjectPool({ Rect() }, RECTS_TO_POOL)

    // All possible rects of tiles that overlay page.
    private val possibleTilePositions: MutableList<Rect> = ArrayList(TILE_ROWS * TILE_COLUMNS * 2)

    // The region of the page that is visible on screen.
    private val localVisibleRect = Rect().also { it.set(pageView.localVisibleRect) }

    // Active tiles for the current matrix.
    private val tiles: MutableList<Tile> = ArrayList(TILE_ROWS * TILE_COLUMNS)

    // Tiles overlapping visible rect for previously calculated matrix.
    private val outdatedTiles: MutableList<Tile> = ArrayList(TILE_ROWS * TILE_COLUMNS)

    // The zoom scale that the tiles are rendered at.
    private var renderedZoomScale = RENDER_ZOOM_SCALE_NOT_SET

    // The zoom scale that the outdated tiles were rendered at.
    private var outdatedTilesRenderedZoomScale = RENDER_ZOOM_SCALE_NOT_SET

    // Disposable for creating the tiles.
    private var tilesUpdateDisposable: Disposable? = null

    // Size of single tile.
    private val tileWidth = displayMetrics.widthPixels / 2

    /**
     * For example, a 1080x1920 display gives 540x960 tiles.
     */
    private val tileHeight = displayMetrics.heightPixels / 2

    init {
        // The bitmap pool must know the tile size before any Tile takes a bitmap from it.
        Modules.getBitmapPool().initializeBitmapTilePool(tileWidth, tileHeight)
    }

    /**
     * Recycles both outdated and current tiles and resets the scale, invalidating only if current
     * tiles existed.
     */
    private fun clearAllTiles() {
        recycleOutdatedTiles()
        val shouldInvalidate = tiles.isNotEmpty()
        recycleTiles(tiles)
        tiles.clear()
        renderedZoomScale = RENDER_ZOOM_SCALE_NOT_SET
        if (shouldInvalidate) {
            // Force redraw so any leftover tiles will actually be cleared
            // and not be seen when the page view is displayed again.
            pageView.postInvalidateOnAnimation()
        }
    }

    /** Generates all possible tile rects for documents current zoom matrix. */
    private fun generatePossibleTileRects() {
        // Without a bound page state there is no zoom or layout size, so nothing is generated.
        val state = state ?: return
        // Keep old rects cached.
        returnRectsToPool()
        // Calculate all rects.
        var startX = localVisibleRect.left - tileWidth / 2
        var startY = localVisibleRect.top - tileHeight / 2
        if (startX > 0) {
            // Moves the start back by whole tiles to zero or below, so the grid stays aligned to
            // the visible rect. Example: left 1000 and tileWidth 540 give 730, then 730 - (1 + 1)
            // * 540 = -350, so columns start at -350, 190, 730 and so on.
            startX -= (startX / tileWidth + 1) * tileWidth
        }
        if (startY > 0) {
            startY -= (startY / tileHeight + 1) * tileHeight
        }
        val zoom = state.zoom
        val layoutWidth = (state.unscaledPageLayoutSize.width * zoom).toInt()
        val layoutHeight = (state.unscaledPageLayoutSize.height * zoom).toInt()
        // Calculate max number of required tiles based on layout size and tile size.
        val amountOfPorts = (1 + ((abs(startX) + layoutWidth) / tileWidth))
        val amountOfLandings = (1 + ((abs(startY) + layoutHeight) / tileHeight))
        for (i in 0 until amountOfPorts) {
            for (j in 0 until amountOfLandings) {
                val x = startX + i * tileWidth
                val y = startY + j * tileHeight
                // Lookup / create object then store in rects and set coordinates.
                val newRect = rectPool.`object`
                newRect.set(x, y, x + tileWidth, y + tileHeight)
                possibleTilePositions.add(newRect)
            }
        }
    }

    private fun initializeAndRenderTiles() {
        val state = state ?: return
        // If every current tile finished, which also holds for an empty list, they are kept as
        // outdated tiles so the page still shows detail during the rebuild; half-rendered tiles
        // are dropped instead.
        if (allTilesRendered()) {
            recycleOutdatedTiles()
            outdatedTiles.addAll(tiles)
            outdatedTilesRenderedZoomScale = renderedZoomScale
        } else {
            recycleTiles(tiles)
        }
        tiles.clear()
        // Set before the tiles exist, because Tile.generateRenderOptions reads renderedZoomScale
        // for the page render size.
        renderedZoomScale = state.zoom
        tilesUpdateDisposable.safelyDispose()
        tilesUpdateDisposable = Single
            .create<List<Tile>> { emitter ->
                val finishedTiles = ArrayList<Tile>(TILE_ROWS * TILE_COLUMNS)
                // Runs on tilesScheduler: rebuilds the grid, then creates a Tile for each grid
                // rect that overlaps the visible rect, each taking a pooled bitmap.
                generatePossibleTileRects()
                for (positon in possibleTilePositions) {
                    if (Rect.intersects(positon, localVisibleRect)) {
                        val newTile = Tile(
                            state,
                            positon)
                        finishedTiles.add(newTile)
                    }
                }
                for (tile in finishedTiles) {
                    // Only starts each tile's own delayed asynchronous render; the bitmaps are not
                    // ready when the list is emitted.
                    tile.render()
                }
                if (emitter.isDisposed) {
                    // A rebuild replaced or cancelled this job, so its bitmaps go back to the pool
                    // instead of being emitted.
                    recycleTiles(finishedTiles)
                } else {
                    emitter.onSuccess(finishedTiles)
                }
            }
            .subscribeOn(tilesScheduler.priority(5))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newTiles ->
                tiles.clear()
                // Delivered on the main thread, where the other methods read and change the tile
                // list.
                tiles.addAll(newTiles)
            }, { error ->
                PdfLog.e(LOG_TAG, "Failed when trying to create tiles, reason: " + error.message)
            })
    }

    internal fun notifyTileRendered() {
        // Each finished tile calls this, but only when the last tile of the current set is done
        // are the outdated tiles dropped and the page view told that the detail render completed.
        if (!allTilesRendered()) return
        recycleOutdatedTiles()
        pageView.onSubviewRendered(PageView.RenderType.Detail)
        pageView.postInvalidateOnAnimation()
    }

    private fun recycleOutdatedTiles() {
        recycleTiles(outdatedTiles)
        outdatedTiles.clear()
        outdatedTilesRenderedZoomScale = RENDER_ZOOM_SCALE_NOT_SET
    }

    /**
     * Cancels pending renders and returns the bitmaps, but leaves the list itself for the caller
     * to clear.
     */
    private fun recycleTiles(tiles: List<Tile>) {
        for (tile in tiles) {
            tile.recycle()
        }
    }

    /** Returns all cached rects back into pool. */
    private fun returnRectsToPool() {
        // Tiles copy their rects, so pooled grid rects can be reused without moving an existing
        // tile.
        rectPool.returnObjects(possibleTilePositions)
        possibleTilePositions.clear()
    }

    /**
     * Checks which tiles of ones already rendered are overlapping with new visible rect.
     * If there are any rects uncovered calculates them from possible rect list.
     */
    private fun updateAndRenderTiles() {
        val state = state ?: return
        // No tiles yet but an undisposed rebuild job exists, so starting another rebuild would
        // throw that work away.
        if (tiles.isEmpty() && tilesUpdateDisposable?.isDisposed == false) {
            // Updating in progress.
            return
        }
        if (tiles.isEmpty()) {
            // No tiles have been initialized before. Force initialize new ones.
            initializeAndRenderTiles()
            return
        }
        // Keeps the scale matched to the zoom so new tiles render at the same scale as the kept
        // ones.
        renderedZoomScale = state.zoom
        val listOfUsedTiles = ArrayList<Rect>()
        var tilesRemoved = false
        val tilesIterator = tiles.iterator()
        // At first, remove all tiles that are not suitable anymore as they are fully outside
        // of the newly defined visibleRect.
        while (tilesIterator.hasNext()) {
            val tile = tilesIterator.next()
            // A tile no longer overlapping the visible rect is returned to the pool right away.
            if (!Rect.intersects(tile.tilePosition, localVisibleRect)) {
                tile.recycle()
                tilesIterator.remove()
                tilesRemoved = true
            } else {
                listOfUsedTiles.add(tile.tilePosition)
            }
        }

        // Add new tiles for rectangles that are intersecting the visible rect but have
        // no tile just yet. The function is using tilePosition to prevent duplicates.
        for (possibleTilePositon in possibleTilePositions) {
            // Rect.equals compares coordinates, and the grid is not regenerated here, so a grid
            // rect already held by a kept tile is skipped.
            if (Rect.intersects(possibleTilePositon, localVisibleRect) && !listOfUsedTiles.contains(possibleTilePositon)) {
                val newTile = Tile(
                    state,
                    possibleTilePositon)
                tiles.add(newTile)
                newTile.render()
            }
        }
        if (tilesRemoved) {
            // Force redraw so no leftover tiles on bitmap will be visible.
            pageView.postInvalidateOnAnimation()
        }
    }

    /**
     * Returns true for an empty list.
     */
    fun allTilesRendered(): Boolean = tiles.all { it.rendered }

    override fun draw(canvas: Canvas): Boolean {
        val state = checkNotNull(state) {
            "Trying to draw the TileSubview while the State is not initialized, meaning that the view was " +
                "never bound to the page, or already recycled."
        }
        // Tile positions are in pixels at the render zoom, so the canvas is scaled by current zoom
        // over render zoom: tiles rendered at 2.0 and drawn at zoom 3.0 are scaled by 1.5. Returns
        // true whenever the list is non-empty with a set scale, even if no bitmap is ready yet.
        val drawTiles: (List<Tile>, Float) -> Boolean = { tiles: List<Tile>, renderScale: Float ->
            if (tiles.isNotEmpty() && renderScale != RENDER_ZOOM_SCALE_NOT_SET) {
                val zoomScaleForCanvas = state.zoom / renderScale
                canvas.save()
                canvas.scale(zoomScaleForCanvas, zoomScaleForCanvas)

                for (tile in tiles) {
                    if (tile.rendered && tile.tileBitmap != null) {
                        canvas.drawBitmap(tile.tileBitmap!!, tile.tilePosition.left.toFloat(), tile.tilePosition.top.toFloat(), tileBitmapPaint)
                    }
                }
                canvas.restore()
                true
            } else {
                false
            }
        }

        return if (pageView.isPageVisibleToUser) {
            // Because of the short-circuit, new tiles are not drawn while outdated tiles exist;
            // they appear once notifyTileRendered has recycled the outdated set.
            drawTiles(outdatedTiles, outdatedTilesRenderedZoomScale) || drawTiles(tiles, renderedZoomScale)
        } else {
            false
        }
    }

    @Throws(Throwable::class)
    @Suppress("deprecation")
    protected fun finalize() {
        // Stops the scheduler's thread when this object is garbage collected.
        tilesScheduler.shutdown()
    }

    override fun recycle() {
        super.recycle()
        // Disposing first stops a running job from emitting into the lists that are being cleared.
        tilesUpdateDisposable = tilesUpdateDisposable.safelyDispose()
        clearAllTiles()
    }

    fun render() {
        if (pageView.isPageVisibleToUser) {
            // Refreshes the visible rect and does a full rebuild, but only while the page is
            // visible.
            localVisibleRect.set(pageView.localVisibleRect)
            initializeAndRenderTiles()
        }
    }

    override fun updateView() = updateView(false)

    /**
     * Redraw or recalculate page tiles based on zoom changes.
     *
     * Updates all tiles when zoom is changed or fit to bounds, removes content if no longer visible
     * and creates new content on current Matrix view if valid.
     */
    fun updateView(forceRender: Boolean) {
        val state = checkNotNull(state) {
            "Trying to update the TileSubview while the State is not initialized, meaning that the view was " +
                "never bound to the page, or already recycled."
        }
        // Above zoom 1.1, tiles are always kept current; between 0.9 and 1.1, only while not
        // scrolling; at or below 0.9, tiles are cleared if scrolling and otherwise left as they
        // are.
        val drawTileAtZoomRange = state.zoom > 0.9f
        val drawClearZoom = state.zoom > 1.1f

        val isPageVisible = pageView.parentView.isPageVisibleToUser
        localVisibleRect.set(pageView.localVisibleRect)
        if (isPageVisible) {
            val scrolling = pageView.parentView.parentView.isScrolling
            // The zoom changed since the tiles were rendered. Without forceRender, the old tiles
            // stay and draw stretches them: rendered at 2.0 and now at 2.5, they are drawn scaled
            // by 1.25.
            val requiresOverZoomUpdate = renderedZoomScale != state.zoom && renderedZoomScale != RENDER_ZOOM_SCALE_NOT_SET
            if (drawClearZoom || (drawTileAtZoomRange && !scrolling)) {
                if (!requiresOverZoomUpdate) {
                    updateAndRenderTiles()
                } else if (forceRender) {
                    initializeAndRenderTiles()
                }
            } else {
                if (scrolling) {
                    clearAllTiles()
                }
            }
        } else {
            clearAllTiles()
        }
    }

    /** Holds bitmap and page state of one tile. */
    inner class Tile(private val state: PageLayout.State, tilePosition: Rect) {

        /**
         * A copy, so that returning the grid rects to the pool does not move this tile.
         */
        val tilePosition = Rect(tilePosition)

        var tileBitmap: Bitmap? = null

        private var renderDisposable: Disposable? = null

        /**
         * True only after a render result is delivered, and reset whenever rendering is cancelled.
         */
        var rendered = false

        private val initialRenderOptions: InternalPageRenderConfig

        fun cancelRenderingInProgress() {
            renderDisposable = renderDisposable.safelyDispose()
            rendered = false
        }

        fun recycle() {
            cancelRenderingInProgress()
            // Returns whichever bitmap the tile currently holds, which after a render is the
            // render result.
            Modules.getBitmapPool().putTileBitmap(tileBitmap)
            tileBitmap = null
        }

        init {
            requireNotNull(state, "state was null")
            // Throws IllegalStateException when the pool yields no bitmap.
            val bitmap = Modules.getBitmapPool().tileBitmap ?: throw IllegalStateException("tileBitmap was null")
            tileBitmap = bitmap
            with(state) {
                // Base configuration sized to the pooled bitmap and rendering into it; annotations
                // are rendered unless dontRenderText is set.
                initialRenderOptions = InternalPageRenderConfig.fromUserConfiguration(
                    document,
                    pageIndex,
                    Size(bitmap.width, bitmap.height),
                    pageRenderConfiguration).copy(
                    reuseBitmap = bitmap,
                    renderAnnotations = !dontRenderText)
            }
        }

        private fun generateRenderOptions(): InternalPageRenderConfig {
            // Full page size at the outer renderedZoomScale, read when the render starts rather
            // than when the tile is made: a 600x800 layout at zoom 2 gives 1200x1600.
            val width: Int = (state.unscaledPageLayoutSize.width * renderedZoomScale).toInt()
            val height: Int = (state.unscaledPageLayoutSize.height * renderedZoomScale).toInt()

            val pageRenderSize = Size(width, height)

            // True when the visible rect times 1.2 exceeds the rendered page in either dimension.
            // Example: visible width 1080 and page width 1200 give 1296 > 1200, so downsampling is
            // 3 instead of 10.
            val isTileRendererAlreadyZoomedEnough = (localVisibleRect.width() * 1.2f > pageRenderSize.width ||
                localVisibleRect.height() * 1.2f > pageRenderSize.height)

            // Shifts the page by minus the tile origin, so a tile at (540, 960) receives the page
            // region starting at that point in its bitmap.
            val regionRenderOptions: RegionRenderOptions = RegionRenderOptions(Point(-tilePosition.left, -tilePosition.top), pageRenderSize)

            return initialRenderOptions.copy(region = regionRenderOptions,
                downsampling = if (isTileRendererAlreadyZoomedEnough) 3 else 10,
                excludedAnnotations = state.rendererExcludedAnnotations,
                excludedAnnotationTypes = state.rendererExcludedAnnotationTypes,
                drawRedactAsRedacted = state.isRedactionPreviewEnabled)
        }

        fun render() {
            // Cancels any earlier render and marks the tile unrendered before starting again.
            cancelRenderingInProgress()

            // Weak references keep a pending render from holding the tile or the subview in
            // memory.
            val tileRef = WeakReference(this)
            val tileRendererRef = WeakReference(this@TileSubview)
            // The render starts only after 100 ms on the computation scheduler, so a tile recycled
            // within that window never renders.
            renderDisposable = PageRenderer.renderPageRegion(generateRenderOptions())
                .delaySubscription(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bitmap ->
                        val tile = tileRef.get()
                        val renderer = tileRendererRef.get()
                        if (tile != null && renderer != null) {
                            // Replaces the tile's bitmap with the render result before notifying
                            // the subview.
                            tile.tileBitmap = bitmap
                            tile.rendered = true
                            renderer.notifyTileRendered()
                            renderer.pageView.postInvalidateOnAnimation()
                        }
                    },
                    { error ->
                        val positionStr = "" + tilePosition
                        val errorMsg = "" + error.message
                        PdfLog.e(LOG_TAG, "Failed when trying to render a tile at position $positionStr, reason: $errorMsg")
                    }
                )
        }
    }
}
