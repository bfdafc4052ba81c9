/*
 * Keeps one scanned ProductBucketItem in AppPreferences by splitting it into one key per field,
 * plus a separate bucket id and shop id. Each read of infoAboutScannedProduct builds a new item
 * from those keys, so changing the returned object persists nothing until it is assigned back.
 * Missing keys read as 0, an empty string or false. The shopId inside the item and the shopId
 * property use different keys, so setting one leaves the other unchanged.
 */
package persistence.calsalio.product_bucket

import javax.inject.Inject

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

import calsalio.ProductBucketItem

private const val INFO_ABOUT_SCANNED_ITEM_ID = "INFO_ABOUT_SCANNED_ITEM_ID"
private const val INFO_ABOUT_SCANNED_PRODUCT_ID = "INFO_ABOUT_SCANNED_PRODUCT_ID"
private const val INFO_ABOUT_SCANNED_PRODUCT_NAME = "INFO_ABOUT_SCANNED_PRODUCT_NAME"
private const val INFO_ABOUT_SCANNED_PRODUCT_PRICE = "INFO_ABOUT_SCANNED_PRODUCT_PRICE"
private const val INFO_ABOUT_SCANNED_PRODUCT_SHOP_ID = "INFO_ABOUT_SCANNED_PRODUCT_SHOP_ID"
private const val INFO_ABOUT_SCANNED_PRODUCT_ORIGINAL_PRICE = "INFO_ABOUT_SCANNED_PRODUCT_ORIGINAL_PRICE"
private const val INFO_ABOUT_SCANNED_PRODUCT_DISCOUNT_PERCENT = "INFO_ABOUT_SCANNED_PRODUCT_DISCOUNT_PERCENT"
private const val INFO_ABOUT_SCANNED_PRODUCT_COUNT = "INFO_ABOUT_SCANNED_PRODUCT_COUNT"
private const val INFO_ABOUT_SCANNED_PRODUCT_UNIT = "INFO_ABOUT_SCANNED_PRODUCT_UNIT"
private const val INFO_ABOUT_SCANNED_PRODUCT_BARCODE = "INFO_ABOUT_SCANNED_PRODUCT_BARCODE"
private const val INFO_ABOUT_SCANNED_PRODUCT_WEIGHT = "INFO_ABOUT_SCANNED_PRODUCT_WEIGHT"
private const val INFO_ABOUT_SCANNED_PRODUCT_ALCOHOL = "INFO_ABOUT_SCANNED_PRODUCT_ALCOHOL"
private const val INFO_ABOUT_SCANNED_PRODUCT_MARKED = "INFO_ABOUT_SCANNED_PRODUCT_MARKED"
private const val INFO_ABOUT_PRODUCT_BUCKET_ID = "INFO_ABOUT_PRODUCT_BUCKET_ID"
private const val INFO_ABOUT_SHOP_ID = "INFO_ABOUT_SHOP_ID"

class ScanGoProductBucketInfoPersistenceImpl @Inject constructor(
  private val preferences: AppPreferences
) : ScanGoProductBucketInfoPersistence {

  /**
   * Double fields go through Float storage, so they come back rounded: a price of 0.1 is saved as
   * 0.1f and read as 0.10000000149011612.
   */
  override var infoAboutScannedProduct: ProductBucketItem
    get() = ProductBucketItem(
      itemId = preferences.getValue(INFO_ABOUT_SCANNED_ITEM_ID, 0L),
      id = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_ID, 0L),
      name = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_NAME, ""),
      price = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_PRICE, 0F).toDouble(),
      shopId = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_SHOP_ID, 0L),
      originalPrice = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_ORIGINAL_PRICE, 0F).toDouble(),
      discountPercent = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_DISCOUNT_PERCENT, 0),
      count = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_COUNT, 0),
      unit = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_UNIT, ""),
      barcode = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_BARCODE, ""),
      weight = preferences.getValue(INFO_ABOUT_SCANNED_PRODUCT_WEIGHT, 0F).toDouble(),
      isAlcohol = preferences.getBoolean(INFO_ABOUT_SCANNED_PRODUCT_ALCOHOL) ?: false,
      isMarked = preferences.getBoolean(INFO_ABOUT_SCANNED_PRODUCT_MARKED) ?: false
    )
    set(product) {
      // The keys written here must match those the getter reads, so a field added to
      // ProductBucketItem needs both a save line here and a read above.
      preferences.saveLong(INFO_ABOUT_SCANNED_ITEM_ID, product.itemId)
      preferences.saveLong(INFO_ABOUT_SCANNED_PRODUCT_ID, product.id)
      preferences.saveValue(INFO_ABOUT_SCANNED_PRODUCT_NAME, product.name)
      // A price beyond Float range, such as 1e40, is stored as Infinity.
      preferences.saveFloat(INFO_ABOUT_SCANNED_PRODUCT_PRICE, product.price.toFloat())
      preferences.saveLong(INFO_ABOUT_SCANNED_PRODUCT_SHOP_ID, product.shopId)
      // When originalPrice is null 0 is written, so the getter returns 0.0, the same as
      // when no original price was ever saved.
      preferences.saveFloat(INFO_ABOUT_SCANNED_PRODUCT_ORIGINAL_PRICE, product.originalPrice?.toFloatOrNull() ?: 0F)
      // discountPercent and count are Int, so they round-trip exactly, unlike the Float-stored
      // fields.
      preferences.saveInt(INFO_ABOUT_SCANNED_PRODUCT_DISCOUNT_PERCENT, product.discountPercent)
      preferences.saveInt(INFO_ABOUT_SCANNED_PRODUCT_COUNT, product.count)
      preferences.saveValue(INFO_ABOUT_SCANNED_PRODUCT_UNIT, product.unit)
      preferences.saveValue(INFO_ABOUT_SCANNED_PRODUCT_BARCODE, product.barcode)
      // A null weight is likewise stored as 0.
      preferences.saveFloat(INFO_ABOUT_SCANNED_PRODUCT_WEIGHT, product.weight?.toFloatOrNull() ?: 0F)
      preferences.saveBoolean(INFO_ABOUT_SCANNED_PRODUCT_ALCOHOL, product.isAlcohol)
      preferences.saveBoolean(INFO_ABOUT_SCANNED_PRODUCT_MARKED, product.isMarked)
    }

  /**
   * Returns 0 when no bucket id has been saved.
   */
  override var productBucketId: Long
    get() = preferences.getValue(INFO_ABOUT_PRODUCT_BUCKET_ID, 0L)
    set(bucketId) { preferences.saveLong(INFO_ABOUT_PRODUCT_BUCKET_ID, bucketId) }

  override var shopId: Long
    get() = preferences.getValue(INFO_ABOUT_SHOP_ID, 0L)
    set(shopId) { preferences.saveLong(INFO_ABOUT_SHOP_ID, shopId) }
}

/**
 * Returns the Float conversion, or null if it throws; the setter then stores 0.
 */
private fun Double.toFloatOrNull(): Float? = try {
  toFloat()
} catch (e: Exception) {
  null
}
