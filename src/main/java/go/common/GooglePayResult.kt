/*
 * Models three payment outcomes; only Success carries data, a token string.
 */
package go.common

sealed class GooglePayResult {
    data class Success(val token: String) : GooglePayResult()
    object Canceled : GooglePayResult()
    object Error : GooglePayResult()
}
