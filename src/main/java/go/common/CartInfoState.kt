/*
 * Holds cart summary figures as display strings, each empty by default, plus a Float weight
 * defaulting to zero.
 */
package go.common

data class CartInfoState(
    val productsCount: String = "",
    val price: String = "",
    val deliveryPrice: String = "",
    val assemblyPrice: String = "",
    val totalDiscrount: String = "",
    val totalPrice: String = "",
    val weight: Float = 0f
)
