/*
 * Models a paged reply whose pageable and orders keys are bound by explicit Moshi @Json names.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import com.squareup.moshi.Json
import models.orders.OrderNM
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM

data class OrderListResponseNM(
    @Json(name = "pageable") val pageable: PageableNM,
    @Json(name = "orders") val orders: List<OrderNM>
)
