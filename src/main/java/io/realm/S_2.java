/*
 * Callback that casts the notified object to RealmModel and hands it to the change listener held
 * in the target's T_2 wrapper.
 */
package io.realm;

public final class S_2 implements io.realm.internal.p_2 {
    public S_2(Q_2 handler) {
    }

    @Override
    public void onCalled(io.realm.internal.q_2 target, Object object) {
        RealmModel model = (RealmModel) object;
        ((T_2) target.b).a.onChange(model);
    }
}
