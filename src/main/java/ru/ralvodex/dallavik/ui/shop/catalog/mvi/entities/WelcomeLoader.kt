/*
 * Builds the welcome loader's title and two drawable resource ids, choosing the drawables by the
 * time period of the current clock. The time is read on each call, so results track the time of
 * day. The afternoon choice is random, so two calls can return different afternoon images.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities

import java.util.Calendar
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen

/**
 * backgroundImage and contentImage are R.drawable ids and always come from the same pair, so a
 * background is never mixed with another period's content.
 */
data class WelcomeLoader(
    val title: CharSequence?,
    val backgroundImage: Int,
    val contentImage: Int
) {

    companion object {

        fun getWelcomeLoader(title: CharSequence?): WelcomeLoader {
            // with(CatalogScreen) brings the getTimePeriod extension on Calendar into scope. The
            // when has no else, so a new TimePeriod value needs a branch here.
            val (backgroundImage, contentImage) = when (with(CatalogScreen) { Calendar.getInstance().getTimePeriod() }) {
                CatalogScreen.TimePeriod.NIGHT -> R.drawable.ic_welcome_night_background to R.drawable.ic_welcome_night_content
                CatalogScreen.TimePeriod.MORNING -> R.drawable.ic_welcome_morning_background to R.drawable.ic_welcome_morning_content
                // random() picks one of three matching pairs with equal chance on every call.
                CatalogScreen.TimePeriod.AFTERNOON -> listOf(
                    R.drawable.ic_welcome_afternoon_background to R.drawable.ic_welcome_afternoon_content,
                    R.drawable.ic_welcome_afternoon_background2 to R.drawable.ic_welcome_afternoon_content2,
                    R.drawable.ic_welcome_afternoon_background3 to R.drawable.ic_welcome_afternoon_content3
                ).random()
                CatalogScreen.TimePeriod.EVENING -> R.drawable.ic_welcome_evening_background to R.drawable.ic_welcome_evening_content
            }

            return WelcomeLoader(
                title = title,
                backgroundImage = backgroundImage,
                contentImage = contentImage
            )
        }
    }
}
