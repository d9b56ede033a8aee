/*
 * Stateless encoder singleton whose static initializer builds an isFaceMeshEnabled field
 * descriptor from a property map derived from ProductionDatum and a DialogMessage numbered 1 with
 * the default RealmObjectContext. encode validates the value through HashCombiner and casts the
 * context to ObjectEncoderContext.
 */
package app.ui.screens;

import B.ComposeOps;
import X7.FieldDescriptor;
import X7.ObjectEncoderContext;
import a.HashCombiner;
import java.io.IOException;
import java.util.HashMap;

public final class FaceMeshEnabledEncoder implements X7.d_2 {
    public static final FaceMeshEnabledEncoder INSTANCE = new FaceMeshEnabledEncoder();

    static {
        HashMap map = j1.x_2.v(ProductionDatum.class, new DialogMessage(1, RealmObjectContext.DEFAULT));
        new FieldDescriptor("isFaceMeshEnabled", ComposeOps.toPropertyMap(map), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        HashCombiner.validate(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
