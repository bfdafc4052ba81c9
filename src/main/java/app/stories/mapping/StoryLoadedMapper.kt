/*
 * Stores each loaded story in memory through the model's repository, then returns a one-item
 * Observable of UpdateStory with the story as Content. Storing happens when invoke runs, not when
 * the Observable is subscribed.
 */
package app.stories.mapping

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.stories.Action
import ru.ralvodex.dallavik.domain.stories.StoriesModelImpl

class StoryLoadedMapper(private val model: StoriesModelImpl) :
        ((Story) -> Observable<out Action>) {

    override fun invoke(story: Story): Observable<out Action> {
        model.repository.addStoryToMemory(story)

        return Observable.just(Action.UpdateStory(LceStateGeneric.Content(story)))
    }
}
