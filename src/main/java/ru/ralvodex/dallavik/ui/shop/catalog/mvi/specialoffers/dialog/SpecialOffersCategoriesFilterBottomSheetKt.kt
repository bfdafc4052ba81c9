/*
 * Provides an Activity extension that builds the special-offers category filter sheet, shows it
 * and returns it so the caller keeps a handle to it. The maximum height defaults to the value from
 * a shared dialog helper.
 */
@file:JvmName("SpecialOffersCategoriesFilterBottomSheetKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog

import android.app.Activity
import android.content.DialogInterface

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.getDefaultBottomSheetDialogHeight
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities.SpecialOffersSimpleCategoryUi

internal fun Activity.showSpecialOffersCategoriesFilterBottomSheet(
    title: String,
    filterSubcategories: List<SpecialOffersSimpleCategoryUi>,
    selectedSubcategories: Set<String>,
    itemsSelectedClickListener: (Set<String>) -> Unit,
    maxContentHeight: Int = getDefaultBottomSheetDialogHeight(),
    onDismissListener: DialogInterface.OnDismissListener
): BottomSheetDialog {
    return SpecialOffersCategoriesFilterBottomSheet(
        this,
        title,
        filterSubcategories,
        selectedSubcategories,
        itemsSelectedClickListener,
        maxContentHeight
    ).also {
        // The dismiss listener is attached after show(); it still fires on any later dismiss,
        // including the one made by Confirm.
        it.show()
        it.setOnDismissListener(onDismissListener)
    }
}
