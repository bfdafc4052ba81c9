/*
 * Converts a network game response into the domain game model. A null allowed flag becomes false,
 * and a null url or name becomes an empty string.
 */
package ru.ralvodex.dallavik.repository.datamappers.game

import ru.ralvodex.dallavik.data.network.models.middleware.GameResponseNM
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.domain.entities.tickets.GameModelOrientation

fun GameResponseNM.toDomainModel() = GameModel(
    id = id,
    isAllowed = allowed ?: false,
    url = url ?: "",
    landscapeUrl = landscapeUrl,
    closeUrl = closeUrl,
    name = name ?: "",
    previewImageUrl = previewImageUrl,
    orientation = when {
        // Only the exact string landscape selects landscape; any other value, including null,
        // gives portrait.
        mode == "landscape" -> GameModelOrientation.LANDSCAPE
        else -> GameModelOrientation.PORTRAIT
    },
    actionType = GameModel.ActionType.getByItemName(action_type)
)
