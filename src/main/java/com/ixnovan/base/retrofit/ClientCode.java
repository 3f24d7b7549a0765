package com.ixnovan.base.retrofit;

/**
 * 请求响应客户端标示码
 */

public class ClientCode {

    /**
     * 基础类BaseResp 解析出错
     */
    public static final int CODE_BASE_RESP_PARSE_ERROR = 1000;


    /**
     *基础类返回类型为String类型
     */
    public static final String MESSAGE_BASE_RESP_STRING_TYPE = "返回String类型";


}
