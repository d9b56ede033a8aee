package app.pdf.listeners;

import com.alritor.crewtracksandroid.network.requests.LogoutRequest;

import app.photo.PhotoCache;
import app.ui.compose4.ResultHolder;
import coroutines.Continuation;
import coroutines.core.CoroutineScope;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;
import lang.Unit;

/**
 * Sends the logout request, then clears cached photos whether or not the request succeeded.
 */
public final class LogoutCoroutine extends SuspendLambda implements Function2 {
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
        return ((LogoutCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(value);

        // A network or server error is only printed, so the photo cleanup below still runs.
        try {
            new LogoutRequest(sessionToken).send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Touching the instance makes sure the cache is set up before the static cleanup is
        // called.
        PhotoCache photoCache = PhotoCache.instance;
        // Passing true requests the full cleanup.
        PhotoCache.cleanUpPhotos(true);

        return Unit.INSTANCE;
    }
}
