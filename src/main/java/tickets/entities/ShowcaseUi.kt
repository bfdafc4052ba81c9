/*
 * Holds one showcase item: mostly strings, a date, a CharSequence description and an optional
 * notification from the nested sealed hierarchy.
 */
package tickets.entities

import org.threeten.bp.LocalDate

data class ShowcaseUi(
    val id: String,
    val emissionId: String?,
    val validity: String,
    val discount: String?,
    val imageUrl: String?,
    val actualDate: LocalDate,
    val title: String,
    val description: CharSequence?,
    val buttonTitle: String,
    val couponType: String?,
    val notifyAction: Boolean,
    val notification: NotificationType?,
    val partnerName: String?
) {

    /**
     * Each of the three kinds holds only a message, so callers branch on the subclass.
     */
    sealed class NotificationType {
        data class NotificationCenter(val message: String) : NotificationType()
        data class TicketsScreen(val message: String) : NotificationType()
        data class InsufficientFunds(val message: String) : NotificationType()
    }
}
