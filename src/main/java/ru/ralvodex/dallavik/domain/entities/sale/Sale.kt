/*
 * Represents one promotion that can be put in a Parcel and plays the single-sale role of ISale:
 * isSale is true, sale points back to itself and set is null. The date text is built once from the
 * two dates, and compareTo sorts sales by priority, then start date, then id.
 */
package ru.ralvodex.dallavik.domain.entities.sale

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

@Parcelize
data class Sale(
    val id: Int,
    val imgUrl: String? = null,
    val startDate: LocalDate = LocalDate.MIN,
    val endDate: LocalDate = LocalDate.MIN,
    val title: String = "",
    val description: String = "",
    val rules: String? = null,
    val partners: String? = null,
    val type: Type? = null,
    val detailsImageUrl: String? = null,
    override val priority: Long = 0L,
    val isFavourite: Boolean = false,
    val categories: List<Category> = emptyList(),
    val actionType: ActionTypes = ActionTypes.Default,
    val action: String? = null,
    val buttonName: String? = null,
    val isPersonal: Boolean = false,
    val showBySetOnly: Boolean = false,
    val attention: String? = null
) : ISale, Parcelable {
    /**
     * These members are fixed or derived, so they are left out of the parcel.
     */
    @IgnoredOnParcel
    override val isSale: Boolean = true

    @IgnoredOnParcel
    override val sale: Sale = this

    @IgnoredOnParcel
    override val set: SalesSet?
        get() = null

    @IgnoredOnParcel
    override val isSet: Boolean
        get() = false

    /**
     * Computed in the initializer, so it is rebuilt whenever the constructor runs, including after
     * unparcelling. It gives the day and Russian month name of both dates, joined by " - ".
     */
    @IgnoredOnParcel
    val date: String = run {
        val pattern = DateTimeFormatter.ofPattern("dd MMMM").withLocale(Locale("ru"))
        "${startDate.format(pattern)} - ${endDate.format(pattern)}"
    }

    /**
     * Only the id decides validity; INVALID uses -1 with every other field at its default.
     */
    fun isValid(): Boolean {
        return id != -1
    }

    enum class Type {
        Discount,
        Bonus,
        Hybrid,
        InsidePartner,
        OutsidePartner,
        Featured,
        Present,
        ActionBonus,
        Delivery
    }

    enum class ActionTypes {
        Default,
        Internal,
        External
    }

    // Higher priority first; among sales, earlier start date, then lower id.
    override fun compareTo(other: ISale): Int {
        // Descending order means priorities 5 against 3 give a negative result, so the higher
        // priority sorts first.
        var comparison: Int = compareByDescending<ISale> { it.priority }.compare(this, other)
        // Against a non-sale item only priority counts, so equal priorities compare as 0.
        if (!other.isSale) {
            return comparison
        }

        if (comparison == 0) {
            // The !! relies on isSale being true only when sale is non-null.
            comparison = startDate.compareTo(other.sale!!.startDate)
        }

        if (comparison == 0) {
            comparison = id.compareTo(other.sale!!.id)
        }

        return comparison
    }

    companion object {
        val INVALID = Sale(id = -1)
    }
}
