package com.obtador.test;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.robolectric.shadows.ShadowLooper;

/** What a sign-in leaves behind: the server's token, the login-success steps, the client's header. */
public final class SignIn {
    private SignIn() {
    }

    public static void as(StandInBackend backend, String userId) {
        String token = backend.store().issueToken(userId);
        ServiceManager.get(ILoginSuccess.class).execute(false, false, "refresh-" + userId, token, "openid-" + userId, userId);
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(token);
        ShadowLooper.idleMainLooper();
    }
}
