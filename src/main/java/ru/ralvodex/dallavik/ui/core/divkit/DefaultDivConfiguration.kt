package ru.ralvodex.dallavik.ui.core.divkit

import android.content.Context
import com.yandex.div.core.DivConfiguration

/**
 * The configuration of the app's DivKit screens: images through Coil and hyphenated text.
 */
object DefaultDivConfiguration {

    fun createDivConfiguration(context: Context): DivConfiguration =
        DivConfiguration.Builder(CoilDivImageLoader(context))
            .supportHyphenation(true)
            .build()
}
