/*
 * Builds an AsyncPagingDataDiffer that compares items by equality, whose update callbacks do
 * nothing, and which runs both its dispatchers on Dispatchers.Main. It then submits every
 * PagingData the observable emits, so tests read the loaded items from the returned differ.
 */
package ru.ralvodex.dallavik.testing

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** A paged list shown on the main thread that takes every PagingData [pages] emits, as a screen's list does. */
fun <T : Any> pagedList(pages: Observable<PagingData<T>>): AsyncPagingDataDiffer<T> {
    val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }, Dispatchers.Main, Dispatchers.Main)
    // Each emission gets its own MainScope coroutine. The submission of a newer PagingData is then
    // not queued behind the previous submitData, which suspends. Both run only when the main
    // looper is idled.
    pages.subscribe { MainScope().launch { list.submitData(it) } }
    return list
}
