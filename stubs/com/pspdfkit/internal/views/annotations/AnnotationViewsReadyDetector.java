// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationViewsReadyDetector
// (waits until every annotation view added to it is ready, then runs an action). The stand-in's annotation
// views draw nothing asynchronously, so each is ready once added: the action runs when it is set.
package com.pspdfkit.internal.views.annotations;

import java.util.ArrayList;
import java.util.List;

public class AnnotationViewsReadyDetector {
    private final List<AnnotationView<?>> views = new ArrayList<>();

    public void add(AnnotationView<?> view) {
        views.add(view);
    }

    public void onceAllViewsReady(Runnable action) {
        action.run();
    }
}
