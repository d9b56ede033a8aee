/*
 * Composable body that, unless Compose lets it skip, themes the activity's toolbar area: it wraps
 * a new ActivityToolbarContent for the same activity in a composable lambda and passes that to
 * ThemeColors.provide, then returns Unit as Function2 requires.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import app.theme.ThemeColors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ActivityScreenContent implements Function2 {
    public final AlritorActivity activity;

    public ActivityScreenContent(AlritorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the change flags masked with 0xb equal 2 and the composer allows skipping, the
        // whole group is skipped and nothing below runs.
        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            ThemeColors.provide(
                    (Function2) ComposableLambdaKt.composableLambda(composer, 326417865, true, new ActivityToolbarContent(activity)),
                    composer, 6);
        }
        return Unit.INSTANCE;
    }
}
