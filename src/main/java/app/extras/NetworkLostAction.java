package app.extras;

@x7.e_2(c = "quarelia.gvision.lite.v3.extra.SecurityGuard$init$1$onLost$1", f = "SecurityGuard.kt", l = {}, m = "invokeSuspend")
/* compiled from: SecurityGuard.kt */
public final class NetworkLostAction extends x7.g_2 implements c8.p_2 {

    protected NetworkLostAction(v7.d_2<?> completion) {
        super(completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final v7.d_2<s7.g_2> f(Object obj, v7.d_2<?> completion) {
        return (v7.d_2<s7.g_2>) (v7.d_2) new NetworkLostAction(completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return new NetworkLostAction((v7.d_2<?>) p2).j(s7.g_2.a);
    }

    @Override
    public final Object j(Object $result) {
        androidx.appcompat.widget.l_2.q0($result);
        ConnectivityCallback callback = NetworkState.callback;
        // Sets online to false, the counterpart of the available action.
        NetworkState.onlineState.j(Boolean.FALSE);
        return s7.g_2.a;
    }
}
