/*
 * Single DisposableEffectResult whose dispose undoes one registration, chosen by kind. The kinds
 * cover activity callbacks, observers, holder children and keys, component callbacks,
 * window-insets listeners, composed keys, pending presses and lifecycle observers. owner is the
 * object the registration lives on and value is the item concerned. Each kind requires owner and
 * value of the types its branch casts to; otherwise dispose throws ClassCastException.
 */
package app.ui.compose2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import holders.EntryKey;
import holders.EntryState;
import holders.HolderEntry;
import holders.HolderNode;
import holders.Observer;
import holders.ObserverHost;
import insets.EmployeeEntry;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import lazy.ComposedKeysHolder;
import android.content.ComponentCallbacks;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import view.TimelogUserPair;
import view.ViewCompat;

import java.util.Collection;
import java.util.WeakHashMap;

public final class CleanupAction implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CleanupAction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void dispose() {
        Object value = this.value;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                // This is the only branch that checks owner for null; a null activity makes it do
                // nothing.
                AlritorActivity alritorActivity = (AlritorActivity) owner;
                if (alritorActivity != null) {
                    alritorActivity.clearActionCallback(value);
                }
                return;
            }
            case 1:
                ((ObserverHost) owner).observers.unregister((Observer) value);
                return;
            case 2:
                ((HolderNode) owner).children.remove((HolderNode) value);
                return;
            case 3: {
                HolderNode node = (HolderNode) owner;
                // Removes the key of whatever entry the state holds at dispose time, not at
                // registration. A null entry or a null key leaves the keys untouched.
                HolderEntry entry = (HolderEntry) ((EntryState) value).current.getValue();
                if (entry != null) {
                    EntryKey currentKey = entry.key;
                    if (currentKey != null) {
                        node.keys.remove(currentKey);
                    }
                }
                return;
            }
            case 4:
                ((HolderNode) owner).keys.remove((EntryKey) value);
                return;
            case 5:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) value);
                return;
            case 6: {
                EmployeeEntry employeeEntry = (EmployeeEntry) owner;
                // detach only once the last user is gone
                if (--employeeEntry.attachCount == 0) {
                    WeakHashMap animatorMap = ViewCompat.viewPropertyAnimatorMap;
                    View view = (View) value;
                    TimelogUserPair.setOnApplyWindowInsetsListener(view, null);
                    ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(employeeEntry.attachListener);
                }
                return;
            }
            case 7:
                ((Collection) ComposedKeysHolder.access$getPreviouslyComposedKeys$p((ComposedKeysHolder) owner)).add(value);
                return;
            case 8: {
                MutableState mutableState = (MutableState) owner;
                // A press still in progress is cancelled. A Cancel for it is offered to the
                // interaction source when one is given, and the state is cleared either way, so a
                // second dispose finds no press.
                PressInteraction.Press press = (PressInteraction.Press) mutableState.getValue();
                if (press != null) {
                    PressInteraction.Cancel cancel = new PressInteraction.Cancel(press);
                    MutableInteractionSource emitter = (MutableInteractionSource) value;
                    if (emitter != null) {
                        ((MutableInteractionSource) emitter).tryEmit(cancel);
                    }
                    mutableState.setValue(null);
                }
                return;
            }
            default:
                ((Lifecycle) owner).removeObserver((LifecycleObserver) value);
                return;
        }
    }
}
