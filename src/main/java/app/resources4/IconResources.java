/*
 * Builds drawable resource descriptors, one per call, each naming a single XML file under
 * composeResources and using offset and size -1 to read the whole file.
 */
package app.resources4;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import pa.J_2;
import pa.X_2;

public abstract class IconResources {
    public static final DrawableResource _access$init_ic_chevron_down() {
        return new DrawableResource("drawable:ic_chevron_down",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/drawable/ic_chevron_down.xml", -1L, -1L)));
    }

    public static final DrawableResource _access$init_ic_close() {
        return new DrawableResource("drawable:ic_close",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/drawable/ic_close.xml", -1L, -1L)));
    }
}
