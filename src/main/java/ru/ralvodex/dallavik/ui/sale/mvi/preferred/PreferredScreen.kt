/*
 * Defines the contract for a preferred-sales MVI screen. View exposes each user gesture as an
 * RxJava Observable and, through MviView, is given a ViewState. ViewState gathers sales,
 * authorization, promotion and wallet data along with SingleEvent payloads. Renderer splits
 * drawing into one call for the persistent fields and one call per SingleEvent field.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

/**
 * Codes are built on this prefix: REFRESH_INTENT_ACTION is 3201 and EVENT_AUTHORIZED_CLICK is
 * 3202.
 */
const val PREFIX_PREFERRED = 3200
const val REFRESH_INTENT_ACTION = 3200 + 1
const val EVENT_AUTHORIZED_CLICK = 3200 + 2

interface PreferredScreen {
  interface View : MviView<ViewState> {
    val refreshIntent: Observable<Unit>
    val favouriteIntent: Observable<Sale>
    val showDetailsIntent: Observable<Sale>
    val onBannerClicked: Observable<Int>
    val onPromotionBackdropClicked: Observable<Int>
    val onPromotionBackdropDismissed: Observable<Unit>
    val onAuthorizedClicked: Observable<Unit>
    val onAnalyticsScroll: Observable<Unit>
  }

  /**
   * Every field except the two category names defaults to null, so a state can be built from those
   * names alone.
   */
  data class ViewState(
    val sales: List<Sale>? = null,
    val isAuthorized: Boolean? = null,
    val personalPromotion: PersonalPromotion? = null,
    val linkUrl: SingleEvent<String>? = null,
    val promotionBackdrop: SingleEvent<Backdrop>? = null,
    val walletBanners: WalletBanners? = null,
    val shareData: SingleEvent<CharSequence>? = null,
    val defaultCategoryName: CharSequence,
    val saleListCategoryName: CharSequence
  )

  interface Renderer {
    fun renderState(
      sales: List<Sale>?,
      walletBanners: WalletBanners?,
      isAuthorized: Boolean?,
      defaultCategoryName: CharSequence,
      saleListCategoryName: CharSequence
    )

    fun renderLinkUrl(linkUrl: SingleEvent<String>?)

    fun renderPromotionBackdrop(promotionBackdrop: SingleEvent<Backdrop>?)

    fun renderShareData(shareData: SingleEvent<CharSequence>?)
  }
}
