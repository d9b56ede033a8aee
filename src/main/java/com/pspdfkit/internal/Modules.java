/*
 * Keeps process-wide modules for the PDF internals in static fields. Most are built lazily by
 * their getter on first use, so all callers share one instance until release clears it. The
 * synchronized methods lock on the Modules class, so lazy creation and replacement through them do
 * not interleave. Setters and initialize methods let callers swap in their own application policy,
 * bitmap cache, threading or font fallback directories. release tears down the caches and policies
 * so the next getter rebuilds them, while other modules such as threading and intent creation are
 * kept.
 */
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.configuration.policy.DefaultApplicationPolicy;
import com.pspdfkit.internal.analytics.AnalyticsDispatcher;
import com.pspdfkit.internal.annotations.NativeAnnotationCache;
import com.pspdfkit.internal.annotations.clipboard.AnnotationClipboard;
import com.pspdfkit.internal.annotations.shapedetector.ShapeDetector;
import com.pspdfkit.internal.bitmaps.BitmapPool;
import com.pspdfkit.internal.bitmaps.PageBitmapCache;
import com.pspdfkit.internal.jni.NativePageCache;
import com.pspdfkit.internal.performanceMonitoring.PerformanceMonitoringDispatcher;
import com.pspdfkit.internal.ui.ActivityServices;
import com.pspdfkit.internal.ui.fonts.SystemFontManager;
import com.pspdfkit.internal.utilities.AndroidIntentCreator;
import com.pspdfkit.internal.utilities.AndroidThreading;
import com.pspdfkit.internal.utilities.ApplicationContextProvider;
import com.pspdfkit.internal.utilities.Features;
import com.pspdfkit.internal.utilities.IntentCreator;
import com.pspdfkit.internal.utilities.MetaData;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.internal.utilities.ScopedReadWriteLockStore;
import com.pspdfkit.internal.utilities.Threading;
import com.pspdfkit.internal.views.utils.RenderingPolicy;
import com.pspdfkit.signatures.SignatureBitmapStorage;

import java.util.Collections;
import java.util.List;

public class Modules {

    /**
     * Passed to NativeAnnotationCache.createInstance when getNativeAnnotationCache first builds
     * the cache, so a change only affects caches built afterwards.
     */
    private static final int NATIVE_ANNOTATION_CACHE_SIZE = 20000;

    /**
     * Fields without private are package-private, so other classes in com.pspdfkit.internal can
     * assign them directly without taking the Modules lock.
     */
    static IntentCreator intentCreator;
    static Features features;
    static PageBitmapCache pageBitmapCache;
    private static NativeAnnotationCache nativeAnnotationCache;
    private static SignatureBitmapStorage signatureBitmapStorage;
    static Threading threading;
    private static BitmapPool bitmapPool;
    private static ApplicationPolicy applicationPolicy;
    static RenderingPolicy renderingPolicy;
    private static AnalyticsDispatcher analyticsDispatcher;
    private static PerformanceMonitoringDispatcher performanceMonitoringDispatcher;
    private static ScopedReadWriteLockStore documentSourceLockStore;
    static MetaData metaData;
    private static AnnotationClipboard annotationClipboard;
    private static ActivityServices activityServices;
    private static ShapeDetector shapeDetector;
    /**
     * Plain flag with no lazy creation; it starts false and release sets it back to false.
     */
    private static boolean fragmentSavedOnConfigChange;
    private static SystemFontManager systemFontManager;

    public static synchronized ActivityServices getActivityServices() {
        if (activityServices == null) {
            activityServices = new ActivityServices();
        }
        return activityServices;
    }

    public static synchronized AnalyticsDispatcher getAnalytics() {
        if (analyticsDispatcher == null) {
            analyticsDispatcher = new AnalyticsDispatcher();
        }
        return analyticsDispatcher;
    }

    public static synchronized AnnotationClipboard getAnnotationClipboard() {
        if (annotationClipboard == null) {
            annotationClipboard = new AnnotationClipboard();
        }
        return annotationClipboard;
    }

    public static synchronized ApplicationPolicy getApplicationPolicy() {
        // Default implementation.
        if (applicationPolicy == null) {
            // A policy installed by setApplicationPolicy is kept; the default is only built when
            // none is set or after release cleared it.
            applicationPolicy = new DefaultApplicationPolicy();
        }
        return applicationPolicy;
    }

    public static synchronized PageBitmapCache getBitmapCache() {
        // Built on first call, after release, or after setBitmapCache(null); 15 * 1024 * 1024
        // gives 15,728,640 bytes for the native page cache.
        if (pageBitmapCache == null) {
            // 15MB cache size.
            pageBitmapCache = new PageBitmapCache(NativePageCache.create(15 * 1024 * 1024));
        }
        return pageBitmapCache;
    }

    public static synchronized BitmapPool getBitmapPool() {
        if (bitmapPool == null) {
            bitmapPool = new BitmapPool();
        }
        return bitmapPool;
    }

    public static synchronized ScopedReadWriteLockStore getDocumentLockStore() {
        if (documentSourceLockStore == null) {
            documentSourceLockStore = new ScopedReadWriteLockStore();
        }
        return documentSourceLockStore;
    }

    public static synchronized Features getFeatures() {
        // Default implementation.
        if (features == null) {
            features = new Features();
        }
        return features;
    }

    public static synchronized IntentCreator getIntentCreator() {
        if (intentCreator == null) {
            // Gets the application context rather than an activity context, and release never
            // resets this field, so the same creator outlives release.
            intentCreator = new AndroidIntentCreator(ApplicationContextProvider.INSTANCE.getApplicationContext());
        }

        return intentCreator;
    }

    public static synchronized MetaData getMetaData() {
        if (metaData == null) {
            metaData = new MetaData();
        }
        return metaData;
    }

    /**
     * Like the other getters this one is synchronized, so concurrent callers share one cache.
     */
    public static synchronized NativeAnnotationCache getNativeAnnotationCache() {
        if (nativeAnnotationCache == null) {
            // Built with NATIVE_ANNOTATION_CACHE_SIZE only when setNativeAnnotationCache has not
            // already installed one.
            nativeAnnotationCache = NativeAnnotationCache.createInstance(NATIVE_ANNOTATION_CACHE_SIZE);
        }
        return nativeAnnotationCache;
    }

    public static synchronized boolean getPdfFragmentSavedOnConfigChange() {
        return fragmentSavedOnConfigChange;
    }

    public static synchronized PerformanceMonitoringDispatcher getPerformanceMonitoring() {
        if (performanceMonitoringDispatcher == null) {
            performanceMonitoringDispatcher = new PerformanceMonitoringDispatcher();
        }
        return performanceMonitoringDispatcher;
    }

    public static synchronized RenderingPolicy getRenderingPolicy() {
        if (renderingPolicy == null) {
            renderingPolicy = new RenderingPolicy();
        }
        return renderingPolicy;
    }

    public static synchronized ShapeDetector getShapeDetector() {
        if (shapeDetector == null) {
            // Like the intent creator, it gets the application context and is not cleared by
            // release.
            shapeDetector = new ShapeDetector(ApplicationContextProvider.INSTANCE.getApplicationContext());
        }

        return shapeDetector;
    }
    public static synchronized SignatureBitmapStorage getSignatureBitmapStorage() {
      if (signatureBitmapStorage == null) {
        signatureBitmapStorage = new SignatureBitmapStorage();
      }
      return signatureBitmapStorage;
    }

    public static synchronized SystemFontManager getSystemFontManager() {
        if (systemFontManager == null) {
            // The default has no fallback font directories; after release sets the field to null,
            // this empty-list default is built again on next use.
            systemFontManager = new SystemFontManager(Collections.emptyList());
        }
        return systemFontManager;
    }

    public static synchronized Threading getThreading() {
        if (threading == null) {
            threading = new AndroidThreading();
        }
        return threading;
    }

    public static synchronized void initializeMetadata(Context context) {
        // Goes through getMetaData so the MetaData instance exists before its legacy-signatures
        // flag is initialized from the context; release leaves metaData in place, so the flag
        // persists.
        getMetaData().initializeForceLegacySignaturesFlag(context);
    }

    public static synchronized void initializeSystemFontManager(List<String> fallbackFontDirectories) {
        // Replaces any existing manager unconditionally; callers that already got the old one from
        // getSystemFontManager keep that old reference.
        systemFontManager = new SystemFontManager(fallbackFontDirectories);
    }

    /**
     * Releases cached module instances and resets the shared state.
     */
    public static synchronized void release() {
        // The dispatcher itself is kept and only loses its clients, so later getAnalytics calls
        // return the same instance.
        if (analyticsDispatcher != null) {
            analyticsDispatcher.removeAllAnalyticsClients();
        }

        // Shares releaseFeatures so features are released and nulled the same way as when that
        // method is called alone.
        releaseFeatures();

        // Each cache is cleared before being nulled, so its contents are dropped even if a caller
        // still holds the old reference; the getter then builds a new empty one.
        if (pageBitmapCache != null) {
            pageBitmapCache.clear();
            pageBitmapCache = null;
        }

        if (bitmapPool != null) {
            bitmapPool.clear();
            bitmapPool = null;
        }

        if (nativeAnnotationCache != null) {
            nativeAnnotationCache.clear();
            nativeAnnotationCache = null;
        }

        if (signatureBitmapStorage != null) {
            signatureBitmapStorage.release();
            signatureBitmapStorage = null;
        }

        // Policies are simply dropped, so a policy from setApplicationPolicy is lost and the next
        // getter returns the default again.
        applicationPolicy = null;
        renderingPolicy = null;

        if (annotationClipboard != null) {
            annotationClipboard.resetCurrentAnnotations();
            annotationClipboard = null;
        }

        // Fields not touched here, such as threading, intentCreator, metaData, shapeDetector,
        // activityServices, the lock store and the performance dispatcher, survive release.
        systemFontManager = null;
        fragmentSavedOnConfigChange = false;
    }

    public static synchronized void releaseFeatures() {
        // Does nothing when features was never created or was already released, so repeated calls
        // are harmless.
        if (features != null) {
            features.release();
            features = null;
        }
    }

    public static synchronized void setApplicationPolicy(ApplicationPolicy applicationPolicy) {
        // Should never be null. Only one policy can be set at a time.
        Preconditions.requireArgumentNotNull(applicationPolicy, "applicationPolicy");
        // Since null is rejected above, a set policy can only be removed by release.
        Modules.applicationPolicy = applicationPolicy;
    }

    public static synchronized void setBitmapCache(PageBitmapCache pageBitmapCache) {
        // No null check: passing null makes the next getBitmapCache build a new 15 MB cache.
        Modules.pageBitmapCache = pageBitmapCache;
    }

    public static void setNativeAnnotationCache(NativeAnnotationCache cache) {
        nativeAnnotationCache = cache;
    }

    public static synchronized void setPdfFragmentSavedOnConfigChange(boolean savedOnConfigChange) {
        fragmentSavedOnConfigChange = savedOnConfigChange;
    }

    /**
     * Sets the working {@link Threading} implementation.
     */
    public static synchronized void setThreading(Threading threading) {
        // No null check: null makes the next getThreading build an AndroidThreading.
        Modules.threading = threading;
    }
}
