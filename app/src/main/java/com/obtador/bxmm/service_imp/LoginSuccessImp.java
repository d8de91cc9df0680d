/*
 * Applies a successful login: it posts true to the app-wide login state, sets the stored login
 * flag, and saves the refresh token and openid. It then turns on push and adds a per-user alias.
 */
package com.obtador.bxmm.service_imp;

import com.obtador.lib_common.App;
import com.obtador.lib_common.service.IBindPushAliasProvider;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.xiaojinzi.component.impl.service.ServiceManager;

public class LoginSuccessImp implements ILoginSuccess {
    @Override
    public void execute(boolean isBindPhone, boolean isBindWechat, String refreshToken, String authToken, String openid, String pageRecorder) {
        App.getAppVM().loginState.postValue(true);
        SettingUtils.setLogin(true);
        KVUtils.put("key_refresh_token", refreshToken);
        KVUtils.put("key_user_openid",openid);
        // Push is optional; when no provider is registered, the login still completes without
        // push.
        IBindPushAliasProvider provider = ServiceManager.get(IBindPushAliasProvider.class);
        if (provider != null) {
            provider.enablePush();
            String alias = "user_" + CommonUtils.md5(openid);
            provider.addAlias(alias);
        }
    }
}
