/*
 * Coroutine body launched by ConnectivityCallback.onLost. It posts false to
 * NetworkState.onlineState, which isOnline then reads as offline.
 */
package app.extras;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "quarelia.gvision.lite.v3.extra.SecurityGuard$init$1$onLost$1", f = "SecurityGuard.kt", l = {}, m = "invokeSuspend")
/* compiled from: SecurityGuard.kt */
public final class NetworkLostAction extends SuspendLambda implements Function2<Object, Object, Object> {

    protected NetworkLostAction(Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NetworkLostAction(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance around the continuation in the second argument and runs its body
        // directly.
        return new NetworkLostAction((Continuation<?>) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ConnectivityCallback callback = NetworkState.callback;
        // Posted rather than set because this thread is not the main thread; observers receive the
        // value there.
        NetworkState.onlineState.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
