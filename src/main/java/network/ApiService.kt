/*
 * Retrofit interface that fetches the ring list, decoded with Gson into a BaseResponse.
 */
package network

import app.App

import com.androidpaper.projects.imagine.R

import me.hgj.jetpackmvvm.network.BaseResponse

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

import shared.kit.tools.common.RingData

/** The app's API on its server. */
interface ApiService {
    @GET("ring/list")
    suspend fun getRingData(@QueryMap params: HashMap<String, Any>): BaseResponse<RingData>
}

/**
 * Built on first access, which must come after App.instance is set; Kotlin's default lazy builds
 * it only once, even when the first accesses are concurrent.
 */
val apiService: ApiService by lazy {
    Retrofit.Builder()
        .baseUrl(App.instance.getString(R.string.server_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
