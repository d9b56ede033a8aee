package subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;

/** An event bus over a serialized subject: values posted from any thread reach its subscribers in order. */
public final class BusSubject {
    private final Subject<Object> subject;

    BusSubject(Subject<Object> subject) {
        this.subject = subject;
    }

    /** Completed or failed: it takes no more values. */
    public boolean isStopped() {
        return subject.hasComplete() || subject.hasThrowable();
    }

    public boolean hasError() {
        return subject.hasThrowable();
    }

    public Observable<Object> asObservable() {
        return subject.hide();
    }

    public void onNext(Object value) {
        subject.onNext(value);
    }

    public void onComplete() {
        subject.onComplete();
    }
}
