/*
 * Pairs an optional Google and an optional Huawei map fragment as one comparable value.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map.delegate

import com.google.android.gms.maps.SupportMapFragment

data class SupportMapFragmentWrapper(
        val googleMapFragment: SupportMapFragment?,
        val huaweiMapFragment: com.huawei.hms.maps.SupportMapFragment?
)
