package com.pspdfkit.internal.views.page;


import android.graphics.Matrix;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.annotations.actions.RenditionAction;
import com.pspdfkit.annotations.actions.RichMediaExecuteAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.media.MediaContent;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.views.document.media.MediaContentState;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector;
import com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector;
import com.pspdfkit.internal.views.utils.gestures.GestureReceiver;
import com.pspdfkit.internal.views.utils.gestures.SimpleGestureReceiver;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The {@code MediaPlayer} plays all videos of a given {@link PageLayout} and manages {@link MediaContent}
 * objects for each media annotation. Media will be displayed and overlaid for every media annotation and played/paused
 * based on button actions and gestures.
 * Which MediaContent on which page is to be played is decided by the {@link PageLayout} using this {@code MediaPlayer}.
 */
public final class MediaPlayer implements Recyclable {

    /** For logging purposes. */
    private static final String LOG_TAG = "PSPDFKit.MediaPlayer";

    /** Rewind amount for rich media execute action. */
    private static final int SEEK_REWIND_AMOUNT_MS = 5000;

    /** Encompasses all pdf annotation types that represent media. */
    @NonNull private static final EnumSet<AnnotationType> mediaAnnotationTypes = EnumSet.of(AnnotationType.SCREEN, AnnotationType.RICHMEDIA, AnnotationType.LINK);

    /** The {@link PageLayout} this manager is associated with. */
    @NonNull private final PageLayout pageLayout;

    /** The {@link PdfConfiguration} that contains video playback settings. */
    @NonNull private final PdfConfiguration pdfConfiguration;

    /** Used to resolve and find the corresponding {@link Action Actions} used for player events */
    @Nullable private final ActionResolver actionResolver;

    /** The {@link PdfDocument} this manager currently represents. */
    @Nullable private final PdfDocument pdfDocument;

    /** Contains all active video views mapped to the associated {@link MediaContent} object. */
    @NonNull private final Map<MediaContent, MediaView> activeMedia = new HashMap<>();

    @NonNull private final GestureReceiver gestureReceiver;

    private final EditableAnnotationHitDetector annotationHitDetector;

    private boolean visible = false;

    private boolean areAnnotationsFetched = false;
    private boolean isStateLoaded = false;
    /**
     * Starts true so that nothing plays before the first run of runInitialActionsIfPending, and
     * onPageNotVisible sets it back to true so the initial actions run again the next time the
     * page becomes visible.
     */
    private boolean isInitialActionPending = true;

    /** The state from the previously persisted state. Might be {@code null}. */
    @Nullable private List<MediaContentState> states = null;

    @Nullable private Disposable fetchAnnotationsDisposable;
    private MediaView.OnMediaPlaybackChangeListener listener;

    /**
     * Creates a new instance of a {@link MediaPlayer}.
     *
     * @param pageLayout The {@link PageLayout} this object manages.
     * @param pdfDocument The {@link PdfDocument} this layout is based on.
     * @param configuration The current {@link PdfConfiguration} object that stores playback settings.
     * @param annotationHitDetector the hit detector used by {@link PageLayout}. Used to detect touches on video annotations.
     */
    public MediaPlayer(@NonNull PageLayout pageLayout, @NonNull InternalPdfDocument pdfDocument, @NonNull PdfConfiguration configuration, @Nullable ActionResolver actionResolver, AnnotationHitDetector annotationHitDetector) {
        this.pageLayout = pageLayout;
        this.pdfConfiguration = configuration;
        this.actionResolver = actionResolver;
        this.gestureReceiver = new VideoPlayerGestureReceiver();
        this.annotationHitDetector = new EditableAnnotationHitDetector(annotationHitDetector);
        // The wrapped detector only reports link annotations, so taps on other annotation types
        // are not taken by this receiver.
        this.annotationHitDetector.setAnnotationFilter(annotation -> annotation instanceof LinkAnnotation);
        this.pdfDocument = pdfDocument;
    }

    public class VideoPlayerGestureReceiver extends SimpleGestureReceiver {
        private final Matrix pdfToViewMatrix = new Matrix();
        private boolean downEventOnAnnotation;

        @Override
        public boolean isInterestedInTap(MotionEvent event) {
            // Taps are only claimed when the down event of the gesture landed on an annotation the
            // detector accepts.
            return downEventOnAnnotation;
        }

        @Override
        public void onDown(MotionEvent motionEvent) {
            downEventOnAnnotation = annotationHitDetector.getTouchedAnnotation(motionEvent, pageLayout.getPdfToViewTransformation(pdfToViewMatrix), true) != null;
        }

        @Override
        public boolean onTap(@NonNull MotionEvent e) {
            // Reuses the matrix that onDown filled for the same gesture instead of asking the page
            // layout for the transformation again, so onDown has to run before onTap.
            final Annotation touchedAnnotation = annotationHitDetector.getTouchedAnnotation(e, pdfToViewMatrix, true);
            if (touchedAnnotation instanceof WidgetAnnotation) {
                final Action action = ((WidgetAnnotation) touchedAnnotation).getAction();
                if (action != null) {
                    actionResolver.executeAction(action);
                    return true;
                }
            } else if (touchedAnnotation != null) {
                final MediaContent mediaContent = getMediaContentForAnnotation(touchedAnnotation);
                if (mediaContent != null) {
                    play(mediaContent);
                }
            }

            return false;
        }
    }

    // region Action and stream callbacks
    private void runRenditionAction(@NonNull RenditionAction action, @NonNull ScreenAnnotation screenAnnotation) {
        final MediaContent mediaContent = getMediaContentForAnnotation(screenAnnotation);
        if (mediaContent == null) {
            return;
        }

        switch (action.getRenditionActionType()) {
            case PLAY:
                play(mediaContent);
                break;
            case PAUSE:
                pause(mediaContent);
                break;
            case STOP:
                stop(mediaContent);
                break;
            case PLAY_STOP:
                playStop(mediaContent);
                break;
            case RESUME:
                play(mediaContent);
                break;
            default:
                break;
        }
    }

    private void runRichMediaExecuteAction(@NonNull RichMediaExecuteAction action, @NonNull RichMediaAnnotation richMediaAnnotation) {
        final MediaContent mediaContent = getMediaContentForAnnotation(richMediaAnnotation);
        if (mediaContent == null) {
            return;
        }

        switch (action.getRichMediaExecuteActionType()) {
            case PAUSE:
                pause(mediaContent);
                break;
            case SEEK:
                // SEEK jumps forward and REWIND jumps back by the same amount. For example, at
                // 12000 ms SEEK goes to 17000 ms and REWIND goes to 7000 ms.
                seekTo(mediaContent, getCurrentMediaContentPosition(mediaContent) + SEEK_REWIND_AMOUNT_MS);
                break;
            case REWIND:
                // No clamping happens here, so rewinding from 3000 ms passes -2000 ms to seekTo.
                seekTo(mediaContent, getCurrentMediaContentPosition(mediaContent) - SEEK_REWIND_AMOUNT_MS);
                break;
            default:
                play(mediaContent);
                break;
        }
    }

    private static boolean isMediaAnnotation(@NonNull Annotation annotation) {
        return mediaAnnotationTypes.contains(annotation.getType());
    }

    private void onAnnotationsFetched() {
        areAnnotationsFetched = true;
        if (visible) {
            runInitialActionsIfPending();
        }
    }

    private void resetAnnotationsFetched() {
        areAnnotationsFetched = false;
    }

    private void setTouchableAnnotation(@NonNull Annotation touchedAnnotation) {
        // Touchable annotations are ignored until the initial actions have run, so they cannot
        // play something ahead of the persisted state or autoplay.
        if (isInitialActionPending) {
            return;
        }

        // Content that is already registered keeps whatever state it has and is not played or
        // covered again.
        final MediaContent mediaContent = getActiveMediaContentForAnnotation(touchedAnnotation);
        if (mediaContent != null) {
            return;
        }

        final MediaContent newMediaContent = addMediaContentForAnnotation(touchedAnnotation);
        if (newMediaContent != null) {
            if (newMediaContent.autoplayEnabled()) {
                play(newMediaContent);
            } else {
                showCover(newMediaContent);
            }
        }
    }

    // endregion

    /**
     * Tries to find the active media content for an annotation.
     *
     * @param annotation Reference to annotation.
     * @return {@link MediaContent} if the annotation is in the {@link #activeMedia} set. {@code null} otherwise.
     */
    @Nullable
    private MediaContent getActiveMediaContentForAnnotation(@NonNull Annotation annotation) {
        for (Map.Entry<MediaContent, MediaView> entry : activeMedia.entrySet()) {
            if (entry.getKey().getMediaAnnotation().equals(annotation)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns the {@link MediaContent} instance for a given {@link Annotation} instance.
     *
     * @return The {@link MediaContent} that belongs to the annotation.
     */
    @Nullable
    private MediaContent getMediaContentForAnnotation(@NonNull Annotation annotation) {
        for (MediaContent objectKey : activeMedia.keySet()) {
            // Matches by instance identity, while getActiveMediaContentForAnnotation uses equals.
            if (objectKey != null && objectKey.getMediaAnnotation() == annotation) {
                return objectKey;
            }
        }
        // When no entry matches, the returned content is a new object that is not registered in
        // activeMedia. A later getMediaViewForMediaContent call then creates and registers a view
        // for it.
        return MediaContent.fromAnnotation(annotation);
    }

    /**
     * Helper method for finding a cached instance of the {@link MediaView} that this {@code key}
     * {@link MediaContent} is set to. If no such instance can be found a new one will be created.
     *
     * @param mediaContent The mediaContent to find a {@link MediaView} for.
     * @return The found/created {@link MediaView}.
     */
    @Nullable
    private MediaView getMediaViewForMediaContent(@Nullable MediaContent mediaContent) {
        for (MediaContent mediaContentKey : activeMedia.keySet()) {
            if (mediaContentKey == mediaContent) {
                MediaView mediaView = activeMedia.get(mediaContentKey);

                if (mediaView != null) {
                    // A cached view was found, use it.
                    return mediaView;
                }
            }
        }

        // If no valid cached view is found, create a new one.
        return addViewForMediaContent(mediaContent);
    }

    @Nullable
    private MediaContent addMediaContentForAnnotation(@NonNull Annotation annotation) {
        final MediaContent existingMediaContent = getActiveMediaContentForAnnotation(annotation);
        if (existingMediaContent != null) {
            return existingMediaContent;
        }
        final MediaContent mediaContent = MediaContent.fromAnnotation(annotation);
        if (mediaContent != null) {
            // A null value means the content is known but has no view yet. Every loop over
            // activeMedia.values() has to skip null entries for this reason.
            activeMedia.put(mediaContent, null);
        }

        return mediaContent;
    }

    @Nullable
    private MediaView addViewForMediaContent(@Nullable MediaContent mediaContent) {
        final PdfDocument pdfDocument = this.pdfDocument;
        // Without a document, or with video playback turned off in the configuration, no view is
        // ever created, so play, pause, seekTo and stop do nothing.
        if (pdfDocument == null || !pdfConfiguration.isVideoPlaybackEnabled()) {
            return null;
        }
        final MediaView mediaView = new MediaView(pageLayout.getContext(), pdfDocument);
        mediaView.setLayoutParams(new OverlayLayoutParams(mediaContent.getMediaAnnotation().getBoundingBox(), OverlayLayoutParams.SizingMode.LAYOUT));
        // Views created after setOnMediaPlaybackChangeListener pick up the current listener here.
        // Views that already exist are updated by that method.
        mediaView.setOnMediaPlaybackChangeListener(listener);
        mediaView.setMediaContent(mediaContent);
        // Replaces the null placeholder, if there is one, so the content now maps to a live view.
        activeMedia.put(mediaContent, mediaView);
        pageLayout.addView(mediaView);

        return mediaView;
    }

    private void fetchVideoAnnotations(@NonNull PdfDocument pdfDocument, @NonNull final PageLayout.State state) {
        // Recycle all media views in case we previously had some.
        recycleMediaViews();
        // The map is cleared only after recycleMediaViews has removed the existing views from the
        // layout, so no view is left attached without a map entry.
        activeMedia.clear();
        Observable<Annotation> annotationsFlowable = pdfDocument.getAnnotationProvider().getAllAnnotationsOfTypeAsync(mediaAnnotationTypes, state.getPageIndex(), 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> onAnnotationsFetched());
        Disposable annotationsSubscriber = annotationsFlowable.subscribe(
                annotation -> addMediaContentForAnnotation((Annotation) annotation),
                error -> logFetchError((Throwable) error));
        // Kept so that cancelAnnotationFetch can dispose this subscription when views are recycled
        // or the fetch starts again.
        fetchAnnotationsDisposable = annotationsSubscriber;
    }

    private void setupCovers() {
        for (MediaContent mediaContent : activeMedia.keySet()) {
            // Content without a cover, and content that is already playing, needs no cover view.
            if (mediaContent.coverMode() == MediaContent.CoverMode.NONE || mediaContent.isPlaying()) {
                continue;
            }
            showCover(mediaContent);
        }
    }

    private void showCover(@NonNull MediaContent mediaContent) {
        if (mediaContent.coverMode() == MediaContent.CoverMode.NONE) {
            return;
        }
        // Called only for its side effect, which is to create and attach the view that shows the
        // cover.
        getMediaViewForMediaContent(mediaContent);
    }

    private void playAutoplayVideos() {
        for (MediaContent mediaContent : activeMedia.keySet()) {
            if (mediaContent.autoplayEnabled()) {
                play(mediaContent);
            }
        }
    }

    private void playVideosFromState() {
        // We need to play all videos from state.
        if (states != null && !states.isEmpty()) {
            for (MediaContentState mediaContentState : states) {
                for (MediaContent mediaContent : activeMedia.keySet()) {
                    final Annotation annotation = mediaContent.getMediaAnnotation();
                    // Persisted entries are matched to content by page index and object number,
                    // because the annotation instances can differ from the ones that were saved.
                    if (annotation.getPageIndex() == mediaContentState.getAnnotationPageIndex() && annotation.getObjectNumber() == mediaContentState.getAnnotationObjNum()) {
                        if (mediaContentState.isPlaying()) {
                            play(mediaContent);
                        } else {
                            pause(mediaContent);
                        }
                        // The seek is applied after play or pause, so the view exists when the
                        // offset is set.
                        seekTo(mediaContent, mediaContentState.getOffsetMs());
                        // The for-each loop already holds its iterator over the list, so the
                        // entries that remain in this pass are still applied after the field is
                        // cleared.
                        states = null;
                    }
                }
            }
        }
    }

    private void runInitialActionsIfPending() {
        // The initial actions need three things: persisted state handed over through setState, the
        // annotation fetch completed, and the page visible. They can arrive in any order, so each
        // of those paths calls this method and only the last one to arrive gets past this check.
        if (!isStateLoaded || !isInitialActionPending || !areAnnotationsFetched) {
            return;
        }
        if (states != null && !states.isEmpty()) {
            playVideosFromState();
        } else {
            playAutoplayVideos();
        }
        setupCovers();

        isInitialActionPending = false;
    }

    // region public API

    /**
     * Starts binding media (video or audio) contents.
     *
     * @param state The {@code State} for which this method is being called. Should always
     *              be the currently active state of the {@link PageLayout}.
     */
    public void bind(@NonNull PageLayout.State state) {
        fetchVideoAnnotations(pdfDocument, state);
    }

    /**
     * Handle touch underlying {@link MediaView}s.
     *
     * @param e The {@link MotionEvent} to dispatch to all currently visible {@link MediaView}s.
     * @return {@code true} if the {@link MotionEvent} was dispatched to a child {@link MediaView} that
     * handled it. {@code false} otherwise.
     */
    public boolean dispatchTouchEvent(@NonNull MotionEvent e) {
        boolean result = false;
        for (MediaView mediaView : activeMedia.values()) {
            // Once one view has handled the event, result stays true and the later views are not
            // offered the event.
            if (mediaView != null && (result || (ViewUtils.isInView(mediaView, e) && ViewUtils.dispatchTouchToChildView(mediaView, e)))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Tries to execute a rendition action on its associated screen annotation.
     */
    public void executeRenditionAction(@NonNull RenditionAction action) {
        if (pdfDocument == null) {
            return;
        }
        // The screen annotation is resolved asynchronously, and the rendition runs only when the
        // lookup produces one.
        action.getScreenAnnotationAsync(pdfDocument).observeOn(AndroidSchedulers.mainThread())
                .subscribe(screenAnnotation -> runRenditionAction(action, (ScreenAnnotation) screenAnnotation), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    /**
     * Tries to execute a rich media execute action on its associated rich media annotation.
     */
    public void executeRichMediaExecuteAction(@NonNull RichMediaExecuteAction action) {
        if (pdfDocument == null) {
            return;
        }
        action.getRichMediaAnnotationAsync(pdfDocument).observeOn(AndroidSchedulers.mainThread())
                .subscribe(richMediaAnnotation -> runRichMediaExecuteAction(action, (RichMediaAnnotation) richMediaAnnotation), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    /**
     * Returns the current position of the associated {@link MediaContent} object, if any.
     *
     * @param mediaContent The media content to return the current position for.
     * @return The current position of the media in milliseconds. {@code 0} if no media view
     * is available for the {@link MediaContent} object.
     */
    public int getCurrentMediaContentPosition(@Nullable MediaContent mediaContent) {
        MediaView mediaView = getMediaViewForMediaContent(mediaContent);
        // Reading the position creates a view for the content if none exists yet. The method
        // returns 0 only when no view can be created.
        return mediaView != null ? mediaView.getPosition() : 0;
    }

    /**
     * Returns the {@link GestureReceiver} that intercepts touch events for media annotations.
     */
    @NonNull
    public GestureReceiver getGestureReceiver() {
        return gestureReceiver;
    }

    /**
     * @return The page index this manager currently represents.
     */
    public int getPageIndex() {
        return pageLayout.getState().getPageIndex();
    }

    /**
     * Starts playing back the video if the current media view is paused.
     * Will do nothing if the current view is already playing.
     *
     * @param mediaContent The media content object used to get the MediaView.
     */
    public void play(@Nullable MediaContent mediaContent) {
        MediaView mediaView = getMediaViewForMediaContent(mediaContent);
        // Resuming a view that is already playing is skipped, so repeated PLAY or RESUME actions
        // do nothing.
        if (mediaView != null && !mediaView.isPlaying()) {
            mediaView.resume();
        }
    }

    /**
     * Stops and releases all views currently held in the {@link #activeMedia} map.
     *
     * This method can be called to indicate that the page is no longer in the visible page range and
     * that all pending media operations should be cancelled.
     */
    public void onPageNotVisible() {
        // The guard stops repeated calls from recycling the views twice. Recycling also cancels a
        // fetch that is still running, which clears areAnnotationsFetched.
        if (visible) {
            recycleMediaViews();
            visible = false;
            isInitialActionPending = true;
        }
    }

    /**
     * This method can be called to indicate that the page is visible on screen and is ready to display
     * media contents.
     */
    public void onPageVisible() {
        // If state and annotations are already present, the initial actions run right away.
        // Otherwise they run when the last missing piece arrives.
        visible = true;
        runInitialActionsIfPending();
    }

    /**
     * Pauses the player instance associated with the media content object if it is currently playing.
     * If the current view isn't playing, nothing will happen.
     *
     * @param mediaContent The media content object used to get the MediaView.
     */
    public void pause(@Nullable MediaContent mediaContent) {
        MediaView mediaView = getMediaViewForMediaContent(mediaContent);
        if (mediaView != null && mediaView.isPlaying()) {
            mediaView.pause();
        }
    }

    /** Starts playback if media is paused, stops otherwise. */
    public void playStop(@Nullable MediaContent mediaContent) {
        MediaView mediaView = getMediaViewForMediaContent(mediaContent);
        if (mediaView != null) {
            // A playing view goes through stop, so content without a cover has its view removed
            // rather than paused.
            if (mediaView.isPlaying()) {
                stop(mediaContent);
            } else {
                play(mediaContent);
            }
        }
    }

    /** Recycle all active media views. */
    @Override
    public void recycle() {
        recycleMediaViews();
        activeMedia.clear();
    }

    /**
     * Seeks the media view for a certain {@link MediaContent}.
     *
     * @param mediaContent The media content object used to get the MediaView.
     * @param timeMs The new playback position in ms.
     */
    public void seekTo(@Nullable MediaContent mediaContent, int timeMs) {
        MediaView mediaView = getMediaViewForMediaContent(mediaContent);
        if (mediaView != null) {
            mediaView.seekTo(timeMs);
        }
    }

    public void setOnMediaPlaybackChangeListener(MediaView.OnMediaPlaybackChangeListener listener) {
        this.listener = listener;

        for (MediaView mediaView : activeMedia.values()) {
            if (mediaView != null) {
                mediaView.setOnMediaPlaybackChangeListener(listener);
            }
        }
    }

    /**
     * Sets the initial media states for this media player.
     *
     * @param mediaStates The list of persisted media states.
     */
    public void setState(@NonNull List<MediaContentState> mediaStates) {
        isStateLoaded = true;
        // An empty list still counts as loaded state, which lets autoplay run, but it leaves any
        // earlier states in place.
        if (!mediaStates.isEmpty()) {
            states = mediaStates; // Keep the persisted media states, they'll be applied once the initial actions run.
        }
        if (visible) {
            runInitialActionsIfPending();
        }
    }

    /**
     * Registers the media annotations among the given annotations and shows or plays them.
     *
     * @param annotations The annotations that can be touched on this page.
     */
    public void setTouchableAnnotations(List<Annotation> annotations) {
        Observable<Annotation> mediaAnnotations = Observable.fromIterable(annotations)
                .filter(annotation -> isMediaAnnotation(annotation))
                .observeOn(AndroidSchedulers.mainThread());
        // Each media annotation is handled on its own through setTouchableAnnotation, which
        // decides between autoplay and showing a cover.
        mediaAnnotations.subscribe(annotation -> setTouchableAnnotation((Annotation) annotation), Functions.ON_ERROR_MISSING);
    }

    /**
     * Stops playback of the media view for the media content. Without a cover the view is removed.
     *
     * @param currentMediaContent The media content object used to get the MediaView.
     */
    public void stop(@Nullable MediaContent currentMediaContent) {
        // Content without a cover has nothing to show once it stops, so its view is taken off the
        // page. Content with a cover keeps its view, stopped.
        if (currentMediaContent.coverMode() == MediaContent.CoverMode.NONE) {
            removeViewForMediaContent(currentMediaContent);
        } else {
            MediaView mediaView = getMediaViewForMediaContent(currentMediaContent);
            if (mediaView != null) {
                mediaView.stop();
            }
        }
    }

    // region Internals

    /** Removes all active media views from the {@link PageLayout} and nulls-out the objects. */
    private void recycleMediaViews() {
        cancelAnnotationFetch();

        // Putting a new value for a key that already exists is not a structural change, so
        // changing the map while iterating over its key set is allowed here.
        for (MediaContent mediaContent : activeMedia.keySet()) {
            MediaView mediaView = activeMedia.get(mediaContent);
            if (mediaView != null) {
                mediaView.stop();
                mediaView.setMediaContent(null);
                // The key stays in the map with a null value, so the content is still known and a
                // new view can be created for it later.
                activeMedia.put(mediaContent, null);
                pageLayout.removeView(mediaView);
            }
        }
    }

    private void removeViewForMediaContent(MediaContent currentMediaContent) {
        // Only the first entry that holds a live view for this exact instance is removed.
        for (MediaContent mediaContent : activeMedia.keySet()) {
            if (mediaContent == currentMediaContent) {
                MediaView mediaView = activeMedia.get(mediaContent);
                if (mediaView != null) {
                    mediaView.stop();
                    mediaView.setMediaContent(null);
                    activeMedia.put(mediaContent, null);
                    pageLayout.removeView(mediaView);
                    break;
                }
            }
        }
    }

    private void cancelAnnotationFetch() {
        // Disposing the subscription also marks the annotations as not fetched, so the initial
        // actions wait for the next completed fetch.
        fetchAnnotationsDisposable = RxJavaUtils.safelyDispose(fetchAnnotationsDisposable, () -> resetAnnotationsFetched());
    }

    private static void logFetchError(@NonNull Throwable throwable) {
        PdfLog.e(LOG_TAG, throwable, "Error while retrieving video annotations.");
    }

    // endregion
}
