/*
 * Adapts one target object to several callback interfaces. Each override casts target to the type
 * its interface needs and forwards the call. A target of the wrong type therefore fails with
 * ClassCastException only when that callback fires, not at construction. kind is read only by bind
 * and onRefresh; every other callback ignores it.
 */
package app.core

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.core.view.tabs.BaseDivTabbedCardUi
import com.yandex.div.core.view2.DivImagePreloader
import com.yandex.div.core.view2.DivPreloader
import com.yandex.div.evaluable.VariableProvider
import com.yandex.div.core.expression.ExpressionResolverImpl
import go.shoppingcart.GoShoppingCartController
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.OutputStream
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.examples.Expander
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipFile
import org.apache.commons.compress.utils.IOUtils
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseController
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterPresenter

/**
 * Callback shared by several components; [kind] selects the behaviour
 * for the interfaces that have more than one use.
 */
class ActionRouter(
    private val target: Any,
    private val kind: Int
) : VariableProvider, DivPreloader.Callback, BaseDivTabbedCardUi.Input<Nothing>,
    SwipeRefreshLayout.OnRefreshListener, Expander.b, OnSuccessListener<Any?>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * Copies the entry's bytes from the zip file into stream. use closes only the entry's input
     * stream and leaves stream open for its owner.
     */
    override fun a(entry: ArchiveEntry, stream: OutputStream) {
        (target as ZipFile).getInputStream(entry as ZipArchiveEntry).use {
            IOUtils.copy(it, stream)
        }
    }

    /**
     * kind 6 binds the OTP presenter's resend countdown; every other kind binds the filter
     * presenter's filter state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> = when (kind) {
        6 -> (target as OtpConfirmationPresenter).resendCountdown()
        else -> (target as FilterPresenter).filterModel.filtersState()
    } as Observable<Any>

    override fun finish(hasErrors: Boolean) = (target as DivImagePreloader.Callback).finish(hasErrors)

    /**
     * Returns the current value of the named mutable variable, or null when there is no such
     * variable.
     */
    override fun get(name: String): Any? {
        val expressionResolverImpl = target as ExpressionResolverImpl
        return expressionResolverImpl.a.getMutableVariable(name)?.value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTabs() = target as List<Nothing>

    override fun onRefresh() {
        // kind 3 sends (2, Unit) to the shopping cart controller. Any other kind sends (1, Unit)
        // to the showcase controller and turns its refresh spinner off straight away.
        when (kind) {
            3 -> (target as GoShoppingCartController).eventsRelay.accept(2 to Unit)
            else -> {
                val controller = target as ShowcaseController
                controller.eventsRelay.accept(1 to Unit)
                controller.viewBinding.ticketsContainer.isRefreshing = false
            }
        }
    }

    override fun onSuccess(shortDynamicLink: Any?) {
        val emitter = target as ObservableEmitter<Any>
        val link = shortDynamicLink as ShortDynamicLink
        // Emits the link's text once and then completes, but only while the subscriber is still
        // attached.
        if (!emitter.isDisposed) {
            emitter.onNext("${link.shortLink}")
            emitter.onComplete()
        }
    }
}
