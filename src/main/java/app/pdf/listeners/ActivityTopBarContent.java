/*
 * Composable body for the activity's top bar. It collects the view model's navigationDrawerData
 * flow into Compose state, starting from a default NavigationDrawerData. It then passes the
 * activity and that state to SyncStatusContent inside the app theme. The static accessor casts a
 * State's value to NavigationDrawerData.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import app.navdrawer.NavigationDrawerData;
import app.ui.compose4.ComposeStateCollector;
import app.theme.ThemeColors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ActivityTopBarContent implements Function2 {
    public final AlritorActivity activity;

    public ActivityTopBarContent(AlritorActivity activity) {
        this.activity = activity;
    }

    public static final NavigationDrawerData _access$invoke$lambda$0(State state) {
        return (NavigationDrawerData) state.getValue();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Recomposition is skipped only when the masked change flags equal 2 and the composer
        // allows skipping.
        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            AlritorActivity activity = this.activity;
            // Placeholder value shown until the flow emits: every field at its default (the
            // no-argument constructor that Kotlin makes when all parameters have defaults).
            NavigationDrawerData defaultStateVal = new NavigationDrawerData();
            MutableState stateVal = ComposeStateCollector.collectAsState(activity.getViewModel().navigationDrawerData, defaultStateVal, composer);

            // The State object itself is handed to SyncStatusContent, so it reads whatever drawer
            // data is current when it composes, not a copy taken here.
            ThemeColors.provide(
                    (Function2) ComposableLambdaKt.composableLambda(composer, -351980266, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { SyncStatusContentKt.SyncStatusContent(activity, stateVal, c, 0); return Unit.INSTANCE; }),
                    composer, 6);
        }
        return Unit.INSTANCE;
    }
}
