/*
 * Declares one Retrofit form-encoded POST for the article list, its map entries sent as form
 * fields and the body parsed into NameInfoListResponse.
 */
package service;

import com.pelrorio.namechild.model.NameInfoListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The articles of one category.
 */
public interface NameInfoService {
    @FormUrlEncoded
    @POST("api/news/list")
    Call<NameInfoListResponse> getNameInfoList(@FieldMap Map<String, Object> params);
}
