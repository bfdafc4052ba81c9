/*
 * Runs one of two database deletions chosen by kind, casting impl and arg to the types that branch
 * needs, so a mismatched pair throws ClassCastException when run.
 */
package accountactions

import io.reactivex.functions.Action
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl

/**
 * Kind 0 removes a notification by id; any other kind removes a shown story.
 */
class DispatchAction(
    @JvmField val kind: Int,
    @JvmField val impl: Any,
    @JvmField val arg: Any
) : Action {
    override fun run() {
        // Kind 0 expects a String id; any other kind, such as 1 with a ShownStoryDB, deletes by
        // that story's id.
        when (kind) {
            0 -> {
                val repository = impl as SharedAccountsRepositoryImpl
                val id = arg as String
                repository.database.notificationDao.removeSingle(id)
            }
            else -> {
                val repository = impl as StoriesRepositoryImpl
                val shownStory = arg as ShownStoryDB
                repository.appDatabase.shownStoriesDao.remove(shownStory.id)
            }
        }
    }
}
