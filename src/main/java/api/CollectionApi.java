/*
 * Retrofit declarations of form-encoded POST calls on the user's name collection: adding, removing
 * and listing. Each takes its form fields as a map and yields a raw NetResponse, and two of the
 * methods post to the same list path.
 */
package api;

import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in user's collection of names. Each call answers with the whole collection.
 */
public interface CollectionApi {
    @FormUrlEncoded
    @POST("api/collect/add")
    Call<NetResponse> collectName(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/collect/remove")
    Call<NetResponse> removeCollect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/collect/list")
    Call<NetResponse> getCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/collect/list")
    Call<NetResponse> fetchCollectedNames(@FieldMap Map<String, Object> params);
}
