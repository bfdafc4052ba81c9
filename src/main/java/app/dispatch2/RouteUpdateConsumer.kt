package app.dispatch2

import android.view.View
import android.widget.TextSwitcher
import io.reactivex.functions.Consumer
import java.util.Calendar
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.data.network.models.update.VersionDataVersionBlock
import ru.ralvodex.dallavik.repository.userstate.UserStateRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Branch selects the cast and the update; a target or value of the wrong type throws
 * ClassCastException.
 */
class RouteUpdateConsumer(val target: Any, val branch: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (branch) {
            0 -> (target as View).isEnabled = value as Boolean
            1 -> (target as TextSwitcher).setText(value as CharSequence?)
            2 -> {
                val i = MainActivity.defaultCode
                val activity = target as MainActivity
                val route = value as SparRoute
                // With no router the route is dropped.
                activity.router?.let { router ->
                    if (router.contains(route)) return
                    // setRoot may return null, and then nothing runs; otherwise its result is
                    // invoked at once.
                    router.setRoot(route, RouteContext("FOREGROUND_APP_SCOPE"))?.invoke()
                }
            }
            3 -> {
                val repository = target as UserStateRepositoryImpl
                value as List<Any>
                // The emitted list replaces the cache as a whole.
                repository.bonusesCache = value
            }
            else -> {
                val repository = target as WalletSettingsRepositoryImpl
                value as VersionDataVersionBlock?
                if (value != null) {
                    repository.versionInfoPersistence.apply {
                        lastReceivedVersionResult = value.current.status
                        lastReceivedVersion = value.actual.value
                        lastReceivedVersionActualDescription = value.actual.description
                        lastReceivedVersionCurrentDescription = value.current.description
                        lastReceivedVersionUrl = value.actual.storeLink
                        // Epoch milliseconds from the device clock at the moment of receipt.
                        lastReceivedVersionTimestamp = Calendar.getInstance().timeInMillis
                    }
                }
            }
        }
    }
}
