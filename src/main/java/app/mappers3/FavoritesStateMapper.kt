package app.mappers3

import go.favorites.GoFavoritesPresenter
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

/**
 * Maps an LCE state to its UI form; both variants do the same.
 */
class FavoritesStateMapper(
        val presenter: GoFavoritesPresenter,
        val variant: Int
) : Function<Any, Any> {
    /**
     * Variant 0 and every other variant build the same UI state from the presenter's
     * resourceReader.
     */
    override fun apply(data: Any): Any = when (variant) {
        0 -> (data as LceStateGeneric<Any, Throwable>).run { toLceStateUi(resourceReader = presenter.resourceReader) }
        else -> (data as LceStateGeneric<Any, Throwable>).run { toLceStateUi(resourceReader = presenter.resourceReader) }
    }
}
