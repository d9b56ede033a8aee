/*
 * Coroutine body that acts once on the result of the location lookup. When the state is Unknown,
 * it shows a message dialog and asks the selection view model to refresh. For Retrieving or Found
 * it does nothing. The message depends on whether the current geofence requirement is required,
 * given the dialog's includeOtherJobs setting. It finishes without suspending.
 */
package app.geofence;

import androidx.appcompat.widget.FormattedResourceText;
import app.dialog.MessageDialogFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.dialog.BasicAlertDialogResourceStrings;
import com.alritor.crewtracksandroid.models.User;

public final class LocationNotFoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $otherState;
    public final State $state;
    public final GeofenceJobSelectionDialog $this_GeofenceJobSelection;

    public LocationNotFoundCoroutine(GeofenceJobSelectionDialog geofenceJobSelectionDialog, MutableState state, MutableState otherState, Continuation continuation) {
        super(2, continuation);
        this.$this_GeofenceJobSelection = geofenceJobSelectionDialog;
        this.$state = state;
        this.$otherState = otherState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The constructor takes MutableState but the fields are typed State, so they are cast back
        // when a copy is built for a new launch.
        MutableState state = (MutableState) this.$state;
        MutableState otherState = (MutableState) this.$otherState;
        return new LocationNotFoundCoroutine(this.$this_GeofenceJobSelection, state, otherState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationNotFoundCoroutine)this.create(((CoroutineScope)obj), ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        // Tell the user when no location could be determined, then refresh.
        if(this.$state.getValue() == LocationState.Unknown) {
            Object[] formatArgs = new Object[0];
            FormattedResourceText title = new FormattedResourceText(2131952360, formatArgs);
            // otherState must hold a User.GeofenceRequirement; isRequired is evaluated against
            // whether other jobs are included.
            boolean z = ((User.GeofenceRequirement) this.$otherState.getValue()).isRequired(this.$this_GeofenceJobSelection.getIncludeOtherJobs());
            GeofenceJobSelectionDialog dialog = this.$this_GeofenceJobSelection;
            // If required, message 2131952091 is used, otherwise 2131952382. The title is
            // 2131952360 in both cases, and none of them take format arguments.
            FormattedResourceText message = z ? new FormattedResourceText(2131952091, new Object[0]) : new FormattedResourceText(2131952382, new Object[0]);
            MessageDialogFragment messageDialogFragment = new MessageDialogFragment(new BasicAlertDialogResourceStrings(title, message));
            // The tag no_location lets the activity's fragment manager look this dialog up later.
            messageDialogFragment.show(dialog.getActivity().getSupportFragmentManager(), "no_location");
            // Refresh is requested right after the dialog is shown, without waiting for the user
            // to close the message.
            dialog.getState().refresh();
        }
        return Unit.INSTANCE;
    }
}
