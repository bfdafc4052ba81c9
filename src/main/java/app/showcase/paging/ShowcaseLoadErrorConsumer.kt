/*
 * Handles errors from a showcase page load by publishing an Error state on the data source's
 * stateRelay instead of rethrowing. The state is tagged with a Pageable built from the failed page
 * number and the requested load size.
 */
package app.showcase.paging

import androidx.paging.PagingSource
import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.datasource.ShowcaseDataSource
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

class ShowcaseLoadErrorConsumer(
        private val dataSource: ShowcaseDataSource,
        private val page: Int,
        private val params: PagingSource.LoadParams<Int>
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        dataSource.stateRelay.accept(
                LceStateGeneric.Error(
                    error,
                    Pageable(page, params.loadSize, 0)
                )
        )
    }
}
