/*
 * Builds Retrofit services per base URL and runs calls whose callbacks are posted to the main
 * looper. toServer rewrites a URL's scheme and host when the namechild.server system property is
 * set. create caches one Retrofit per rewritten base URL, and each one shares NetUtils' OkHttp
 * client and one Gson. The envelope path checks the body and its code, then parses data into the
 * type argument that the callback's class gives ApiCallback, found by reflection.
 */
package com.pelrorio.namechild.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.NetResponse;
import com.pelrorio.namechild.utils.NetUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's Retrofit requests and answers on the main thread. The system property
 * namechild.server, when set, sends every request to that server instead of the written host.
 */
public class ApiClient {
    public static final String HOST = "http://api.names.example/";
    public static final String SERVER_PROPERTY = "namechild.server";

    private static final Gson GSON = new Gson();
    /**
     * Keyed by the base URL after toServer, so a change of the server property makes a new
     * Retrofit rather than reusing the old host's; entries are never removed.
     */
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public interface ApiCallback<T> {
        void onSuccess(T response);

        void onFailure(String message);
    }

    public interface ApiCallFactory<S, T> {
        Call<T> createCall(S api, Map<String, Object> params);
    }

    /**
     * A call whose reply comes in the NetResponse envelope.
     */
    public interface NetCallFactory<S> extends ApiCallFactory<S, NetResponse> {
    }

    /**
     * The written URL, or the same path on the server that namechild.server names.
     */
    public static String toServer(String url) {
        // Read on every call, so setting the property later affects only the requests made after
        // that.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        String base = server.endsWith("/") ? server : server + "/";
        // With the property set to a server S that has no trailing slash, base is S plus a slash.
        // The regex replaces the scheme, the host and one optional slash, so a URL with path a/b
        // becomes S/a/b. quoteReplacement keeps any $ or backslash in S literal. A URL without an
        // http or https scheme does not match and is returned unchanged.
        return url.replaceFirst("^https?://[^/]+/?", Matcher.quoteReplacement(base));
    }

    public static <S> S create(String baseUrl, Class<S> service) {
        // The slash is added before toServer because Retrofit requires a base URL that ends in
        // one, and so that a host written with or without it maps to one cache key.
        String url = toServer(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        // The executor posts each callback to a main-looper Handler, so Retrofit callbacks run on
        // the UI thread. The shared client means its pool and settings are common to all services.
        Retrofit retrofit = RETROFITS.computeIfAbsent(url, key -> new Retrofit.Builder()
                .baseUrl(key)
                .client(NetUtils.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build());
        return retrofit.create(service);
    }

    public static <S, T> void request(String baseUrl, Class<S> service, Map<String, Object> params,
                                      ApiCallFactory<S, T> factory, Callback<T> callback) {
        // Enqueues without blocking; the reply arrives through the main-thread executor set in
        // create.
        factory.createCall(create(baseUrl, service), params).enqueue(callback);
    }

    public static <S, T> void request(Context context, Class<S> service, Map<String, Object> params,
                                      NetCallFactory<S> factory, ApiCallback<T> callback) {
        // Always starts from HOST, which toServer may redirect.
        requestNetResponse(context, HOST, service, params, factory, callback);
    }

    public static <S, T> void post(Context context, Class<S> service, Map<String, String> params,
                                   NetCallFactory<S> factory, ApiCallback<T> callback) {
        // Copies the string map into an Object map, because the factory's call takes Map<String,
        // Object>.
        request(context, service, ApiParams.toMap(params), factory, callback);
    }

    /**
     * Reads the envelope: a reply with code 0 reaches onSuccess as the callback's own model type,
     * anything else reaches onFailure with a message to show.
     */
    public static <S, T> void requestNetResponse(Context context, String baseUrl, Class<S> service, Map<String, Object> params,
                                                 NetCallFactory<S> factory, ApiCallback<T> callback) {
        // The target type comes from the callback's class, and it is fixed before the request is
        // sent.
        Type type = replyType(callback);
        request(baseUrl, service, params, factory, new Callback<NetResponse>() {
            @Override
            public void onResponse(@NonNull Call<NetResponse> call, @NonNull Response<NetResponse> response) {
                NetResponse body = response.body();
                // Retrofit gives no body for a non-2xx reply, so that case lands here too and
                // shows the same message as a network failure.
                if (body == null) {
                    callback.onFailure(context.getString(R.string.network_not_available));
                } else if (body.getCode() != NetResponse.CODE_OK) {
                    // Passes the server's message on as is, which may be null.
                    callback.onFailure(body.getMessage());
                } else {
                    T reply;
                    try {
                        // A null or JSON-null data element makes Gson return null, so onSuccess
                        // can receive null.
                        reply = GSON.fromJson(body.getData(), type);
                    } catch (JsonParseException e) {
                        callback.onFailure(e.getMessage());
                        // onSuccess is called outside the try, so a JsonParseException thrown by
                        // the caller's own code is not turned into onFailure.
                        return;
                    }
                    callback.onSuccess(reply);
                }
            }

            @Override
            public void onFailure(@NonNull Call<NetResponse> call, @NonNull Throwable t) {
                callback.onFailure(context.getString(R.string.network_not_available));
            }
        });
    }

    /**
     * The T of the ApiCallback&lt;T&gt; that the callback's class implements.
     */
    private static Type replyType(ApiCallback<?> callback) {
        // Walks up the superclasses because a subclassed callback may implement ApiCallback only
        // through a parent. Only the interfaces each class implements directly are checked. For
        // example, new ApiCallback<NameInfoModel>() {...} yields NameInfoModel.
        for (Class<?> type = callback.getClass(); type != null; type = type.getSuperclass()) {
            for (Type implemented : type.getGenericInterfaces()) {
                if (implemented instanceof ParameterizedType
                        && ((ParameterizedType) implemented).getRawType() == ApiCallback.class) {
                    return ((ParameterizedType) implemented).getActualTypeArguments()[0];
                }
            }
        }
        // Reached by a raw callback that records no type argument; Gson then builds maps, lists,
        // strings, numbers or booleans, and a caller expecting a model class gets a
        // ClassCastException where it uses the value.
        return Object.class;
    }
}
