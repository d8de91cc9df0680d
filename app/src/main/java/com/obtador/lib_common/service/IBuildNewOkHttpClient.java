package com.obtador.lib_common.service;

/**
 * Puts a signed-in user's token on every later request (the Authorization header) and keeps it.
 */
public interface IBuildNewOkHttpClient {
    void newBuild(String token);
}
