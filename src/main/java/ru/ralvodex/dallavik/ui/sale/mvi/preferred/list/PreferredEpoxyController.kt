/*
 * Turns one SaleListEpoxy snapshot into the models of the preferred-sales list: an optional
 * header, a banner block and an empty-state card. TypedEpoxyController calls buildModels each time
 * new data is set. buildModels hands the banner block to createBanner, which chooses between a
 * shimmer carousel, a vertical run of banners and a slider carousel. Banner clicks go through the
 * companion functions, which push the tag 4 paired with the banner id into the eventsRelay given
 * at construction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.carousel
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.PositionType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.ui.core.banner.BannerKdPayModelViewModel_
import ru.ralvodex.dallavik.ui.core.banner.BannerKdPayShimmerModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model.preferredHeaderModelView
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model.salesEmptyModelView

class PreferredEpoxyController(
    private val eventsRelay: PublishRelay<Pair<Int, Any>>,
    private val requireResources: Resources
) : TypedEpoxyController<SaleListEpoxy>() {

    /**
     * A null sales list adds nothing at all, not even banners. A non-empty list gives the header
     * and then the banners. An empty list gives the banners and then the empty-state card, so the
     * header and the empty card never appear together.
     */
    override fun buildModels(data: SaleListEpoxy) {
        val sales = data.sales

        sales?.let {
            if (sales.isNotEmpty()) {
                preferredHeaderModelView {
                    id("header")
                    saleListCategoryName(data.saleListCategoryName)
                }
            }
            // The flag is true only for an empty list, where no header sits above the banners, so
            // LIST mode adds the dp16 spacer in its place.
            createBanner(data.walletBanners, sales.isEmpty())

            if (sales.isEmpty()) {
                salesEmptyModelView {
                    id("sales_empty")
                    image(R.drawable.ic_folder_empty)
                    titleText(R.string.sale_preferred_empty_title)
                    descriptionText(R.string.sale_preferred_empty_description)
                }
            }
        }
    }

    /**
     * Produces one of five outcomes: a shimmer carousel when walletBanners is null, nothing when
     * its banner list is empty, per-banner rows for LIST, one carousel for SLIDER, and nothing for
     * any other position type.
     */
    private fun createBanner(walletBanners: WalletBanners?, addSpaceToBeginning: Boolean) {
        // Banners not loaded yet: show a carousel of shimmer placeholders
        if (walletBanners == null) {
            val bannersModels = mutableListOf<BannerKdPayShimmerModelViewModel_>()
            // Gives three placeholders with the stable ids 0_banner_kdpay_shimmer to
            // 2_banner_kdpay_shimmer.
            repeat(3) {
                bannersModels.add(
                    BannerKdPayShimmerModelViewModel_().id("${it}_banner_kdpay_shimmer")
                )
            }
            carousel {
                // Uses the same id as the slider carousel, so once banners load, Epoxy diffs the
                // carousel as one item whose contents changed.
                id("carousel")
                models(bannersModels)
                // The two-argument Padding puts dp16 around the carousel and dp8 between its
                // items.
                padding(
                    Carousel.Padding(
                        this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp16),
                        this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp8)
                    )
                )
            }
            return
        }

        val banners = walletBanners.banners
        // A null banner list passes this check, so LIST then adds at most the spacer and SLIDER
        // builds a carousel with no models.
        if (banners != null && banners.isEmpty()) return

        when (walletBanners.positionType) {
            PositionType.LIST -> {
                if (addSpaceToBeginning) {
                    val spaceModel = BlankSpaceModelViewModel_().id("space_banner")
                    spaceModel.heightResId(R.dimen.dp16)
                    add(spaceModel)
                }
                // Each banner adds two models, the banner and a dp8 spacer below it, with both ids
                // built from banner.id. Two banners that share an id would therefore give
                // duplicate model ids.
                banners?.forEach { banner ->
                    add(BannerKdPayModelViewModel_().also { model ->
                        model.id("banner_${banner.id}")
                        model.title(banner.title)
                        model.text(banner.text)

                        model.footer(banner.footer)
                        model.bannerClickListener(View.OnClickListener { view ->
                            handleBannerClick(this@PreferredEpoxyController, banner, view)
                        })
                        model.backgroundImage(banner.imageBanner?.background)
                        model.rightImage(banner.imageBanner?.rightImage)
                        model.style(banner.style)
                        // The flag is true when the banner link carries a link type, as checked by
                        // isNotNull.
                        model.actionIsExist(banner.bannerLink?.linkType.isNotNull())
                    })

                    add(BlankSpaceModelViewModel_().also { model ->
                        model.id("space_banner_${banner.id}")
                        model.heightResId(R.dimen.dp8)
                    })
                }
            }
            PositionType.SLIDER -> {
                val modelList = mutableListOf<BannerKdPayModelViewModel_>()
                banners?.forEach { banner ->
                    modelList.add(BannerKdPayModelViewModel_().also { model ->
                        model.id("banner_slider_${banner.id}")
                        model.title(banner.title)
                        model.text(banner.text)

                        model.footer(banner.footer)
                        model.bannerClickListener(View.OnClickListener { view ->
                            onSliderBannerClick(this@PreferredEpoxyController, banner, view)
                        })
                        model.backgroundImage(banner.imageBanner?.background)
                        model.rightImage(banner.imageBanner?.rightImage)
                        model.style(banner.style)
                        model.actionIsExist(banner.bannerLink?.linkType.isNotNull())
                    })
                }

                carousel {
                    id("carousel")
                    models(modelList)
                    // The five-argument Padding sets left, top and right to dp16, bottom to dp8,
                    // and the spacing between items to dp8.
                    padding(
                        Carousel.Padding(
                            this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp16),
                            this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp16),
                            this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp16),
                            this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp8),
                            this@PreferredEpoxyController.requireResources.getDimensionPixelSize(R.dimen.dp8)
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The click handlers take the controller as a parameter because companion functions have no
     * instance. Both handlers emit the same pair, so a receiver cannot tell a list click from a
     * slider click.
     */
    companion object {

        private fun handleBannerClick(self: PreferredEpoxyController, banner: Banner, view: View) {
            self.eventsRelay.accept(4 to banner.id)
        }

        fun onSliderBannerClick(
            self: PreferredEpoxyController,
            banner: Banner,
            view: View
        ) {
            self.eventsRelay.accept(4 to banner.id)
        }
    }
}
