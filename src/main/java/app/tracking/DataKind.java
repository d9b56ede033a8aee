/*
 * Two kinds of data, whose ordinals are RUM = 0 and LOGS = 1.
 */
package app.tracking;

public enum DataKind {
    RUM,
    LOGS,
}
