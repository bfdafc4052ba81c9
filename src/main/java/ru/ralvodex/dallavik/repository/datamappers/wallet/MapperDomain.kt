/*
 * Converts wallet data between the com.galnedex.wallet models and this app's ru.ralvodex.dallavik
 * entities, mostly with one-way extension functions that call each other from the bottom up. A
 * top-level result such as WalletAccountResult or Form maps its children through the smaller
 * mappers further down. Banners pass through the network model BannerItemsNM so that toBanner can
 * pick elements out of a flat list of named parameters. Form mapping builds the visibility checks
 * first and hands the same list down through pages, groups and fields; radio groups take in their
 * dependent text fields, and groups drop those fields from their top level. Two functions run the
 * other way, turning the app's network form responses into galnedex response DTOs.
 */
package ru.ralvodex.dallavik.repository.datamappers.wallet

import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse
import com.galnedex.wallet.data.network.dto.responses.FormElementResponse
import com.galnedex.wallet.data.network.dto.responses.FormResponse
import com.galnedex.wallet.domain.Bank
import com.galnedex.wallet.domain.BankLink
import com.galnedex.wallet.domain.BannerAccount
import com.galnedex.wallet.domain.BannerItems
import com.galnedex.wallet.domain.FaqItem
import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.domain.OperationItem
import com.galnedex.wallet.domain.Profile
import com.galnedex.wallet.domain.ProfileDetails
import com.galnedex.wallet.domain.SnackParams
import com.galnedex.wallet.domain.Snacks
import com.galnedex.wallet.domain.VersionResult
import com.galnedex.wallet.domain.WalletAccount
import com.galnedex.wallet.domain.forms.Draft
import com.galnedex.wallet.domain.forms.EditText
import com.galnedex.wallet.domain.forms.FormField
import com.galnedex.wallet.domain.forms.FormGroup
import com.galnedex.wallet.domain.forms.FormPage
import com.galnedex.wallet.domain.forms.RadioGroup
import com.galnedex.wallet.domain.forms.ValidationResult
import com.galnedex.wallet.domain.forms.VisibilityCheck

import ru.ralvodex.dallavik.data.network.models.profile.DeleteAccountResponse
import ru.ralvodex.dallavik.data.network.models.profile.NotificationNM
import ru.ralvodex.dallavik.data.network.models.wallet.BannerItemsNM
import ru.ralvodex.dallavik.data.network.models.wallet.ParamsNM
import ru.ralvodex.dallavik.domain.entities.profile.NotificationSettings
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.BannerElement
import ru.ralvodex.dallavik.domain.entities.wallet.BannerElementType
import ru.ralvodex.dallavik.domain.entities.wallet.BannerImage
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLink
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.BannerStyle
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.FormStatus
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfile
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetail
import ru.ralvodex.dallavik.domain.entities.wallet.KdPayProfileDetails
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.PositionType
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.Wallet
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditTextInputType
import ru.ralvodex.dallavik.repository.datamappers.kdPay.Param

// Runs of mask placeholder symbols in a server-side field mask
private val maskRegex by lazy {
  "[NX]+".toRegex()
}

/**
 * Finds the first parameter with a matching name. With no match, every field of the returned
 * element is null, including type. A present type string is compared with the text of BUTTON,
 * ANIMATION and TITLE, and any other string, such as "subtitle", falls back to TEXT. So type is
 * null only when the parameter or its type is missing.
 */
fun findBannerElement(name: String, params: List<ParamsNM>): BannerElement {
    val element = params.find { it.name == name }
    val text = element?.value
    val textColor = element?.text_color
    val type = element?.type?.let {
        when (it) {
            BannerElementType.BUTTON.text -> BannerElementType.BUTTON
            BannerElementType.ANIMATION.text -> BannerElementType.ANIMATION
            BannerElementType.TITLE.text -> BannerElementType.TITLE
            else -> BannerElementType.TEXT
        }
    }
    val backgroundColor = element?.background_color
    return BannerElement(value = text, textColor = textColor, type = type, backgroundColor = backgroundColor)
}

/**
 * Maps the galnedex input type onto the app constant of the same name. The when has no else
 * branch, so a new constant in the source type stops compilation until it gets a branch here.
 */
fun com.galnedex.wallet.domain.forms.EditTextInputType.mapInputType(): EditTextInputType {
    return when (this) {
        com.galnedex.wallet.domain.forms.EditTextInputType.Text -> EditTextInputType.Text
        com.galnedex.wallet.domain.forms.EditTextInputType.Date -> EditTextInputType.Date
        com.galnedex.wallet.domain.forms.EditTextInputType.Number -> EditTextInputType.Number
        com.galnedex.wallet.domain.forms.EditTextInputType.MultilineText -> EditTextInputType.MultilineText
    }
}

/**
 * Pairs the looked-up action type with the action's value. Both are forced with !!, so an unknown
 * type name or a null value throws NullPointerException; in the FAQ list mapping that exception
 * drops the whole item.
 */
fun com.galnedex.wallet.domain.Param.Action.getAction(): Pair<Faq.ActionType, String> {
    return Pair(
        Faq.ActionType.getByItemName(type)!!,
        value!!)
}

/**
 * Returns null only when no parameter carries the button's item name. Once one exists, type,
 * value, text color, background color and click action must all resolve, because each is forced
 * with !!. Any one of them missing throws instead of giving a partial button.
 */
fun FaqItem.getButton(param: Param): Faq.Button? {
    return params?.find { it.name == param.itemName }?.let {
        Faq.Button(type = Faq.Type.getByItemName(Param.getType(this.params, param))!!,
            value = Param.getValue(this.params, param)!!,
            textColor = Param.getTextColor(this.params, param)!!,
            backgroundColor = Param.getBackgroundColor(this.params, param)!!,
            action = Param.getOnClick(this.params, param)!!.getAction()
        )
    }
}

/**
 * Unlike getButton, this never returns null and treats the text field as required. A missing or
 * unknown type, a missing value or a missing text color throws NullPointerException, which the FAQ
 * list mapping catches to skip the item.
 */
fun FaqItem.getTextField(param: Param): Faq.TextField {
    return Faq.TextField(
        type = Faq.Type.getByItemName(Param.getType(this.params, param))!!,
        value = Param.getValue(this.params, param)!!,
        textColor = Param.getTextColor(this.params, param)!!)
}

/**
 * bannerLink is never null, because plain let is used. Without a deep_link param the link carries a
 * null value and the type looked up for null.
 */
fun BannerItemsNM.toBanner(): Banner {
    // Title, text and footer are each resolved by name through findBannerElement. A banner
    // without, say, a footer parameter still gets a footer element whose fields are all null, and
    // missing image URLs leave background or rightImage null.
    return Banner(
        id = id,
        type = type,
        style = BannerStyle.getByItemName(style),
        title = findBannerElement("title", params),
        text = findBannerElement("text", params),
        footer = findBannerElement("footer", params),
        bannerLink = params.find { it.name == "deep_link" }
            .let { BannerLink(it?.value, BannerLinkType.getByItemName(it?.type)) },
        imageBanner = BannerImage(
            background = params.find { it.name == "background_image_url" }?.value,
            rightImage = params.find { it.name == "right_image_url" }?.value)
    )
}

/**
 * Copies name and value and resolves the type string through the app type's own lookup.
 */
fun SnackParams.toDomain(): Snack.SnackParams {
    return Snack.SnackParams(
        name = name,
        type = Snack.SnackParams.Type.getByItemName(type),
        value = value
    )
}


/**
 * Matches by constant name, so the app Snack.Type must declare every name the source type can
 * carry; a name it lacks makes valueOf throw instead of falling back.
 */
fun com.galnedex.wallet.domain.Snack.Type.toDomain(): Snack.Type {
    return Snack.Type.valueOf(name)
}

/**
 * Maps the type and every parameter in their original order; the id is copied as is.
 */
fun com.galnedex.wallet.domain.Snack.toDomain(): Snack {
  val id = id
  val type = type.toDomain()
  val params = params.map { param -> param.toDomain() }

  return Snack(id, type, params)
}

/**
 * The source formId becomes requestId. The status goes through the nullable FormStatus mapper
 * below, so a null status becomes UNKNOWN.
 */
fun com.galnedex.wallet.domain.forms.FormAccount.toDomain(): FormAccount {
  return FormAccount(
    type = this.type, status = this.status.toDomain(),
    requestId = this.formId, version = this.version,
    isRequired = this.isRequired,
    description = this.description)
}

/**
 * Declared on a nullable receiver so callers need no null check: null, and any source value not
 * listed, fall into the else branch and become UNKNOWN.
 */
fun com.galnedex.wallet.domain.forms.FormStatus?.toDomain(): FormStatus {
  return when (this) {
    com.galnedex.wallet.domain.forms.FormStatus.NotExists -> FormStatus.NOT_EXISTS
    com.galnedex.wallet.domain.forms.FormStatus.Draft -> FormStatus.DRAFT
    com.galnedex.wallet.domain.forms.FormStatus.Commit -> FormStatus.COMMIT
    com.galnedex.wallet.domain.forms.FormStatus.Processing -> FormStatus.PROCESSING
    com.galnedex.wallet.domain.forms.FormStatus.Invalid -> FormStatus.INVALID
    com.galnedex.wallet.domain.forms.FormStatus.Success -> FormStatus.SUCCESS
    else -> FormStatus.UNKNOWN
  }
}

fun Profile.toDomain(): KdPayProfile {
  return KdPayProfile(phone, banners.toDomain())
}

/**
 * Copies each detail's id, label and value into a KdPayProfileDetail in the same order; an empty
 * list gives an empty details list.
 */
fun ProfileDetails.toDomain(): KdPayProfileDetails {
  return KdPayProfileDetails(details.map { KdPayProfileDetail(it.id, it.label, it.value) })
}

/**
 * Builds the app-side account result from the galnedex one. Only the first account is kept, so a
 * null or empty accounts list gives a null wallet. The account state is matched by constant name,
 * so both types must share their names. The single banner is converted to the network model and
 * then through toBanner. Nullable blocks such as snacks, banners, messages and forms stay null
 * when absent instead of becoming empty.
 */
fun com.galnedex.wallet.domain.WalletAccountResult.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult {
  val wallet = accounts?.firstOrNull()?.toDomainModel()
  val state = WalletAccountResponse.valueOf(walletAccountState.name)
  val snacks = snacks?.toDomainModel()
  val bannerList = banners?.toDomain()
  val bannerWith = banner?.toDomain()?.toBanner()
  // Server messages are mapped part by part, so a missing badStatusServer or badTime stays null
  // inside an otherwise present MessageServer.
  val messages = messages?.let {
    ru.ralvodex.dallavik.domain.entities.wallet.MessageServer(
      badServer = it.badStatusServer?.let { badStatusServer ->
        ru.ralvodex.dallavik.domain.entities.wallet.MessageServer.BadServer(
          title = badStatusServer.title,
          description = badStatusServer.description)
      },
      badTime = it.badTime?.let { badTime ->
        ru.ralvodex.dallavik.domain.entities.wallet.MessageServer.BadTime(
          title = badTime.title,
          text = badTime.text,
          button = badTime.button)
      })
  }
  val forms = forms?.map { it.toDomain() }
  return ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult(
    wallet = wallet,
    response = state,
    banners = bannerList,
    banner = bannerWith,
    message = messages,
    snacks = snacks,
    forms = forms,
    unreadSnackId = unreadSnackIds,
    requiredStory = requiredStory,
    requiredScreens = requiredScreens.mapNotNull {
      // A screen whose item name the app lookup resolves to null is dropped by mapNotNull, so the
      // list holds only resolved screens.
      ru.ralvodex.dallavik.domain.entities.wallet.RequiredScreen.getByItemName(it.itemName)
    },
    bankLinkType = BankLinkType.getByItemName(bankLinkType.itemName),
    recurrentBanks = recurrentBanks.map { it.toDomainModel() }
  )
}

/**
 * Wraps the optional link; a null link stays null.
 */
fun com.galnedex.wallet.domain.BankAccountLinkageResult.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult {
  return ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult(
    link = link?.toDomainModel()
  )
}

/**
 * Copies the link id, URL and expiry timeout field for field.
 */
fun BankLink.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.BankLink {
  return ru.ralvodex.dallavik.domain.entities.wallet.BankLink(
    id = id,
    url = url,
    expireTimeout = expireTimeout
  )
}

/**
 * Copies the bank and resolves linkType and linkStatus through the app lookups by item name.
 * linkStatus may be null on the source, and in that case a null name is passed to
 * BankLinkageStatus.getByItemName.
 */
fun Bank.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.Bank {
  return ru.ralvodex.dallavik.domain.entities.wallet.Bank(
    id = id,
    linkType = BankLinkType.getByItemName(linkType.itemName),
    name = name,
    imageLink = imageLink,
    isLinked = isLinked,
    isDefault = isDefault,
    linkStatus = ru.ralvodex.dallavik.domain.entities.wallet.BankLinkageStatus.getByItemName(linkStatus?.itemName),
    isRetryPossible = isRetryPossible,
    instructionUrl = instructionUrl
  )
}

fun com.galnedex.wallet.domain.forms.Form.toDomainWithNotifications(notificationNM: NotificationNM?): ru.ralvodex.dallavik.domain.entities.wallet.forms.Form {
  val dependency =
    this.visibilityChecks.map { it.toDomain() }
  val domainPages = this.pages.mapValues { it.value.toDomain(dependency) }
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.Form(
      id = id,
      version = version,
      pages = domainPages,
      pageCount = pageCount,
      title = title,
      visibilityChecks = dependency,
      notificationSettings = notificationNM?.push?.schedule?.let { schedule ->
        NotificationSettings(
          schedule.from ?: "",
          schedule.to ?: "",
          notificationNM?.push?.version)
      }
  )
}


fun com.galnedex.wallet.domain.forms.Form.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.Form {
  val dependency =
    this.visibilityChecks.map { it.toDomain() }
  val domainPages = this.pages.mapValues { (k, v) -> v.toDomain(dependency) }
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.Form(
    id = id,
    version = version,
    pages = domainPages,
    pageCount = pageCount,
    title = title,
    visibilityChecks = dependency
  )
}

/**
 * Runs the other way from most mappers here, turning the app's network draft response into the
 * galnedex DTO. The arguments are positional, so their order must match the DTO constructor;
 * swapping two arguments of the same type would still compile.
 */
fun ru.ralvodex.dallavik.data.network.models.profile.FormDraftResponse.toFormDraftResponse(): FormDraftResponse {
  return FormDraftResponse(
    requestId,
    status,
    version,
    details?.map {
      com.galnedex.wallet.data.network.dto.responses.DetailsDraft(it.fieldId, it.errorCode, it.description, it.userMessage)
    })
}

/**
 * Rebuilds the galnedex form DTO from the app's network response. Pages, groups and fields are
 * mapped as separate flat lists, and their nesting is expressed only through the pageId and
 * groupId they carry, which are copied unchanged. Every constructor call is positional, so any
 * change to a DTO's parameter order must be repeated here.
 */
fun ru.ralvodex.dallavik.data.network.models.profile.FormResponse.toFormResponse(): FormResponse {
  val title = form.title
  val pageCount = form.pageCount
  val pages = form.pages.map {
    com.galnedex.wallet.data.network.dto.responses.FormPageResponse(
      it.id, it.number, it.pageName, it.pageDescription, it.submitButtonText)
  }
  val groups = form.groups.map {
    com.galnedex.wallet.data.network.dto.responses.FormGroupResponse(
      it.id, it.number, it.groupName, it.groupDescription, it.pageId)
  }
  // Null choices or visibility options stay null instead of becoming empty lists.
  val fields = form.fields.map { field ->
    com.galnedex.wallet.data.network.dto.responses.FormFieldResponse(
      field.id,
      field.placeholder,
      field.type,
      field.mask,
      field.required,
      field.minLength,
      field.maxLength,
      field.nextFieldId,
      field.groupId,
      field.value,
      field.choices?.map {
        com.galnedex.wallet.data.network.dto.responses.FormChoiceResponse(
          it.id, it.placeholder, it.type, it.selected, it.value)
      },
      field.visibilityOptions?.map {
        com.galnedex.wallet.data.network.dto.responses.FormVisibilityOptionResponse(it.fieldId, it.operations)
      },
      field.hasSuggestion,
      field.immutable)
  }
  return FormResponse(
    FormElementResponse(title, pageCount, pages, groups, fields),
    detailsDraft?.map {
      com.galnedex.wallet.data.network.dto.responses.DetailsDraft(it.fieldId, it.errorCode, it.description, it.userMessage)
    },
    requestId,
    version)
}


fun com.galnedex.wallet.domain.forms.FormDraft.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft {
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft(
    requestId = requestId,
    status = status.toDomain(),
    version = version,
    details = details?.map { it.toDomain() }
  )
}

/**
 * There is no else branch, so a new source status stops compilation until it is mapped here.
 */
fun com.galnedex.wallet.domain.forms.StatusDraft.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.StatusDraft {
  return when (this) {
    com.galnedex.wallet.domain.forms.StatusDraft.Ok -> ru.ralvodex.dallavik.domain.entities.wallet.forms.StatusDraft.Ok
    com.galnedex.wallet.domain.forms.StatusDraft.Error -> ru.ralvodex.dallavik.domain.entities.wallet.forms.StatusDraft.Error
  }
}

/**
 * Copies one draft error detail field for field.
 */
fun Draft.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.Draft {
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.Draft(
    fieldId = fieldId,
    errorCode = errorCode,
    description = description,
    userMessage = userMessage
  )
}

/**
 * Only the exact, case-sensitive string "ok" counts as success; any other status, such as "OK" or
 * "error", maps to Error.
 */
fun DeleteAccountResponse.toDomain(): DeleteAccountStatus {
  return if (data.status == "ok") DeleteAccountStatus.Ok else DeleteAccountStatus.Error
}

/**
 * Exists carries its userId, so it is matched with is; NotExists is compared directly as a single
 * value.
 */
fun com.galnedex.wallet.domain.UserInfo.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.UserInfo {
  return when (this) {
    is com.galnedex.wallet.domain.UserInfo.Exists -> ru.ralvodex.dallavik.domain.entities.wallet.UserInfo.Exists(
      userId = userId
    )
    com.galnedex.wallet.domain.UserInfo.NotExists -> ru.ralvodex.dallavik.domain.entities.wallet.UserInfo.NotExists
  }
}

/**
 * ACTUAL, MINOR and UNKNOWN map to plain values, while MAJOR and CRITICAL carry their version data
 * across. A null or blank store link, such as "  ", becomes null, so consumers see either a
 * non-blank link or null.
 */
fun VersionResult.toDomain(): VersionInfo {
  return when (this) {
    VersionResult.ACTUAL -> VersionInfo.Actual
    VersionResult.MINOR -> VersionInfo.Minor
    is VersionResult.MAJOR -> VersionInfo.Major(
      actualVersion,
      actualDescription,
      currentDescription,
      if (storeLink.isNullOrBlank()) null else storeLink)
    is VersionResult.CRITICAL -> VersionInfo.Critical(
      actualVersion,
      actualDescription,
      currentDescription,
      if (storeLink.isNullOrBlank()) null else storeLink)
    VersionResult.UNKNOWN -> VersionInfo.Unknown
  }
}

fun WalletAccount.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.Wallet {
  return ru.ralvodex.dallavik.domain.entities.wallet.Wallet(
    id = id,
    isNeedBalance = isNeedBalance,
    balance = balance,
    currency = currency,
    status = Wallet.Status.getByName(status.value),
    banks = banks.map { it.toDomainModel() }
  )
}

/**
 * There is no else branch, so a new source operation must be added here before the code compiles.
 */
fun com.galnedex.wallet.domain.forms.VisibilityCheckOperation.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheckOperation {
  return when(this) {
    com.galnedex.wallet.domain.forms.VisibilityCheckOperation.Equals -> ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheckOperation.Equals
    com.galnedex.wallet.domain.forms.VisibilityCheckOperation.Unknown -> ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheckOperation.Unknown
  }
}

/**
 * Copies the parent and dependent field ids and the value that the mapped operation compares
 * against.
 */
fun VisibilityCheck.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck {
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck(
    dependantFieldId = dependantFieldId,
    operation = operation.toDomain(),
    parentFieldId = parentFieldId,
    value = value
  )
}

/**
 * Copies the validity, required flag and error message by position.
 */
fun ValidationResult.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.forms.ValidationResult {
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.ValidationResult(isValid, isRequired, errorMessage)
}

/**
 * Maps one field of a group. fields is that group's own field map and is used only to embed a
 * radio group's dependants, while visibilityChecks covers the whole form. The when has no else, so
 * a new FormField subtype needs a branch here. A null hasSuggestion or immutable becomes false.
 */
fun FormField.toDomain(
  fields: Map<Int, FormField>,
  visibilityChecks: List<ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck>
): ru.ralvodex.dallavik.domain.entities.wallet.forms.FormField {
  return when (val domainField = this) {
    is EditText -> {
      // The mask turns every run of N and X into a bracketed block, with N becoming 0 and X
      // becoming _. For example, "NNN-XX" becomes "[000]-[__]" and a mixed run "NX" becomes
      // "[0_]"; a null mask stays null.
      ru.ralvodex.dallavik.domain.entities.wallet.forms.EditText(
        id = domainField.id,
        groupId = domainField.groupId,
        value = domainField.value,
        validationResult = domainField.validationResult?.toDomain(),
        isRequired = domainField.isRequired,
        minLength = domainField.minLength,
        maxLength = domainField.maxLength,
        nextFieldId = domainField.nextFieldId,
        placeholder = domainField.placeholder,
        hasSuggestion = domainField.hasSuggestion ?: false,
        hideSymbols = domainField.hideSymbols,
        inputType = domainField.inputType.mapInputType(),
        mask = domainField.mask?.replace(maskRegex) { match ->
          "[" + match.value.replace('N', '0').replace('X', '_') + "]"
        },
        immutable = domainField.immutable ?: false)
    }
    is RadioGroup -> {
      // ids of the fields that become visible through this radio group
      val filteredFields =
        visibilityChecks
          .filter { it.parentFieldId == domainField.id }
          .map { it.dependantFieldId }
      
      // Only EditText fields in the same group map that are listed as dependants of this radio
      // group's id are embedded. For example, with a check of parent 5 and dependant 7, radio
      // group 5 gets EditText 7 in its fields. A dependant that is itself a radio group is not
      // embedded.
      ru.ralvodex.dallavik.domain.entities.wallet.forms.RadioGroup(
        id = domainField.id,
        groupId = domainField.groupId,
        value = domainField.value,
        isRequired = domainField.isRequired,
        placeholder = domainField.placeholder,
        choices = domainField.choices.mapValues { (_, v) ->
          ru.ralvodex.dallavik.domain.entities.wallet.forms.RadioGroup.RadioButton(
            id = v.id,
            radioGroupId = v.radioGroupId,
            selected = v.selected,
            placeholder = v.placeholder,
            value = v.value)
        },
        fields = fields.values
          .filterIsInstance<EditText>()
          .filter { filteredFields.contains(it.id) }
          .map {
            // The embedded copies use the same mapping as the EditText branch above, including the
            // mask rewrite.
            ru.ralvodex.dallavik.domain.entities.wallet.forms.EditText(
              id = it.id,
              groupId = it.groupId,
              value = it.value,
              validationResult = it.validationResult?.toDomain(),
              isRequired = it.isRequired,
              minLength = it.minLength,
              maxLength = it.maxLength,
              nextFieldId = it.nextFieldId,
              placeholder = it.placeholder,
              hasSuggestion = it.hasSuggestion ?: false,
              hideSymbols = it.hideSymbols,
              inputType = it.inputType.mapInputType(),
              mask = it.mask?.replace(maskRegex) { match ->
                "[" + match.value.replace('N', '0').replace('X', '_') + "]"
              })
          })
    }
  }
}

/**
 * Maps every field against the group's full field map, then removes any field that is a dependant
 * in any form-wide check. The removal compares map keys with dependantFieldId, so the keys must be
 * the field ids.
 */
fun FormGroup.toDomain(
  visibilityChecks: List<ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck>
): ru.ralvodex.dallavik.domain.entities.wallet.forms.FormGroup {
  val fields = this.fields.mapValues { (_, field) -> field
    .toDomain(this.fields, visibilityChecks) }
  val dependency = visibilityChecks
    .map { it.dependantFieldId }
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.FormGroup(
    id = id,
    number = number,
    pageId = pageId,
    description = description,
    name = name,
    // dependent fields are only reachable through their radio group
    fields = fields.filterNot { (k, _) -> dependency.contains(k) })
}

/**
 * Passes the form-wide checks to every group and keeps the group map keys.
 */
fun FormPage.toDomain(
  visibilityChecks: List<ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck>
): ru.ralvodex.dallavik.domain.entities.wallet.forms.FormPage {
  val groups = groups.mapValues { it.value.toDomain(visibilityChecks) }
  return ru.ralvodex.dallavik.domain.entities.wallet.forms.FormPage(
    id = id,
    number = number,
    name = name,
    description = description,
    groups = groups,
    submitButtonText = submitButtonText
  )
}

/**
 * Keeps the snack list type and maps each item in order.
 */
fun Snacks.toDomainModel(): ru.ralvodex.dallavik.domain.entities.wallet.Snacks {
  return ru.ralvodex.dallavik.domain.entities.wallet.Snacks(type = type, items = items.map { item -> item.toDomain() })
}

/**
 * A null items list gives null banners, not an empty list. Each item is converted to the network
 * model BannerItemsNM first and then through toBanner, so every banner here goes through the same
 * path.
 */
fun BannerAccount.toDomain(): WalletBanners {
    val positionType = PositionType.getByItemName(positionType)
    val items = items?.map { item -> item.toDomain() }?.map{it.toBanner()}
    return WalletBanners(
        positionType = positionType,
        banners = items)
}

/**
 * Bridges galnedex banner items to the network model that toBanner reads, renaming the camel-case
 * color fields to the network names. style is always set to null, so these banners get whatever
 * BannerStyle.getByItemName returns for null.
 */
fun BannerItems.toDomain(): BannerItemsNM {
    return BannerItemsNM(
        id = id,
        type = type,
        style = null,
        params = params.map { param ->
            ParamsNM(
                name = param.name,
                value = param.value,
                text_color = param.textColor,
                type = param.type,
                background_color = param.backgroundColor)
        })
    }

/**
 * Maps every operation in order and copies both paging cursors unchanged.
 */
fun com.galnedex.wallet.domain.Operations.toDomain(): Operations {
    return Operations(operations = operations.map { op -> op.toDomain() }, nextCursor = nextCursor, prevCursor = prevCursor)
}

/**
 * Multiplies the timestamp by 1000, so 1700000000 becomes 1700000000000. Child and parent
 * operations are mapped as OperationItem lists, and sender, recipient, currency, type, status and
 * direction each go through their own mapper below.
 */
fun OperationElement.toDomain(): Operation {
    return Operation(
        id = id,
        timestamp = timestamp * 1000,
        operationType = type.toDomain(),
        operationStatus = status.toDomain(),
        name = name,
        imageUrl = imageUrl,
        merchant = merchant,
        from = from.toDomain(),
        to = to.toDomain(),
        amount = amount,
        currency = currency.toDomain(),
        childOperations = childOperations.map { item -> item.toDomain() },
        parentOperations = parentOperations.map { item -> item.toDomain() },
        bill = bill,
        externalLink = externalLink,
        operationMoneyFlowDirection = moneyFlowDirection.toDomain(),
        additionalImageId = additionalImageId,
        cancelDescription = cancelDescription)
    }

/**
 * Uses the same type, direction and currency mappers as a full Operation, but keeps only the
 * fields shown in a list item.
 */
fun OperationItem.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.OperationItem {
    return ru.ralvodex.dallavik.domain.entities.wallet.OperationItem(
        id = id,
        name = name,
        type = type.toDomain(),
        imageUrl = imageUrl,
        amount = amount,
        moneyFlowDirection = moneyFlowDirection.toDomain(),
        merchant = merchant,
        currency = this.currency.toDomain(),
        additionalImageId = additionalImageId)
    }

/**
 * Copies the currency id and symbol.
 */
fun com.galnedex.wallet.domain.CurrencyElement.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.CurrencyElement {
    return ru.ralvodex.dallavik.domain.entities.wallet.CurrencyElement(id = id, symbol = symbol)
}

/**
 * There is no else branch, and each source constant maps to the app constant with the same name,
 * so a new source constant stops compilation until it is mapped.
 */
fun OperationElement.MoneyFlowDirection.toDomain(): OperationMoneyFlowDirection {
    return when (this) {
        OperationElement.MoneyFlowDirection.Income -> OperationMoneyFlowDirection.Income
        OperationElement.MoneyFlowDirection.Outcome -> OperationMoneyFlowDirection.Outcome
        OperationElement.MoneyFlowDirection.Unknown -> OperationMoneyFlowDirection.Unknown
        }
    }

/**
 * Exhaustive like the direction mapper, so a new source status needs a branch here.
 */
fun OperationElement.Status.toDomain(): OperationStatus {
    return when (this) {
        OperationElement.Status.Success -> OperationStatus.Success
        OperationElement.Status.Canceled -> OperationStatus.Canceled
        OperationElement.Status.InProcess -> OperationStatus.InProcess
        OperationElement.Status.Unknown -> OperationStatus.Unknown
        }
    }

/**
 * Exhaustive like the status mapper, so a new operation type needs a branch here.
 */
fun OperationElement.OperationType.toDomain(): OperationType {
    return when (this) {
        OperationElement.OperationType.BankLink -> OperationType.BankLink
        OperationElement.OperationType.Purchase -> OperationType.Purchase
        OperationElement.OperationType.Invoice -> OperationType.Invoice
        OperationElement.OperationType.Refill -> OperationType.Refill
        OperationElement.OperationType.Refund -> OperationType.Refund
        OperationElement.OperationType.Unknown -> OperationType.Unknown
        }
    }

/**
 * Copies the name and description of an operation's sender or recipient.
 */
fun com.galnedex.wallet.domain.FromAndToElement.toDomain(): ru.ralvodex.dallavik.domain.entities.wallet.FromAndToElement {
    return ru.ralvodex.dallavik.domain.entities.wallet.FromAndToElement(name = name, description = description)
}

/**
 * A missing banner or button list stays null. The banner goes through BannerItemsNM and toBanner
 * like the other banners, while sum is always mapped.
 */
fun com.galnedex.wallet.domain.FundingInfo.toDomain(): FundingInfo {
    val banner = banner?.toDomain()?.toBanner()
    val buttons = buttons?.map { it.toDomain() }
    val sum = sum.toDomain()
    return FundingInfo(banner, buttons, sum)
}

fun com.galnedex.wallet.domain.FundingInfo.Button.toDomain(): FundingInfo.Button {
    return FundingInfo.Button(sum = sum, currency = currency)
}

/**
 * Copies the default, min and max amounts along with their currency.
 */
fun com.galnedex.wallet.domain.FundingInfo.Sum.toDomain(): FundingInfo.Sum {
    return FundingInfo.Sum(
        default = default,
        min = min,
        max = max,
        currency = currency)
    }

/**
 * Builds FAQ entries and silently drops any item whose mapping throws. A null id fails at id!!
 * before the comparison, a missing header or description fails in getTextField, and an incomplete
 * footer fails in getButton. A footer that is simply absent leaves footer null. Only the item
 * whose id equals idExpandedItem is expanded, and a null idExpandedItem expands none.
 */
fun List<FaqItem>.toDomain(idExpandedItem: Int?): List<Faq> =
    mapNotNull {
        try {
            Faq(
                id = it.id!!,
                isExpanded = it.id == idExpandedItem,
                header = it.getTextField(Param.HEADER),
                description = it.getTextField(Param.DESCRIPTION),
                footer = it.getButton(Param.FOOTER)
            )
        } catch (e: Exception) {
            // Catching Exception covers the NullPointerException from every !! above, so one
            // malformed item does not fail the whole list.
            null
        }
    }
