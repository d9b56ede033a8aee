// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.AppearanceStreamProvider (the
// appearance stream generators registered on a document's annotation provider).
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.internal.model.InternalPdfDocument;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppearanceStreamProvider {
    private final InternalPdfDocument document;
    private final CopyOnWriteArrayList<AppearanceStreamGenerator> generators = new CopyOnWriteArrayList<>();

    public AppearanceStreamProvider(InternalPdfDocument document) {
        this.document = document;
    }

    /** Adds [generator], first in line when [addFirst]. */
    public void addAppearanceStreamGenerator(AppearanceStreamGenerator generator, boolean addFirst) {
        if (generators.contains(generator)) return;
        if (addFirst) generators.add(0, generator); else generators.add(generator);
    }

    public void removeAppearanceStreamGenerator(AppearanceStreamGenerator generator) {
        generators.remove(generator);
    }
}
