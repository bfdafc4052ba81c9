/*
 * Banner model whose non-null url_type must match one enum constant name.
 */
package ru.ralvodex.dallavik.data.network.models.banners

data class WestpowerBannerNM(
    val id: Long,
    val name: String?,
    val image_url: String?,
    val url_type: UrlType,
    val url: String?,
    val code: String?
) {

    /**
     * Moshi matches these lowercase names against the JSON string as written.
     */
    enum class UrlType {
        internal,
        external,
        referral
    }

}
