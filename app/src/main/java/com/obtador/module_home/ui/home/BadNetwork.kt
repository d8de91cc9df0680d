/*
 * State HomeVM posts, always with true, when the subject fetch hits a network error.
 */
package com.obtador.module_home.ui.home

class BadNetwork(val isBadNetWork : Boolean) : MainHomeState
