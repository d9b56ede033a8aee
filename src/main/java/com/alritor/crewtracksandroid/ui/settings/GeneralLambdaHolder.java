/*
 * Builds one shared ComposableContent on class load around AnimatedEmptyContentKt's content and a
 * fixed integer key.
 */
package com.alritor.crewtracksandroid.ui.settings;

import composables.ComposableContent;

public abstract class GeneralLambdaHolder {
    public static final ComposableContent composableLambda;

    static {
        Object instance = AnimatedEmptyContentKt.getAnimatedEmptyContent();
        composableLambda = new ComposableContent(false, 1086304162, instance);
    }
}
