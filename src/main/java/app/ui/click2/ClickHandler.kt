/*
 * Routes a click on any view to one of several actions, picked by the integer kind fixed at
 * construction, so one listener class can serve many screens. Each branch casts target to the type
 * that its kind expects and then calls into it. Most branches push a pair of an integer code and
 * Unit into that controller's eventsRelay, and the controller gives the code its meaning. The
 * others dismiss a dialog and run its callback, rebuild a time picker, start a contact pick or
 * reset a filter. A kind and target that do not match throw ClassCastException on the first click.
 */
package app.ui.click2

import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import com.selsalix.ui_price_checker.shop_scan.ProductCodeDialog
import com.selsalix.ui_price_checker.shop_select.GeoDialog
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewCountSquareButtons
import com.selsalix.ui_scan_and_go.step_two.dialog.EmailSaveDialog
import details.ShopDetailsController
import go.favorites.GoFavoritesController
import go.orderdetail.GoOrderDetailController
import go.ordering.OrderCreationController
import go.shoppingcart.GoShoppingCartController
import kd.confirm.ConfirmAuthController
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferController
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.core.banner.BannerViewModel
import ru.ralvodex.dallavik.ui.core.items.TimePickerView
import ru.ralvodex.dallavik.ui.core.utils.createTimePicker
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeController
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterController
import ru.ralvodex.dallavik.ui.history.mvi.purchases.items.PurchaseItem
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShopMenuAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.SpecialOffersCategoriesFilterBottomSheet
import uicontrols.NoOpUnitFunction
import uicontrols.TimePickerTimeListener

/** Shared click listener; [kind] selects the action performed on [target]. */
class ClickHandler(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * The suppression covers the generic casts in kinds 16 and 28: erasure cannot check a
     * Function's type arguments, so a function of the wrong shape fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // Kinds 0 to 28 have their own branches, and any other value, negatives included, falls
        // through to the special-offers filter sheet in the else branch.
        when (kind) {
            0 -> {
                // Codes 0, 1 and 4 close their dialog before running its callback, so the callback
                // runs with the dialog already dismissed.
                val d = target as ProductCodeDialog
                d.dismiss()
                // savedCode is read from ProductCodeDialog itself rather than from the instance d,
                // so it is shared across dialogs, and an empty code skips the search.
                if (ProductCodeDialog.savedCode.isNotEmpty()) {
                    d.searchListener?.invoke(ProductCodeDialog.savedCode)
                }
            }
            1 -> {
                val d = target as GeoDialog
                d.dismiss()
                // The geo dialog's listener always gets false from this branch.
                d.clickListener?.invoke(false)
            }
            2 -> {
                val c = target as ProductBucketCouponsController
                // The event is emitted before the bottom sheet is closed, and the dismiss is
                // skipped if no sheet is set.
                c.eventsRelay.accept(10039 to Unit)
                c.scanGoBottomSheetDialog?.dismiss()
            }
            3 -> {
                val v2 = target as ItemViewCountSquareButtons
                v2.listener?.onDecClick()
            }
            4 -> {
                val d = target as EmailSaveDialog
                d.dismiss()
                d.negativeAction?.invoke()
            }
            5 -> {
                val c = target as ShopDetailsController
                c.eventsRelay.accept(1004 to Unit)
            }
            6 -> {
                val c = target as GoFavoritesController
                c.eventsRelay.accept(9912 to Unit)
            }
            7 -> {
                val c = target as GoOrderDetailController
                c.eventsRelay.accept(18 to Unit)
            }
            8 -> {
                val c = target as OrderCreationController
                c.eventsRelay.accept(1000 to Unit)
            }
            9 -> {
                val c = target as GoShoppingCartController
                c.eventsRelay.accept(19 to Unit)
            }
            10 -> {
                val c = target as ConfirmAuthController
                c.eventsRelay.accept(4 to Unit)
            }
            11 -> {
                val c = target as BonusesTransferController
                c.eventsRelay.accept(1001 to Unit)
            }
            12 -> {
                val c = target as MoreController
                c.eventsRelay.accept(6 to Unit)
            }
            13 -> {
                val c = target as ShowcaseController
                c.eventsRelay.accept(9 to Unit)
            }
            14 -> {
                val vm = target as BannerViewModel
                // The banner passes its own id, so one listener can tell many banners apart.
                vm.onClickListener?.invoke(vm.id)
            }
            15 -> {
                val tpv = target as TimePickerView
                // A non-editable picker ignores clicks entirely.
                if (tpv.editable) {
                    // Any earlier dialog is dismissed and cleared first, so repeated clicks never
                    // stack two pickers.
                    tpv.timePickerDialog?.dismiss()
                    tpv.timePickerDialog = null
                    val dialog = createTimePicker(
                        v.context,
                        tpv.initialTime ?: tpv.defaultTime,
                        TimePickerTimeListener(tpv),
                        NoOpUnitFunction
                    )
                    tpv.timePickerDialog = dialog
                    // With initialTime null and defaultTime 09:30, the dialog is built at 09:30
                    // and then set to 09:30 again; with both null it is set to LocalTime.now().
                    if (tpv.initialTime == null) {
                        dialog?.updateTime(tpv.defaultTime ?: LocalTime.now())
                    }
                    // show is reached through the field, so nothing is shown if createTimePicker
                    // returned null.
                    tpv.timePickerDialog?.show()
                }
            }
            16 -> {
                // The cast is nullable, so a null target makes the click a no-op.
                val f = target as Function0<Unit>?
                f?.invoke()
            }
            17 -> {
                val c = target as ChequeController
                // The controller must be attached to an activity; otherwise the !! throws
                // NullPointerException.
                c.activity!!.onBackPressed()
            }
            18 -> {
                val c = target as FilterController
                c.eventsRelay.accept(2 to Unit)
            }
            19 -> {
                val item = target as PurchaseItem
                val model = item.model
                if (!model.isError) {
                    item.model.isLoading
                }
            }
            20 -> {
                val c = target as ProfileSettingsController
                c.eventsRelay.accept(14 to Unit)
            }
            21 -> {
                val c = target as DeleteAccountErrorController
                c.eventsRelay.accept(2 to Unit)
            }
            22 -> {
                val c = target as PurchasesController
                c.eventsRelay.accept(1007 to Unit)
            }
            23 -> {
                val c = target as InvitationController
                val analytics = c.screenScope
                    .getInstance(AnalyticsService::class.java)
                // The analytics event is sent before the picker opens, whether or not the user
                // goes on to pick a contact.
                analytics.sendEvent(Event.EVENT_MASTER_ACCOUNT_PICK_PHONE)
                // ACTION_PICK on the phone CONTENT_URI lets the user choose a single phone-number
                // entry from contacts.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                // The result comes back to this controller under request code 1001.
                c.startActivityForResult(intent, 1001)
            }
            24 -> {
                val c = target as CategoryController
                c.eventsRelay.accept(1009 to Unit)
            }
            25 -> {
                val c = target as FavoritesController
                c.eventsRelay.accept(1010 to Unit)
            }
            26 -> {
                val c = target as GoProductCardController
                c.eventsRelay.accept(9908 to Unit)
            }
            27 -> {
                val c = target as GoSearchController
                c.eventsRelay.accept(9906 to Unit)
            }
            28 -> {
                // As with kind 16, a null function target makes the click a no-op, and a non-null
                // one always gets HowToBuy.
                val f = target as Function1<ShopMenuAction, Unit>?
                f?.invoke(ShopMenuAction.HowToBuy)
            }
            else -> {
                val d = target as SpecialOffersCategoriesFilterBottomSheet
                // The selection is cleared before the button update and setData, so both see the
                // empty selection.
                d.selectedSubcategories.clear()
                d.updateClearButtonVisibility()
                // The full subcategory list is passed with the now-empty selection, so the list
                // redraws with nothing checked.
                d.controller.setData(d.filterSubcategories, d.selectedSubcategories)
            }
        }
    }
}
