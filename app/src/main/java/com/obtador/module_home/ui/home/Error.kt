/*
 * State wrapping the ApiException that HomeVM posts when the subject fetch fails.
 */
package com.obtador.module_home.ui.home

import com.obtador.lib_common.http.error.ApiException

class Error(val exception: ApiException) : MainHomeState
