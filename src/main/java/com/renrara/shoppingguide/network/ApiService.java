/*
 * Declares the API server's requests for Retrofit. Every method is a GET to the same relative path
 * "api", so the server tells them apart only by the query parameters, which ParamSigner builds and
 * signs. The methods differ only in the type Gson parses the answer into. Each returns a cold
 * RxJava Observable, so nothing is sent until a subscriber attaches.
 */
package com.renrara.shoppingguide.network;

import com.renrara.shoppingguide.model.AppVersionBean;
import com.renrara.shoppingguide.model.NormGoodsBean;
import com.renrara.shoppingguide.model.PersonalLinkBean;
import com.renrara.shoppingguide.model.RushBuyRoundBean;
import com.renrara.shoppingguide.model.UserInfoBean;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.model.db.Today_Classify;
import com.renrara.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.renrara.shoppingguide.page.index.nine.bean.NineIndexBean;

import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import java.util.List;
import java.util.Map;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The API server's requests. Every request goes to one path; the route is the encoded
 * parameter r, and the parameters are signed by ParamSigner.
 */
public interface ApiService {

    /**
     * Categories are the one request whose answer is parsed into its own type rather than
     * ResponseData.
     */
    @GET("api")
    Observable<ResponseCategoryPro> getCategories(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ResponseData<List<Today_Classify>>> getClassify(@QueryMap Map<String, Object> params);

    /**
     * Each QueryMap entry becomes one query parameter with its value's toString. Retrofit throws
     * for a null key or value in the map.
     */
    @GET("api")
    Observable<ResponseData<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap Map<String, Object> params);

    /**
     * Lists of goods, such as favorite/list with a uid parameter, come back here. The total count
     * travels in ResponseData's total field.
     */
    @GET("api")
    Observable<ResponseData<List<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, Object> params);

    /**
     * The goods/detail request takes an id parameter and answers with a single goods object.
     */
    @GET("api")
    Observable<ResponseData<NormGoodsBean>> getGoodsDetail(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ResponseData<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, Object> params);

    /** Routes answering one flat object, read by field name: user/login, favorite/delete. */
    @GET("api")
    Observable<ResponseData<Map<String, String>>> getFields(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ResponseData<NineIndexBean>> getNineIndex(@QueryMap Map<String, Object> params);

    /**
     * Search suggestions come back as a plain list of words.
     */
    @GET("api")
    Observable<ResponseData<List<String>>> getSearchSuggest(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ResponseData<UserInfoBean>> getUserInfo(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ResponseData<AppVersionBean>> getAppVersion(@QueryMap Map<String, Object> params);

    @GET("api")
    Observable<ResponseData<List<PersonalLinkBean>>> getPersonalLinks(@QueryMap Map<String, Object> params);

    /**
     * Home modules come back as a list, with their saved total in ResponseData's total.
     */
    @GET("api")
    Observable<ResponseData<List<HomePageModulesListBean>>> getHomeModules(@QueryMap Map<String, Object> params);
}
