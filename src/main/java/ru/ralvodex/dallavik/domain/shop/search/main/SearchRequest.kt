/*
 * Requests the search model accepts: a paged text query or one barcode lookup.
 */
package ru.ralvodex.dallavik.domain.shop.search.main

sealed class SearchRequest {
    data class SearchQueryRequest(val query: String, val page: Int, val pageSize: Int) : SearchRequest()
    data class BarcodeSearchRequest(val barcode: String) : SearchRequest()
}
