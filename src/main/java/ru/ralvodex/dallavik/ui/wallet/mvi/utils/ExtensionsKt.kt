/*
 * Builds wallet UI pieces from domain state: banner models added to an Epoxy model collector, and
 * the backdrop type and dialog texts for an UpReadState. The wallet's position type decides
 * whether banners go inline as cards with spacers or into one horizontal carousel. Dialog texts
 * are read from a DynamicResourceReader by fixed ids, with paragraphs joined by doubleLine, and
 * the dialog's backdrop is derived from the same state through getBackdropType.
 */
@file:JvmName("ExtensionsKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.utils

import android.content.res.Resources
import android.text.SpannableStringBuilder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.ModelCollector
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.wallet.PositionType
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.ui.core.banner.BannerKdPayModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.BackdropType
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState

/**
 * Adds to the collector, so it belongs inside an Epoxy buildModels pass. horizontalPaddings
 * reaches only LIST cards, while SLIDER cards are spaced by the carousel padding.
 * bannerClickListener receives the clicked banner's id, not its position.
 */
internal fun ModelCollector.createBanners(
    walletBannersModel: WalletBanners,
    resources: Resources, horizontalPaddings: Int? = null,
    bannerClickListener: (Int) -> Unit
) {
    when (walletBannersModel.positionType) {
        PositionType.LIST -> {
            // Null banners add nothing. Each banner adds a card and a spacer, so three banners
            // yield six models. Ids come from the banner id so Epoxy can diff them, and two
            // banners with the same id would give duplicate model ids.
            walletBannersModel.banners?.forEach {
                add(BannerKdPayModelViewModel_().apply {
                    id("banner_${it.id}")
                    title(it.title)
                    text(it.text)
                    footer(it.footer)
                    bannerClickListener { view ->
                        bannerClickListener.invoke(it.id)
                    }
                    backgroundImage(it.imageBanner?.background)
                    rightImage(it.imageBanner?.rightImage)
                    style(it.style)
                    // The link type is reached through two safe calls, so a banner with no
                    // bannerLink passes null to isNotNull.
                    actionIsExist(it.bannerLink?.linkType.isNotNull())
                    horizontalPadding(horizontalPaddings)
                })
                add(BlankSpaceModelViewModel_().apply {
                    id("space_banner_${it.id}")
                    heightResId(R.dimen.dp8)
                })
            }
        }
        PositionType.SLIDER -> {
            // Null banners become an empty list, so the carousel below is still added, just with
            // no cards.
            val models = walletBannersModel.banners?.map {
                BannerKdPayModelViewModel_()
                    .id("banner_${it.id}")
                    .title(it.title)
                    .text(it.text)
                    .footer(it.footer)
                    .bannerClickListener { view ->
                        bannerClickListener.invoke(it.id)
                    }
                    .backgroundImage(it.imageBanner?.background)
                    .rightImage(it.imageBanner?.rightImage)
                    .style(it.style)
                    .actionIsExist(it.bannerLink?.linkType.isNotNull())
            } ?: listOf()
            // The carousel id is fixed, so a second SLIDER call on the same collector would clash.
            add(CarouselModel_().apply {
                id("carousel")
                models(models)
                // Epoxy's two-argument Padding takes outer padding, then item spacing, both in
                // pixels, here read from dp16 and dp8.
                padding(
                    Carousel.Padding(
                        resources.getDimensionPixelSize(R.dimen.dp16),
                        resources.getDimensionPixelSize(R.dimen.dp8)
                    )
                )
            })
        }
    }
}

/**
 * One-to-one mapping. Because the when is an exhaustive expression, a new UpReadState value will
 * not compile until it gets a branch here.
 */
internal fun UpReadState.getBackdropType(): BackdropType {
    return when (this) {
        UpReadState.InProgress -> BackdropType.PROCESSING
        UpReadState.Success -> BackdropType.SUCCESS
        UpReadState.Error -> BackdropType.INVALID
        UpReadState.NotExists -> BackdropType.NOT_EXISTS
        UpReadState.None -> BackdropType.NONE
    }
}

/**
 * Always returns a visible-style DialogState tagged with this state and its backdrop; only title,
 * description and button vary. Each branch yields a Triple that is destructured into those three,
 * and every text is read by id at call time.
 */
internal fun UpReadState.getTextBindingDialog(dynamicResourceReader: DynamicResourceReader): DialogState {
    val (title, description, button) = when (this) {
        UpReadState.InProgress -> {

            val title = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_TIME_TITLE
            )
            val description = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_TIME_DESCRIPTION
            )
            // InProgress has no button text, so button is null only in this branch.
            Triple(title, description, null)
        }
        UpReadState.Success -> {

            val title = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_SUCCESS_TITLE
            )
            val button = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_SUCCESS_BUTTON
            )
            // Texts are appended in order. INFO and INFO1 run together with no separator, then
            // comes a blank line, then INFO2 and WARNING run together, giving two paragraphs.
            val description = SpannableStringBuilder()
            val info = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_SUCCESS_INFO
            )
            description.append(info)
            val info1 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_SUCCESS_INFO1
            )
            description.append(info1)
            description.append(doubleLine())
            val info2 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_SUCCESS_INFO2
            )
            description.append(info2)
            val info3 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_SUCCESS_WARNING
            )
            description.append(info3)
            Triple(title, description, button)
        }
        UpReadState.Error -> {
            val title = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_ERROR_TITLE
            )
            val description = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_ERROR_DESCRIPTION
            )
            val button = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_ERROR_BUTTON
            )
            Triple(title, description, button)
        }
        UpReadState.NotExists -> {

            val title = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_FILL_TITLE
            )
            val button = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_FILL_BUTTON
            )

            // Three paragraphs, FILL_INFO1 to FILL_INFO3, with a blank line between each pair. The
            // None branch below uses the same layout with the bank-link texts.
            val description = SpannableStringBuilder()

            val info1 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_FILL_INFO1
            )
            description.append(info1)
            description.append(doubleLine())
            val info2 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_FILL_INFO2
            )
            description.append(info2)
            description.append(doubleLine())
            val info3 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_UPRID_FILL_INFO3
            )
            description.append(info3)
            Triple(title, description, button)
        }
        UpReadState.None -> {

            val title = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_BANK_LINK_ASK_TITLE
            )
            val button = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_BANK_LINK_ASK_BUTTON
            )

            val description = SpannableStringBuilder()

            val info1 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_BANK_LINK_ASK_INFO1
            )
            description.append(info1)
            description.append(doubleLine())
            val info2 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_BANK_LINK_ASK_INFO2
            )
            description.append(info2)
            description.append(doubleLine())
            val info3 = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.AUTH_BANK_LINK_ASK_INFO3
            )
            description.append(info3)
            Triple(title, description, button)
        }
    }
    // showKdPayOption is always false and isButtonPositive always true. backdropType comes from
    // the same receiver, so Error pairs the error texts with INVALID.
    return DialogState(
        true, title, description, button, showKdPayOption = false,
        isButtonPositive = true, upReadState = this, backdropType = getBackdropType()
    )
}

/**
 * Two newlines end the line and leave one empty line between description paragraphs.
 */
internal fun doubleLine(): CharSequence = "\n\n"
