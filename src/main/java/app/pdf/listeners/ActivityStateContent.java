/*
 * Composable body for the activity's main content. It collects two view-model flows into Compose
 * state, a Boolean starting at false and a count starting at 0. It also reads the notification
 * list state once, then hands all three and the activity to PhotoEditContent inside the app theme.
 * The two static accessors cast a State's value to Boolean or Integer, and a value of another type
 * throws ClassCastException.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import app.navdrawer.NotificationListState;
import app.ui.compose4.ComposeStateCollector;
import app.theme.ThemeColors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ActivityStateContent implements Function2 {
    public final AlritorActivity activity;

    public ActivityStateContent(AlritorActivity activity) {
        this.activity = activity;
    }

    public static final Boolean _access$invoke$lambda$0(State state) {
        return (Boolean) state.getValue();
    }

    public static final Integer _access$invoke$lambda$1(State state) {
        return (Integer) state.getValue();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The group is skipped only when the masked change flags equal 2 and the composer reports
        // that skipping is allowed.
        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            AlritorActivity activity = this.activity;
            // The State objects, not their values, are captured by the themed lambda, so
            // PhotoEditContent reads the current value each time it runs.
            MutableState photosVal = ComposeStateCollector.collectAsState(activity.getViewModel().photosVisible, Boolean.FALSE, composer);
            MutableState intValState = ComposeStateCollector.collectAsState(activity.getViewModel().count, 0, composer);
            // This is read directly, not collected, so a new object in this property is picked up
            // only when this body runs again.
            NotificationListState notificationState = activity.getViewModel().getNotificationListState();

            ThemeColors.provide(
                    (Function2) ComposableLambdaKt.composableLambda(composer, 1785593882, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { PhotoEditContentKt.PhotoEditContent(photosVal, activity, notificationState, intValState, c, 0); return Unit.INSTANCE; }),
                    composer, 6);
        }
        return Unit.INSTANCE;
    }
}
