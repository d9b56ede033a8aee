/*
 * Suspend lambda that logs a session out and then clears cached photos. The body sends a
 * LogoutRequest with the stored token, then calls cleanUpPhotos(true) on the shared PhotoCache
 * instance. It never suspends, so both steps run in one pass on the coroutine's thread.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.network.requests.LogoutRequest;

import app.photo.PhotoCache;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sessionToken;

    public LogoutCoroutine(String sessionToken, Continuation continuation) {
        super(2, continuation);
        this.sessionToken = sessionToken;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogoutCoroutine(sessionToken, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The body's result, which is Unit, is returned directly instead of being dropped.
        return ((LogoutCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);

        try {
            new LogoutRequest(sessionToken).send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PhotoCache photoCache = PhotoCache.instance;
        PhotoCache.instance.cleanUpPhotos(true);

        return Unit.INSTANCE;
    }
}
