/*
 * Maps button data along three paths: network to database, network to domain and database to
 * domain. When the network params are null, every mapped field becomes null.
 */
package ru.ralvodex.dallavik.repository.datamappers.general

import ru.ralvodex.dallavik.data.network.models.general.ButtonDataNM
import ru.ralvodex.dallavik.data.storage.db.models.ButtonDataDB
import ru.ralvodex.dallavik.domain.entities.general.ButtonData

// NETWORK TO DB
fun ButtonDataNM.toDB() = ButtonDataDB(
    name = params?.name,
    type = params?.type,
    onClick = params?.onClick?.toDB(),
    textColor = params?.textColor,
    backgroundColor = params?.backgroundColor
)

fun ButtonDataNM.Params.Action.toDB() = ButtonDataDB.Action(
    type = type,
    value = value
)

// NETWORK TO DOMAIN
fun ButtonDataNM.toDomain() = ButtonData(
    name = params?.name,
    type = params?.type,
    onClick = params?.onClick?.toDomain(),
    textColor = params?.textColor,
    backgroundColor = params?.backgroundColor
)

/**
 * Uses the same type lookup as the database action mapper below, so fresh and stored actions
 * resolve alike.
 */
fun ButtonDataNM.Params.Action.toDomain() = ButtonData.Action(
    type = ButtonData.Action.Type.getByItemName(type),
    value = value
)

// DATABASE TO DOMAIN
fun ButtonDataDB.toDomain() = ButtonData(
    name = name,
    type = type,
    onClick = onClick?.toDomain(),
    textColor = textColor,
    backgroundColor = backgroundColor
)

fun ButtonDataDB.Action.toDomain() = ButtonData.Action(
    type = ButtonData.Action.Type.getByItemName(type),
    value = value
)
