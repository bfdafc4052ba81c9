/*
 * Carries a campaign id string plus integer action and type codes.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareSetFavouriteNM(val campaign_id: String, val action: Int, val type: Int)
