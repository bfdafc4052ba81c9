/*
 * Fetches a product's price information for a given shop through ScanGoApi and converts each
 * response with toProductInfo.
 */
package com.selsalix.repository_scan_and_go.price_controller

import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerRepository
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.ScanGoApi

class ScanGoPriceControllerRepositoryImpl @Inject constructor(
    private val api: ScanGoApi
) : ScanAndGoPriceControllerRepository {

    /**
     * Passes shopId first and productId second, the same order the method receives them. Any API
     * error flows unchanged through map to the subscriber.
     */
    override fun getProductInfo(shopId: Long, productId: Long): Single<ProductInfo> {
       return api.getPriceUsingProductId(shopId,productId).map {
           it.toProductInfo()
       }
    }
}
