package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.products.ProductPriceNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.PromotionTagNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.details.ProductDetailsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.details.PropertyNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.unit.ProductMeasureUnitNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.unit.ProductUnitNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.ProductPriceDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit.ProductMeasureUnitDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit.ProductUnitDB
import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.domain.entities.catalog.products.Property
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnit
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDB
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toProductUnitType

/**
 * Each numeric limit is converted with toBigDecimal, so later quantity arithmetic works on
 * decimals rather than the network representation.
 */
internal fun ProductUnitNM.toDomainModel(): ProductUnit {
    return ProductUnit(
        maxQuantity = maxQuantity.toBigDecimal(),
        minQuantity = minQuantity.toBigDecimal(),
        step = step.toBigDecimal(),
        type = type.toProductUnitType(),
        weightByStep = weightByStep.toBigDecimal()
    )
}

/**
 * A null discount stays null. A non-null discount goes through a double and its string form before
 * BigDecimal, so a whole-number discount of 15 becomes "15.0" and a BigDecimal with scale 1, not
 * 15.
 */
internal fun ProductPriceNM.toProductPriceDomainModel(): ProductPrice {
    return ProductPrice(
        value = value.toBigDecimal(),
        discount = discount?.toDouble()?.toString()?.toBigDecimal()
    )
}

/**
 * The database already stores value and discount in the domain types, so they are copied
 * unchanged.
 */
internal fun ProductPriceDB.toProductPriceDomainModel(): ProductPrice {
    return ProductPrice(
        value = value,
        discount = discount
    )
}

/**
 * Only the unit type needs converting; the quantity fields are assigned directly.
 */
internal fun ProductUnitDB.toDomainModel(): ProductUnit {
    return ProductUnit(
        maxQuantity = maxQuantity,
        minQuantity = minQuantity,
        step = step,
        type = type.toDomainModel(),
        weightByStep = weightByStep
    )
}

/**
 * Every unit is mapped with the network unit mapper above, and an empty unit list stays empty.
 */
internal fun ProductMeasureUnitNM.toDomainModel(): ProductMeasureUnit {
    return ProductMeasureUnit(
        currentType = currentType.toProductUnitType(),
        units = units.map { it.toDomainModel() }
    )
}

internal fun ProductMeasureUnitDB.toDomainModel(): ProductMeasureUnit {
    return ProductMeasureUnit(
        currentType = currentType.toDomainModel(),
        units = units.map { it.toDomainModel() }
    )
}

/**
 * A missing isAlcohol or isFavorite is treated as false, while a missing promotionTag stays null.
 */
internal fun ProductItemNM.toDomainModel(): ProductItem {
    return ProductItem(
        id = id,
        image = image,
        measureUnit = measureUnit.toDomainModel(),
        name = name,
        price = price.toProductPriceDomainModel(),
        promotionTag = promotionTag?.toDomainModel(),
        isAlcohol = isAlcohol ?: false,
        isFavorite = isFavorite ?: false,
        rating = rating
    )
}

/**
 * Absent promotionTags and properties stay null, so callers can tell "absent" from "empty". Absent
 * recommendedProducts, in contrast, become an empty list.
 */
internal fun ProductDetailsResponseNM.toDomainModel(): ProductDetail {
    return ProductDetail(
        id = id,
        images = images,
        info = info,
        measureUnit = measureUnit.toDomainModel(),
        name = name,
        price = price.toProductPriceDomainModel(),
        promotionTags = promotionTags?.map(PromotionTagNM::toDomainModel),
        properties = properties?.map(PropertyNM::toDomainModel),
        isAlcohol = isAlcohol ?: false,
        isFavorite = isFavorite ?: false,
        rating = rating,
        contentsInfo = contentsInfo,
        recommendedProducts = recommendedProducts?.map(ProductItemNM::toDomainModel) ?: emptyList()
    )
}

internal fun PromotionTagNM.toDomainModel(): PromotionTag {
    return PromotionTag(
        colorBg = colorBg,
        label = label
    )
}

internal fun PropertyNM.toDomainModel(): Property {
    return Property(
        label = label,
        value = value
    )
}

internal fun ProductMeasureUnit.toDB(): ProductMeasureUnitDB {
    return ProductMeasureUnitDB(
        currentType = currentType.toDB(),
        units = units.map(ProductUnit::toDB)
    )
}

/**
 * This is the inverse of ProductPriceDB.toProductPriceDomainModel, so a price survives a database
 * round trip unchanged.
 */
internal fun ProductPrice.toDB(): ProductPriceDB {
    return ProductPriceDB(
        value = value,
        discount = discount
    )
}

internal fun ProductUnit.toDB(): ProductUnitDB {
    return ProductUnitDB(
        maxQuantity = maxQuantity,
        minQuantity = minQuantity,
        step = step,
        type = type.toDB(),
        weightByStep = weightByStep
    )
}
