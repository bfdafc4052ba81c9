/*
 * Google Pay availability; any value but READY adds GOOGLE_PAY to getFiltersPaymentType's list.
 */
package utils

enum class GooglePayStatus {
    READY, NOT_AVAILABLE;
}
