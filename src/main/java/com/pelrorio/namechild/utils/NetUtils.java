/*
 * Holds one lazily made OkHttp client, which ApiClient also uses, and turns a method, a URL and
 * xUtils-style RequestParams into an OkHttp request. Headers are copied, the URL passes through
 * ApiClient.toServer, and body parameters become a form for POST or query parameters otherwise.
 * The reply is read on OkHttp's thread. A main-looper Handler then dismisses the optional progress
 * dialog and calls the StringResponseCallback.
 */
package com.pelrorio.namechild.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.retrofit.ApiClient;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the older screens' xUtils-style requests with OkHttp and answers on the main thread. Like
 * ApiClient, it sends to the server that namechild.server names when that is set.
 */
public class NetUtils {
    private static NetUtils instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so two threads cannot create two clients; the first caller creates the
     * instance.
     */
    public static synchronized NetUtils getInstance() {
        if (instance == null) {
            instance = new NetUtils();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Sends the request without any cache: POST sends the body parameters as a form, GET as the
     * query, a missing value as empty. A timeout of 0 keeps the client's own; with showProgress a progress dialog stays up
     * until the answer.
     */
    public static void getStringResponseWithNoCache(Context context, HttpRequest.HttpMethod method, String url,
                                                    RequestParams params, StringResponseCallback callback,
                                                    int timeoutSeconds, boolean showProgress, String progressMessage) {
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        // HttpUrl.get throws IllegalArgumentException on a URL it cannot parse, on the caller's
        // thread and before any dialog is shown.
        HttpUrl httpUrl = HttpUrl.get(ApiClient.toServer(url));
        // Any method other than POST, PUT and DELETE included, is sent as a GET with query
        // parameters.
        if (method == HttpRequest.HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.getBodyParams().entrySet()) {
                // A null value becomes an empty field, because FormBody.Builder.add does not
                // accept null.
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            request.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.getBodyParams().entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            request.url(query.build()).get();
        }
        OkHttpClient httpClient = getInstance().client;
        // newBuilder shares the connection pool and dispatcher with the base client, and only this
        // call gets the deadline; zero or a negative value keeps the client's own.
        if (timeoutSeconds > 0) {
            httpClient = httpClient.newBuilder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        }
        // Shown on the caller's thread before the call is enqueued, so with showProgress this must
        // run on a thread that can show a dialog.
        ProgressDialog progress = showProgress ? ProgressDialog.show(context, null, progressMessage) : null;
        Handler main = new Handler(Looper.getMainLooper());
        httpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> {
                    dismiss(progress);
                    callback.onFailure(new HttpException(e), e.getMessage());
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Read here, off the main thread, because string() blocks and a body can be
                // consumed only once.
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                // Closing releases the connection; the code and the body were already copied into
                // locals for the posted lambda.
                response.close();
                main.post(() -> {
                    dismiss(progress);
                    // For example, 204 calls onStringRequestSuccess with an empty string, and 404
                    // calls onFailure with the error body as msg.
                    if (code >= 200 && code < 300) {
                        callback.onStringRequestSuccess(body);
                    } else {
                        callback.onFailure(new HttpException(code, body), body);
                    }
                });
            }
        });
    }

    /**
     * Null when showProgress was false.
     */
    private static void dismiss(ProgressDialog progress) {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public abstract static class StringResponseCallback {
        protected final Context context;

        public StringResponseCallback(Context context) {
            this.context = context;
        }

        protected abstract void onStringRequestSuccess(String response);

        /**
         * Tells the user that the network failed; subclasses add their own handling.
         */
        public void onFailure(HttpException error, String msg) {
            // Ignores error and msg; an override that also wants this toast must call super.
            ToastUtils.showToast(context, R.string.network_not_available);
        }
    }
}
