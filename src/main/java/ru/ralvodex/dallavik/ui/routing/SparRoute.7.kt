package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

/**
 * The path is fixed by each subtype's constructor. Being sealed, every route is declared here, so
 * a when over SparRoute can be exhaustive.
 */
sealed class SparRoute(val path: String) : Route {

    object GoShopCategory : SparRoute("go/shop/category")

    object GoOrderCreation : SparRoute("go/shop/ordercreation")

    data class ShopSubCategory(val id: Int) : SparRoute("/shop/category/${id}")

    /**
     * For categoryId 7 and isPromo true this gives "/shop/category/7&true". Only the "&" suffix
     * separates it from ShopSubCategory(7).
     */
    data class ShopProductList(val categoryId: Int, val isPromo: Boolean) : SparRoute("/shop/category/${categoryId}&${isPromo}")

    data class GoShopProductList(val categoryId: Int) : SparRoute("go/shop/category/${categoryId}")

    data class ShopProductFilter(val categoryId: Int, val isPromo: Boolean) : SparRoute("/shop/product/filter/${categoryId}&${isPromo}")

    /**
     * phone and username stay out of the path, so every instance shares "/kd/auth/confirm".
     */
    data class KDConfirmAuth(val phone: String, val username: String?) : SparRoute("/kd/auth/confirm")

    object KDAuth : SparRoute("/kd/auth")

    object KDAgreementNewFlow : SparRoute("/kd/agreement/new_flow")

    object KDAuthNewFlow : SparRoute("/kd/auth/new_flow")

    object KDCreateAccountSuccess : SparRoute("/kd/create/success")

    data class KDCreateAccountError(val errorMessage: String) : SparRoute("/kd/create/error")

    data class KDAgreementText(val url: String, val agreeButtonVisible: Boolean = false) : SparRoute("/kd/agreement/text")

    object KDBindAccount : SparRoute("kd/accountbinding")

    data class KDFunding(val bank: Bank, val fundingInfo: FundingInfo) : SparRoute("kd/accountbinding/funding")

    data class KDFundingSuccess(val instructionUrl: String) : SparRoute("kd/accountbinding/funding/success")

    object KDBindAccountPromo : SparRoute("kd/accountbinding/promo")

    data class KDBiometry(val biometricCase: BiometricCase) : SparRoute("kd/biometry")

    data class KDUpRead(val parameters: String? = null, val needCreatePin: Boolean = false) : SparRoute("kd/upread")

    object KDUpReadSuccess : SparRoute("/kd/upread/success")

}
