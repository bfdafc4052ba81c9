/*
 * Adapts one wrapped `target` to four callback interfaces, each method casting it to the concrete
 * type it needs, so a mismatched target fails with ClassCastException only when that callback
 * fires. Only bind reads `type`, and a variable-declaration action either runs at once or waits in
 * a per-name list.
 */
package app.callbacks4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.ShopSelectPresenter
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.yandex.div.core.Disposable
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.core.expression.variables.VariableDeclarationNotifier
import com.yandex.div.data.Variable

import io.reactivex.Observable

import java.io.IOException

import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream
import org.apache.commons.compress.utils.ByteUtils

import app.observers.ListenerRemover
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsPresenter
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsScreen

class BindAdapter(val target: Any, val type: Int) :
    OnCompleteListener<Any?>, MviBasePresenter.ViewIntentBinder<MvpView, Any>,
    VariableDeclarationNotifier, ByteUtils.ByteSupplier {
  @Suppress("UNCHECKED_CAST")
  override fun bind(view: MvpView): Observable<Any> = when (type) {
    // Type 1 yields the shop presenter's user-location stream; every other value, including 0,
    // falls to the history presenter and turns its last deeplink into an Observable.
    1 -> (target as ShopSelectPresenter).run { shopsModel.userLocation }
    else -> (target as HistoryTabsPresenter).run { deeplinksModel.lastDeeplink().toObservable() }
  } as Observable<Any>
  override fun doOnVariableDeclared(name: String, action: (Variable) -> Unit): Disposable {
    val controller = target as VariableController
    val variable = controller.getMutableVariable(name)
    return if (variable == null) {
      // Not declared yet: remember the action until the variable appears.
      val variables = controller.c
      // getOrPut creates the list only for the first pending action under a name, so later calls
      // for the same name append to that same list.
      val observers = variables.getOrPut(name) { ArrayList()} as ArrayList<(Variable) -> Unit>
      observers.add(action)
      ListenerRemover(observers, action)
    } else {
      // The action runs synchronously on the caller's thread with the variable that already
      // exists.
      action(variable)
      Disposable.NULL
    }
  }
  override fun onComplete(task: Task<Any?>) {
    (target as com.google.firebase.messaging.e_2.a_2).b.trySetResult(null)
  }
  @Throws(IOException::class)
  override fun getAsByte(): Int = (target as AbstractLZ77CompressorInputStream).readOneByte()
}
