/*
 * Looks up products through SAGApi, shortening weighted 13-character codes before the request and
 * mapping the response to a domain Product. manualEnterEnabled builds a new API Single on every
 * property access.
 */
package com.selsalix.repositories_price_checker.shop_scan

import com.selsalix.domain_price_checker.shop_scan.Product
import com.selsalix.domain_price_checker.shop_scan.ProductsRepository
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.data.network.api.SAGApi

class ProductsRepositoryImpl @Inject constructor(
    val api: SAGApi,
    val resourceReader: ResourceReader
) : ProductsRepository {

    override fun searchProductByCode(
        shopId: String,
        code: String,
        isPriceChecker: Boolean
    ): Single<Product> {
        // weighted product codes carry the weight in the last six digits
        val transformedCode = if(code.length == CODE_LENGTH && code[0] == CHAR_2) {
            // For example, a 13-character code starting with '2' loses its last six characters,
            // leaving seven for the lookup; any other length or first character passes unchanged.
            code.dropLast(LAST_SIX)
        } else code

        return api.getProductByShopAndCode(shopId, transformedCode, isPriceChecker).map { it.toDomain(code, shopId) }
    }

    override val manualEnterEnabled: Single<Boolean>
        get() = api.getManualEnterEnabled().map { it.isEnabled }
}
