/*
 * Activates one banner when called. The dao first clears the active and close flags. The fetched
 * banner then gets one more show counted, active set to 1 and close set to 0, and is saved and
 * returned.
 */
package banners.tasks

import java.util.concurrent.Callable
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB
import ru.ralvodex.dallavik.repository.banners.BannersRepositoryImpl

class BannerActivateCallable(val repository: BannersRepositoryImpl, val bannerId: Int): Callable<BannerDB> {
    override fun call(): BannerDB {
        repository.database.bannersDao.clearActive()
        repository.database.bannersDao.clearClose()
        val banner = repository.database.bannersDao.fetchOne(bannerId)
        banner.timesShown++
        banner.active = 1
        banner.close = 0
        repository.database.bannersDao.update(banner)
        return banner
    }
}
