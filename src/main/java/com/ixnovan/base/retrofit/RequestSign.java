/*
 * Builds a request signature by adding the secret to the parameter map, joining key=value pairs in
 * sorted key order with no separators, and MD5-encoding the result.
 */
package com.ixnovan.base.retrofit;

import com.brimelix.util.encode.MD5;

import java.util.Map;
import java.util.TreeSet;

/**
 * 请求签名工具类
 */
public class RequestSign {

    /**
     * 生成签名，会把secret放入paramMap
     *
     * @param appSecret 安全密钥
     * @return 参数按key排序拼接后的MD5值
     */
    public static String encrypt(String appSecret, Map<String, String> paramMap) {

        StringBuilder paramBuilder = new StringBuilder();

        // This changes the caller's map, so the secret also ends up there. For example, {b=2, a=1}
        // with secret s hashes "a=1b=2secret=s".
        paramMap.put("secret", appSecret);

        TreeSet<String> treeSet = new TreeSet<>(paramMap.keySet());
        for (String key : treeSet) {

            if (key.equals("sign")) {
                continue;
            }
            String value = paramMap.get(key);

            paramBuilder.append(key);
            paramBuilder.append("=");
            paramBuilder.append(value);
        }

        return MD5.md5Encode(paramBuilder.toString());


    }


}
