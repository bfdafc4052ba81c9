/*
 * Stand-in for the app's servers (see StandInServer): the stories of the card home (KdPay).
 * It is not their code: it is written from the app's callers (KdPayApi's stories calls, StoryNM,
 * StoryDataNM, StoriesRepositoryImpl and the story mappers). Start data: data/stories.json.
 */
package stubs.server

/**
 * The stories, and what each member did with them: a story reported shown is listed as shown, and
 * a mandatory story that the member saw or closed is no longer listed as mandatory (the card home
 * opens the first mandatory story by itself).
 */
object StoriesKdPay : Api(PromotionCalls.kdPayHosts, "/v2/") {

    private fun State.stories() = objs("stories", "stories")

    /** What the members did: {member, story, shown} for a story watched, {.., closed} for one left early. */
    private fun State.seen() = objs("stories", "seen")

    private fun State.seen(member: Obj, story: Obj): Obj? = seen()
        .firstOrNull { it.long("member") == member.long("id") && it.long("story") == story.long("id") }

    /** Records that [member] did [what] ("shown" or "closed") with the story [id]. */
    private fun State.record(member: Obj, id: String?, what: String) = stories().filter { it.str("id") == id }.forEach { story ->
        (seen(member, story) ?: linkedMapOf<String, Any?>("member" to member.long("id"), "story" to story.long("id"))
            .also { seen() += it })[what] = true
    }

    private fun param(name: String, type: String, value: String?, color: String? = null) =
        mapOf("name" to name, "type" to type, "value" to value, "text_color" to color)

    /** A story as the list (with its preview) or the pager (with its slides) reads it (StoryNM). */
    private fun State.story(story: Obj, member: Obj, withSlides: Boolean): Obj {
        val seen = seen(member, story).orEmpty()
        val answer = linkedMapOf<String, Any?>(
            "id" to story.long("id"),
            "type" to (story.str("type") ?: "promo"),
            "required" to (story["required"] == true && seen["shown"] != true && seen["closed"] != true),
            "is_shown" to (seen["shown"] == true)
        )
        if (withSlides) answer["slides"] = story.objs("slides").map { slide ->
            mapOf("id" to slide.long("id"), "name" to "slide-${slide.str("id")}", "duration" to (slide.double("duration") ?: 6.0),
                "params" to listOfNotNull(param("title", "header", slide.str("title")),
                    slide.str("text")?.let { param("description", "text", it) },
                    slide.str("picture")?.let { param("background", "image", it) }))
        }
        else answer["preview"] = mapOf("params" to listOf(param("title", "header", story.str("title"), story.str("color")),
            param("background", "image", story.str("picture"))))
        return answer
    }

    init {
        get("stories/list") {
            PromotionCalls.signedIn(PromotionCalls.buyer(this)) { member ->
                json(mapOf("data" to mapOf("stories" to state.stories().map { state.story(it, member, withSlides = false) })))
            }
        }
        // The story with its slides, and its neighbours in the list, which the pager goes on to.
        get("story") {
            PromotionCalls.signedIn(PromotionCalls.buyer(this)) { member ->
                val stories = state.stories()
                val at = stories.indexOfFirst { it.str("id") == query("story_id") }
                if (at < 0) return@signedIn PromotionCalls.error("StoryNotFound", "История не найдена", 404)
                json(mapOf("data" to mapOf(
                    "story" to state.story(stories[at], member, withSlides = true),
                    "prev_story_id" to stories.getOrNull(at - 1)?.long("id"),
                    "next_story_id" to stories.getOrNull(at + 1)?.long("id")
                )))
            }
        }
        post("stories/shown") {
            PromotionCalls.signedIn(PromotionCalls.buyer(this)) { member ->
                body.obj("data").objs("stories").forEach { state.record(member, it.str("id"), "shown") }
                empty()
            }
        }
        post("story/closed") {
            PromotionCalls.signedIn(PromotionCalls.buyer(this)) { member ->
                state.record(member, body.obj("data").str("story_id"), "closed")
                empty()
            }
        }
    }
}
