/*
 * Builds font resource descriptors for the Compose resources library, one per call; repeated calls
 * return new objects. Each has the id "font:" plus the font name and a single ResourceItem for a
 * file under composeResources. An offset and size of -1 mean the whole file is read. lato points
 * to an .xml file, while the other four point to .ttf files.
 */
package app.resources4;

import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.ResourceItem;

import pa.J_2;
import pa.X_2;

public abstract class FontResources {
    public static final FontResource _access$init_lato() {
        return new FontResource("font:lato",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/font/lato.xml", -1L, -1L)));
    }

    public static final FontResource _access$init_lato_bold() {
        return new FontResource("font:lato_bold",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/font/lato_bold.ttf", -1L, -1L)));
    }

    public static final FontResource _access$init_lato_italic() {
        return new FontResource("font:lato_italic",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/font/lato_italic.ttf", -1L, -1L)));
    }

    public static final FontResource _access$init_lato_light() {
        return new FontResource("font:lato_light",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/font/lato_light.ttf", -1L, -1L)));
    }

    public static final FontResource _access$init_lato_regular() {
        return new FontResource("font:lato_regular",
                X_2.f(new ResourceItem(J_2.c,
                "composeResources/com.alritor.design.generated.resources/font/lato_regular.ttf", -1L, -1L)));
    }
}
