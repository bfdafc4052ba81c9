/*
 * Declares storage for the scanned product, its bucket id and shop id.
 */
package persistence.calsalio.product_bucket

import calsalio.ProductBucketItem

interface ScanGoProductBucketInfoPersistence {
  var infoAboutScannedProduct: ProductBucketItem

  var productBucketId: Long

  var shopId: Long
}
