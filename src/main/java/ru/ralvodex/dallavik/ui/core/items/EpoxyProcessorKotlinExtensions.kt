/*
 * Adds each list item type to an Epoxy ModelCollector through a builder-style call. Every function
 * creates a fresh model of the matching underscore class, runs the caller's lambda on it to set
 * its properties, and passes it to add. Because the lambda runs before add, any id and props set
 * inside it are already in place when the collector receives the model. Each call adds exactly one
 * model, so calling a function twice adds two separate models.
 */
package ru.ralvodex.dallavik.ui.core.items

import com.airbnb.epoxy.ModelCollector

/**
 * For example, aboutApp { id("about") } creates one AboutAppModel_, sets its id inside the lambda
 * and then adds that configured model.
 */
fun ModelCollector.aboutApp(modelInitializer: AboutAppModelBuilder.() -> Unit) {
    add(AboutAppModel_().apply(modelInitializer))
}

fun ModelCollector.divider1(modelInitializer: Divider1ModelBuilder.() -> Unit) {
    add(Divider1Model_().apply(modelInitializer))
}

fun ModelCollector.divider1ModelGray10(modelInitializer: Divider1ModelGray10Builder.() -> Unit) {
    add(Divider1ModelGray10_().apply(modelInitializer))
}

fun ModelCollector.divider1ModelSecondaryColor(modelInitializer: Divider1ModelSecondaryColorBuilder.() -> Unit) {
    add(Divider1ModelSecondaryColor_().apply(modelInitializer))
}

fun ModelCollector.divider4(modelInitializer: Divider4ModelBuilder.() -> Unit) {
    add(Divider4Model_().apply(modelInitializer))
}

fun ModelCollector.divider8(modelInitializer: Divider8ModelBuilder.() -> Unit) {
    add(Divider8Model_().apply(modelInitializer))
}

fun ModelCollector.iconText(modelInitializer: IconTextModelBuilder.() -> Unit) {
    add(IconTextModel_().apply(modelInitializer))
}

fun ModelCollector.kodeWithLove(modelInitializer: KodeWithLoveModelBuilder.() -> Unit) {
    add(KodeWithLoveModel_().apply(modelInitializer))
}

fun ModelCollector.lineDivider(modelInitializer: LineDividerModelBuilder.() -> Unit) {
    add(LineDividerModel_().apply(modelInitializer))
}

fun ModelCollector.profileIconTextButton(modelInitializer: ProfileIconTextButtonModelBuilder.() -> Unit) {
    add(ProfileIconTextButtonModel_().apply(modelInitializer))
}

fun ModelCollector.space16(modelInitializer: Space16ModelBuilder.() -> Unit) {
    add(Space16Model_().apply(modelInitializer))
}

fun ModelCollector.thickDivider(modelInitializer: ThickDividerModelBuilder.() -> Unit) {
    add(ThickDividerModel_().apply(modelInitializer))
}

fun ModelCollector.thinDivider(modelInitializer: ThinDividerModelBuilder.() -> Unit) {
    add(ThinDividerModel_().apply(modelInitializer))
}

fun ModelCollector.title(modelInitializer: TitleModelBuilder.() -> Unit) {
    add(TitleModel_().apply(modelInitializer))
}
