/*
 * Runs the profile-input screen of the authentication flow as an MVI presenter. View intents and
 * model streams become ScreenAction values, and a process method reduces each one into a new
 * immutable ViewState plus an optional command for side effects such as form requests or
 * navigation. Two data sets share the state: the fixed profile fields (names, gender, birthday)
 * filled from the profile stream, and a server-described multi-page form kept in listState, whose
 * submitted values live separately in the values map. Loading the form, sending drafts on blur and
 * committing are linked through state such as formSendToCommit and the version and type copied
 * from the latest form or draft result. The top-level helpers at the end convert domain form
 * entities into screen fields and apply input masks.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import com.redmadrobot.inputmask.helper.Mask
import ru.ralvodex.dallavik.domain.entities.toLocalDate
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditTextInputType
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormPage
import ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditText
import ru.ralvodex.dallavik.domain.entities.wallet.forms.RadioGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.StatusDraft
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.ExitWayParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen.Field
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen.View
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.sparFormat2LocalDate
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * The presenter is also the ActionReceiver given to its own reducer, so each action from
 * createIntents ends up in one of the process methods below. The onboardingState taken from params
 * is what later picks the navigation call used when leaving the screen.
 */
class ProfileInputPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val model: ProfileModel,
    private val resourceReader: ResourceReader,
    private val router: Router<Route, RouteContext>,
    private val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService,
    private val params: ProfileInputKey,
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as its receiver, so reduce hands each action to the matching
     * process method overridden in this class.
     */
    private val reducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Starts the form request. The form stream's bootstrap pushes Unit here, the relay intent
     * turns it into InitDataRequest, and that action's command asks the model for the form. A
     * PublishRelay only delivers to subscribers present at the moment of accept, so the relay
     * intent must already be subscribed when the form stream's bootstrap fires.
     */
    private val relay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * initState is Loading until profileState reports, and saveState starts as neither loading,
     * content nor error. title, description and saveButton stay empty until processUpdateForm
     * fills them from the last form page; only the pass button text is read up front.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            firstNameParams = ProfileInputScreen.NameParams(null, null),
            secondNameParams = ProfileInputScreen.NameParams(null, null),
            gender = null,
            birthdayIsEditable = true,
            birthday = null,
            isAllowSend = false,
            formSendToCommit = false,
            values = emptyMap(),
            listState = null,
            saveState = LceStateGeneric(false, null, null),
            initState = LceStateGeneric.Loading(),
            error = null,
            passButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_PASS),
            title = "",
            description = "",
            saveButton = ""
        )

    /**
     * The second element of the pair is an optional command that may return a follow-up action. In
     * this class every hand-written command performs its side effect and returns null, and only
     * the ones built with actionCommand chain another action.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        reducer.reduce(previousState, action)

    /**
     * Both name intents pass through distinctUntilChanged, so repeating the same raw text yields
     * one update. profileState feeds two actions: UpdateInitLceState, where content is reduced to
     * Unit so only loading, presence and error remain, and UpdateProfile for content states only,
     * with refreshProfile attached as that stream's bootstrap. The relay intent is listed before
     * the form stream whose bootstrap feeds it, and draft results arrive through formDraft as
     * UpdateListState.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent { it.profileInputSkipIntent() }.map { ProfileInputSkip(toolbarLabelClicked = it) },
            intent { it.saveProfileIntent() }.map { SaveProfile },
            intent { it.dismissErrorIntent() }.map { DismissError },
            intent { it.updateFirstNameIntent() }
                .distinctUntilChanged()
                .map { UpdateFirstName(firstName = it) },
            intent { it.updateBirthdayIntent() }.map { UpdateBirthday(birthday = it) },
            intent { it.updateGenderIntent() }.map { UpdateGender(gender = it) },
            intent { it.onTextChanged() }.map { (fieldId, fieldIdInRadioGroup, text) ->
                TextChanged(fieldId = fieldId, text = text, fieldIdInRadioGroup = fieldIdInRadioGroup)
            },
            intent { it.onClearFocus() }.map { ClearFocus },
            intent { it.onFocusChanged() }.map { (fieldId, hasSuggestion, isFocused) ->
                FocusChanged(fieldId = fieldId, hasSuggestion = hasSuggestion, isFocused = isFocused)
            },
            intent { it.updateSecondNameIntent() }
                .distinctUntilChanged()
                .map { UpdateSecondName(secondName = it) },
            model.profileState
                .map { state ->
                    UpdateInitLceState(LceStateGeneric(state.isLoading, state.content?.let { Unit }, state.error))
                }
                .withBootstrap { model.refreshProfile() },
            model.profileState
                .filter { it.isContent }
                .map { UpdateProfile(it.asContent()) },
            Observable.just(params.onboardingState).map { UpdateOnboardingState(it) },
            model.updateProfileState().map { UpdateSaveLceState(it) },
            relay.map { InitDataRequest },
            model.form.map { it.toLceStateUi(resourceReader) }
                .map { UpdateForm(it) }
                .withBootstrap { relay.accept(Unit) },
            model.formDraft.map { it.toLceStateUi(resourceReader) }
                .map { UpdateListState(it) }
        )
    }

    /**
     * ClearFocus is accepted but leaves the state untouched and starts no command; blur handling
     * that sends drafts lives in processFocusChanged instead.
     */
    override fun processClearFocus(
        previousState: ViewState,
        action: ClearFocus
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return Pair(
            previousState,
            null
        )
    }

    /**
     * The state is unchanged. The form request runs as the command's side effect, and its result
     * comes back through model.form as UpdateForm.
     */
    override fun processInitDataRequest(
        previousState: ViewState,
        action: InitDataRequest
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return Pair(
            previousState,
            {
                // Requests the form by the fixed identifier "intro"; returning null chains no
                // further action.
                model.getForm("intro")
                null
            }
        )
    }

    /**
     * Leaving without saving: sends an exit analytics event built from the previous state, then
     * returns a command that navigates to AuthorizedTabs.
     */
    override fun processProfileInputSkip(
        previousState: ViewState,
        action: ProfileInputSkip
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Each "_added" flag is sent as the string "true" or "false". A name counts only if it is
        // neither null nor blank, while birthday and gender count whenever they are not null.
        // Example: first name "  " with a gender set gives name_added "false" and gender_added
        // "true".
        analyticsService.sendEvent(
            Event.EVENT_PROFILE_SCREEN_EXIT,
            mapOf(
                "exit_way" to if (action.toolbarLabelClicked) {
                    // exit_way is SKIP when the toolbar label triggered the skip, and ELSE for any
                    // other source of ProfileInputSkip.
                    ExitWayParamValues.SKIP.paramName
                } else {
                    ExitWayParamValues.ELSE.paramName
                },
                "name_added" to (!previousState.firstNameParams.name.isNullOrBlank()).toString(),
                "surname_added" to (!previousState.secondNameParams.name.isNullOrBlank()).toString(),
                "birth_date_added" to (!previousState.birthday.isNull()).toString(),
                "gender_added" to (!previousState.gender.isNull()).toString()
            )
        )
        // A non-zero onboardingState uses setRoot, and zero uses pushAndRemoveUntil with a
        // predicate that always returns false. Either router call returns a callable, which the
        // command invokes afterwards.
        val function = if (previousState.onboardingState != 0) {
            router.setRoot(SparRoute.AuthorizedTabs)
        } else {
            router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) {
                false
            }
        }
        return Pair(
            previousState,
            {
                function()
                null
            }
        )
    }

    /**
     * Marks the form as sent for commit, then sends the current values with the version and type
     * from listState. Without listState the version is null and the type is an empty string. An Ok
     * draft result arriving while this flag is set is what makes processUpdateListState navigate.
     */
    override fun processSaveProfile(
        previousState: ViewState,
        action: SaveProfile
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return Pair(
            previousState.copy(formSendToCommit = true),
            {
                // The command captures previousState.values; these equal the new state's values
                // because the copy changes only formSendToCommit.
                model.sendCommitForm(
                    previousState.values,
                    previousState.listState?.version,
                    previousState.listState?.type ?: ""
                )
                null
            }
        )
    }

    /**
     * Applies a draft result from model.formDraft. Content with status Ok clears field errors and
     * allows sending, while content with any other status turns the server's details into field
     * errors and blocks sending. An error state drops the whole list and shows an error; any other
     * state, such as loading, only blocks sending.
     */
    override fun processUpdateListState(
        previousState: ViewState,
        action: UpdateListState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        return when {
            state.isContent -> {
                val draft = state.asContent()
                // On Ok, every field on every page loses its error, not only fields on the current
                // page. formId and version are taken from the draft, so later draft and commit
                // calls send the draft's version. A null listState stays null.
                if (draft.status == StatusDraft.Ok) {
                    val listState = previousState.listState?.let { currentListState ->
                        currentListState.copy(
                            formId = draft.requestId,
                            version = draft.version,
                            pages = currentListState.pages.map { page ->
                                page.copy(
                                    groups = page.groups.mapValues { group ->
                                        group.value.copy(
                                            fields = group.value.fields.mapValues { entry ->
                                                when (val field = entry.value) {
                                                    is Field.RadioGroupField ->
                                                        field.copy(
                                                            fields = field.fields.map {
                                                                it.copy(
                                                                    error = null
                                                                )
                                                            }
                                                        )
                                                    is Field.TextField ->
                                                        field.copy(
                                                            error = null
                                                        )
                                                    is Field.DateField ->
                                                        field.copy(
                                                            error = null
                                                        )
                                                    else -> field
                                                }
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                    // isAllowSend becomes true here even if ValidateProfile last set it false;
                    // whichever of these actions runs last decides.
                    val newState = previousState.copy(
                        isAllowSend = true,
                        listState = listState
                    )
                    // Navigation happens only if processSaveProfile set formSendToCommit and no
                    // blur has reset it since. An Ok reply to a blur draft alone just updates the
                    // state.
                    val command: (() -> ScreenAction?)?
                    if (previousState.formSendToCommit) {
                        // The router call returns a callable that the command below invokes;
                        // unlike the skip path, this always uses setRoot regardless of
                        // onboardingState.
                        val function = router.setRoot(SparRoute.AuthorizedTabs)
                        command = {
                            function()
                            null
                        }
                    } else {
                        command = null
                    }
                    Pair(newState, command)
                } else {
                    // details lists the problems per field. fieldId is the id of the first detail,
                    // or null when details is null or empty.
                    val details = draft.details
                    val fieldId = details?.map {
                        it.fieldId
                    }?.firstOrNull()
                    // All pages are scanned, not only the current one. Each TextField and
                    // DateField takes the userMessage of the first detail carrying its id, so a
                    // field not named in details ends up with a null error. A radio field keeps
                    // its current error unless a detail names its id.
                    val listState = previousState.listState?.let { currentListState ->
                        currentListState.copy(
                            formId = draft.requestId,
                            version = draft.version,
                            pages = currentListState.pages.map { page ->
                                page.copy(
                                    groups = page.groups.mapValues { group ->
                                        group.value.copy(
                                            fields = group.value.fields.mapValues { entry ->
                                                when (val field = entry.value) {
                                                    is Field.RadioGroupField ->
                                                        field.copy(
                                                            fields = field.fields.map { radioField ->
                                                                val fieldDraft = details?.firstOrNull {
                                                                    it.fieldId == radioField.id
                                                                }
                                                                // Only a radio field named by some detail gets its
                                                                // error replaced with that detail's message; the
                                                                // others are returned unchanged.
                                                                if (fieldDraft.isNotNull()) {
                                                                    if (fieldId == radioField.id) {
                                                                        ("" + fieldId + field.id).hashCode()
                                                                        page.pageNum
                                                                    }
                                                                    radioField.copy(
                                                                        error = fieldDraft?.userMessage
                                                                    )
                                                                } else {
                                                                    radioField
                                                                }
                                                            }
                                                        )
                                                    is Field.TextField -> {
                                                        val fieldDraft = details?.firstOrNull {
                                                            it.fieldId == field.id
                                                        }
                                                        if (fieldDraft != null && fieldId == field.id) {
                                                            page.pageNum
                                                        }
                                                        // fieldDraft is null for a field without a detail,
                                                        // so this copy also clears any earlier error on it.
                                                        field.copy(
                                                            error = fieldDraft?.userMessage
                                                        )
                                                    }
                                                    is Field.DateField -> {
                                                        val fieldDraft = details?.firstOrNull {
                                                            it.fieldId == field.id
                                                        }
                                                        if (fieldDraft != null && fieldId == field.id) {
                                                            page.pageNum
                                                        }
                                                        field.copy(
                                                            error = fieldDraft?.userMessage
                                                        )
                                                    }
                                                    else -> field
                                                }
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                    // Sending stays blocked until a later draft comes back with status Ok.
                    Pair(
                        previousState.copy(
                            isAllowSend = false,
                            listState = listState
                        ),
                        null
                    )
                }
            }
            // listState is cleared and state.error is cast to String and shown under the generic
            // error title. isUpdate is true here, whereas processUpdateForm uses false for errors
            // while loading the form.
            state.isError ->
                Pair(
                    previousState.copy(
                        isAllowSend = false,
                        listState = null,
                        error = ProfileInputScreen.Error(
                            title = resourceReader.getString(R.string.error_occurred),
                            description = state.error as String,
                            isUpdate = true
                        )
                    ),
                    null
                )
            else ->
                Pair(
                    previousState.copy(
                        isAllowSend = false
                    ),
                    null
                )
        }
    }

    /**
     * Replaces saveState with an empty Content, which drops any save error it held. No navigation
     * follows, because that happens only in processUpdateSaveLceState.
     */
    override fun processDismissError(
        previousState: ViewState,
        action: DismissError
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return Pair(
            previousState
                .copy(
                    saveState = LceStateGeneric.Content(Unit)
                ),
            null
        )
    }

    /**
     * Gaining focus only clears the focused field's error on the current page. Losing focus sends
     * the whole values map as a draft with listState's version and type, resets formSendToCommit,
     * and clears the field's error only if it is a TextField. Example: blurring field 7 with
     * values {7: "abc"} sends that map, and the reply later arrives as UpdateListState.
     */
    override fun processFocusChanged(
        previousState: ViewState,
        action: FocusChanged
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        if (action.isFocused) {
            return Pair(
                previousState
                    .copy(
                        listState = previousState.listState?.mapCurrentPage { page ->
                            page.copy(
                                groups = page.groups.mapValues { group ->
                                    group.value.copy(
                                        fields = group.value.fields.mapValues { entry ->
                                            val field = entry.value
                                            // Fields are matched by id only on the current page,
                                            // through mapCurrentPage. A RadioGroupField matches by
                                            // its group id and then has the errors of all its
                                            // radio fields cleared.
                                            if (field.id == action.fieldId) {
                                                when (field) {
                                                    is Field.DateField ->
                                                        field.copy(
                                                            error = null
                                                        )
                                                    is Field.RadioGroupField ->
                                                        field.copy(
                                                            fields = field.fields.map {
                                                                it.copy(
                                                                    error = null
                                                                )
                                                            }
                                                        )
                                                    is Field.TextField ->
                                                        field.copy(
                                                            error = null
                                                        )
                                                    else -> field
                                                }
                                            } else {
                                                field
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    ),
                null
            )
        }
        // Taken from previousState; this method does not change values, so it is the same map the
        // new state carries.
        val values = previousState.values
        // The draft is sent only when listState exists; with no form loaded the command does
        // nothing and returns null.
        val command: () -> ScreenAction? = {
            previousState.listState?.let {
                model.sendDraftForm(values, it.version, it.type)
            }
            null
        }
        // Resetting formSendToCommit keeps the reply to this blur draft from navigating as if a
        // commit were pending.
        return Pair(
            previousState
                .copy(
                    formSendToCommit = false,
                    listState = previousState.listState?.mapCurrentPage { page ->
                        page.copy(
                            groups = page.groups.mapValues { group ->
                                group.value.copy(
                                    fields = group.value.fields.mapValues { entry ->
                                        val field = entry.value
                                        // Only a TextField's error is cleared on blur; other
                                        // field types keep theirs.
                                        if (field.id == action.fieldId && field is Field.TextField) {
                                            field.copy(
                                                error = null
                                            )
                                        } else {
                                            field
                                        }
                                    }
                                )
                            }
                        )
                    }
                ),
            command
        )
    }

    /**
     * Updates the edited field's display on the current page and collects submitted values in a
     * separate map. That map is merged into values, so a new entry replaces any older entry with
     * the same key. Fields on other pages are not touched. For a TextField, values keeps the text
     * as typed while the field shows it formatted through its mask.
     */
    override fun processTextChanged(
        previousState: ViewState,
        action: TextChanged
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Filled as a side effect inside the mapping lambdas below. It works because Kotlin
        // evaluates call arguments in the order written: listState is built before values =
        // previousState.values + map reads the map. Swapping those two arguments would merge an
        // empty map.
        val map = mutableMapOf<Int, String>()

        return Pair(
            previousState
                .copy(
                    listState = previousState.listState?.mapCurrentPage { page ->
                        page.copy(
                            groups = page.groups.mapValues { group ->
                                group.value.copy(
                                    fields = group.value.fields.mapValues { entry ->
                                        when (val field = entry.value) {
                                            is Field.RadioGroupField ->
                                                field.copy(
                                                    fields = field.fields.map { radio ->
                                                        when (radio.id == action.fieldIdInRadioGroup) {
                                                            // A radio is matched by fieldIdInRadioGroup, and the
                                                            // typed text becomes both its value and its masked
                                                            // valueUi.
                                                            true -> {
                                                                map[action.fieldId] = radio.value ?: ""
                                                                radio.copy(
                                                                    value = action.text,
                                                                    valueUi = action.text.withMask(radio.mask)
                                                                )
                                                            }
                                                            false -> radio
                                                        }
                                                    }
                                                )
                                            is Field.TextField ->
                                                when (field.id == action.fieldId) {
                                                    true -> {
                                                        // The unmasked text goes into values, and only the
                                                        // displayed value is masked.
                                                        map[field.id] = action.text
                                                        field.copy(
                                                            value = action.text.withMask(field.mask)
                                                        )
                                                    }
                                                    false -> field
                                                }
                                            is Field.DateField -> {
                                                when (field.id == action.fieldId) {
                                                    true -> {
                                                        // The date text is parsed with sparFormat2LocalDate.
                                                        // When parsing yields null, values keeps its
                                                        // previous entry for this field while the field
                                                        // still shows the typed text; on success, values
                                                        // stores the parsed date's toString rather than the
                                                        // typed text.
                                                        action.text.sparFormat2LocalDate()?.let {
                                                            map[field.id] = it.toString()
                                                        }
                                                        field.copy(
                                                            value = action.text
                                                        )
                                                    }
                                                    false -> {
                                                        field
                                                    }
                                                }
                                            }
                                            else -> field
                                        }
                                    }
                                )
                            }
                        )
                    },
                    values = previousState.values + map
                ),
            null
        )
    }

    /**
     * Turns a loaded form into listState. Every page is walked first to seed values with each
     * field's non-null initial value, and radio groups then add the values of their selected
     * choices. The resulting map replaces the old values entirely, and the screen starts on page
     * 1.
     */
    override fun processUpdateForm(
        previousState: ViewState,
        action: UpdateForm
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        return when {
            state.isContent -> {
                val map = mutableMapOf<Int, String>()
                val form = state.asContent()
                val pages = form.pages
                // Initial values are collected from all pages, not only the first; a field whose
                // value is null gets no entry.
                pages.values.forEach { page ->
                    page.groups.forEach { group ->
                        group.value.fields.forEach { field ->
                            field.value.value?.let { map[field.key] = it }
                        }
                    }
                }

                // pageSize comes from pageCount, not from the number of pages in the map.
                // currentPage 1 must match some page's number for the paging indicator to resolve.
                val listState = form.run {
                    ProfileInputScreen.EpoxyListState(
                        title = title,
                        pagingIndicator = ProfileInputScreen.PagingIndicator.EMPTY,
                        formId = id,
                        version = version,
                        type = type ?: "",
                        currentPage = 1,
                        pageSize = form.pageCount,
                        pages =
                            pages.map {
                                // Pages are converted in the iteration order of the form's pages
                                // map.
                                val page = it.value

                                ProfileInputScreen.PageState(
                                    pageNum = page.number,
                                    name = page.name ?: "",
                                    description = page.pageDescription,
                                    groups = page.groups.mapValues { group ->
                                        ProfileInputScreen.GroupState(
                                            id = group.value.id,
                                            number = group.value.number,
                                            pageId = group.value.pageId,
                                            title = group.value.groupTitle,
                                            description = group.value.groupDescription,
                                            fields = group.value.fields.mapValues { fields ->
                                                when (val field = fields.value) {
                                                    is EditText -> field.textField
                                                    is RadioGroup -> {
                                                        // putAll replaces existing keys, so a radio group's
                                                        // selected choices can overwrite initial values
                                                        // collected above. Example: if map already holds 5 →
                                                        // "a" and the selected choice yields 5 → "b", values
                                                        // ends with 5 → "b".
                                                        map.putAll(
                                                            field.getSelectedOperation(
                                                                form.visibilityChecks,
                                                                field.id
                                                            )
                                                        )
                                                        field.getRadioGroup(
                                                            form.visibilityChecks
                                                        )
                                                    }
                                                }
                                            }
                                        )

                                    },
                                    buttonTitle = page.submitButtonText ?: "Отправить"
                                )
                            },
                        nameHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_NAME),
                        surnameHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_SURNAME),
                        birthdayHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_BIRTHDAY),
                        genderHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_GENDER)
                    )
                }
                // The paging indicator is computed only after listState exists, because it reads
                // pages and currentPage from it. Title, description and the save caption come from
                // the last page in iteration order; with no pages, the first two are empty and the
                // caption falls back to the fixed default.
                Pair(
                    previousState
                        .copy(
                            listState = listState
                                .copy(
                                    pagingIndicator = listState.currentPagingIndicator
                                ),
                            values = map,
                            title = pages.values.lastOrNull()?.name.orEmpty(),
                            description = pages.values.lastOrNull()?.description.orEmpty(),
                            saveButton = pages.values.lastOrNull()?.submitButtonText ?: "Отправить"
                        ),
                    null
                )
            }
            // Loading clears both the list and any error shown earlier.
            state.isLoading ->
                Pair(
                    previousState.copy(
                        listState = null,
                        error = null
                    ),
                    null
                )
            // isUpdate is false here, which separates a form-loading error from the draft error
            // set in processUpdateListState.
            state.isError ->
                Pair(
                    previousState.copy(
                        listState = null,
                        error = ProfileInputScreen.Error(
                            title = resourceReader.getString(R.string.error_occurred),
                            description = state.error as String,
                            isUpdate = false
                        ),
                    ),
                    null
                )
            else ->
                Pair(previousState, null)
        }
    }

    /**
     * Copies the profile into the fixed fields, and birthday stays editable only while the profile
     * has none. When no redirect happens, the chained ValidateProfile recomputes isAllowSend from
     * the copied values.
     */
    override fun processUpdateProfile(
        previousState: ViewState,
        action: UpdateProfile
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // a profile that already has a first name leaves the screen
        val isNeedRedirect = !action.profile.firstName.isNullOrBlank()

        val state = previousState
            .copy(
                firstNameParams = previousState.firstNameParams.copy(
                    name = action.profile.firstName
                ),
                secondNameParams = previousState.secondNameParams.copy(
                    name = action.profile.secondName
                ),
                birthday = action.profile.birthday,
                birthdayIsEditable = action.profile.birthday == null,
                gender = action.profile.gender
            )
        val command: (() -> ScreenAction?)?
        if (isNeedRedirect) {
            // Always uses pushAndRemoveUntil with a never-matching predicate, whatever
            // onboardingState holds; the returned callable is invoked by the command.
            val function = router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) { false }
            command = {
                function()
                null
            }
        } else {
            command = actionCommand(ValidateProfile)
        }
        return Pair(state, command)
    }

    /**
     * Trims the input and title-cases its first character, so "  anna " becomes "Anna". The
     * field's errorText is cleared, and ValidateProfile follows to refresh isAllowSend.
     */
    override fun processUpdateFirstName(
        previousState: ViewState,
        action: UpdateFirstName
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    firstNameParams = previousState.firstNameParams.copy(
                        name = action.firstName
                            .trim()
                            .replaceFirstChar { it.titlecase() },
                        errorText = null
                    )
                ),
            actionCommand(ValidateProfile)
        )

    /**
     * Same normalisation as the first name: " smith" becomes "Smith", the error text is cleared
     * and ValidateProfile follows.
     */
    override fun processUpdateSecondName(
        previousState: ViewState,
        action: UpdateSecondName
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    secondNameParams = previousState.secondNameParams.copy(
                        name = action.secondName
                            .trim()
                            .replaceFirstChar { it.titlecase() },
                        errorText = null
                    ),
                ),
            actionCommand(ValidateProfile)
        )

    /**
     * Stores the selection and chains ValidateProfile so that isAllowSend reflects it.
     */
    override fun processUpdateGender(
        previousState: ViewState,
        action: UpdateGender
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    gender = action.gender,
                ),
            actionCommand(ValidateProfile)
        )

    /**
     * Stores the date and chains ValidateProfile; birthdayIsEditable is not changed here and is
     * set only from the loaded profile.
     */
    override fun processUpdateBirthday(
        previousState: ViewState,
        action: UpdateBirthday
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    birthday = action.birthday,
                ),
            actionCommand(ValidateProfile)
        )

    /**
     * Sending is allowed when at least one of the four fixed profile values is not null. A name
     * trimmed to an empty string is still not null and therefore counts. This overwrites
     * isAllowSend, which processUpdateListState also sets from draft results.
     */
    override fun processValidateProfile(
        previousState: ViewState,
        action: ValidateProfile
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    isAllowSend = previousState.firstNameParams.name != null ||
                            previousState.secondNameParams.name != null ||
                            previousState.gender != null ||
                            previousState.birthday != null,
                ),
            null
        )

    /**
     * The raw LCE state is converted for the UI with resource strings and stored as initState.
     */
    override fun processUpdateInitLceState(
        previousState: ViewState,
        action: UpdateInitLceState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    initState = action.initState.toLceStateUi(resourceReader)
                ),
            null
        )

    /**
     * Navigation runs only after a save reports content that is not null; loading and error states
     * only update saveState. The navigation call is chosen from onboardingState in the same way as
     * in processProfileInputSkip.
     */
    override fun processUpdateSaveLceState(
        previousState: ViewState,
        action: UpdateSaveLceState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val saveState = action.saveState.toLceStateUi(resourceReader)

        val state = previousState
            .copy(
                saveState = saveState
            )
        val command: (() -> ScreenAction?)?
        if (saveState.isContent && saveState.content != null) {
            // A non-zero onboardingState uses setRoot, and zero uses pushAndRemoveUntil with a
            // predicate that is always false; the command invokes the returned callable.
            val function = if (previousState.onboardingState != 0) {
                router.setRoot(SparRoute.AuthorizedTabs)
            } else {
                router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) {
                    false
                }
            }
            command = {
                function()
                null
            }
        } else {
            command = null
        }
        return Pair(state, command)
    }

    /**
     * onboardingState arrives once, from the navigation key at start. processProfileInputSkip and
     * processUpdateSaveLceState read it to choose between setRoot and pushAndRemoveUntil.
     */
    override fun processUpdateOnboardingState(
        previousState: ViewState,
        action: UpdateOnboardingState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState
                .copy(
                    onboardingState = action.onboardingState
                ),
            null
        )
}


/**
 * Maps each domain input type one-to-one to the screen's input type. The when is an expression
 * without else, so it must cover every EditTextInputType value to compile.
 */
internal fun EditTextInputType.toInputType() = when (this) {
  EditTextInputType.Text -> ProfileInputScreen.Field.InputType.Text
  EditTextInputType.Number -> ProfileInputScreen.Field.InputType.Number
  EditTextInputType.MultilineText -> ProfileInputScreen.Field.InputType.MultilineText
  EditTextInputType.Date -> ProfileInputScreen.Field.InputType.Date
}

// Shown only when the form has more than one page
private val ProfileInputScreen.EpoxyListState?.currentPagingIndicator: ProfileInputScreen.PagingIndicator
  get() = if (this != null && pageSize != 1) {
    // pages.first throws NoSuchElementException when no page has currentPage as its number, so
    // listState must hold such a page whenever pageSize is not 1. Example: pageSize 3 with
    // currentPage 1 gives content with page 1's name, 1 and 3, and true for the indicator.
    val page = pages.first { it.pageNum == currentPage }
    ProfileInputScreen.PagingIndicator(
      ProfileInputScreen.PagingIndicatorContent(page.name, page.pageNum, pageSize),
      true
    )
  } else {
    ProfileInputScreen.PagingIndicator.EMPTY
  }

/**
 * Reuses the group id as the Text id, so the group's description and title differ only by
 * TextType.
 */
private val FormGroup.groupDescription: ProfileInputScreen.Field.Text
  get() = ProfileInputScreen.Field.Text(id, description, ProfileInputScreen.Field.Text.TextType.Description)

private val FormGroup.groupTitle: ProfileInputScreen.Field.Text
  get() = ProfileInputScreen.Field.Text(id, name, ProfileInputScreen.Field.Text.TextType.Title)

/**
 * The page's description Text carries the page id and the Description type.
 */
private val FormPage.pageDescription: ProfileInputScreen.Field.Text
  get() = ProfileInputScreen.Field.Text(id, description, ProfileInputScreen.Field.Text.TextType.Description)

/**
 * Builds one RadioField per choice. A choice whose value matches a visibility check that points at
 * a field of this group takes that dependent field's id, value, mask, input type, length limit and
 * validation message, while keeping the button's id, placeholder and selection. Any other choice
 * becomes a plain radio keyed by the button id, with the button's value and the group's
 * isRequired. Checks are looked up in the form-wide list by value alone, so the first check with
 * an equal value wins.
 */
private fun RadioGroup.getRadioGroup(visibilityChecks: List<VisibilityCheck>): ProfileInputScreen.Field.RadioGroupField {
  return ProfileInputScreen.Field.RadioGroupField(
    id,
    placeholder,
    value,
    isRequired,
    choices.map { (_, button) ->
      // A choice may reveal a dependent text field
      val check = visibilityChecks.firstOrNull { it.value == button.value }
      // When check is null, the predicate fails for every field, so field is null as well.
      val field = fields.firstOrNull { check != null && check.dependantFieldId == it.id }
      if (check != null && field != null) {
        ProfileInputScreen.Field.RadioField(
          field.id,
          button.placeholder,
          field.value,
          field.isRequired,
          field.value?.withMask(field.mask),
          field.inputType.toInputType(),
          button.id,
          check.value,
          field.hasSuggestion,
          emptyList(),
          button.selected,
          button.placeholder,
          null,
          field.nextFieldId,
          field.maxLength ?: 0,
          field.mask,
          field.validationResult?.errorMessage
        )
      } else {
        // Here field is always null: either check was null, which forces field to null, or no
        // field matched. So the value from field is null and hasSuggestion is false, and a check
        // naming a field outside this group also ends here.
        ProfileInputScreen.Field.RadioField(
          button.id,
          button.placeholder,
          button.value,
          isRequired,
          field?.value,
          null,
          button.id,
          null,
          field?.hasSuggestion == true,
          emptyList(),
          button.selected,
          button.placeholder,
          null,
          null,
          null,
          null
        )
      }
    }
  )
}

/**
 * Computes the values contributed by a group's selected choices, keyed by the group id and, for a
 * choice that reveals a dependent field, also by that field's id. Blank entries are dropped only
 * in the dependent case. Example: group 5's selected choice matches a check with value "x"
 * revealing field 9, whose value is null, so the result is {5: "x"} and the empty entry for 9 is
 * filtered out.
 */
private fun RadioGroup.getSelectedOperation(visibilityChecks: List<VisibilityCheck>, fieldId: Int): Map<Int, String> {
  // Results of several selected choices are merged in choice order, so a later choice overwrites
  // the group id entry of an earlier one.
  val result = LinkedHashMap<Int, String>()
  choices.filterValues { it.selected }.forEach { (_, button) ->
    val check = visibilityChecks.firstOrNull { it.value == button.value }
    val field = fields.firstOrNull { check != null && check.dependantFieldId == it.id }
    val operation = if (check != null && field != null) {
      mapOf(fieldId to check.value, field.id to (field.value ?: "")).filterValues { it.isNotBlank() }
    } else {
      mapOf(fieldId to button.value)
    }
    result.putAll(operation)
  }
  return result
}

/**
 * Text, number and multiline input become a TextField, and date input becomes a DateField. A null
 * minimum or maximum length becomes 0, and the initial value is shown through the mask. A date
 * value is converted to a local date and reformatted for display.
 */
private val EditText.textField: ProfileInputScreen.Field
  get() = when (inputType) {
    EditTextInputType.Text,
    EditTextInputType.Number,
    EditTextInputType.MultilineText -> ProfileInputScreen.Field.TextField(
      id,
      placeholder,
      value?.withMask(mask),
      isRequired,
      inputType.toInputType(),
      minLength ?: 0,
      maxLength ?: 0,
      hasSuggestion,
      immutable,
      emptyList(),
      null,
      nextFieldId,
      validationResult?.errorMessage,
      mask
    )
    EditTextInputType.Date -> ProfileInputScreen.Field.DateField(
      id,
      placeholder,
      value?.toLocalDate().formatAsSimpleLongDate(),
      isRequired,
      inputType.toInputType(),
      validationResult?.errorMessage
    )
  }

/**
 * Applies transform only to pages whose pageNum equals currentPage and keeps the others as they
 * are. If no page matches, nothing changes; if several share that number, all of them are
 * transformed.
 */
private fun ProfileInputScreen.EpoxyListState.mapCurrentPage(
  transform: (ProfileInputScreen.PageState) -> ProfileInputScreen.PageState
): ProfileInputScreen.EpoxyListState {
  return copy(pages = pages.map { if (currentPage == it.pageNum) transform(it) else it })
}

/**
 * A null mask leaves the text unchanged; otherwise the text is formatted with the input-mask
 * library's Mask built from that pattern.
 */
private fun String.withMask(mask: String?): String {
  return if (mask != null) Mask(mask).getFormattedString(this) else this
}
