/*
 * Attaches a Java annotation to its native counterpart through a holder that keeps only a weak
 * reference, so the link does not keep the annotation alive. A shared atomic counter tracks live
 * holders. Construction increments it and finalization decrements it, and setPlatformAnnotation
 * stops attaching new holders once the count reaches the limit.
 */
package com.pspdfkit.internal.annotations;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativePlatformAnnotation;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("JniMissingFunction")
public class PlatformAnnotationHolder extends NativePlatformAnnotation {

    static final AtomicInteger instanceCount = new AtomicInteger();
    // Upper bound on live holder instances.
    static final int PLATFORM_ANNOTATION_INSTANCE_LIMIT = 10000;

    private final WeakReference<Annotation> weakRef;

    private PlatformAnnotationHolder(Annotation a) {
        super();
        weakRef = new WeakReference<>(a);
        instanceCount.incrementAndGet();
    }

    private static boolean canCreateMoreInstances() {
        return instanceCount.get() < PLATFORM_ANNOTATION_INSTANCE_LIMIT;
    }

    /**
     * With 10000 or more live holders the call does nothing, and that native annotation is left
     * without a holder.
     */
    public static void setPlatformAnnotation(Annotation a, NativeAnnotation nativeAnnotation) {
        if (PlatformAnnotationHolder.canCreateMoreInstances()) {
            nativeAnnotation.setPlatformAnnotation(new PlatformAnnotationHolder(a));
        }
    }

    @Override
    public void flushProperties() {

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        instanceCount.decrementAndGet();
    }

    public Annotation getAnnotation() {
        return getAnnotation(Annotation.class);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Annotation> T getAnnotation(Class<T> expectedType) {
        Annotation a = weakRef.get();
        // Returns null both when the annotation has been collected and when it has another type,
        // because isInstance is false for null.
        if (expectedType.isInstance(a)) {
            return (T) a;
        } else {
            return null;
        }
    }
}
