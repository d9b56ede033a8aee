/*
 * Re-invocation lambda that captures every argument of one CtMarker call and replays that call
 * with a new Composer. The constructor stores the fifteen marker arguments and two changed words.
 * invoke reads them back into locals and forwards them in the same positional order, so the field
 * order must match the CtMarker parameter list.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.google.maps.android.compose.CameraPositionState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MarkerContentLambda implements Function2 {
    public final long $anchor;
    public final double $color;
    public final Function0 $content;
    public final boolean $draggable;
    public final boolean $flat;
    public final Integer $icon;
    public final float $iconSprite;
    public final long $iconTint;
    public final LatLng $latitude;
    public final String $longitude;
    public final Modifier $modifier;
    public final String $rotation;
    public final boolean $tag;
    public final String $title;
    public final CameraPositionState $zoom;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Each parameter is stored under the field of the same name, and types follow positions, so
     * $latitude holds a LatLng and $longitude holds a String.
     */
    public MarkerContentLambda(Modifier modifier, long anchor, String title, LatLng latitude, float iconSprite, double color, Integer icon, long iconTint, String longitude, String rotation, boolean draggable, boolean flat, CameraPositionState zoom, boolean tag, Function0 content, int changed, int changed1) {
        this.$modifier = modifier;
        this.$anchor = anchor;
        this.$title = title;
        this.$latitude = latitude;
        this.$iconSprite = iconSprite;
        this.$color = color;
        this.$icon = icon;
        this.$iconTint = iconTint;
        this.$longitude = longitude;
        this.$rotation = rotation;
        this.$draggable = draggable;
        this.$flat = flat;
        this.$zoom = zoom;
        this.$tag = tag;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifier = this.$modifier;
        long anchor = this.$anchor;
        String title = this.$title;
        LatLng latitude = this.$latitude;
        float iconSprite = this.$iconSprite;
        double color = this.$color;
        Integer icon = this.$icon;
        long iconTint = this.$iconTint;
        String longitude = this.$longitude;
        String rotation = this.$rotation;
        boolean draggable = this.$draggable;
        boolean flat = this.$flat;
        CameraPositionState zoom = this.$zoom;
        boolean tag = this.$tag;
        Function0 content = this.$content;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first changed word gets its lowest bit set before updateChangedFlags, so a
        // stored 4 becomes 5. The second word goes through updateChangedFlags as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The two converted words follow the Composer as the last three arguments.
        CtMapKt.CtMarker(modifier, anchor, title, latitude, iconSprite, color, icon, iconTint, longitude, rotation, draggable, flat, zoom, tag, content, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
