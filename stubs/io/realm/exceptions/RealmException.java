// Stand-in for Realm Java's io.realm.exceptions.RealmException (in-memory Realm engine stand-in).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) { super(message); }

    public RealmException(String message, Throwable cause) { super(message, cause); }
}
