/*
 * Coroutine body launched by ConnectivityCallback.onAvailable. It marks the network as online by
 * posting true to NetworkState.onlineState.
 */
package app.extras;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "quarelia.gvision.lite.v3.extra.SecurityGuard$init$1$onAvailable$1", f = "SecurityGuard.kt", l = {}, m = "invokeSuspend")
/* compiled from: SecurityGuard.kt */
public final class NetworkAvailableAction extends SuspendLambda implements Function2<Object, Object, Object> {

    protected NetworkAvailableAction(Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NetworkAvailableAction(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts a new instance with the continuation from the second argument and runs its body
        // at once. The first argument is ignored.
        return new NetworkAvailableAction((Continuation<?>) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result carries a failure, before doing anything else.
        ResultKt.throwOnFailure($result);
        ConnectivityCallback callback = NetworkState.callback;
        // postValue is needed because this runs on a Default dispatcher thread. LiveData delivers
        // the value to observers on the main thread.
        NetworkState.onlineState.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
