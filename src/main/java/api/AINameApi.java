package api;

import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One page of AI names for a product, leaving out the names already shown.
 */
public interface AINameApi {
    @FormUrlEncoded
    @POST("api/ai_name/list")
    Call<NetResponse> fetchNames(@FieldMap Map<String, Object> params);
}
