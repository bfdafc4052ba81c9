package ru.ralvodex.dallavik.domain.launch

import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState

/**
 * A missing status, or one that names no state exactly, counts as MANDATORY.
 */
fun CheckUpdateResponseNM.toUiModel(): CheckUpdateResponse {
    val state = CheckUpdateState.values().firstOrNull { it.name == status } ?: CheckUpdateState.MANDATORY
    return CheckUpdateResponse(state, text)
}
