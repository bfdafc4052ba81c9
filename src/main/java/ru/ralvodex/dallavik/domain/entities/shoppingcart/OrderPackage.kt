/*
 * Holds an order package's settings and its one product; every field is text or a flag, including
 * the price.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class OrderPackage(
  val active: String,
  val bannerText: String,
  val minPackage: Boolean,
  val description: String,
  val orderPackageProduct: OrderPackageProduct
) {

  companion object {
    /**
     * Default with active "N", no minimum package and blank texts.
     */
    val EMPTY = OrderPackage(
      active = "N",
      bannerText = "",
      minPackage = false,
      description = "",
      orderPackageProduct = OrderPackageProduct("", "", "", "", "")
    )
  }

  /**
   * Price stays a String here, not Money, so callers must parse it.
   */
  data class OrderPackageProduct(
    val id: String,
    val xmlId: String,
    val name: String,
    val url: String,
    val price: String
  )
}
