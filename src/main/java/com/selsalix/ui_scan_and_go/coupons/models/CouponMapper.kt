/*
 * Converts a domain coupon from a Manzana balance into the parcelable UI model, copying each field
 * across by the same name.
 */
package com.selsalix.ui_scan_and_go.coupons.models

import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance

/**
 * Every coupon produced here starts with isSelected set to false.
 */
fun ManzanaBalance.Coupon.toUiModel() =
    CouponUM(
        id = id,
        name = name,
        partnerName = partnerName,
        description = description,
        number = number,
        isSelected = false,
        logoUrl = logoUrl,
        actualStart = actualStart,
        actualEnd = actualEnd,
        campaignName = campaignName,
        broadcastName = broadcastName,
        forExternalPartner = this.forExternalPartner,
        externalPartnerName = this.externalPartnerName,
    )
