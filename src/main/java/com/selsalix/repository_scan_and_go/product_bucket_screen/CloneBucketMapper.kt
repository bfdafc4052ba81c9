package com.selsalix.repository_scan_and_go.product_bucket_screen

import com.selsalix.domain_scan_and_go.product_bucket.CloneBucket
import ru.ralvodex.dallavik.data.network.models.sag_items.CloneBucketNM
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel

/**
 * The new bucket's id with the items copied into it, in the server's order.
 */
internal fun CloneBucketNM.toCloneBucket(): CloneBucket = CloneBucket(
    bucketId = bucketId,
    items = items.map { it.toDomainModel() }
)
