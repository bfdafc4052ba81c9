/*
 * Lists the three kinds of transactional notification: plain, rate and coupon.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

enum class TransactionalNotificationType {
    PLAIN, RATE, COUPON
}
