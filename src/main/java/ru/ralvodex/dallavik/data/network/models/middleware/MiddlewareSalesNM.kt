/*
 * Holds three nullable lists: Campaigns and Personal both use SaleNM entries, while Sets uses
 * SetNM.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

import ru.ralvodex.dallavik.data.network.models.sale.SaleNM
import ru.ralvodex.dallavik.data.network.models.sale.SetNM

data class MiddlewareSalesNM(
    val Campaigns: List<SaleNM>?,
    val Sets: List<SetNM>?,
    val Personal: List<SaleNM>?
)
