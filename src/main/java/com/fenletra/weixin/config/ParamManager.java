/*
 * Holds one process-wide ParamHolder behind static getters, starting from a DefaultParamHolder
 * until inject supplies another.
 */
package com.fenletra.weixin.config;

/**
 * 参数管理器
 */
public class ParamManager {
    private static ParamHolder holder;

    static {
        if (holder == null) {
            holder = new DefaultParamHolder();
        }
    }

    public static <T extends ParamHolder> void inject(T t) {
        // A null argument is ignored, so the current holder stays in place.
        if (t != null) {
            holder = t;
        }
    }

    public static String getAppid() {
        return holder.getAppid();
    }


    public static String getSecret() {
        return holder.getSecret();
    }

    public static String getToken() {
        return holder.getToken();
    }
}
