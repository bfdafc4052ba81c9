/*
 * Gives each Epoxy model a builder function on ModelCollector, so a build block can write
 * dividerModel { ... } instead of creating and adding the model by hand. Every function creates a
 * fresh generated model, runs the caller's initializer on it through the model's builder
 * interface, then adds it to the collector. Models therefore appear in the order the calls are
 * made. Because the initializer runs completely before add, anything the model needs, such as its
 * id, must be set inside the block.
 */
package ru.ralvodex.dallavik.ui.core.items

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.blankSpaceModelView(modelInitializer: BlankSpaceModelViewModelBuilder.() -> Unit) {
    // apply returns the same model after the initializer runs, so every setter called in the block
    // lands on the instance that is added.
    add(BlankSpaceModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.checkBox(modelInitializer: CheckBoxModelBuilder.() -> Unit) {
    add(CheckBoxModel_().apply(modelInitializer))
}


fun ModelCollector.datePickerView(modelInitializer: DatePickerViewModelBuilder.() -> Unit) {
    add(DatePickerViewModel_().apply(modelInitializer))
}


fun ModelCollector.deleteAccountInfoModelView(modelInitializer: DeleteAccountInfoModelViewModelBuilder.() -> Unit) {
    add(DeleteAccountInfoModelViewModel_().apply(modelInitializer))
}


/**
 * Builds the DividerModel view defined earlier; its color, height and horizontal padding props all
 * take resource ids rather than raw values.
 */
fun ModelCollector.dividerModel(modelInitializer: DividerModelModelBuilder.() -> Unit) {
    add(DividerModelModel_().apply(modelInitializer))
}


fun ModelCollector.evaluationBanner(modelInitializer: EvaluationBannerModelBuilder.() -> Unit) {
    add(EvaluationBannerModel_().apply(modelInitializer))
}


fun ModelCollector.genderPickerView(modelInitializer: GenderPickerViewModelBuilder.() -> Unit) {
    add(GenderPickerViewModel_().apply(modelInitializer))
}


fun ModelCollector.iconText2(modelInitializer: IconText2ModelBuilder.() -> Unit) {
    add(IconText2Model_().apply(modelInitializer))
}


fun ModelCollector.inputCheckedView(modelInitializer: InputCheckedViewModelBuilder.() -> Unit) {
    add(InputCheckedViewModel_().apply(modelInitializer))
}


fun ModelCollector.inputTextView(modelInitializer: InputTextViewModelBuilder.() -> Unit) {
    add(InputTextViewModel_().apply(modelInitializer))
}


fun ModelCollector.mainScreenButtonModelView(modelInitializer: MainScreenButtonModelViewModelBuilder.() -> Unit) {
    add(MainScreenButtonModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.periodPartPicker(modelInitializer: PeriodPartPickerModelBuilder.() -> Unit) {
    add(PeriodPartPickerModel_().apply(modelInitializer))
}


fun ModelCollector.selectableModelView(modelInitializer: SelectableModelViewModelBuilder.() -> Unit) {
    add(SelectableModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.settingsButtonLoadingModelView(modelInitializer: SettingsButtonLoadingModelViewModelBuilder.() -> Unit) {
    add(SettingsButtonLoadingModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.settingsButtonModelView(modelInitializer: SettingsButtonModelViewModelBuilder.() -> Unit) {
    add(SettingsButtonModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.settingsPhoneLoadingModelView(modelInitializer: SettingsPhoneLoadingModelViewModelBuilder.() -> Unit) {
    add(SettingsPhoneLoadingModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.settingsToggleModelView(modelInitializer: SettingsToggleModelViewModelBuilder.() -> Unit) {
    add(SettingsToggleModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.silentSwitchView(modelInitializer: SilentSwitchViewModelBuilder.() -> Unit) {
    add(SilentSwitchViewModel_().apply(modelInitializer))
}


fun ModelCollector.solidButtonView(modelInitializer: SolidButtonViewModelBuilder.() -> Unit) {
    add(SolidButtonViewModel_().apply(modelInitializer))
}


fun ModelCollector.switchView(modelInitializer: SwitchViewModelBuilder.() -> Unit) {
    add(SwitchViewModel_().apply(modelInitializer))
}


fun ModelCollector.textWithTitleModelView(modelInitializer: TextWithTitleModelViewModelBuilder.() -> Unit) {
    add(TextWithTitleModelViewModel_().apply(modelInitializer))
}


fun ModelCollector.timePickerView(modelInitializer: TimePickerViewModelBuilder.() -> Unit) {
    add(TimePickerViewModel_().apply(modelInitializer))
}


/**
 * A new generated model class gets its own function here, following the same create, apply and add
 * pattern.
 */
fun ModelCollector.titleModelView(modelInitializer: TitleModelViewModelBuilder.() -> Unit) {
    add(TitleModelViewModel_().apply(modelInitializer))
}
