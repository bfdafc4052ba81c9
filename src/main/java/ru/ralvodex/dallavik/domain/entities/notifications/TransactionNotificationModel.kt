/*
 * Holds one transaction notification's texts, money and bonus amounts, optional coupon and type,
 * all serializable together.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import java.io.Serializable
import org.threeten.bp.ZonedDateTime

data class TransactionNotificationModel(
        val id: String,
        val at: ZonedDateTime,
        val title: String,
        val message: String,
        val buttonName: String?,
        val messageTitle: String,
        val messageText: String,
        val summ: Double,
        val discount: Double,
        val total: Double,
        val bonuses: Double,
        val paidBonuses: Double,
        val couponInfo: CouponInfo?,
        val type: TransactionalNotificationType) : Serializable {
    /**
     * Hashes every constructor property in declared order, the same set the generated equals
     * compares, so equal models get equal hashes.
     */
    final override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies the running result by 31 and adds the next field's hash; Int
        // overflow simply wraps around.
        result = 31 * result + at.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        // A null buttonName adds 0, so this step only multiplies the result by 31.
        result = 31 * result + (buttonName?.hashCode() ?: 0)
        result = 31 * result + messageTitle.hashCode()
        result = 31 * result + messageText.hashCode()
        result = 31 * result + summ.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + bonuses.hashCode()
        result = 31 * result + paidBonuses.hashCode()
        result = 31 * result + (couponInfo?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
