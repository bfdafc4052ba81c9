/*
 * Converts profile card and loyalty-progress network models into domain entities. The card mapper
 * copies fields one to one and flattens the nullable nested level and nearest write-off objects.
 * The loyalty mapper walks a list of named params and routes each one by name into a header,
 * progress-bar, button or status slot. Any name it does not recognise is treated as the status
 * block, and that block's left/right param parsing is handed to getLoyaltyTitleAndValue.
 */
package ru.ralvodex.dallavik.repository.datamappers.profile

import ru.ralvodex.dallavik.data.network.models.profile.CardNM
import ru.ralvodex.dallavik.data.network.models.profile.LoyaltyProgressNMParam
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressBar
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressHeader
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyStatusInfo
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.toStatusCode
import ru.ralvodex.dallavik.repository.datamappers.requireField

/**
 * Splits params by name. Each "left" param adds its value to one list and its type to a second
 * list at the same index. Each "right" value is appended to a single string, and other names are
 * ignored. For example left(A,x), right(R), left(B,y) gives ([A,B], [x,y], "R"). A null list gives
 * two empty lists and an empty string.
 */
internal fun getLoyaltyTitleAndValue(params: List<LoyaltyProgressNMParam>?): Triple<List<String>, List<String>, String> {
  val textList = mutableListOf<String>()
  val textColorList = mutableListOf<String>()
  var icon = ""
  params?.forEach {
    if (it.name == "left") {
      textList.add(it.value.orEmpty())
      textColorList.add(it.type.orEmpty())
    } else {
      if (it.name == "right") {
        // Several "right" params are concatenated rather than replaced.
        icon += it.value.orEmpty()
      }
    }
  }
  return Triple(textList, textColorList, icon)
}


/**
 * bonusesTransfer is always set to false here, whatever the card holds. status_code is parsed as
 * an integer first, so a non-numeric string reaches toStatusCode as null.
 */
internal fun CardNM.toDomainModel(): Profile.ProfileCard {
  return Profile.ProfileCard(
    fullNumber = number.requireField("number"),
    isVirtual = is_virtual.requireField("is_virtual"),
    statusCode = status_code?.toIntOrNull().toStatusCode(),
    cardId = id.requireField("id"),
    balance = balance,
    bonusesTransfer = false,
    personalBalance = active_balance,
    loyaltyLevel = Profile.LoyaltyLevel(
      name = level?.name,
      textColor = level?.text_color,
      backgroundImageUrl = level?.background_image_url,
      leftDownImageUrl = level?.left_down_image_url
    ),
    writeOffDate = nearest_write_off?.date,
    writeOffSum = nearest_write_off?.sum,
  )
}

/**
 * Each param fills at most one slot. If a name repeats, the later param overwrites the earlier
 * one, and slots with no matching param stay null.
 */
internal fun List<LoyaltyProgressNMParam>.toDomainModel() : LoyaltyProgressItems {
  var title: LoyaltyProgressHeader? = null
  var description: LoyaltyProgressHeader? = null
  var progressBar: LoyaltyProgressBar? = null
  var cardProgress: LoyaltyStatusInfo? = null
  var cardTarget: LoyaltyStatusInfo? = null
  var menuButton: LoyaltyProgressButton? = null
  this.forEach {
    when (it.name) {
      "title" -> {
        title = LoyaltyProgressHeader(it.value, it.textColor)
      }
      "description" -> {
        description = LoyaltyProgressHeader(it.value, it.textColor)
      }
      "progress_bar" -> {
        // Only the type "image" selects IMAGE; any other type, or null, falls back to BASE.
        progressBar = LoyaltyProgressBar(
          type = if (it.type == "image")
            LoyaltyProgressBar.ProgressBarType.IMAGE
          else LoyaltyProgressBar.ProgressBarType.BASE,
          imageUrl = it.imageUrl
        )
      }
      "right_upper" -> {
        menuButton = LoyaltyProgressButton(
          value = it.value,
          textColor = it.textColor,
          backgroundColor = it.backgroundColor,
          actionType = when (it.onClick?.actionType) {
            // Compares the click action type with each enum's itemName; a missing onClick or an
            // unmatched type defaults to BROWSER.
            LoyaltyProgressButton.ActionType.DEEPLINK.itemName -> {
              LoyaltyProgressButton.ActionType.DEEPLINK
            }
            LoyaltyProgressButton.ActionType.WEB_VIEW.itemName -> {
              LoyaltyProgressButton.ActionType.WEB_VIEW
            }
            LoyaltyProgressButton.ActionType.SHARE.itemName -> {
              LoyaltyProgressButton.ActionType.SHARE
            }
            else -> LoyaltyProgressButton.ActionType.BROWSER
          },
          actionValue = it.onClick?.value
        )
      }
      else -> {
        // Every other name, including null, ends up here. The first item's params give the
        // progress status: the left texts become the title and the concatenated right values
        // become the value. A null items or params list gives empty lists, but an empty items list
        // makes first() throw.
        val tripleValues = getLoyaltyTitleAndValue(it.items?.first()?.params)
        cardProgress = LoyaltyStatusInfo(
          title = tripleValues.first,
          value = tripleValues.third,
          textColorLeft = null,
          textColorRight = null,
          leftTypes = tripleValues.second,
        )
        // The target status needs at least two items, and the second item needs at least two
        // params; otherwise get(1) or first() throws, while null lists along the way give nulls.
        cardTarget = LoyaltyStatusInfo(
          title = listOfNotNull(it.items?.get(1)?.params?.first()?.value),
          value = it.items?.get(1)?.params?.get(1)?.value,
          textColorLeft = it.items?.get(1)?.params?.first()?.textColor,
          textColorRight = it.items?.get(1)?.params?.get(1)?.textColor,
          leftTypes = null,
        )
      }
    }
  }


  // The progress block is stored as statusRest and the target block as statusSum.
  return LoyaltyProgressItems(
    title = title,
    description = description,
    button = menuButton,

    progressBar = progressBar,
    statusRest = cardProgress,
    statusSum = cardTarget,
  )
}
