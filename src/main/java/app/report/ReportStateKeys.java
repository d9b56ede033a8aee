package app.report;

import composition.ComposableContent;

public abstract class ReportStateKeys {
    /**
     * Keys are fixed ints; changing one gives the content a fresh identity.
     */
    public static final ComposableContent loadingKey = new ComposableContent(false, -1179859517, LoadingItemContent.INSTANCE);
    public static final ComposableContent reportKey = new ComposableContent(false, 879622594, AnimatedVisibilityContent.INSTANCE);
}
