/*
 * Screen action carrying the full list of filter models to display.
 */
package history.filter.actions

import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class FiltersState(val filters: List<FiltersModel>): ScreenAction() {
}
