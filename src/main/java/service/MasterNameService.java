package service;

import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in user's master naming charges.
 */
public interface MasterNameService {
    @FormUrlEncoded
    @POST("api/master/charge/list")
    Call<NetResponse> getChargeList(@FieldMap Map<String, Object> params);
}
