package com.pspdfkit.internal.views.document.media;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.media.MediaContent;
import com.pspdfkit.internal.views.page.MediaPlayer;
import com.pspdfkit.internal.views.page.MediaView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MediaPlayerManager manages all multimedia objects being played in the pdf document.
 */
public class MediaPlayerManager implements MediaView.OnMediaPlaybackChangeListener {

    /** Deque of all media content that were being played or are currently playing. */
    private final Deque<MediaContent> playedMediaContent;
    /** MediaPlayers that are currently active (added) to the document. */
    private final Set<MediaPlayer> activeMediaPlayers = new HashSet<>();
    /** Maximal number of media content being played simultaneously. */
    private final int maxNumberOfMediaInstances;
    /** Stored states of media contents, handed to the MediaPlayers when they are added. */
    private List<MediaContentState> states = null;

    /**
     * Create a new instance of MediaPlayerManager.
     *
     * @param context The context.
     * @param pdfConfiguration The configuration of the document.
     */
    public MediaPlayerManager(Context context, PdfConfiguration pdfConfiguration) {
        // Determine the maximal number of simultaneously played media instances.
        if (pdfConfiguration.isPlayingMultipleMediaInstancesEnabled()) {
            // Starts at the largest int so the first codec capability always lowers it to the
            // smallest limit reported across every codec and type.
            int numberOfInstances = Integer.MAX_VALUE;
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] allCodecInfos = mediaCodecList.getCodecInfos();
            for (MediaCodecInfo codecInfo : allCodecInfos) {
                // Check all media types, but take only the minimal value from all of them.
                String[] supportedTypes = codecInfo.getSupportedTypes();
                for (String supportedType : supportedTypes) {
                    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(supportedType);
                    int maxSupportedInstances = capabilities.getMaxSupportedInstances();
                    numberOfInstances = Math.min(numberOfInstances, maxSupportedInstances);
                }
            }
            // If no codec reports any type this stays Integer.MAX_VALUE, meaning effectively no
            // limit.
            maxNumberOfMediaInstances = numberOfInstances;
        } else {
            maxNumberOfMediaInstances = 1;
        }

        // The deque keeps play order, oldest first, so the oldest item is the one stopped when the
        // limit is exceeded.
        playedMediaContent = new ArrayDeque<>(maxNumberOfMediaInstances);
    }

    /**
     * @param pageIndex The page index to check.
     * @return MediaPlayer for the specified page index. Returns null if there is no MediaPlayer assigned to the index.
     */
    private MediaPlayer getMediaPlayerForPageIndex(int pageIndex) {
        for (MediaPlayer mediaPlayer : activeMediaPlayers) {
            // Only the first player for a page is returned when several share a page index.
            if (mediaPlayer != null && mediaPlayer.getPageIndex() == pageIndex) {
                return mediaPlayer;
            }
        }
        return null;
    }

    /**
     * Hands the stored states to the given MediaPlayers, matched by page index.
     * States that were handed out are removed from the list.
     *
     * @param states       current states of all media contents.
     * @param mediaPlayers The MediaPlayers that the states could be set to.
     */
    private void setStatesToMediaPlayers(List<MediaContentState> states, Set<MediaPlayer> mediaPlayers) {
        // A null list is treated as empty so every player still receives an empty state list.
        if (states == null) {
            states = new ArrayList<>();
        }

        for (MediaPlayer mediaPlayer : mediaPlayers) {
            List<MediaContentState> filteredStates = new ArrayList<>();
            for (MediaContentState state : states) {
                if (state.getAnnotationPageIndex() == mediaPlayer.getPageIndex()) {
                    filteredStates.add(state);
                }
            }
            // Handed-out states are removed from the stored list, so each state is applied only
            // once, to the first matching player.
            states.removeAll(filteredStates);
            mediaPlayer.setState(filteredStates);
        }
    }

    /**
     * Add a MediaPlayer to manage.
     *
     * @param mediaPlayer The MediaPlayer to manage.
     */
    public void addMediaPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnMediaPlaybackChangeListener(this);
        activeMediaPlayers.add(mediaPlayer);
        Set<MediaPlayer> addedMediaPlayers = new HashSet<>();
        addedMediaPlayers.add(mediaPlayer);
        // A newly added player receives any stored states left for its page.
        setStatesToMediaPlayers(states, addedMediaPlayers);
    }

    /**
     * @return Current states of all media contents.
     */
    public List<MediaContentState> getState() {
        // Save all playedMediaContent to be able to restore their state later.
        List<MediaContentState> state = new ArrayList<>();

        for (MediaContent mediaContent : playedMediaContent) {
            MediaPlayer mediaPlayerForPageIndex = getMediaPlayerForPageIndex(mediaContent.getMediaAnnotation().getPageIndex());
            // Content whose page has no active player is omitted, so its state is lost on save.
            if (mediaPlayerForPageIndex != null) {
                state.add(new MediaContentState(
                        mediaContent.getMediaAnnotation().getPageIndex(),
                        mediaContent.getMediaAnnotation().getObjectNumber(),
                        mediaContent.isPlaying(),
                        mediaPlayerForPageIndex.getCurrentMediaContentPosition(mediaContent)));
            }
        }

        return state;
    }

    @Override
    public void onPause(MediaContent mediaContent, int currentPositionMs) {
        mediaContent.setPlaying(false);
    }

    @Override
    public void onPlay(MediaContent mediaContent, int startPositionMs) {
        mediaContent.setPlaying(true);
        // Repeated play events for tracked content, such as a resume after a pause, take no
        // second slot.
        if (playedMediaContent.contains(mediaContent)) {
            // The media content is already tracked.
            return;
        }
        playedMediaContent.addLast(mediaContent);
        // Exceeding the limit stops the oldest content.
        if (playedMediaContent.size() > maxNumberOfMediaInstances) {
            // Too many instances of media content being played at once. The one played first is stopped.
            MediaContent firstMediaContent = playedMediaContent.removeFirst();
            MediaPlayer mediaPlayerForPageIndex = getMediaPlayerForPageIndex(firstMediaContent.getMediaAnnotation().getPageIndex());
            if (mediaPlayerForPageIndex != null) {
                mediaPlayerForPageIndex.stop(firstMediaContent);
            }
        }
    }

    @Override
    public void onReady(MediaContent mediaContent) {
        // Do nothing.
    }

    @Override
    public void onStop(MediaContent mediaContent) {
        mediaContent.setPlaying(false);
        // Removing stopped content frees its slot for another play.
        playedMediaContent.remove(mediaContent);
    }

    /**
     * Remove the MediaPlayer from the manager. It will not be managed.
     *
     * @param mediaPlayer The MediaPlayer to remove.
     */
    public void removeMediaPlayer(MediaPlayer mediaPlayer) {
        // The listener is cleared so a removed player no longer changes tracked playback.
        mediaPlayer.setOnMediaPlaybackChangeListener(null);
        activeMediaPlayers.remove(mediaPlayer);
    }

    /**
     * Replace the current media states.
     *
     * @param states Current states of all media contents.
     */
    public void setState(List<MediaContentState> states) {
        // Kept so players added later can receive their page's states.
        this.states = states;
        setStatesToMediaPlayers(states, activeMediaPlayers);
    }
}
