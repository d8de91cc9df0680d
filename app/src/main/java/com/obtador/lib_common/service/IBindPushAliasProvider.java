package com.obtador.lib_common.service;

/**
 * Push alias, tags and on/off switch; implemented by com.obtador.push.BindPushAliasProviderImp.
 */
public interface IBindPushAliasProvider {
    void addAlias(String alias);

    void addTag(String... tags);

    void disablePush();

    void enablePush();
}
