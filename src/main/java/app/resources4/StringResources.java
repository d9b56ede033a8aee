/*
 * Builds string resource descriptors that share one .cvr file and differ by byte range. Each
 * ResourceItem gives an offset and a size. For example, action_clear reads 28 bytes starting at
 * 10, so bytes 10–37. hours_abbreviation_short reads 39–74, and minutes_abbreviation_short reads
 * 76–113.
 */
package app.resources4;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import pa.J_2;
import pa.X_2;

public abstract class StringResources {
    public static final StringResource _access$init_action_clear() {
        return new StringResource("string:action_clear", "action_clear",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/values/strings.commonMain.cvr", 10L, 28L)));
    }

    public static final StringResource _access$init_hours_abbreviation_short() {
        return new StringResource("string:hours_abbreviation_short", "hours_abbreviation_short",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/values/strings.commonMain.cvr", 39L, 36L)));
    }

    public static final StringResource _access$init_minutes_abbreviation_short() {
        return new StringResource("string:minutes_abbreviation_short", "minutes_abbreviation_short",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/values/strings.commonMain.cvr", 76L, 38L)));
    }
}
