/*
 * Moshi model of an order package with banner text, an optional description, an integer
 * min_package and an optional nested product.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class OrderPackageNM(
    @Json(name = "active")
    val active: String,
    @Json(name = "banner_text")
    val bannerText: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "min_package")
    val minPackage: Int,
    @Json(name = "product")
    val orderPackageProduct: OrderPackageProductNM? = null
){
    data class OrderPackageProductNM(
        @Json(name = "id")
        val id: String,
        @Json(name = "xml_id")
        val xmlId: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "picture")
        val url: String,
        @Json(name = "price")
        val price: String
    )
}
