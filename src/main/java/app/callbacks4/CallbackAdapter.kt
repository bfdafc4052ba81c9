/*
 * Bundles seven unrelated callbacks in one adapter, each method casting `target` to the type it
 * needs: handing out archive entries, scan and refresh events, a phone-check intent stream,
 * variable lookups, a failed short link and a Firebase token result.
 */
package app.callbacks4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.VariableProvider

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.examples.Expander

import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartController

import timber.log.Timber

// Shared callback whose behaviour depends on the kind of target it wraps; `type` selects the refresh branch.
class CallbackAdapter(val target: Any, val type: Int) :
    OnSuccessListener<Any?>, VariableProvider, Expander.a_2, OnFailureListener, MviBasePresenter.ViewIntentBinder<MvpView, Any>,
    BarcodeCallback, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Returns the next entry, or null once the iterator is exhausted, so callers get null rather
   * than NoSuchElementException.
   */
  override fun a(): ArchiveEntry? =
    (target as Iterator<ArchiveEntry>).takeIf(Iterator<ArchiveEntry>::hasNext)?.next()
  override fun barcodeResult(result: BarcodeResult?) {
    // A null result still sends an event, with both the text and the format null.
    val barcodeFormat = result?.barcodeFormat
    val scanContent = result?.result?.text
    (target as BarcodeSearchController).eventsRelay.accept(1002 to (scanContent to barcodeFormat))
  }
  @Suppress("UNCHECKED_CAST")
  override fun bind(view: MvpView): Observable<Any> =
    (target as PhoneInputPresenter).run { loginModel.phoneUniqueCheckState() } as Observable<Any>
  /**
   * The value is read on every call, and a missing name throws instead of returning null.
   */
  override fun get(name: String): Any = (target as VariableController).getMutableVariable(name)?.value ?: throw EvaluableException("Unknown variable $name")
  override fun onFailure(e: Exception) {
    val emitter = target as ObservableEmitter<String>
    Timber.e(e, "cannot make short link")
    // Emission and completion are skipped once the subscriber has disposed; the failure itself is
    // only logged, not passed on as an error.
    if (emitter.isDisposed.not()) {
      emitter.onNext("")
      emitter.onComplete()
    }
  }
  override fun onRefresh() {
    // Only type 6 targets the marketplace controller; every other type casts to the shopping cart
    // controller.
    when (type) {
      6 -> {
        (target as MarketPlaceController).eventsRelay.accept(1002 to Unit)
      }
      else -> {
        (target as ShoppingCartController).eventsRelay.accept(2 to Unit)
      }
    }
  }
  override fun onSuccess(result: Any?) {
    val firebaseMessaging = target as FirebaseMessaging
    val tokenRegistrar = result as TokenRegistrar
    // The registrar is registered only while auto-init is enabled; otherwise the result is
    // dropped.
    if (firebaseMessaging.isAutoInitEnabled) {
      tokenRegistrar.register()
    }
  }
}
