package com.bj.healthlive.http;

import android.content.Context;

import com.bj.healthlive.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基础参数: adds the device id (appUniqueId) and the app's versionCode (version) to the query of
 * every request that does not carry them yet. The multipart endpoints name both as explicit
 * query parameters; form and GET endpoints get them here.
 */
public class BaseParamsInterceptor implements Interceptor {

    private final Context context;
    private final int versionCode;

    public BaseParamsInterceptor(Context context, int versionCode) {
        this.context = context;
        this.versionCode = versionCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        if (request.url().queryParameter("appUniqueId") == null) {
            url.addQueryParameter("appUniqueId", DeviceUtils.getUniqueId(context));
        }
        if (request.url().queryParameter("version") == null) {
            url.addQueryParameter("version", String.valueOf(versionCode));
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
