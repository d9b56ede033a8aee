/*
 * Builds one shared ComposableContent on class load around the LazyItemContent singleton and a
 * fixed integer key.
 */
package com.alritor.crewtracksandroid.ui.settings;

import composables.ComposableContent;

public abstract class EmailLambdaHolder {
    public static final ComposableContent composableLambda;

    static {
        LazyItemContent instance = LazyItemContent.INSTANCE;
        composableLambda = new ComposableContent(false, 1933835450, instance);
    }
}
