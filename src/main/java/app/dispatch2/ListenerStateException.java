package app.dispatch2;

import collect.Realm;

public abstract class ListenerStateException extends IllegalStateException
{
    // Names of the classes involved, collected when this class loads.
    static
    {
        // Runs once, when this class is first initialized, not once per instance.
        Realm.create(3, Registry.class.getName(), ListenerStateException.class.getName(), Waiter.class.getName());
    }
}
