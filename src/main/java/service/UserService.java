package service;

import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account: log-in by a code sent to the phone or by a WeChat or QQ account, deleting the
 * account, and feedback.
 */
public interface UserService {
    @FormUrlEncoded
    @POST("api/user/code")
    Call<NetResponse> sendCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/login")
    Call<NetResponse> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/platform_login")
    Call<NetResponse> platformLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/logoff")
    Call<NetResponse> logoff(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/feedback/commit")
    Call<NetResponse> commitFeedback(@FieldMap Map<String, Object> params);
}
