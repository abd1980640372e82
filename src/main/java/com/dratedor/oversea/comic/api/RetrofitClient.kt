/*
 * Builds, in init, a Retrofit instance and the ApiService proxy that callers reach through
 * apiService. Both properties are lateinit, so reading apiService before init throws
 * UninitializedPropertyAccessException, and calling init again replaces both.
 */
package com.dratedor.oversea.comic.api

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private lateinit var retrofit: Retrofit

    lateinit var apiService: ApiService

    fun init() {
        val builder = OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(false))
            .connectTimeout(30, TimeUnit.SECONDS)

        // The comic.api.baseUrl system property, if set, replaces BASE_URL, and Gson converts each
        // response body.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("comic.api.baseUrl", ApiService.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(builder.build())
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }
}
