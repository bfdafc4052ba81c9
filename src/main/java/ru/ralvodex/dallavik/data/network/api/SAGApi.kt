package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Single

import models.sag.SAGManualCodeEnabledParameters
import models.sag.SAGShopNM

import retrofit2.http.GET
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.sag.SAGProductPriceResponseNM

/**
 * Price check in a shop: the shops that offer it, whether a code may be typed by hand, and a
 * product's price by its scanned code. The same service backs Scan & Go, told apart by the
 * priceChecker flag. Paths have no leading slash and resolve under the checkout base URL.
 */
interface SAGApi {

    @GET("shops")
    fun getAllShops(@Query("priceChecker") isPriceChecker: Boolean = false): Single<List<SAGShopNM>>

    @GET("settings/manual-code")
    fun getManualEnterEnabled(): Single<SAGManualCodeEnabledParameters>

    @GET("shops/products")
    fun getProductByShopAndCode(
        @Query("shopId") shopId: String,
        @Query("code") code: String,
        @Query("priceChecker") isPriceChecker: Boolean
    ): Single<SAGProductPriceResponseNM>
}
