/*
 * Stateless encoder singleton whose static initializer builds three field descriptors, options,
 * eventType and errorCode. Each comes from a property map derived from ProductionDatum and a
 * DialogMessage numbered 1, 2 and 3 in that order, with the default RealmObjectContext. encode
 * validates the value through HashCombiner and casts the context argument to ObjectEncoderContext.
 */
package app.ui.screens;

import B.ComposeOps;
import X7.FieldDescriptor;
import X7.ObjectEncoderContext;
import a.HashCombiner;
import java.io.IOException;
import java.util.HashMap;

public final class ErrorEventEncoder implements X7.d_2 {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        HashMap map = j1.x_2.v(ProductionDatum.class, new DialogMessage(1, RealmObjectContext.DEFAULT));
        new FieldDescriptor("options", ComposeOps.toPropertyMap(map), null);
        HashMap map2 = j1.x_2.v(ProductionDatum.class, new DialogMessage(2, RealmObjectContext.DEFAULT));
        new FieldDescriptor("eventType", ComposeOps.toPropertyMap(map2), null);
        HashMap map3 = j1.x_2.v(ProductionDatum.class, new DialogMessage(3, RealmObjectContext.DEFAULT));
        new FieldDescriptor("errorCode", ComposeOps.toPropertyMap(map3), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        HashCombiner.validate(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
