/*
 * Stateless encoder singleton whose static initializer builds four field descriptors: errorCode,
 * isColdCall, imageInfo and options. Each comes from a property map derived from ProductionDatum
 * and a DialogMessage numbered 1 to 4 in declaration order, with the default RealmObjectContext.
 * encode validates the value through HashCombiner and casts the context argument to
 * ObjectEncoderContext.
 */
package app.ui.screens;

import B.ComposeOps;
import X7.FieldDescriptor;
import X7.ObjectEncoderContext;
import a.HashCombiner;
import java.io.IOException;
import java.util.HashMap;

public final class ImageEventEncoder implements X7.d_2 {
    public static final ImageEventEncoder INSTANCE = new ImageEventEncoder();

    static {
        // The numbers given to DialogMessage follow declaration order, one per descriptor, with
        // none repeated.
        HashMap map = j1.x_2.v(ProductionDatum.class, new DialogMessage(1, RealmObjectContext.DEFAULT));
        new FieldDescriptor("errorCode", ComposeOps.toPropertyMap(map), null);
        HashMap map2 = j1.x_2.v(ProductionDatum.class, new DialogMessage(2, RealmObjectContext.DEFAULT));
        new FieldDescriptor("isColdCall", ComposeOps.toPropertyMap(map2), null);
        HashMap map3 = j1.x_2.v(ProductionDatum.class, new DialogMessage(3, RealmObjectContext.DEFAULT));
        new FieldDescriptor("imageInfo", ComposeOps.toPropertyMap(map3), null);
        HashMap map4 = j1.x_2.v(ProductionDatum.class, new DialogMessage(4, RealmObjectContext.DEFAULT));
        new FieldDescriptor("options", ComposeOps.toPropertyMap(map4), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        HashCombiner.validate(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
