/*
 * Marks one banner as closed by fetching it, setting its close flag to 1 and writing it back, run
 * as an Rx Action.
 */
package banners.tasks

import io.reactivex.functions.Action
import ru.ralvodex.dallavik.repository.banners.BannersRepositoryImpl

class BannerCloseAction(val repository: BannersRepositoryImpl, val bannerId: Int): Action {
    override fun run() {
        val banner = repository.database.bannersDao.fetchOne(bannerId)
        banner.close = 1
        repository.database.bannersDao.update(banner)
    }
}
