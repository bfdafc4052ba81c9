/*
 * Stand-in for the app's servers (see StandInServer): support messages and topics, and what the app
 * asks for at its start (config, texts, the version and update checks) on SmartKit
 * (toolbox.example/v1/). It is not their code: it is written from the app's callers (SmartKitApi, the
 * launch, profile and wallet-settings repositories and their mappers). Topics and messages start
 * from support.json, the rest from launch.json.
 */
package stubs.server

object MembersSupport : Api(Members.smartKitHosts, "/v1/") {

    private fun launch(state: State) = state.data.obj("launch")

    /** The numbers of a version ("1.2.0.68"); what is no number counts as 0. */
    private fun parts(version: String?) = version.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }

    /** Whether [version] is older than [than]; a missing bound is never newer. */
    private fun older(version: String?, than: String?): Boolean {
        if (version.isNullOrBlank() || than.isNullOrBlank()) return false
        val (a, b) = parts(version) to parts(than)
        for (i in 0 until maxOf(a.size, b.size)) {
            val (x, y) = a.getOrElse(i) { 0 } to b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }

    init {
        // The start-up settings of launch.json, as name and value pairs.
        get("config") {
            json(mapOf("data" to state.objs("launch", "config").map { mapOf("name" to it["name"], "value" to it["value"]) }))
        }

        // The texts of launch.json that the app asks for, in its language; the app keeps its own for the rest.
        post("texts") {
            val request = body.obj("data")
            val texts = launch(state).obj("texts").obj(request.str("lang").orEmpty())
            val ids = (request["text_ids"] as? List<*>).orEmpty().map { it.toString() }
            json(mapOf("data" to mapOf(
                "texts" to ids.filter { it in texts }.map { mapOf("id" to it, "value" to texts[it]) },
                "expire_at" to System.currentTimeMillis() / 1000 + (launch(state).long("texts_ttl_seconds") ?: 3600)
            )))
        }

        // How the app's version stands against the actual one of launch.json.
        get("version/info") {
            val version = launch(state).obj("version")
            val given = query("app_version")
            val status = when {
                older(given, version.str("critical_below")) -> "critical"
                older(given, version.str("major_below")) -> "major"
                older(given, version.str("actual")) -> "minor"
                else -> "actual"
            }
            json(mapOf("status" to "ok", "data" to mapOf("version" to mapOf(
                "current" to mapOf("status" to status, "description" to version.str("description")),
                "actual" to mapOf("value" to version.str("actual"), "description" to version.str("description"),
                    "store_link" to version.str("store_link"))
            ))))
        }

        // The member's update offer: an app older than the critical bound must update, one older than the actual may.
        get("user/update/check") {
            Members.signedIn(this) { _ ->
                val version = launch(state).obj("version")
                val given = header("X-Version")
                val status = when {
                    older(given, version.str("critical_below")) -> "MANDATORY"
                    older(given, version.str("actual")) -> "OPTIONAL"
                    else -> "OK"
                }
                json(mapOf("status" to status, "text" to version.str("update_text").takeIf { status != "OK" }))
            }
        }

        get("user/support/topics") {
            Members.signedIn(this) { _ ->
                json(mapOf("data" to mapOf("topics" to state.objs("support", "topics").map {
                    mapOf("id" to it.int("id"), "key" to it.str("key"), "name" to it.str("name"))
                })))
            }
        }

        // A message to support is kept (a guest's too); the topic DELETE_PROFILE alone asks to delete the
        // member, whose sessions end with it.
        post("user/support") {
            val member = Members.of(this)
            val data = body.obj("data")
            if (data.str("topic") == "DELETE_PROFILE" && data["message"] == null) {
                member ?: return@post Members.unknownSession()
                state.members.remove(member)
                state.sessions.values.removeAll { it === member }
                return@post json(mapOf("data" to mapOf("status" to "ok")))
            }
            state.objs("support", "messages") += linkedMapOf<String, Any?>(
                "id" to state.nextId(), "member" to member?.long("id"), "at" to Members.now(),
                "topic" to data["topic"], "name" to data["name"], "phone" to data["phone"],
                "message" to data["message"], "attachments" to data["attachments"]
            )
            json(mapOf("data" to mapOf("status" to "ok")))
        }
    }
}
