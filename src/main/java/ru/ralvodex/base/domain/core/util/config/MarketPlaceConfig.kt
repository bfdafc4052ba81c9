/*
 * Contract that reads a non-null shop name and saves a nullable one.
 */
package ru.ralvodex.base.domain.core.util.config

interface MarketPlaceConfig {

    val sparGoShopName: String

    fun saveSparGoShopName(sparGoShopName: String?)
}
