package com.pspdfkit.internal.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.jni.PSPDFKitNative;
import com.pspdfkit.utils.PdfLog;

public class DeviceUtils {

    private static final String LOG_TAG = "PSPDF.DeviceUtils";

    private static final float SCREEN_SIZE_PADDING_FOR_DIALOG = 1.05f;

    // The treshold for devices to be considered tablets
    private static final int TABLET_MIN_SMALLER_DIMENSION_SIZE_DP = 540;

    // The maximum heap size in mb below which a device is considered low on memory.
    private static final int MIN_HEAP_SIZE_MB = 96;

    /**
     * 768 * 1024 * 1024 still fits in int, so this product is safe without a long cast.
     */
    private static final long DEVICE_MEMORY_768MB = 768 * 1024 * 1024;
    // Optimal resolution needs to be carefully balanced agains the size of the app
    // cache, as well as device requirements (PDF should look good, but still
    // be a lightweight-app)
    private static final int LOW_RES_RENDER_VERY_LOW = 512 * 512;
    private static final int LOW_RES_RENDER_LOW = 1024 * 1024;
    /**
     * 1024 * 1024 * 2.25 = 2,359,296 pixels, about a 1536x1536 render.
     */
    private static final int LOW_RES_RENDER_MEDIUM = (int)(1024 * 1024 * 2.25);
    private static final int LOW_RES_RENDER_HIGH = 2048 * 2048;

    /**
     * 1024^3 = 1,073,741,824 still fits in int; the 2GB value below needs the (long) cast to avoid
     * int overflow.
     */
    private static final long DEVICE_MEMORY_1GB = 1024 * 1024 * 1024;
    private static final long DEVICE_MEMORY_2GB = (long)2 * 1024 * 1024 * 1024;

    @Nullable
    private static Integer optimalLowResRenderPixelCount = null;

    @Nullable
    static Boolean supportsAnnotationsOverlayMode = null;

    // The WebView packages we know about.
    private static final String[] WEB_VIEW_PACKAGES = new String[]{"com.android.chrome", "com.google.android.webview",  "com.android.webview"};

    private static final String ARC_DEVICE_PATTERN = ".+_cheets";

    /**
     * Creates a WebView while ignoring StrictMode violations. The WebView is created with a context
     * that uses a default configuration.
     *
     * @param context The current context.
     * @return The created WebView.
     */
    public static WebView createWebView(final Context context) {
        // An empty Configuration makes the WebView ignore the caller's overridden resources and
        // configuration.
        return StrictModeUtils.ignoreStrictModeViolations(() -> new WebView(context.createConfigurationContext(new Configuration())));
    }

    private static long getDeviceMemory(Context context) {
        ActivityManager actManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (actManager != null) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            return memInfo.totalMem;
        }
        return -1;
    }

    public static long getMaximumHeapSize() {
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * Calculates the optimal pixel count for a low-resolution render.
     *
     * @param displayMetrics The current displayMetrics, used to make sure that the low
     *          resolution render is at most the size of the screen.
     * @param deviceMemory The memory on this device, used to determine how performant a device is.
     * @param isLargeScreen Whether this is a large or a small screen. Large screens are capped to a
     *          fixed pixel count on devices with a lot of memory.
     */
    private static int getOptimalLowResBasedOnMemory(DisplayMetrics displayMetrics, long deviceMemory, boolean isLargeScreen) {
        // A single-core CPU gets the smallest budget even on a device with plenty of memory. A
        // memory reading of -1 (no ActivityManager) also falls through to this branch.
        if (deviceMemory <= DEVICE_MEMORY_768MB || PSPDFKitNative.getNumberOfCPUCores() <= 1) {
            return LOW_RES_RENDER_VERY_LOW;
        } else if (deviceMemory <= DEVICE_MEMORY_1GB) {
            // The budget never exceeds the screen area; a 720x1280 screen (921,600 pixels) stays
            // below the 1,048,576 cap.
            return Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, LOW_RES_RENDER_LOW);
        } else if (deviceMemory <= DEVICE_MEMORY_2GB) {
            return Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, LOW_RES_RENDER_MEDIUM);
        } else {
            if (isLargeScreen) {
                return Math.min(displayMetrics.widthPixels * displayMetrics.heightPixels, LOW_RES_RENDER_HIGH);
            } else {
                // Small screens with more than 2GB get the full screen area with no cap; a
                // 1080x1920 display gives 2,073,600 pixels.
                return displayMetrics.widthPixels * displayMetrics.heightPixels;
            }
        }
    }

    /**
     * Calculates the optimal pixel count for a low-resolution render. The result is cached.
     */
    public static int getOptimalLowResRenderPixelCount(final Context context) {
        // The first context to call this fixes the value for the rest of the process; later
        // changes in display size or orientation are not picked up.
        if (optimalLowResRenderPixelCount == null) {
            long deviceMemory = getDeviceMemory(context);
            boolean isLargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;

            optimalLowResRenderPixelCount = getOptimalLowResBasedOnMemory(context.getResources().getDisplayMetrics(), deviceMemory, isLargeScreen);
        }

        return optimalLowResRenderPixelCount;
    }

    /**
     * Gets the supported ABIs on the current device in order of preference.
     */
    public static String[] getSupportedABIs() {
        return Build.SUPPORTED_ABIS;
    }

    public static boolean hasPackageName(final PackageManager manager, final String packageName) {
        try {
            final PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            // A package that is installed but disabled counts as absent.
            return packageInfo != null && packageInfo.applicationInfo.enabled;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gets if this app was explicitly built with the largeHeap flag in its manifest.
     *
     * @param context The current context.
     * @return Whether this build has the largeHeap flag in its manifest.
     */
    public static boolean hasRequestedLargeHeap(final Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    private static boolean hasRoomForDoublePageMode(Context context) {
        return DeviceUtils.isLandscape(context) && DeviceUtils.isTablet(context);
    }

    /**
     * Checks whether a dialog with the given dimensions fits on the current screen.
     */
    public static boolean hasSpaceForDialog(@NonNull final Resources resources, final int widthDimenRes, final int heightDimenRes) {
        final int dialogWidth = (int)resources.getDimension(widthDimenRes);
        final int dialogHeight = (int)resources.getDimension(heightDimenRes);
        final int screenWidth = resources.getDisplayMetrics().widthPixels;
        final float screenHeight = resources.getDisplayMetrics().heightPixels;
        // Add padding, so there is enough room for a background behind the dialog and different paddings/margins.
        return screenHeight > dialogHeight * SCREEN_SIZE_PADDING_FOR_DIALOG && // Need more height than the dialog.
            screenHeight > dialogWidth * SCREEN_SIZE_PADDING_FOR_DIALOG && // Taller than wide dialogs in portrait mode can fit.
            screenWidth > dialogWidth * SCREEN_SIZE_PADDING_FOR_DIALOG && // Dialog needs to fit horizontally.
            screenWidth > dialogHeight * SCREEN_SIZE_PADDING_FOR_DIALOG; // Wider than taller dialogs in landscape mode or extremely small devices.
    }

    /**
     * If the application with which we are linking has FLAG_DEBUGGABLE set in its
     * application info flags, then this is considered a development build.
     *
     * @param context The current context.
     * @return Is this a development build?
     */
    public static boolean isDevelopmentBuild(final Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDeviceSmallestWidthBiggerOrEqual(final Context appContext, int sw) {
        final DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts to dp by dividing by density and truncating. For example, 1080px at density 2.0
        // gives 540dp, which just meets the tablet threshold.
        int screenWidth = (int)(dm.widthPixels / dm.density);
        int screenHeight = (int)(dm.heightPixels / dm.density);
        return Math.min(screenWidth, screenHeight) >= sw;
    }

    /**
     * We identify ARC by the device ID.
     */
    public static boolean isInArc() {
        return Build.DEVICE != null && Build.DEVICE.matches(ARC_DEVICE_PATTERN);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLowMemoryDevice(final Context context) {
        // Just check whether the system recognizes this as a 'low ram device'
        final int MB = 1024 * 1024;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager.isLowRamDevice()) {
            return true;
        } else if (getMaximumHeapSize() / MB < MIN_HEAP_SIZE_MB) {
            if (Build.FINGERPRINT.startsWith("generic")) {
                // This is the Android emulator.
                PdfLog.e(LOG_TAG, "================ WARNING - Heap size in your emulator is set unrealistically low and might cause OOM issues which will not appear on actual devices. ================");
            }
            return true;
        }

        return false;
    }

    /**
     * Returns whether this is a sufficiently big screen for a tablet.
     * This works based on minimum screen dimensions.
     *
     * @param context The Application context.
     * @return Whether this is a tablet according to the above logic.
     */
    public static boolean isTablet(final Context context) {
        return isDeviceSmallestWidthBiggerOrEqual(context, TABLET_MIN_SMALLER_DIMENSION_SIZE_DP);
    }

    /**
     * Checks if WebView is supported on the device.
     */
    public static boolean isWebViewSupported(final Context context) {
        final PackageManager manager = context.getPackageManager();

        for (final String packageName : WEB_VIEW_PACKAGES) {
            if (hasPackageName(manager, packageName)) {
                return true;
            }
        }
        // Try to create and destroy webview to check if it works either way.
        try {
            DeviceUtils.createWebView(context).destroy();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Checks if we should use double page mode or not. This is done by first confirming that the current document isn't just
     * a single page (since double page mode would be stupid in that case), then confirming that we should use the preferred layout to show
     * a double page if such a layout is desired, and then confirming that this is a tablet device that's in landscape orientation if the preferred layout is
     * AUTO.
     */
    public static boolean shouldUseDoublePageMode(final Context context, final PdfDocument document, final PdfConfiguration pdfConfiguration) {
        PageScrollMode preferredPageScrollMode = pdfConfiguration.getScrollMode();

        boolean isPerPage = preferredPageScrollMode == PageScrollMode.PER_PAGE;
        // A null document counts as multi-page, so double page mode can be chosen before a
        // document is loaded.
        boolean multipleDocumentPages = document == null || document.getPageCount() > 1;
        boolean preferredDoublePage = pdfConfiguration.getLayoutMode() == PageLayoutMode.DOUBLE;
        boolean idealDoublePageSize = hasRoomForDoublePageMode(context) && pdfConfiguration.getLayoutMode() == PageLayoutMode.AUTO;

        // Double page mode only applies to per-page scrolling; continuous scroll modes always get
        // single pages.
        return isPerPage && multipleDocumentPages && (preferredDoublePage || idealDoublePageSize);
    }

    public static boolean supportsAnnotationOverlayMode(final Context context) {
        if (supportsAnnotationsOverlayMode == null) {
            // The result is cached on first use. If memory can't be read, -1 makes the check
            // false.
            supportsAnnotationsOverlayMode = getDeviceMemory(context) >= DEVICE_MEMORY_2GB;
        }

        return supportsAnnotationsOverlayMode;
    }


}
