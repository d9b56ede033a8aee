/*
 * A Runnable with two uses, chosen by constructor and recorded in kind: it runs a scheduler job
 * through DefaultScheduler.runJob, or it forwards a page's annotation z-order change to
 * AnnotationListenersCollection.d. The fields are shared, so index holds either the z index or the
 * page index, and the two argument slots hold a job and a callback or two lists.
 */
package app.scheduling;

import jobs.JobInstance;
import jobs.PersistedJob;

import com.pspdfkit.internal.views.document.AnnotationListenersCollection;

import java.util.List;

public final class ZOrderChangeTask implements Runnable {

    // Selects which constructor created this task and thus what run() does.
    public final int kind;
    public final Object target;
    public final Object firstArgument;
    public final int index;
    public final Object secondArgument;

    /**
     * Kind 0 keeps the scheduler, the job, its index and the Runnable that is passed on to runJob.
     */
    public ZOrderChangeTask(DefaultScheduler defaultScheduler, JobInstance operations, int zIndex, Runnable runnable) {
        this.kind = 0;
        this.target = defaultScheduler;
        this.firstArgument = operations;
        this.index = zIndex;
        this.secondArgument = runnable;
    }


    /**
     * Kind 1 keeps the listener collection, the page index and the two lists.
     */
    public ZOrderChangeTask(AnnotationListenersCollection annotationListenersCollection, int pageIndex, List changedAnnotations, List newZIndices) {
        this.kind = 1;
        this.target = annotationListenersCollection;
        this.index = pageIndex;
        this.firstArgument = changedAnnotations;
        this.secondArgument = newZIndices;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Any kind other than 0 takes the default branch; for kind 0 the first argument
                // must be both a PersistedJob and a JobInstance, or the casts throw
                // ClassCastException.
                JobInstance operations = (JobInstance) (PersistedJob) this.firstArgument;
                DefaultScheduler.runJob((DefaultScheduler) this.target, operations, this.index, (Runnable) this.secondArgument);
                return;
            default:
                List changedAnnotations = (List) this.firstArgument;
                List newZIndices = (List) this.secondArgument;
                AnnotationListenersCollection.d((AnnotationListenersCollection) this.target, this.index, changedAnnotations, newZIndices);
        }
    }


}
