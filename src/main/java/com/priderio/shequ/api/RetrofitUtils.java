/*
 * Each call to getHttpService creates a new ApiService from the shared Retrofit and stores it in
 * httpService.
 */
package com.priderio.shequ.api;

import com.lv.baselibs.net.BaseRetrofit;

public class RetrofitUtils extends BaseRetrofit {
    private static ApiService httpService;

    public static ApiService getHttpService() {
        return httpService = getRetrofit().create(ApiService.class);
    }
}
