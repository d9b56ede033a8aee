// Stand-in for the PSPDFKit Instant SDK's com.pspdfkit.instant.client.InstantProgress (how far a download or
// sync has got, in percent, and whether it is done).
package com.pspdfkit.instant.client;

public final class InstantProgress {
    private final int currentProgress;
    private final boolean inFinalState;

    public InstantProgress(int currentProgress, boolean inFinalState) {
        this.currentProgress = currentProgress;
        this.inFinalState = inFinalState;
    }

    public int getCurrentProgress() { return currentProgress; }
    public boolean isInFinalState() { return inFinalState; }
}
