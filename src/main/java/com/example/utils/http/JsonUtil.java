/*
 * Maps a JSON string onto the given class. A parse error and a null result both become an
 * IOException whose message starts with the matching ExceptionType detail, and the parser's own
 * error is kept as the cause.
 */
package com.example.utils.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.IOException;

/**
 * JSON解析（fastjson）。解析失败时抛出IOException（调用处只捕获IOException）。
 */
public class JsonUtil {

    public static <T> T toObjectByJson(String json, Class<T> clazz) throws IOException {
        try {
            T t = JSON.parseObject(json, clazz);
            if (t == null) {
                throw new IOException(ExceptionType.JsonMappingException.getDetail());
            }
            return t;
        } catch (JSONException e) {
            throw new IOException(ExceptionType.JsonParseException.getDetail() + ":" + e.getMessage(), e);
        }
    }
}
