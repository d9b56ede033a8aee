/*
 * Builds one shared ComposableContent on class load, wrapping
 * ProfileItemContentKt.getProfileItemContent's result with a fixed integer key.
 */
package com.alritor.crewtracksandroid.ui.settings;

import composables.ComposableContent;

public abstract class AccountLambdaHolder {
    public static final ComposableContent composableLambda;

    static {
        Object instance = ProfileItemContentKt.getProfileItemContent();
        composableLambda = new ComposableContent(false, -1323666919, instance);
    }
}
