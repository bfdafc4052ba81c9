/*
 * Turns a showcase response into a Paging page with 1-based integer keys, and ends the next keys
 * at the last page implied by the totals.
 */
package app.showcase.paging

import androidx.paging.PagingSource
import io.reactivex.functions.Function
import kotlin.math.ceil
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM

class ShowcasePageMapper(val page: Int)
    : Function<MiddlewareShowcaseResponseNM, PagingSource.LoadResult.Page<Int, *>> {
    override fun apply(response: MiddlewareShowcaseResponseNM): PagingSource.LoadResult.Page<Int, *> {
        // For example, 45 elements at 20 per page give ceil(2.25) = 3 pages, so page 2 gets
        // nextKey 3 and page 3 gets null.
        return PagingSource.LoadResult.Page(
            data = response.items,
            nextKey = if (page >= ceil(response.pageable.totalElements.toDouble() / response.pageable.pageSize)) null else page + 1,
            prevKey = if (page == 1) null else page - 1)
    }
}
