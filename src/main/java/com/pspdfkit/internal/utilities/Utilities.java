package com.pspdfkit.internal.utilities;

import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.exceptions.Exceptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.exceptions.InvalidThemeException;
import com.pspdfkit.utils.PdfLog;

import androidx.appcompat.R;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class Utilities {

    private static final String LOG_TAG = "PSPDF.Utilities";

    @Nullable private static AtomicBoolean isRunningTest;

    /**
     * Wrapper class to add key/value entries to a map.
     *
     * @see #unmodifiableMap(MapEntry[])
     */
    public static class MapEntry<K, V> {

        @NonNull
        public final K key;
        @NonNull
        public final V value;

        public MapEntry(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        public static <K, V> MapEntry<K, V> put(@NonNull K key, @NonNull V value) {
            return new MapEntry<>(key, value);
        }
    }

    public interface KeyComparator<T> {
        int compare(T t, int key);
    }

    /**
     * Searches the list for an element matching the given key. Lists without random access are scanned linearly.
     *
     * @return the index of the matching element, or {@code -(insertionPoint) - 1} if there is none.
     */
    public static <T> int binarySearchForKey(@NonNull List<T> list, int key, @NonNull KeyComparator<T> comparator) {
        // An empty list returns -1, which is insertion point 0.
        if (list.isEmpty()) {
            return -1;
        }

        // Calling get on a linked list costs time linear in the index, so a sequential scan is
        // used and stops at the first element greater than the key.
        if (!(list instanceof RandomAccess)) {
            final ListIterator<T> iterator = list.listIterator();
            while (iterator.hasNext()) {
                final int result = comparator.compare(iterator.next(), key);
                if (result == 0) {
                    return iterator.previousIndex();
                } else if (result > 0) {
                    // The element just read is greater than the key, so its index is where the key
                    // would be inserted.
                    return -iterator.previousIndex() - 1;
                }
            }
            // Every element is smaller than the key, so the insertion point is the end of the
            // list.
            return -list.size() - 1;
        }

        int low = 0;
        int high = list.size() - 1;
        int mid = 0;
        // Starts at 1 so that the variable always holds a valid comparison value.
        int result = 1;
        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even if low + high overflows.
            mid = (low + high) >>> 1;
            result = comparator.compare(list.get(mid), key);
            if (result < 0) {
                low = mid + 1;
            } else if (result == 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // When the loop ends, result holds the comparison at the last mid. If that element is
        // smaller than the key, the insertion point is mid + 1 and the result is -(mid + 1) - 1.
        // Otherwise the insertion point is mid and the result is -mid - 1.
        return -mid - (result <= 0 ? 2 : 1);
    }

    /**
     * Creates an unmodifiable {@link Map} containing the given entries.
     *
     * @return an unmodifiable {@link Map} with predetermined entries.
     */
    @SafeVarargs
    @NonNull
    public static <K, V> Map<K, V> unmodifiableMap(@NonNull final MapEntry<K, V>... values) {
        // When two entries share a key, the later entry wins.
        final Map<K, V> map = new HashMap<>(values.length);
        for (MapEntry<K, V> value : values) {
            map.put(value.key, value.value);
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * @return true if robolectric is the testing framework.
     */
    public static boolean isRobolectric() {
        // Robolectric reports its device name as "robolectric".
        return Objects.equals(Build.DEVICE, "robolectric");
    }

    /**
     * Whether this code is being executed from within an espresso test.
     */
    // region Espresso instrumentation detection.
    public static synchronized boolean isRunningTest() {
        // We cache the result of the check.
        if (isRunningTest == null) {
            // Look for the Espresso class in the classpath.
            boolean isRunningTest = false;
            try {
                Class.forName("androidx.test.espresso.Espresso");
                isRunningTest = true;
            } catch (ClassNotFoundException ignored) {}

            // Set once under the class lock, so the class lookup runs only on the first call.
            Utilities.isRunningTest = new AtomicBoolean(isRunningTest);
        }
        return isRunningTest.get();
    }
    // endregion

    @Nullable
    public static <T> ArrayList<T> listToArrayList(@Nullable List<T> l) {
        if (l == null) {
            return null;
        }
        // An ArrayList input is returned as the same instance, so changes to the result are
        // visible through the input list. Other list types are copied.
        ArrayList<T> a = l instanceof ArrayList ? (ArrayList<T>) l : new ArrayList<>(l);
        return a;
    }

    @Nullable
    public static <K, V> HashMap<K, V> mapToHashMap(@Nullable Map<K, V> ma) {
        if (ma == null) {
            return null;
        }
        // Like listToArrayList, an existing HashMap is returned as is rather than copied.
        @SuppressWarnings("UnnecessaryLocalVariable") HashMap<K, V> h = ma instanceof HashMap ? (HashMap<K, V>) ma : new HashMap<>(ma);
        return h;
    }

    @Nullable
    public static <T> ArrayList<T> toArrayList(@Nullable T s) {
        if (s == null) {
            return null;
        }
        ArrayList<T> a = new ArrayList<>(1);
        a.add(s);
        return a;
    }

    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    @Nullable
    public static List<Integer> toBoxedList(@Nullable final int[] array) {
        if (array == null) {
            return null;
        }

        List<Integer> ret = new ArrayList<>(array.length);

        for (int value : array) {
            ret.add(value);
        }
        return ret;
    }

    @Nullable
    public static int[] toPrimitiveArray(@Nullable List<Integer> list) {
        if (list == null) {
            return null;
        }

        int ret[] = new int[list.size()];
        int i = 0;
        for (Integer e : list) {
            // Unboxing throws NullPointerException if the list holds a null element.
            ret[i++] = e;
        }
        return ret;
    }

    @Nullable
    public static Float[] toBoxedArray(@Nullable final float[] array) {
        if (array == null) {
            return null;
        }

        Float[] ret = new Float[array.length];

        for (int i = 0; i < array.length; i++) {
            ret[i] = array[i];
        }
        return ret;
    }

    @Nullable
    public static float[] toPrimitiveArray(@Nullable Float[] array) {
        if (array == null) {
            return null;
        }

        float[] ret = new float[array.length];
        for (int i = 0; i < array.length; i++) {
            // A null element in the array throws NullPointerException on unboxing.
            ret[i] = array[i];
        }
        return ret;
    }

    /**
     * Returns a normalized version of the array.
     * This means that the first value of the result always has value 0 and
     * all other values have the same gap in between as the input array.
     * I.e.:
     * <p>Input: [345123987, 345124043, 345124081] -> Output: [0, 56, 94]</p>
     * <p>Input: [434, 476, 556] -> Output: [0, 42, 122]</p>
     * <p>Input: [0, 1, 2] -> Output: [0, 1, 2]</p>
     *
     * @param input List of long values. These values can be any absolute values.
     * @return Normalized list with gaps between values.
     */
    @Nullable
    public static List<Long> normalize(@Nullable List<Long> input) {
        if (input == null) {
            return null;
        }

        List<Long> output = new ArrayList<>(input.size());
        if (input.size() > 0) {
            // The first element is the baseline, not the smallest one, so a later smaller value
            // gives a negative gap.
            Long minElement = input.get(0);
            for (int i = 0; i < input.size(); ++i) {
                output.add(input.get(i) - minElement);
            }
        }
        return output;
    }

    @Nullable
    public static List<Float> toFloatList(@Nullable List<Long> input) {
        if (input == null) {
            return null;
        }

        List<Float> result = new ArrayList<>(input.size());
        for (Long value : input) {
            result.add(value.floatValue());
        }
        return result;
    }

    @Nullable
    public static long[] toPrimitiveArray(@Nullable Long[] array) {
        if (array == null) {
            return null;
        }

        long[] ret = new long[array.length];
        for (int i = 0; i < array.length; i++) {
            ret[i] = array[i];
        }
        return ret;
    }

    @Nullable
    public static Long[] toBoxedArray(@Nullable final long[] array) {
        if (array == null) {
            return null;
        }

        Long[] ret = new Long[array.length];

        for (int i = 0; i < array.length; i++) {
            ret[i] = array[i];
        }
        return ret;
    }

    /**
     * This will attempt to remove the first element that match a given predicate.
     *
     * @param c         the collection on which to run the removeIf.
     * @param predicate the predicate to apply.
     * @param <T>       the type of the element that we are working with.
     * @return true if an element has been removed, false otherwise.
     */
    public static <T> boolean removeIf(Collection<? extends T> c, Predicate predicate) {
        final Iterator<? extends T> each = c.iterator();
        while (each.hasNext()) {
            try {
                // Only the first match is removed. Checked exceptions thrown by the predicate are
                // rethrown through RxExceptions.propagate.
                if (predicate.test(each.next())) {
                    each.remove();
                    return true;
                }
            } catch (Throwable e) {
                throw Exceptions.propagate(e);
            }
        }
        return false;
    }

    public static <T> HashSet<T> setToHashSet(Set<T> set) {
        // A HashSet input is returned as the same instance, and other sets are copied.
        return set == null ? null : set instanceof HashSet ? (HashSet<T>) set : new HashSet<>(set);
    }

    /**
     * Check if the theme selected in the context is valid (disables windowActionBar and enabled windowNoTitle)
     *
     * @param context The context to check.
     */
    @SuppressLint("PrivateResource")
    public static void checkForValidTheme(Context context) {
        // Attribute indices below refer to positions within the styleable array.
        final TypedArray typedArray = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        // Indices 117, 126, 57, 58 and 50 are positions within DialogMessage.AppCompatTheme and
        // must match that array's order.
        final boolean hasActionBar = typedArray.getBoolean(117, true);
        final boolean hasNoTitleWindow = typedArray.getBoolean(126, false);

        // Any theme that shows an action bar or a window title is rejected.
        if (hasActionBar || !hasNoTitleWindow) {
            typedArray.recycle();
            throw new InvalidThemeException(
                    "The theme used by the provided context does not disable the decor window action bar. "
                            + "Please use a theme that sets 'windowActionBar' to false and 'windowNoTitle' to true (e.g. Theme.AppCompat.NoActionBar) or define those values "
                            + "in your custom theme and apply it to the context.");
        }

        // Check for Theme colors.
        if (!typedArray.hasValue(57)
                || !typedArray.hasValue(58)
                || !typedArray.hasValue(50)) {
            // The typed array is recycled before either check throws.
            typedArray.recycle();
            throw new InvalidThemeException(
                    "The theme used by the provided context does not specify values for theme color attributes. "
                            + "Please use a Theme.AppCompat.NoActionBar theme and define your colors for the colorPrimary, colorPrimaryDark, and colorAccent attributes.");
        }

        typedArray.recycle();
    }

    /**
     * Checks whether a rotation to be applied to page is allowed or not.
     * <p/>
     * Allowed values are <code>0</code>, <code>90</code>, <code>180</code>, and <code>270</code>.
     * <p/>
     * This method throws if this is not the case.
     *
     * @param rotation Rotation in degrees to check.
     */
    public static void checkPageRotationIsAllowed(final int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException(
                    String.format("Illegal page rotation: %d. Page rotation may be one the following: %d, %d, %d, %d", rotation, 0, 90, 180, 270));
        }
    }

    @Nullable
    public static <T> T itemOrNull(@Nullable List<T> list, int index) {
        if (list == null) {
            return null;
        }
        // A negative index is not caught here and fails inside list.get.
        if (list.size() <= index) {
            return null;
        }
        return list.get(index);
    }

    @Nullable
    public static <T> T firstOrNull(@Nullable List<T> list) {
        if (list == null) {
            return null;
        }
        if (list.size() < 1) {
            return null;
        }
        return list.get(0);
    }

    @Nullable
    public static <T> List<T> copyOrNull(@Nullable final List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /**
     * @return 'list' itself if it is not null, or an unmodifiable empty list otherwise.
     */
    @NonNull
    public static <T> List<T> listOrEmpty(@Nullable final List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    public static boolean stringsEquals(@Nullable final String first, @Nullable final String second) {
        // Treats null and "" as equal to each other.
        return (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) || (first != null && first.equals(second));
    }

    public static <T extends Enum<T>> void setFlag(EnumSet<T> flags, T flag, boolean value) {
        if (value) {
            if (flags.contains(flag)) {
                return;
            }
            flags.add(flag);
        } else {
            if (!flags.contains(flag)) {
                return;
            }
            flags.remove(flag);
        }
    }

    public static <T> T getLastElementOrDefault(final Set<T> whitelistedAnnotationTypes, final T defaultValue) {
        if (whitelistedAnnotationTypes.isEmpty()) {
            return defaultValue;
        } else {
            Iterator<T> it = whitelistedAnnotationTypes.iterator();
            // For sets without a defined order, the element returned as last is arbitrary.
            T lastValue = it.next();
            while (it.hasNext()) {
                lastValue = it.next();
            }

            return lastValue;
        }
    }

    /**
     * Utility to assuredly close a {@link Closeable} instance regardless of possible exceptions.
     *
     * @param closeable the possibly <code>null</code> instance to close.
     */
    public static void safelyClose(@Nullable final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
            PdfLog.i(LOG_TAG, "Awaiting for safe closing failed and the exception was ignored.");
        }
    }
}
