/*
 * Writes every snack id and its shown time from the map into the shown-snacks table in one add
 * call. Map keys are unique, so each snack gives exactly one row, and an empty map gives an empty
 * list.
 */
package app.wallet

import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl
import timber.log.Timber

/**
 * Stores the shown snacks in the local database when called with an error.
 */
class ShownSnacksSaver(
    private val settingsRepository: WalletSettingsRepositoryImpl,
    private val snacks: Map<Int, Long>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        try {
            settingsRepository.appDatabase.getShownSnacksDao().apply {
                add(ArrayList<ShownSnackDB>(snacks.size)
                    .apply {
                        snacks.forEach { (id, shownTime) ->
                            add(ShownSnackDB(snackId = id, timeShown = shownTime))
                        }
                    })
            }
        } catch (exception: Exception) {
            // Failures while saving are logged and swallowed, so this consumer never rethrows.
            Timber.e(exception)
        }
    }
}
