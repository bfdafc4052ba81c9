// Stand-in for com.airbnb.android:epoxy-paging3, which no registry serves: an EpoxyController fed
// with PagingData, over the served epoxy and paging-runtime (AsyncPagingDataDiffer keeps the pages).
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.Dispatchers
import java.util.IdentityHashMap

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        },
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        mainDispatcher = Dispatchers.Main,
        workerDispatcher = Dispatchers.Default
    )

    /** Which paged item each model of the last build stands for, to load around it when shown. */
    private val itemIndexes = IdentityHashMap<EpoxyModel<*>, Int>()

    /** The model for the item at [currentPosition]; [item] is null for a placeholder. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the built item models; override to add models before or after them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    final override fun buildModels() {
        itemIndexes.clear()
        val models = (0 until differ.itemCount).map { index ->
            buildItemModel(index, differ.peek(index)).also { itemIndexes[it] = index }
        }
        addModels(models)
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        // Reading the item tells paging which part of the list is in view, so it loads more.
        itemIndexes[boundModel]?.let { index -> if (index < differ.itemCount) differ.getItem(index) }
    }

    /** Shows [pagingData]; suspends while this generation of data is being presented. */
    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    /** Retries the failed page loads. */
    fun retry() = differ.retry()

    /** Loads the data again from the start. */
    fun refresh() = differ.refresh()
}
