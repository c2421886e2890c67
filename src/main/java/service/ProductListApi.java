package service;

import com.pelrorio.namechild.model.AIPlainProdcutListReponse;
import com.pelrorio.namechild.model.NetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The product catalogue, with which products are still locked for the user, and unlocking the
 * products the user paid for.
 */
public interface ProductListApi {
    @FormUrlEncoded
    @POST("api/product/list")
    Call<AIPlainProdcutListReponse> getProductList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/product/pay")
    Call<NetResponse> payProducts(@FieldMap Map<String, Object> params);
}
