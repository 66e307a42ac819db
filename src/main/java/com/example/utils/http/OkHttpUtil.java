/*
 * Sends GET, form POST and multipart POST requests and turns each reply into an IUpdateUI
 * callback. Every request first goes through initHttp or initHttpWeb, which check connectivity,
 * replace a null parameter map with an empty one when connected, and can show the loading dialog.
 * Replies then reach success or error, and both dismiss that dialog when isShowDailog is set.
 * success sorts a body by searching for the FAIL_CODE text before the SUCCESS_CODE text. get, post
 * and postWeb go through the static OkHttpUtils wrapper, while the postFile variants build a
 * multipart body, enqueue it on this instance's client and post the outcome to the main thread.
 */
package com.example.utils.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// OKhttp 网络请求工具类
public class OkHttpUtil {
    //JSON中code，成功的还是失败的
    private String SUCCESS_CODE = "\"code\":200";
    /**
     * Both markers belong to this instance, so a constructor given a code changes it for this
     * helper only.
     */
    private String FAIL_CODE = "\"code\":100";

    /**
     * Every file part in both postFile variants is sent with this image type, whatever the file's
     * real format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Used only by the multipart postFile variants; get, post and postWeb send through the
     * OkHttpUtils wrapper instead.
     */
    private OkHttpClient okHttpClient;
    private IUpdateUI mCallback;
    /**
     * Shown in initHttp or initHttpWeb and dismissed in success or error, in both cases only when
     * isShowDailog is true.
     */
    private LoadingUtil loadingUtil;
    private Context mContext;
    // postFile的回调在主线程执行，与get、post一致
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the default markers, so a reply containing "code":200 counts as success and one
     * containing "code":100 counts as failure.
     */
    public OkHttpUtil(Context context, IUpdateUI callback) {
        okHttpClient = new OkHttpClient();
        this.mContext = context;
        this.mCallback = callback;
        loadingUtil = new LoadingUtil();
    }

    /**
     * Replaces only the success marker, and the argument must match the reply text exactly, quotes
     * included. For example, passing "\"code\":0" makes a reply containing "code":0 count as
     * success.
     */
    public OkHttpUtil(Context context, IUpdateUI callback, String success_code) {
        okHttpClient = new OkHttpClient();
        this.mContext = context;
        this.mCallback = callback;
        SUCCESS_CODE = success_code;
        loadingUtil = new LoadingUtil();
    }

    /**
     * Both three-argument constructors take Context, String and IUpdateUI, so the argument order
     * is what selects this one: the fail code comes before the callback here.
     */
    public OkHttpUtil(Context context,  String fail_code, IUpdateUI callback) {
        okHttpClient = new OkHttpClient();
        this.mContext = context;
        this.mCallback = callback;
        FAIL_CODE = fail_code;
        loadingUtil = new LoadingUtil();
    }

    /**
     * Replaces both markers, and each must match the reply text character for character.
     */
    public OkHttpUtil(Context context, String success_code, String fail_code, IUpdateUI callback) {
        okHttpClient = new OkHttpClient();
        this.mContext = context;
        this.mCallback = callback;
        FAIL_CODE = fail_code;
        SUCCESS_CODE = success_code;
        loadingUtil = new LoadingUtil();
    }

    //get请求
    /**
     * 网络请求
     * @param url
     * @param isShowDailog 是否显示dailog
     */
    public void get(String url, final boolean isShowDailog) {
        get(url, null, isShowDailog);
    }

    /**
     * get网络请求
     * @param url
     * @param params  参数
     * @param isShowDailog 是否显示dailog
     */
    public void get(String url, Map<String, String> params, final boolean isShowDailog) {
        // When there is no network, initHttp reports it through mCallback and returns the caller's
        // map as given, which may be null; this method still builds and runs the request.
        Map<String, String> params1 = initHttp(params, isShowDailog);
        OkHttpUtils
                .get()
                .url(url)
                .params(params1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        error(id, e.getMessage(), isShowDailog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        success(id, response, isShowDailog);
                    }
                });
    }

    //post提交
    /**
     * post请求（不带文件）
     * @param url
     * @param isShowDailog 是否显示dailog
     */
    public void postFile(String url, final boolean isShowDailog) {
        // Delegates to the form post, so no multipart body is built and no files are sent.
        post(url, null, isShowDailog);
    }

    /**
     * post提交文件请求
     *
     * @param url
     * @param params       参数
     * @param isShowDailog
     */
    public void postFile(String url, Map<String, String> params, List<File> files, String key,
                         final boolean isShowDailog) {
        // Without a network, params1 is the caller's map unchanged and may be null, which the null
        // check below guards against.
        Map<String, String> params1 = initHttp(params, isShowDailog);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // 遍历paramsMap中所有参数
        if (params1 != null) {
            for (String sParaKey : params1.keySet()) {
                multipartBodyBuilder.addFormDataPart(sParaKey, params1.get(sParaKey));
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file is added under the same field name key, so several files produce
                // repeated parts with that one name. An empty or null list adds no file parts.
                multipartBodyBuilder.addFormDataPart(key, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }
        // 构建请求体
        RequestBody requestBody = multipartBodyBuilder.build();
        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();
        // enqueue calls back on an OkHttp worker thread; mCallback and the dialog dismissal are
        // handed to the main thread; id is always 0.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> error(0, e.getMessage(), isShowDailog));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread before the switch to the main thread.
                // The HTTP status is not checked, so any response body goes through success's
                // marker search.
                String body = response.body().string();
                mHandler.post(() -> success(0, body, isShowDailog));
            }
        });
    }

    /**
     * post提交文件请求
     *
     * @param url
     * @param params       参数
     * @param isShowDailog
     */
    public void postFile(String url, Map<String, String> params, Map<String, File> fileMap, final boolean isShowDailog) {
        Map<String, String> params1 = initHttp(params, isShowDailog);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // 遍历paramsMap中所有参数
        if (params1 != null) {
            for (String sParaKey : params1.keySet()) {
                multipartBodyBuilder.addFormDataPart(sParaKey, params1.get(sParaKey));
            }
        }
        if (fileMap != null) {
            // Each map entry becomes one part named by its key, using the file's own name as the
            // filename; each entry is logged before it is added.
            for (String key : fileMap.keySet()){
                LogUtil.e(key + "---" + fileMap.get(key));
                multipartBodyBuilder.addFormDataPart(key, fileMap.get(key).getName(), RequestBody.create(MEDIA_TYPE_PNG, fileMap.get(key)));
            }
        }
        // 构建请求体
        RequestBody requestBody = multipartBodyBuilder.build();
        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();
        // Uses the same threading as the list variant: both outcomes are posted to the main thread
        // with id 0.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> error(0, e.getMessage(), isShowDailog));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                mHandler.post(() -> success(0, body, isShowDailog));
            }
        });
    }

    /**
     * post请求
     * @param url
     * @param isShowDailog 是否显示dailog
     */
    public void post(String url, final boolean isShowDailog) {
        post(url, null, isShowDailog);
    }

    /**
     * post请求
     *
     * @param url
     * @param params       参数
     * @param isShowDailog
     */
    public void post(String url, Map<String, String> params, final boolean isShowDailog) {
        Map<String, String> params1 = initHttp(params, isShowDailog);
        OkHttpUtils
                .post()
                .url(url)
                .params(params1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        error(id, e.getMessage(), isShowDailog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        success(id, response, isShowDailog);
                    }
                });
    }

    /**
     * 浏览器方式获取信息
     * @param url
     * @param isShowDailog 是否显示dailog
     */
    public void postWeb(String url, final boolean isShowDailog) {
        // Delegates to post, so preparation runs through initHttp and not initHttpWeb.
        post(url, null, isShowDailog);
    }

    public void postWeb(String url, Map<String, String> params, final boolean isShowDailog) {
        // Differs from post only in preparation: initHttpWeb also logs the address with its query
        // string.
        Map<String, String> params1 = initHttpWeb(url, params, isShowDailog);
        OkHttpUtils
                .post()
                .url(url)
                .params(params1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        error(id, e.getMessage(), isShowDailog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        success(id, response, isShowDailog);
                    }
                });
    }

    //成功信息
    private void success(int id, String response, final boolean isShowDailog) {
        // Logged first, so every raw reply is recorded even when it cannot be classified.
        LogUtil.e("response---:" + response);
        if (isShowDailog){
            loadingUtil.dismissDialog();
        }
        // A null body is reported with the same CodeNoData text as an unreadable reply.
        if (response == null) {
            mCallback.error(CodeType.CodeNoData.getCode());
        } else {
            try {
                // This is a plain substring search, and the fail marker is checked first. A body
                // such as {"code":100,...} goes to failCode even if "code":200 also appears in it,
                // while {"code": 200}, with a space, matches neither marker.
                if (response.indexOf(FAIL_CODE) != -1) {
                    // The callbacks declare no checked exceptions, so this parse is the only call
                    // here that can raise the IOException caught below.
                    CodeMsgBean CodeMsgBean = JsonUtil.toObjectByJson(response, CodeMsgBean.class);
                    mCallback.failCode(CodeMsgBean);
                } else if (response.indexOf(SUCCESS_CODE) != -1) {
                    // The whole raw body is passed on, and parsing is left to the callback.
                    mCallback.success(response);
                } else {
                    // Neither marker found: reported like an empty reply.
                    LogUtil.e("Code有空格");
                    mCallback.error(CodeType.CodeNoData.getCode());
                }
            } catch (IOException e) {
                // The failure body could not be parsed: reported like an empty reply.
                LogUtil.e("异常 == " + e.getMessage());
                mCallback.error(CodeType.CodeNoData.getCode());
            } catch (Exception e) {
                // An exception thrown by a callback ends here, and no further callback fires.
                LogUtil.e("异常 == " + e.getMessage());
            }
        }
    }

    //失败信息
    private void error(int id, String msg, final boolean isShowDailog) {
        LogUtil.e("onError == " + id + " == " + msg);
        if (isShowDailog){
            loadingUtil.dismissDialog();
        }
        // The id and message are only logged; every transport failure reaches the callback as the
        // same CodeNoData text.
        mCallback.error(CodeType.CodeNoData.getCode());
    }

    /**
     * 初始化网络请求，加载提示框等
     *
     * @param params
     * @return
     */
    private Map<String, String> initHttp(Map<String, String> params, final boolean isShowDailog) {
        // Without a network, the error callback fires, no dialog is shown, and params is returned
        // unchanged, possibly null.
        if (!NetUtil.isConnected(this.mContext)) {
            mCallback.error(CodeType.CodeNONet.getCode());
        } else {
            if (params == null) {
                LogUtil.e("params == null");
                // The fresh map means OkHttpUtils and the multipart loops receive a non-null map
                // whenever the network is connected.
                params = new HashMap<>();
            }
            if (isShowDailog) {
                loadingUtil.showDialog(this.mContext);
            }
            LogUtil.e("333");
        }
        return params;
    }

    /**
     * Runs the same checks as initHttp and also logs the address. url is a local parameter, so
     * appending the query string never changes the address that is actually requested.
     */
    private Map<String, String> initHttpWeb(String url, Map<String, String> params, final boolean isShowDailog) {
        if (!NetUtil.isConnected(this.mContext)) {
            mCallback.error(CodeType.CodeNONet.getCode());
        } else {
            if (params == null) {
                LogUtil.e("params == null");
                params = new HashMap<String, String>();
            }
            // 拼接地址参数，仅用于日志
            Set<String> set = params.keySet();
            // Stays null for an empty map, so no "?" is added. Otherwise the first pair gets "?"
            // and later pairs get "&"; for example {a=1, b=2} gives "?a=1&b=2" in HashMap order,
            // with values left unencoded.
            StringBuffer stringBuffer = null;
            for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
                String key = iterator.next();
                String value = params.get(key);
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer();
                    stringBuffer.append("?");
                } else {
                    stringBuffer.append("&");
                }
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
            }
            url += stringBuffer == null ? "" : stringBuffer.toString();
            LogUtil.e("地址参数 == " + url);
            if (isShowDailog) {
                loadingUtil.showDialog(this.mContext);
            }
        }
        return params;
    }
}
