/*
 * Routes clicks for many screens through one View.OnClickListener class. Each instance holds a
 * controller typed as Any and an Int type, and onClick uses the type to pick a branch that casts
 * the controller to one concrete class. Most branches push a pair of a fixed number and Unit into
 * that controller's eventsRelay. A few act directly: they dismiss a dialog, close a list row, open
 * a date picker or press back. The type and controller must be created together so they match,
 * because each branch casts with as and a mismatch throws ClassCastException at click time, not at
 * construction.
 */
package app.ui.click2

import android.view.View
import com.selsalix.ui_price_checker.shop_scan.PermissionsDialog
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewCountProduct
import com.selsalix.ui_scan_and_go.product.ProductScreenController
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import details.ShopDetailsController
import go.favorites.GoFavoritesController
import go.orderdetail.GoOrderDetailController
import go.ordering.list.OrderCreationEpoxyController
import kd.confirm.ConfirmAuthController
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixController
import ru.ralvodex.dallavik.ui.core.items.DatePickerView
import ru.ralvodex.dallavik.ui.core.utils.createDatePicker
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletController
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptController
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorController
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesController
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchController
import uicontrols.DatePickerDateListener

/**
 * The type is stored as given and only read in onClick, so a controller that does not match its
 * type fails on the first click rather than here.
 */
class ClickDispatcher(private val controller: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            PRICECHECKER_PERMISSIONSDIALOG_DISMISS -> (controller as PermissionsDialog).dismiss()
            SCANANDGO_PRODUCTBUCKET_OPEN -> (controller as ProductBucketScreenController).eventsRelay.accept(
                100010 to Unit
            )
            // Closes the row through its binding first, then tells productListener about the
            // delete; when no listener is set, only the close happens.
            SCANANDGO_PRODUCTBUCKET_FIRSTSTEP_DELETE -> (controller as ItemViewCountProduct).run {
                binding.itemProductBucket.close(false)
                productListener?.onDeleteClick()
            }
            // The event is posted before scanBottomSheetDialog is dismissed, because also runs
            // only after accept returns; a null dialog just skips the dismiss.
            SCANANDGO_PRODUCTSCREEN_BUCKET_CLICK -> (controller as ProductScreenController).eventsRelay.accept(
                10021 to Unit
            ).also {
                (controller as ProductScreenController).scanBottomSheetDialog?.dismiss()
            }
            SCANANDGO_PRODUCTSCREEN_BUCKET_CLICK2 -> (controller as SecondStepProductBucketController).eventsRelay.accept(
                10040 to Unit
            )
            // Each number goes to the relay unchanged, paired with Unit, and the receiving
            // controller decides what it means, so the same number can appear for two controllers,
            // as 1003 does here and for PurchasesController.
            SHOPDETAILS_BUTTON -> (controller as ShopDetailsController).eventsRelay.accept(1003 to Unit)
            GOFAVORITES_GOFAVORITE -> (controller as GoFavoritesController).eventsRelay.accept(9911 to Unit)

            GOORDERDETAIL -> (controller as GoOrderDetailController).eventsRelay.accept(
                13 to Unit
            )
            // Hands both the controller and the clicked View to a function on
            // OrderCreationEpoxyController, so that function also receives which view was clicked.
            GOORDERCREATION_QR1 -> OrderCreationEpoxyController.onQrCardClick(controller as OrderCreationEpoxyController, v)
            CONFIRMAUTH_FORGOTBUTTON -> (controller as ConfirmAuthController).eventsRelay.accept(2 to Unit)
            CECKBOOKACTIVATIONSCANCODE -> (controller as CardBarcodeController).eventsRelay.accept(128552 to Unit)
            CARDDETAILS_CARDINTENTITEM -> CardDetailsEpoxyController.onCardIntentClick(
                controller as CardDetailsEpoxyController,
                v
            )
            MORE_GO -> (controller as MoreController).eventsRelay.accept(6 to Unit)
            TICKETSSHOWCASE_BUTTON -> (controller as ShowcaseController).eventsRelay.accept(
                3 to Unit
            )
            RALTALIX_BUTTON -> (controller as RaltalixController).eventsRelay.accept(5 to Unit)
            // clickListener is called first and on every click, even when the picker is disabled
            // and nothing else happens.
            UICORE_VIEW -> (controller as DatePickerView).run {
                clickListener?.invoke(Unit)
                if (isDatePickerEnabled) {
                    // The picker dialog is created lazily on the first click
                    if (datePickerDialog == null) {
                        val context = v.context
                        // The picker starts at date when that is set, otherwise at defaultDate,
                        // and DatePickerDateListener is built around this view.
                        datePickerDialog = context.createDatePicker(date ?: defaultDate, DatePickerDateListener(this))
                    }
                    // The dialog is reused after it is created, so whenever no date is set it is
                    // moved to defaultDate, or to today if that is null too; when date is set, an
                    // existing dialog keeps whatever date it already holds.
                    if (date == null) {
                        datePickerDialog?.updateDate(defaultDate ?: LocalDate.now())
                    }
                    datePickerDialog?.show()
                }
            }
            DOCUMENT_BUTTON -> (controller as DocumentWalletController).eventsRelay.accept(
                6 to Unit
            )
            EREEPCEIPT_REQUESTRECEIPT -> (controller as EReceiptController).eventsRelay.accept(
                7 to Unit
            )
            PRODUCTRATINGDETAILS_END -> (controller as ProductRatingDetailsController).eventsRelay.accept(
                1 to Unit
            )
            SETTINGS_ATTACHCARDBUTTON -> (controller as ProfileSettingsController).eventsRelay.accept(
                21 to Unit
            )
            DELETEACCOUNT_BACKBUTTON -> (controller as DeleteAccountErrorController).eventsRelay.accept(
                0 to Unit
            )
            PURCHASE_BUTTON -> (controller as PurchasesController).eventsRelay.accept(
                1003 to Unit
            )
            // activity!! throws NullPointerException when the controller has no activity at click
            // time; otherwise the back press goes to that activity.
            SMS_BACKBUTTON -> with((controller as InviteSmsController).activity!!) {
                onBackPressed()
            }
            FAVORITES_GOFAVORITE -> (controller as FavoritesController).eventsRelay.accept(
                1007 to Unit
            )
            GOCATALOG_GOFAVORITE -> (controller as GoCatalogController).eventsRelay.accept(
                9912 to Unit
            )
            GOPRODUCTCARD_GOFAVORITE -> (controller as GoProductCardController).eventsRelay.accept(
                9904 to Unit
            )
            GOSERCHCONTROLLER_GOFAVORITE -> (controller as GoSearchController).eventsRelay.accept(
                8802 to Unit
            )
            PRODUCT_CARD_GO_FAVORITE_CLICK -> (controller as ProductCardController).eventsRelay.accept(
                9903 to Unit
            )
            SHARED_CART_GO_FAVORITE_CLICK -> (controller as SharedCartController).eventsRelay.accept(
                1002 to Unit
            )
            else -> (controller as AddressSearchController).run {
                // Reached for every type not listed above, including values outside 0 to 28, so
                // any such dispatcher must wrap an AddressSearchController.
                eventsRelay.accept(2 to Unit)
            }
        }
    }

    /**
     * Type codes run from 0 to 28 with no gaps, and each one picks a single branch of onClick; a
     * new code needs its own branch above the else, or it falls into the AddressSearchController
     * case.
     */
    companion object {
        const val PRICECHECKER_PERMISSIONSDIALOG_DISMISS = 0
        const val SCANANDGO_PRODUCTBUCKET_OPEN = 1
        const val SCANANDGO_PRODUCTBUCKET_FIRSTSTEP_DELETE = 2
        const val SCANANDGO_PRODUCTSCREEN_BUCKET_CLICK = 3
        const val SCANANDGO_PRODUCTSCREEN_BUCKET_CLICK2 = 4
        const val SHOPDETAILS_BUTTON = 5
        const val GOFAVORITES_GOFAVORITE = 6
        const val GOORDERDETAIL = 7
        const val GOORDERCREATION_QR1 = 8
        const val CONFIRMAUTH_FORGOTBUTTON = 9
        const val CECKBOOKACTIVATIONSCANCODE = 10
        const val CARDDETAILS_CARDINTENTITEM = 11
        const val MORE_GO = 12
        const val TICKETSSHOWCASE_BUTTON = 13
        const val RALTALIX_BUTTON = 14
        const val UICORE_VIEW = 15
        const val DOCUMENT_BUTTON = 16
        const val EREEPCEIPT_REQUESTRECEIPT = 17
        const val PRODUCTRATINGDETAILS_END = 18
        const val SETTINGS_ATTACHCARDBUTTON = 19
        const val DELETEACCOUNT_BACKBUTTON = 20
        const val PURCHASE_BUTTON = 21
        const val SMS_BACKBUTTON = 22
        const val FAVORITES_GOFAVORITE = 23
        const val GOCATALOG_GOFAVORITE = 24
        const val GOPRODUCTCARD_GOFAVORITE = 25
        const val GOSERCHCONTROLLER_GOFAVORITE = 26
        const val PRODUCT_CARD_GO_FAVORITE_CLICK = 27
        const val SHARED_CART_GO_FAVORITE_CLICK = 28
    }
}
