/*
 * Converts an LCE state to its UI form through the presenter's resource reader, as an RxJava
 * Function over untyped values.
 */
package app.wallet.listeners

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter

/*
* Maps an [LceStateGeneric] to its UI counterpart.
* */
internal class LceStateMapper(
    private val presenter: UpReadPresenter, private val type: Int
) : Function<Any, Any> {
  override fun apply(s: Any): Any {
    return when (type) {
      // Both branches do the same conversion; an input that is not an LceStateGeneric fails the
      // cast with ClassCastException.
      0 -> (s as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
      else -> (s as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
    }
  }
}
