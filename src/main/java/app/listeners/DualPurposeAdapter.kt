package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import go.orderdetail.GoOrderDetailController

import io.reactivex.Observable

import java.io.OutputStream

import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.examples.Expander
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarFile
import org.apache.commons.compress.utils.IOUtils

import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactScreen

/**
 * The type of holder must match the interface being called. kind is read only by onRefresh.
 */
class DualPurposeAdapter(
    val holder: Any,
    val kind: Int,
) : SynchronizationGuard.CriticalSection<Any?>, BreadcrumbSource, SwipeRefreshLayout.OnRefreshListener,
    Expander.EntryWriter, MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    override fun execute(): Any? {
        val initializer = holder as WorkInitializer
        val eligibleContexts = initializer.store.loadActiveContexts()
        for (transportContext in eligibleContexts) {
            // Every active context is scheduled with the same value 1. No active contexts means
            // nothing is scheduled.
            initializer.scheduler.schedule(transportContext, 1)
        }
        return null
    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) = holder.let {
        it as AnalyticsDeferredProxy
        // The lock on the proxy keeps the source check and the registration together with respect
        // to other code synchronizing on it.
        synchronized(it) {
            if (it.breadcrumbSource is DisabledBreadcrumbSource) {
                // While the source is disabled, the handler is also kept in breadcrumbHandlerList.
                // It is still registered with the current source below.
                it.breadcrumbHandlerList.add(breadcrumbHandler)
            }
            it.breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler)
        }
    }

    // kind 2 refreshes the order details, any other value the account settings.
    override fun onRefresh() = when (kind) {
        2 -> (holder as GoOrderDetailController)
            .eventsRelay.accept(2 to Unit)
        else -> (holder as AccountSettingsController).run {
            // The refresh spinner is turned off right after event 2107 is sent, without waiting
            // for any result.
            eventsRelay.accept(2107 to true)
            binding.accountSettingsControllerSwipe.isRefreshing = false
        }
    }

    override fun writeEntryDataTo(entry: ArchiveEntry, out: OutputStream) {
        holder.let {

            it as TarFile
            // use closes the entry stream after the copy, even if the copy fails. out is left
            // open.
            it.getInputStream(entry as TarArchiveEntry).use { inputStream ->
                IOUtils.copy(inputStream, out)
            }
        }
    }

    /**
     * The view cast only checks the type. The returned stream does not depend on view.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> = (holder as DeliveryContactPresenter).let { presenter ->
        view as DeliveryContactScreen.View
        presenter.model.isCustomerApplied() as Observable<Any>
    }


}
