/*
 * Returns the object passed to its constructor from every get call.
 */
package app.di;

public final class InstanceProvider implements ScopedProvider {
    public Object instance;

    public InstanceProvider(Object instance2) {
        this.instance = instance2;
    }

    @Override // na.Provider
    public Object get() {
        return this.instance;
    }
}
