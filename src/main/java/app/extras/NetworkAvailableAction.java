package app.extras;

@x7.e_2(c = "quarelia.gvision.lite.v3.extra.SecurityGuard$init$1$onAvailable$1", f = "SecurityGuard.kt", l = {}, m = "invokeSuspend")
/* compiled from: SecurityGuard.kt */
public final class NetworkAvailableAction extends x7.g_2 implements c8.p_2 {

    protected NetworkAvailableAction(v7.d_2<?> completion) {
        super(completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final v7.d_2<s7.g_2> f(Object obj, v7.d_2<?> completion) {
        // Creates a fresh instance for each run, so no state is shared between launches.
        return (v7.d_2<s7.g_2>) (v7.d_2) new NetworkAvailableAction(completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return new NetworkAvailableAction((v7.d_2<?>) p2).j(s7.g_2.a);
    }

    @Override
    public final Object j(Object $result) {
        androidx.appcompat.widget.l_2.q0($result);
        ConnectivityCallback callback = NetworkState.callback;
        // Sets online to true, which observers of onlineState receive.
        NetworkState.onlineState.j(Boolean.TRUE);
        return s7.g_2.a;
    }
}
