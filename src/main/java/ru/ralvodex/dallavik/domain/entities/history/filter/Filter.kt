/*
 * Decides whether a purchase or bonus passes a partner set and a time period. Both predicate
 * overloads combine a partner check, where an empty set accepts every partner, with isInPeriod.
 * The relative periods are measured against today's date and Concrete against inclusive bounds.
 * DEFAULT accepts everything.
 */
package ru.ralvodex.dallavik.domain.entities.history.filter

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import java.util.Locale

data class Filter(
    val period: Period,
    val concretePeriodStart: LocalDate,
    val concretePeriodEnd: LocalDate,
    val partnerIds: Set<String>
) {

    // filter partners by `partnerIds`
    fun predicate(purchase: Purchase): Boolean {
        val partnerId = purchase.partnerId
        val passPartnerFilter = partnerIds.isEmpty() || partnerId in partnerIds
        // Only the day counts, because the time of day is dropped before the period check.
        val passDateFilter = isInPeriod(purchase.date.toLocalDate())
        return passPartnerFilter && passDateFilter
    }

    //фильтр бонусов
    // filter partners by `partnerIds`
    fun predicate(bonus: Bonus): Boolean {
        val dateCreated = bonus.dateCreated
        val passPartnerFilter = partnerIds.isEmpty() || bonus.partnerId in partnerIds
        // A bonus without a creation date passes any period, so only the partner set can exclude
        // it.
        val passDateFilter = dateCreated == null || isInPeriod(dateCreated)
        return passPartnerFilter && passDateFilter
    }

    /**
     * возвращает, попадает ли переданая дата в период
     */
    fun isInPeriod(passDate: LocalDate): Boolean =
        when (period) {
            Period.Nothing -> true
            Period.ThisWeek -> {
                val now = LocalDate.now()
                // Week boundaries follow the device locale, so the same date can fall into a
                // different week on another device.
                val weekFields = WeekFields.of(Locale.getDefault())
                val nowWeek = now.get(weekFields.weekOfWeekBasedYear())

                // The week-based year is also compared, which keeps same-numbered weeks of
                // different years apart.
                val passDateWeek = passDate.get(weekFields.weekOfWeekBasedYear())
                (now.get(weekFields.weekBasedYear()) == passDate.get(weekFields.weekBasedYear())) && (nowWeek == passDateWeek)
            }
            Period.ThisMonth -> {
                val now = LocalDate.now()
                (now.year == passDate.year) && (now.month == passDate.month)
            }
            Period.LastWeek -> {
                // Shifting today back one week and reusing the this-week test also handles week 1,
                // whose previous week lies in the prior week-based year.
                val now = LocalDate.now().minusWeeks(1)
                val weekFields = WeekFields.of(Locale.getDefault())
                val nowWeek = now.get(weekFields.weekOfWeekBasedYear())

                val passDateWeek = passDate.get(weekFields.weekOfWeekBasedYear())
                (now.get(weekFields.weekBasedYear()) == passDate.get(weekFields.weekBasedYear())) && (nowWeek == passDateWeek)
            }
            Period.LastMonth -> {
                // On January this lands in December of the previous year, which the year check
                // then matches.
                val now = LocalDate.now().minusMonths(1)
                (now.year == passDate.year) && (now.month == passDate.month)
            }
            Period.Concrete -> {
                // Both ends are inclusive, so with the anniversary range 28 Nov 2019 to 30 Jan
                // 2020, dates on either boundary day pass.
                passDate <= concretePeriodEnd && passDate >= concretePeriodStart


            }
        }


    companion object {
        /**
         * The dates are taken when the class is first loaded, but Period.Nothing ignores them.
         */
        val DEFAULT = Filter(
            period = Period.Nothing,
            concretePeriodStart = LocalDate.now(),
            concretePeriodEnd = LocalDate.now(),
            partnerIds = emptySet()
        )
    }
}
