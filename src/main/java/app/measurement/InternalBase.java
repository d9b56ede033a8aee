/*
 * Empty abstract base type; CachedFlag's constructor takes one as its reader.
 */
package app.measurement;

public abstract class InternalBase {
}
