/*
 * Two display-next strategies; BannerModel stores one in its displayNext field.
 */
package ru.ralvodex.dallavik.domain.entities.banners

enum class BannerChangeStrategy {
    ALWAYS,
    ON_CLOSE;
}
