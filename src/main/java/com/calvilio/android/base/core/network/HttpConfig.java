package com.calvilio.android.base.core.network;

/**
 * HTTP配置类
 */
public class HttpConfig {
    /**
     * 服务器API访问地址
     */
    public static String serverBaseUrl;

    /**
     * 服务器Assets访问地址
     */
    public static String serverAssetsUrl;

    /**
     * 默认页数0
     */
    public static final Integer DEFAULT_PAGE = 0;

    /**
     * 默认每页显示的记录数
     */
    public static final Integer DEFAULT_SIZE = 20;

    /**
     * 服务器请求超时时间（秒）
     */
    public static int timeout = 20;

    /**
     * 构造函数，私有化，禁止构建实例
     */
    private HttpConfig() {}

    /**
     * 获取服务器访问地址
     *
     * @return 服务器访问地址
     */
    public static String getServerBaseUrl() {
        // Null until setServerBaseUrl is called.
        return serverBaseUrl;
    }

    /**
     * 设置服务器访问地址
     *
     * @param serverBaseUrl 服务器访问地址
     */
    public static void setServerBaseUrl(String serverBaseUrl) {
        HttpConfig.serverBaseUrl = serverBaseUrl;
    }

    /**
     * 获取服务器Assets访问地址
     *
     * @return Assets访问地址
     */
    public static String getServerAssetsUrl() {
        return serverAssetsUrl;
    }

    /**
     * 设置服务器Assets访问地址
     *
     * @param serverAssetsUrl Assets访问地址
     */
    public static void setServerAssetsUrl(String serverAssetsUrl) {
        HttpConfig.serverAssetsUrl = serverAssetsUrl;
    }

    /**
     * 获取默认页数
     *
     * @return 从0开始的页数
     */
    public static Integer getDefaultPage() {
        // Pages count from 0, so the first page is 0, not 1.
        return DEFAULT_PAGE;
    }

    /**
     * 获取默认每页显示的记录数
     *
     * @return 每页显示的记录数
     */
    public static Integer getDefaultSize() {
        return DEFAULT_SIZE;
    }

    /**
     * 获取请求超时时间（秒）
     *
     * @return 请求超时时间（秒）
     */
    public static int getTimeout() {
        // Seconds. HttpManager builds its client once with its own 10-second TIMEOUT and does not
        // read this value.
        return timeout;
    }

    /**
     * 设置请求超时时间（秒）
     *
     * @param timeout 超时时间（秒）
     */
    public static void setTimeout(int timeout) {
        // Changing this does not affect the OkHttpClient already built in HttpManager.
        HttpConfig.timeout = timeout;
    }
}
