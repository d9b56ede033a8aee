/*
 * Holds immutable settings for document checkpoints: a folder name, the maximum age a checkpoint
 * may reach, and the period between timed checkpoints, both times in milliseconds. Instances come
 * from Builder, which starts from defaults and lets callers override each value before build
 * passes them into the final fields.
 */
package com.pspdfkit.internal.document.checkpoint;

public class CheckpointerConfiguration {
    public final String checkpointFolder;
    public final long maxAllowedCheckpointAgeMs;
    public final long timedCheckpointIntervalMs;

    public CheckpointerConfiguration(long maxAllowedCheckpointAgeMs, String checkpointFolder, long timedCheckpointIntervalMs, int marker) {
        this(maxAllowedCheckpointAgeMs, checkpointFolder, timedCheckpointIntervalMs);
    }

    private CheckpointerConfiguration(long maxAllowedCheckpointAgeMs, String checkpointFolder, long timedCheckpointIntervalMs) {
        this.maxAllowedCheckpointAgeMs = maxAllowedCheckpointAgeMs;
        this.checkpointFolder = checkpointFolder;
        this.timedCheckpointIntervalMs = timedCheckpointIntervalMs;
    }

    public static class Builder {
        /**
         * Folder name used when setCheckpointFolder is not called.
         */
        private String checkpointFolder = "PSPDFDocumentCheckpoints";
        /**
         * 604800000 ms is seven days: 7 × 24 × 3600 × 1000.
         */
        private long maxAllowedCheckpointAgeMs = 604800000L;
        /**
         * 30000 ms, so timed checkpoints are 30 seconds apart unless changed.
         */
        private long timedCheckpointIntervalMs = 30000L;

        public CheckpointerConfiguration build() {
            return new CheckpointerConfiguration(this.maxAllowedCheckpointAgeMs, this.checkpointFolder, this.timedCheckpointIntervalMs, 0);
        }

        /**
         * Setters return this so calls can be chained; none checks its argument, so a zero or
         * negative time reaches the configuration as given.
         */
        public Builder setCheckpointFolder(String checkpointFolder) {
            this.checkpointFolder = checkpointFolder;
            return this;
        }

        public Builder setMaxAllowedCheckpointAgeMs(long maxAllowedCheckpointAgeMs) {
            this.maxAllowedCheckpointAgeMs = maxAllowedCheckpointAgeMs;
            return this;
        }

        public Builder setTimedCheckpointIntervalMs(long timedCheckpointIntervalMs) {
            this.timedCheckpointIntervalMs = timedCheckpointIntervalMs;
            return this;
        }
    }

}
