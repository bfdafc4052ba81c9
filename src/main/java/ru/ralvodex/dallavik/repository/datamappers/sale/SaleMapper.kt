/*
 * Converts sale and promotion data between network models, database rows and domain entities
 * through extension functions. Network sales and sets become database rows with their lists
 * flattened into joined strings, and the database-to-domain mappers split those strings back and
 * fill defaults for missing text, dates and priority. Promotion categories, collections and items
 * can be converted network to database to domain, or straight from network to domain with the same
 * field mapping. Personal promotions are built from nested backdrop parameter lists by two private
 * helpers that look parameters up by name and throw NullPointerException when a required one is
 * absent.
 */
package ru.ralvodex.dallavik.repository.datamappers.sale

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.data.network.models.sale.DivKitDataNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCatalogNMDataNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCategoriesNMCategory
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCollectionsNMCollection
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusNMDataNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemsNMItem
import ru.ralvodex.dallavik.data.network.models.sale.SaleNM
import ru.ralvodex.dallavik.data.network.models.sale.SetNM
import ru.ralvodex.dallavik.data.network.models.sale.personal.BackdropParamsNM
import ru.ralvodex.dallavik.data.network.models.sale.personal.PersonalPromotionNM
import ru.ralvodex.dallavik.data.storage.db.models.BackdropDB
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.data.storage.db.models.SetDB
import ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.domain.entities.sale.Category
import ru.ralvodex.dallavik.domain.entities.sale.DivKitData
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.domain.entities.wallet.PositionType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.repository.datamappers.general.toDB
import ru.ralvodex.dallavik.repository.datamappers.general.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toBanner

const val TYPE_BONUS = 1 //promotionType
const val TYPE_DISCOUNT = 2
const val TYPE_HYBRID = 3
const val TYPE_INSIDE_PARTNER = 4
const val TYPE_OUTSIDE_PARTNER = 5
const val TYPE_FEATURED = 6
const val TYPE_PRESENT = 7
const val TYPE_ACTION_BONUS = 8
const val TYPE_DELIVERY = 9

internal fun SaleNM.toDB(): SaleDB {
    return SaleDB(
        Id = this.Id!!,
        Priority = this.Priority,
        PartnerId = this.Partners?.joinToString { it.Id },
        PartnerName = this.Partners?.joinToString { it.Name },
        Name = this.Name,
        IsActive = this.IsActive,
        ActualStart = this.CampaignStart!!.toLocalDate(),
        ActualEnd = this.CampaignEnd!!.toLocalDate(),
        Description = this.Description,
        LogoUrl = this.LogoUrl,
        RuleHtml = this.RuleHtml,
        LocationHtml = this.LocationHtml,
        CampaignType = this.CampaignType,
        IconUrlApp = this.IconUrlApp,
        IsFavourite = this.IsFavourite ?: false,
        Categories = this.Category?.joinToString(","),
        Action = this.Action,
        ActionType = this.ActionType,
        ButtonName = this.ButtonName,
        IsPersonal = this.IsPersonal ?: false,
        ShowBySetOnly = this.ShowBySetOnly ?: false,
        Attention = this.Attention
    )
}

internal fun SetNM.toDB(): SetDB {
    return SetDB(
        Id = this.Id!!,
        Priority = this.Priority ?: 0,
        Campaigns = this.Campaigns?.joinToString(","),
        Partners = this.Partners?.joinToString(","),
        Name = this.Name,
        LogoUrl = this.LogoUrl,
        LogoUrlBanner = this.LogoUrlBanner,
        LogoUrlSet = this.LogoUrlSet,
        Description = this.Description
    )
}

internal fun PromotionCategoriesNMCategory.toDB(): PromotionCategoryDB {
    return PromotionCategoryDB(
        id = id,
        name = name,
        version = version,
        createdAt = createdAt
    )
}

internal fun PromotionCollectionsNMCollection.toDB(): PromotionCollectionDB {
    return PromotionCollectionDB(
        id = id,
        imageUrl = imageUrl,
        titleUrl = titleUrl,
        version = version,
        createdAt = createdAt
    )
}

/**
 * The nested button, when present, is converted with the general toDB mapper; a null button stays
 * null.
 */
internal fun PromotionItemsNMItem.toDB(): PromotionItemDB {
    return PromotionItemDB(
        id = id,
        data = data,
        version = version,
        favoriteVersion = favoriteVersion,
        isFavorite = isFavorite,
        button = button?.toDB(),
        createdAt = createdAt
    )
}

/**
 * Missing start or end dates become LocalDate.MIN and missing title or description become empty
 * strings. Categories "a,b" becomes Category("a") and Category("b"); an empty stored string yields
 * one Category with an empty name, because splitting "" returns a single empty element.
 */
internal fun SaleDB.toDomainModel(): Sale {
    return Sale(
        id = this.Id.toInt(),
        imgUrl = this.LogoUrl,
        startDate = this.ActualStart ?: LocalDate.MIN,
        endDate = this.ActualEnd ?: LocalDate.MIN,
        title = this.Name ?: "",
        description = this.Description ?: "",
        rules = this.RuleHtml,
        partners = this.PartnerName,
        type = when (this.CampaignType) {
            // Any CampaignType not listed here, including null, falls to the else branch and gives
            // a null type.
            TYPE_BONUS -> Sale.Type.Bonus
            TYPE_DISCOUNT -> Sale.Type.Discount
            TYPE_HYBRID -> Sale.Type.Hybrid
            TYPE_DELIVERY -> Sale.Type.Delivery
            TYPE_FEATURED -> Sale.Type.Featured
            TYPE_PRESENT -> Sale.Type.Present
            TYPE_ACTION_BONUS -> Sale.Type.ActionBonus
            else -> null
        },
        detailsImageUrl = this.IconUrlApp,
        priority = this.Priority ?: 0,
        isFavourite = this.IsFavourite,
        categories = this.Categories?.split(",")?.map { Category(name = it) } ?: emptyList(),
        action = this.Action,
        actionType = if (!this.ButtonName.isNullOrBlank() && !this.Action.isNullOrBlank()) {
            // Matching is an exact, case-sensitive comparison with the enum constant names; a
            // value that matches none falls back to Default.
            Sale.ActionTypes.values().firstOrNull { it.name == this.ActionType }
                ?: Sale.ActionTypes.Default
        } else {
            Sale.ActionTypes.Default
        },
        buttonName = this.ButtonName,
        isPersonal = this.IsPersonal,
        showBySetOnly = this.ShowBySetOnly,
        attention = this.Attention
    )
}

internal fun PromotionCategoryDB.toDomain(): PromotionCategory {
    return PromotionCategory(
        id = id,
        name = name,
        version = version,
        createdAt = createdAt
    )
}

internal fun PromotionCollectionDB.toDomain(): PromotionCollection {
    return PromotionCollection(
        id = id,
        imageUrl = imageUrl,
        titleUrl = titleUrl,
        version = version,
        createdAt = createdAt
    )
}

/**
 * data is turned into a string with toString(), and a null data stays null.
 */
internal fun PromotionItemDB.toDomain(): PromotionItem {
    return PromotionItem(
        id = id,
        data = data?.toString(),
        version = version,
        favoriteVersion = favoriteVersion,
        isFavourite = isFavorite,
        button = button?.toDomain(),
        createdAt = createdAt
    )
}

/**
 * Null Campaigns or Partners become empty lists, and null text fields become empty strings, so the
 * domain set carries no nulls in these fields.
 */
internal fun SetDB.toDomainModel(): SalesSet {
    return SalesSet(
        id = this.Id,
        priority = this.Priority,
        campaigns = this.Campaigns?.split(",") ?: emptyList(),
        partners = this.Partners?.split(",") ?: emptyList(),
        name = this.Name ?: "",
        logoUrl = this.LogoUrl ?: "",
        logoUrlBanner = this.LogoUrlBanner ?: "",
        logoUrlSet = this.LogoUrlSet ?: "",
        description = this.Description ?: ""
    )
}

internal fun PromotionCategoriesNMCategory.toDomain() =
    PromotionCategory(
        id = id,
        name = name,
        version = version,
        createdAt = createdAt
    )

internal fun PromotionCollectionsNMCollection.toDomain() =
    PromotionCollection(
        id = id,
        imageUrl = imageUrl,
        titleUrl = titleUrl,
        version = version,
        createdAt = createdAt
    )

internal fun PromotionItemsNMItem.toDomain() =
    PromotionItem(
        id = id,
        data = data?.toString(),
        version = version,
        favoriteVersion = favoriteVersion,
        isFavourite = isFavorite,
        button = button?.toDomain(),
        createdAt = createdAt
    )

internal fun PromotionFavouriteStatusNMDataNM.toDomain() =
    PromotionFavoriteStatus(
        status = status,
        favoriteVersion = favoriteVersion
    )

/**
 * url is null when the response has no catalog object.
 */
internal fun PromotionCatalogNMDataNM.toDomain() =
    PromotionCatalog(
        url = catalog?.url
    )

internal fun DivKitDataNM.toDomain() =
    DivKitData(
        card = card,
        template = template
    )

/**
 * Each backdrop needs parameters named header, header_background, label, description, suggestion
 * and footer, with a value and text_color wherever toBackdropElement reads them. A missing one
 * throws NullPointerException and fails the whole personal promotion, not just that backdrop.
 * Banners come from data.promotions.items via toBanner, and the position type is looked up by its
 * name.
 */
internal fun PersonalPromotionNM.toDomain(): PersonalPromotion {
    return PersonalPromotion(
        promotions = WalletBanners(
            positionType = PositionType.getByItemName(this.data.promotions.position_type),
            banners = this.data.promotions.items.map { it.toBanner() }
        ),
        backdrops = this.data.backdrops.map { backdrop ->
            Backdrop(
                id = backdrop.id,
                type = backdrop.type,
                style = backdrop.style,
                header = toBackdropElement(NAME_HEADER, backdrop.params),
                headerBackground = findParamValue("header_background", backdrop.params),
                label = toBackdropElement("label", backdrop.params),
                description = toBackdropElement("description", backdrop.params),
                suggestion = backdrop.params.firstOrNull { it.name == "suggestion" }.let {
                    // The suggestion parameter must exist and carry its own params list containing
                    // left_icon and text; let runs even on null, so the !! inside is what throws
                    // when it is absent.
                    Backdrop.Suggestion(
                        it?.params?.let { params -> findParamValue("left_icon", params) }!!,
                        toBackdropElement("text", it!!.params!!)
                    )
                },
                button = backdrop.params.firstOrNull { it.name == "footer" }.let {
                    // The footer text is read again from backdrop.params by toBackdropElement,
                    // while the action comes from the footer's on_click, whose action must be
                    // non-null; on_click.value may be null.
                    Backdrop.Button(
                        toBackdropElement("footer", backdrop.params),
                        Backdrop.Action(
                            Backdrop.ActionType.getByItemName(it?.on_click?.action!!),
                            it!!.on_click?.value
                        )
                    )
                }
            )
        }
    )
}

/**
 * The position type is stored by its item name and resolved back here; the banners list is taken
 * from the stored Items wrapper as is.
 */
internal fun WalletBannersDb.toDomain(): WalletBanners {
    return WalletBanners(
        positionType = PositionType.getByItemName(positionType),
        banners = this.banners.items
    )
}

internal fun List<Backdrop>.toBackdropDb(): List<BackdropDB> = this.map {
    BackdropDB(
        id = it.id,
        type = it.type,
        style = it.style,
        header = it.header,
        headerBackground = it.headerBackground,
        label = it.label,
        description = it.description,
        suggestion = it.suggestion,
        button = it.button
    )
}

internal fun List<BackdropDB>.toDomain(): List<Backdrop> = this.map {
    Backdrop(
        id = it.id,
        type = it.type,
        style = it.style,
        header = it.header,
        headerBackground = it.headerBackground,
        label = it.label,
        description = it.description,
        suggestion = it.suggestion,
        button = it.button
    )
}

internal fun WalletBanners.toBannersDb() = WalletBannersDb(
    positionType = this.positionType.itemName,
    banners = WalletBannersDb.Items(this.banners)
)

/**
 * Only the first parameter with the given name is used, so later duplicates are ignored. Its value
 * and text_color are required and its type picks the text type by name.
 */
private fun toBackdropElement(paramName: String, params: List<BackdropParamsNM>): Backdrop.Element {
    val param = params.firstOrNull { it.name == paramName }
    val text = param?.value!!
    val color = param!!.text_color!!
    return Backdrop.Element(
        Backdrop.TextType.getByItemName(param.type),
        textColor = color,
        value = text
    )
}

/**
 * Returns the value of the first parameter with this name and throws NullPointerException when no
 * such parameter exists or its value is null.
 */
private fun findParamValue(paramName: String, params: List<BackdropParamsNM>): String =
    params.firstOrNull { it.name == paramName }?.value!!

/**
 * Parameter name that toBackdropElement looks up for a backdrop header.
 */
private const val NAME_HEADER = "header"
