/*
 * Creates four shared ComposableContent wrappers on class load, each pairing a fixed integer key
 * with one content object: loading, saving, a settings placeholder and an animated-visibility
 * content, in that order.
 */
package com.alritor.crewtracksandroid.ui.settings;

import composables.ComposableContent;

public abstract class NotificationLambdaHolder {
    public static final ComposableContent firstLambda;
    public static final ComposableContent secondLambda;
    public static final ComposableContent thirdLambda;
    public static final ComposableContent fourthLambda;

    static {
        // All four fields are final and set only in this block, so an exception from any getter
        // leaves the class failing to initialize.
        Object loadingContent = LoadingAnimatedContentKt.getLoadingAnimatedContent();
        firstLambda = new ComposableContent(false, -1855075025, loadingContent);
        Object savingContent = SavingAnimatedContentKt.getSavingAnimatedContent();
        secondLambda = new ComposableContent(false, -589004240, savingContent);
        SettingsLoadingPlaceholder placeholder = SettingsLoadingPlaceholder.INSTANCE;
        thirdLambda = new ComposableContent(false, 1887588521, placeholder);
        AnimatedVisibilityContent visibilityContent = AnimatedVisibilityContent.INSTANCE;
        fourthLambda = new ComposableContent(false, 390833216, visibilityContent);
    }
}
