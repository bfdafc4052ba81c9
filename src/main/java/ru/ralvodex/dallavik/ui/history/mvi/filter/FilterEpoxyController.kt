/*
 * Builds the filter screen's rows from FilterEpoxyData and sends each user change back through a
 * shared relay as a pair of a code and a payload. buildModels adds a title. For each filter it
 * then adds either a switch, followed by optional start and end date pickers when the key is
 * "custom_period", or a checkbox. Every listener emits a copy of the filter under code 3. The
 * public methods narrow the relay to one code each; codes 4, 5 and 6 are read here but not emitted
 * by this class.
 */
package ru.ralvodex.dallavik.ui.history.mvi.filter

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.json.JSONObject
import org.threeten.bp.LocalDate
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.ui.core.items.CheckBoxModel_
import ru.ralvodex.dallavik.ui.core.items.PeriodPartPickerModel_
import ru.ralvodex.dallavik.ui.core.items.SilentSwitchViewModel_
import ru.ralvodex.dallavik.ui.core.items.TitleModel_
import ru.ralvodex.dallavik.ui.history.mvi.R

/**
 * The relay is passed in from outside, so other code can emit into it as well. The Int in each
 * pair decides which of the observables below receives the payload.
 */
class FilterEpoxyController(private val eventRelay: PublishRelay<Pair<Int, Any>>) :
    TypedEpoxyController<FilterScreen.FilterEpoxyData>() {

    override fun buildModels(data: FilterScreen.FilterEpoxyData) {
        add(
            TitleModel_()
                .id("period_title")
                .textString(data.filterPeriod)
        )
        // The index i becomes part of each checkbox id, which keeps ids unique even when two
        // filters share a key.
        data
            .filters
            .forEachIndexed { i, filter ->
                if (filter.key == "custom_period") {
                    // Toggling the switch emits a copy with the new isSelected value. When the
                    // list is next built from that state, the date pickers below appear or
                    // disappear.
                    add(
                        SilentSwitchViewModel_()
                            .id("choose_period")
                            .title(R.string.filter_controller_choose_period)
                            .checked(filter.isSelected)
                            .changeListener {
                                eventRelay.accept(3 to filter.copy(isSelected = it))
                            }
                    )
                    if (filter.isSelected) {
                        // Initial dates keep only the date part of the stored date-time value
                        add(
                            PeriodPartPickerModel_()
                                .id("period_start")
                                .tag("period_start")
                                .title(R.string.filter_controller_start)
                                .defaultDate(LocalDate.now())
                                .initialDate(LocalDate.parse(
                                    filter.value?.first()?.get("value").toString().takeWhile { it != 'T' }))
                                .dateChangeListener { date ->
                                    val mappedValue: List<JSONObject>? = filter.value?.map {
                                        // JSONObject.put changes the existing object and returns
                                        // it. The mapped list therefore holds the same objects as
                                        // filter.value, with only the "date_from" entry set to the
                                        // picked date in ISO form, e.g. 2020-05-01.
                                        if (it.get("name") == "date_from") it.put("value",
                                            date.toString()) else it
                                    }
                                    eventRelay.accept(3 to filter.copy(value = mappedValue))
                                }
                        )
                        // This picker takes its initial date from the second entry by position.
                        // Its listener, however, finds the entry to update by the name "date_to".
                        add(
                            PeriodPartPickerModel_()
                                .id("period_end")
                                .tag("period_end")
                                .title(R.string.filter_controller_end)
                                .defaultDate(LocalDate.now())
                                .initialDate(LocalDate.parse(
                                    filter.value?.get(1)?.get("value").toString().takeWhile { it != 'T' }))
                                .dateChangeListener { date ->
                                    val mappedValue: List<JSONObject>? = filter.value?.map {
                                        if (it.get("name") == "date_to") it.put("value",
                                            date.toString()) else it
                                    }
                                    eventRelay.accept(3 to filter.copy(value = mappedValue))
                                }
                        )
                    }
                } else {
                    // Every filter other than the custom period becomes a checkbox that emits a
                    // copy with the toggled isSelected value.
                    add(
                        CheckBoxModel_()
                            .id(filter.key + "_" + i)
                            .title(filter.name)
                            .checkedSilent(filter.isSelected)
                            .changeListener { eventRelay.accept(3 to filter.copy(isSelected = it)) }
                    )
                }
            }
    }

    /**
     * Code 3 carries the filter copies emitted by every listener above; here they are declared as
     * FiltersModel.
     */
    fun periodChanges(): Observable<FiltersModel> = eventRelay.filterEvents(3)
    fun concretePeriodStartChanges(): Observable<LocalDate> = eventRelay.filterEvents(5)
    fun concretePeriodEndChanges(): Observable<LocalDate> = eventRelay.filterEvents(6)
    fun checkedPartnersChanges(): Observable<Set<String>> = eventRelay.filterEvents(4)

    private var checkedPartners: Set<String> = emptySet()
}
