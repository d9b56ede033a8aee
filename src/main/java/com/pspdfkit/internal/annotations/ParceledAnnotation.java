/*
 * Carries a reference to an annotation through an Android Parcel by writing only its page index,
 * object number and UUID, and later resolves it against a document. The live annotation is cached
 * when known. After unparceling the cache is empty, so getAnnotation queries the document's
 * annotation provider and stores the result.
 */
package com.pspdfkit.internal.annotations;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.utilities.Preconditions;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Objects;


public class ParceledAnnotation implements Parcelable {

    public static final Parcelable.Creator<ParceledAnnotation> CREATOR = new Parcelable.Creator<ParceledAnnotation>() {
        @Override
        public ParceledAnnotation createFromParcel(Parcel source) {
            return new ParceledAnnotation(source);
        }

        @Override
        public ParceledAnnotation[] newArray(int size) {
            return new ParceledAnnotation[size];
        }
    };
    private final int pageNum;
    private final int objectNum;
    private final String uuid;

    @Nullable
    private Annotation annotation;

    @AnyThread
    public static void setAnnotation(@NonNull ParceledAnnotation p, @NonNull Annotation a) { p.annotation = a; }

    public ParceledAnnotation(@NonNull Annotation a) {
        Preconditions.requireArgumentNotNull(a, "annotation");
        annotation = a;
        pageNum = a.getPageIndex();
        uuid = a.getInternal().getUuid();
        objectNum = a.getObjectNumber();
    }

    @NonNull
    public Maybe<Annotation> getAnnotation(@NonNull InternalPdfDocument document) {
        Annotation current = annotation;
        // The cache is reused only when it belongs to this exact document object, compared by
        // identity.
        if (current != null && current.getInternal().getInternalDocument() == document) {
            return Maybe.just(annotation);
        }
        // Both lookups are built here, but the object-number lookup is subscribed only if the UUID
        // lookup completes empty.
        Maybe<Annotation> fromUuid = document.getAnnotationProvider().getAnnotationAsync(pageNum, uuid);
        Maybe<Annotation> fromNum = document.getAnnotationProvider().getAnnotationAsync(pageNum, objectNum);
        Objects.requireNonNull(fromNum, "other is null");
        // Combines the lookup by UUID with the lookup by object number, then keeps the found annotation.
        Maybe<Annotation> combined = fromUuid.switchIfEmpty(fromNum);
        // Caching the found annotation lets later calls with the same document skip the provider
        // lookup.
        io.reactivex.rxjava3.functions.Consumer<Annotation> keepFound = found -> setAnnotation(this, found);
        return combined.doOnSuccess(keepFound);
    }

    public boolean holds(@Nullable Annotation a) {
        // Matches the cached instance, or any annotation on the same page with an equal UUID. The
        // object number is not compared.
        return a == annotation || (a != null && a.getPageIndex() == pageNum && a.getInternal().getUuid().equals(uuid));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageNum);
        dest.writeInt(objectNum);
        dest.writeString(uuid);
    }
    public ParceledAnnotation(Parcel in) {
        this.pageNum = in.readInt();
        objectNum = in.readInt();
        this.uuid = in.readString();
    }
}
