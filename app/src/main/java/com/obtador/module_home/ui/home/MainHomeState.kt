package com.obtador.module_home.ui.home

// 主页的不同状态， 根据发生的状态和用户操作，改变UI
interface MainHomeState
