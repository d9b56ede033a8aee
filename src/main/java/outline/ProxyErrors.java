package outline;

import io.realm.BaseRealm;
import io.realm.exceptions.RealmException;

/**
 * Helpers that the generated io.realm proxies share: the error thrown when a field that can't change
 * (a primary key) is set on a managed object.
 */
public final class ProxyErrors {
    private ProxyErrors() {}

    public static RealmException changeNotAllowed(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }
}
