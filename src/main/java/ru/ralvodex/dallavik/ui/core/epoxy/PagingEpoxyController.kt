/*
 * Extends a paging Epoxy controller so each model build can add a loading or error footer, prepend
 * fixed top models, or replace the paged content with placeholder models. The setters store state
 * and request a rebuild, and addModels then combines that state with the paged models before
 * passing them on. Retry clicks on the error footer restart paging and are also published on
 * eventsRelay.
 */
package ru.ralvodex.dallavik.ui.core.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.coroutines.ObsoleteCoroutinesApi
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_

@ObsoleteCoroutinesApi
abstract class PagingEpoxyController<T : Any> : PagingDataEpoxyController<T>() {

    companion object {
        private const val EVENT_RETRY = 99999999
    }

    /**
     * Carries (event key, payload) pairs; the error footer sends EVENT_RETRY here.
     */
    val eventsRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    private var isLoading = false

    private var isError = false

    private var contentPlaceholder: List<EpoxyModel<*>>? = null
    private var topModels: List<EpoxyModel<*>>? = null

    private var clearContentModel = false


    fun setLoading(loading: Boolean) {
        isLoading = loading
        requestModelBuild()
    }

    fun setError(error: Boolean) {
        isError = error
        requestModelBuild()
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        var newModels = models
        // Loading wins over error, so at most one footer is appended.
        if (isLoading) newModels = newModels + ProgressModelView_().apply { id("progress") }
        else if (isError) newModels = newModels + ErrorModelViewModel_().apply {
            id("error")
            retryClickListener {
                retry()
                eventsRelay.accept(EVENT_RETRY to Unit)
            }
        }

        // A placeholder drops the paged models and footer: top [A], placeholder [P], paged [x, y]
        // give [A, P]; without a placeholder they give [A, x, y].
        if (contentPlaceholder != null) {
            if (topModels != null) {
                newModels = topModels!! + contentPlaceholder!!
            } else {
                newModels = contentPlaceholder!!
            }
        } else if (topModels != null) {
            newModels = topModels!! + newModels
        }

        contentPlaceholder?.let {
            if (clearContentModel) {
                newModels = newModels.filter { item -> item.id() !in it.map { it.id() } }
                contentPlaceholder = null
                clearContentModel = false
            }
        }

        super.addModels(newModels)
    }

    fun setContentModel(contentPlaceholder: List<EpoxyModel<*>>?) {
        this.contentPlaceholder = contentPlaceholder
        requestModelBuild()
    }

    fun setTopModels(models: List<EpoxyModel<*>>?) {
        topModels = models
        requestModelBuild()
    }

    fun onRetry(): Observable<Unit> = eventsRelay.filterEvents(EVENT_RETRY)
}
