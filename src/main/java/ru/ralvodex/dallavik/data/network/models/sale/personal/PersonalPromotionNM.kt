/*
 * Wraps a personal promotion response, where data pairs one promotions block with a list of
 * backdrops.
 */
package ru.ralvodex.dallavik.data.network.models.sale.personal

import ru.ralvodex.dallavik.data.network.models.wallet.BannerItemsNM

data class PersonalPromotionNM(
    val data: PersonalPromotionData
) {

    data class PersonalPromotionData(
        val promotions: PersonalPromotionItem,
        val backdrops: List<BackdropNM>
    )

    /**
     * A single position_type string goes with the whole items list.
     */
    data class PersonalPromotionItem(val position_type: String, val items: List<BannerItemsNM>)
}
