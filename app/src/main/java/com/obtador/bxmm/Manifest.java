package com.obtador.bxmm;

public final class Manifest {
    
    /**
     * Permission name strings, each prefixed with the com.obtador.bxmm package name.
     */
    public static final class permission {
        /**
         * 推送消息接收权限
         */
        public static final String MESSAGE = "com.obtador.bxmm.push.permission.MESSAGE";
        /**
         * 为了接收推送消息自定义的权限
         */
        public static final String C2D_MESSAGE = "com.obtador.bxmm.permission.C2D_MESSAGE";
        /**
         * 小米推送
         */
        public static final String MIPUSH_RECEIVE = "com.obtador.bxmm.permission.MIPUSH_RECEIVE";
    }
}
