package service;

import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One page of baby shows: page and page_count.
 */
public interface BabyShowApi {
    @FormUrlEncoded
    @POST("api/baby_show/list")
    Call<NetResponse> getBabyShowList(@FieldMap Map<String, Object> params);
}
