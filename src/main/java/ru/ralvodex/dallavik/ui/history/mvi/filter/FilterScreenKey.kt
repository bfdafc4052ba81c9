/*
 * Parcelable key for the filter screen carrying a FilterType; createController builds a new
 * FilterController on each call without passing the type.
 */
package ru.ralvodex.dallavik.ui.history.mvi.filter

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType

@Parcelize
data class FilterScreenKey(val type: FilterType) : ScreenKey() {
    override fun createController(): Controller = FilterController()
}
