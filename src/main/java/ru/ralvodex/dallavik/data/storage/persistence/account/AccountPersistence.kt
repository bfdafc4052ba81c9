package ru.ralvodex.dallavik.data.storage.persistence.account

import java.io.IOException
import ru.ralvodex.dallavik.domain.entities.profile.Profile

/**
 * Интерфейс, описывающий работу со аккаунтом юзера.
 * Если аккаунт не найден, возвращаем AccountDB с идентификатором INVALID_ACCOUNT
 * (для того, чтобы не работать с нуллабельными типами).
 */
interface AccountPersistence {
    var account: AccountDB
    var unreadNotificationsCount: Int

    /**
     * Declared to throw IOException so callers, including Java ones, handle a cached profile that
     * cannot be parsed.
     */
    @Throws(IOException::class)
    fun getCachedProfile(): Profile?
    /**
     * @param profile can be null if cache needs to be cleared
     */
    fun setCachedProfile(profile: Profile?)
}
