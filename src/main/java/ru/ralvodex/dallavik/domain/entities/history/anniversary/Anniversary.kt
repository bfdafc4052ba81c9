/*
 * Fixed settings for one promotional campaign: a link serialized to JSON, its date range, a Filter
 * over that range, and a builder for purchase numbers. The builder scales both amounts by 100 and
 * cuts or right-pads them. For example, a sum of 12.5 and a bonus of 0.3 give "12500" plus "300".
 */
package ru.ralvodex.dallavik.domain.entities.history.anniversary

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.LinkData
import ru.ralvodex.dallavik.domain.entities.history.filter.Filter
import ru.ralvodex.dallavik.domain.entities.history.filter.Period

object Anniversary {

    val link: String

    val saleId: Int
        get() = 0

    /**
     * Moshi's reflective Kotlin adapter turns LinkData into JSON text, so link holds that text
     * rather than the bare path.
     */
    init {
        val linkData = LinkData("promotions/item/id/${0}", emptyMap())

        link = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(LinkData::class.java)
            .toJson(linkData)
    }

    val campainStart = LocalDate.of(2019, 11, 28)

    val campainEnd = LocalDate.of(2020, 1, 30)

    /**
     * This must stay below both dates, because object initializers run top to bottom and would
     * otherwise pass null dates.
     */
    val filter = Filter(
        period = Period.Concrete,
        concretePeriodStart = campainStart,
        concretePeriodEnd = campainEnd,
        partnerIds = setOf()
    )

    val sum = 1000

    //Дополняет сумму нулями, справа, до 5 знаков + 3 бонуса с десятыми и сотыми
    fun uniqueAnniversaryNumber(summ: Double, bonus: Double) = "${(summ * 100)
        .toInt().toString().padEnd(5, padChar = '0').substring(0, 5)}" +
            "${(bonus * 100).toInt().toString().padEnd(3, padChar = '0').substring(0, 3)}"
}
