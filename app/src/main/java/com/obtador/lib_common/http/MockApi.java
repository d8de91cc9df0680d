/*
 * Holds a mock server host and one endpoint built from it.
 */
package com.obtador.lib_common.http;

public interface MockApi {
    String HOST_MOCK = "http://mock-server.example:7300";

    String RECOMMEND_COURSE = HOST_MOCK + "/mock/5e057c4c0f04a31e6b35e464/biaoXue/wxpub/api/profession_course";
}
