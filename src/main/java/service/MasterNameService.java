/*
 * Declares the Retrofit endpoints for master naming as form-encoded POSTs. Each sends its map
 * entries as form fields and returns the generic NetResponse for the caller to parse. The paths
 * follow a charge's life: list, options, create, pay, the designed names, accept one and modify.
 */
package service;

import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in user's master naming charges: ordering, paying, the designed names, accepting one
 * of them and asking for changes.
 */
public interface MasterNameService {
    @FormUrlEncoded
    @POST("api/master/charge/list")
    Call<NetResponse> getChargeList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/master/options")
    Call<NetResponse> getOptions(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/master/charge/create")
    Call<NetResponse> createCharge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/master/charge/pay")
    Call<NetResponse> payCharge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/master/charge/names")
    Call<NetResponse> getChargeNames(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/master/charge/accept")
    Call<NetResponse> acceptName(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/master/charge/modify")
    Call<NetResponse> modifyCharge(@FieldMap Map<String, Object> params);
}
