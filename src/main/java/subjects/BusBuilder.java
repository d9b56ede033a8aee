package subjects;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Makes event buses. */
public final class BusBuilder {
    /** A bus whose values may be posted from several threads. */
    public BusSubject serialized() {
        return new BusSubject(PublishSubject.create().toSerialized());
    }
}
