/*
 * Extension helpers that turn order data into display values: a delivery time window string,
 * status colours and status visibility, and which actions a status code allows. OrderInfo and
 * Order get matching helpers with identical logic. Each status-visibility helper parses its colour
 * string first and passes the result to the shared isStatusVisible. Evaluation ratings are mapped
 * to a feedback dialog state: getDialogFeedbackFormGo handles a double five itself and hands every
 * other pair to getDialogFeedbackFormOnline.
 */
package unnamed

import android.graphics.Color

import androidx.annotation.DrawableRes

import orderdetail.entity.EvaluationDialogState

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.orders.DateTimeShipping
import ru.ralvodex.dallavik.domain.entities.orders.Order
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.ui.core.utils.DATE_FORMAT_MONTH_TEXT
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleTime
import ru.ralvodex.dallavik.ui.shop.mvi.R

/**
 * Builds "<date>, <start time> - <end time>", with the date formatted by DATE_FORMAT_MONTH_TEXT;
 * only the start date is printed, and only the time of endDate is used.
 */
fun DateTimeShipping.asDeliveryDate(): String {
    val date = startDate.toLocalDate()
    return StringBuilder()
        .append(DATE_FORMAT_MONTH_TEXT.format(date))
        .append(", ")
        .append(startDate.toLocalTime().formatAsSimpleTime())
        .append(" - ")
        .append(endDate.toLocalTime().formatAsSimpleTime())
        .toString()
}

/**
 * Any parse failure, including an unrecognised colour string, yields null instead of throwing.
 */
fun OrderInfo.getStatusColor(): Int? {
    return try {
        Color.parseColor(statusColor)
    } catch (e: Exception) {
        null
    }
}

fun OrderInfo.getBackgroundStatusColor(): Int? {
    return try {
        // Keeps the RGB channels of the parsed colour and replaces its alpha; e.g. "#FF8800" gives
        // red 0xFF, green 0x88 and blue 0x00 after shifting by 16, 8 and 0 bits.
        val color = Color.parseColor(statusColor)
        // Status color with alpha 26 (about 10% opacity)
        Color.argb(26, (color shr 16) and 0xff, (color shr 8) and 0xff, color and 0xff)
    } catch (e: Exception) {
        null
    }
}

/**
 * Inclusive bounds: codes 100 through 299 allow cancelling, while 300 does not.
 */
fun OrderInfo.isCancelAvailable(): Boolean = statusCode in 100..299

/**
 * Payment is allowed for codes 100 through 199 and for the single extra code 1001.
 */
fun OrderInfo.isPaymentAvailable(): Boolean = statusCode in 100..199 || statusCode == 1001

fun OrderInfo.statusIsVisible(): Boolean {
    val color = try {
        Color.parseColor(statusColor)
    } catch (e: Exception) {
        null
    }
    // A colour that failed to parse arrives as null, which hides the status.
    return isStatusVisible(statusCode, color, statusName)
}

// Проверка на null или 0
fun zeroOrNull(rating: Int?) = (rating == 0 || rating == null)

/**
 * Only an exact 5/5 gets the description variant with the Go suffix; every other pair, including
 * nulls, is decided by getDialogFeedbackFormOnline.
 */
fun OrderEvaluation.getDialogFeedbackFormGo(resourceReader: ResourceReader)
: EvaluationDialogState {
    if (buildQuality == 5 && deliveryQuality == 5) {
        return EvaluationDialogState.EvaluationDialogFeedBackForm(
            title = resourceReader.getString(R.string.evaluation_dialog_thank),
            description = resourceReader.getString(R.string.evaluation_dialog_description___5_5_Go),
            image = R.drawable.ic_evaluation_very_good
        )
    } else {
        return getDialogFeedbackFormOnline(resourceReader)
    }
}

fun OrderEvaluation.getDialogFeedbackFormOnline(resourceReader: ResourceReader)
: EvaluationDialogState {
    @DrawableRes var smile: Int
    var description: String

    // The first matching branch wins, so order matters. Build 3 with delivery 3 is caught by the
    // build-3 branch, and the later delivery-3 branch only sees builds 4 or 5. For example, build
    // 5 with delivery 3 fails every earlier test, reaches that branch and gets the bad smile.
    when {
        buildQuality == 5 && deliveryQuality == 5 -> {
            smile = R.drawable.ic_evaluation_very_good
            description = resourceReader.getString(R.string.evaluation_dialog_description___5_5)
        }

        // A delivery rating of 0 is treated the same as a missing one.
        buildQuality == 5 && zeroOrNull(deliveryQuality) -> {
            smile = R.drawable.ic_evaluation_good
            description = resourceReader.getString(R.string.evaluation_dialog_description___5_null)
        }

        buildQuality == 4 && deliveryQuality == 4 -> {
            smile = R.drawable.ic_evaluation_good
            description = resourceReader.getString(R.string.evaluation_dialog_description___4_4)
        }

        (buildQuality == 4 && deliveryQuality == 5) || (buildQuality == 4 && zeroOrNull(deliveryQuality)) -> {
            smile = R.drawable.ic_evaluation_good
            description = resourceReader.getString(R.string.evaluation_dialog_description___4_5orNull)
        }

        buildQuality == 5 && deliveryQuality == 4 -> {
            smile = R.drawable.ic_evaluation_good
            description = resourceReader.getString(R.string.evaluation_dialog_description___5_4)
        }

        buildQuality == 3 && (deliveryQuality in 3..5 || zeroOrNull(deliveryQuality)) -> {
            smile = R.drawable.ic_evaluation_bad
            description = resourceReader.getString(R.string.evaluation_dialog_description___3_5or4or3orNull___5or4or3_3)
        }

        (buildQuality in 3..5) && (deliveryQuality == 3) -> {
            smile = R.drawable.ic_evaluation_bad
            description = resourceReader.getString(R.string.evaluation_dialog_description___3_5or4or3orNull___5or4or3_3)
        }

        // Builds of 1 or 2 get the very-bad result whatever the delivery rating is.
        buildQuality in 1..2 -> {
            if (deliveryQuality in 1..5 || zeroOrNull(deliveryQuality)) {
                smile = R.drawable.ic_evaluation_very_bad
                description = resourceReader.getString(R.string.evaluation_dialog_description___1or2or3or4or5_1or2___1or2_1or2or3or4or5orNull)
            } else {
                smile = R.drawable.ic_evaluation_very_bad
                description = resourceReader.getString(R.string.evaluation_dialog_description___1or2or3or4or5_1or2___1or2_1or2or3or4or5orNull)
            }
        }

        else -> {
            // Reached by pairs not listed above, e.g. build 4 with delivery 1 or 2, or any build
            // rating outside 1..5.
            smile = R.drawable.ic_evaluation_very_bad
            description = resourceReader.getString(R.string.evaluation_dialog_description___1or2or3or4or5_1or2___1or2_1or2or3or4or5orNull)
        }
    }
    // The title is the same thank-you string for every branch; only the description and the image
    // vary.
    return EvaluationDialogState.EvaluationDialogFeedBackForm(
        title = resourceReader.getString(R.string.evaluation_dialog_thank),
        description = description,
        image = smile
    )
}

/**
 * All three conditions must hold: a parsed colour, a non-blank name, and a code from 100 through
 * 399.
 */
fun isStatusVisible(statusCode: Int, statusColor: Int?, statusName: String): Boolean =
    statusColor.isNotNull()
        && !statusName.isBlank()
        && (statusCode in 100..399)

/**
 * Same alpha replacement as the OrderInfo version, applied to Order.statusColor.
 */
fun Order.getBackgroundStatusColor(): Int? {
    return try {
        val color = Color.parseColor(statusColor)
        // Status color with alpha 26 (about 10% opacity)
        Color.argb(26, (color shr 16) and 0xff, (color shr 8) and 0xff, color and 0xff)
    } catch (e: Exception) {
        null
    }
}

fun Order.getStatusColor(): Int? {
    return try {
        Color.parseColor(statusColor)
    } catch (e: Exception) {
        null
    }
}

fun Order.isCancelAvailable(): Boolean = statusCode in 100..299

fun Order.isPaymentAvailable(): Boolean = statusCode in 100..199 || statusCode == 1001

/**
 * Mirrors OrderInfo.statusIsVisible for Order.
 */
fun Order.statusIsVisible(): Boolean {
    val color = try {
        Color.parseColor(statusColor)
    } catch (e: Exception) {
        null
    }
    return isStatusVisible(statusCode, color, statusName)
}
