/*
 * Loads banners from the dao, passing true only when the type is exactly "main" and false for any
 * other string.
 */
package banners.tasks

import java.util.concurrent.Callable
import ru.ralvodex.dallavik.repository.banners.BannersRepositoryImpl

class BannersFetchCallable(val repository: BannersRepositoryImpl, val bannerType: String): Callable<Any?> {
    override fun call(): Any? {
        return repository.database.bannersDao.fetch(bannerType == "main")
    }
}
