package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

/**
 * Setters return the builder so calls can be chained. Of the attributes, hint and defaultDate must
 * be set: DatePickerViewModel_.addTo throws IllegalStateException when either is missing.
 */
public interface DatePickerViewModelBuilder {

    /**
     * Every id overload sets the id the controller uses to match this model across rebuilds.
     * Models in one controller need distinct ids.
     */
    DatePickerViewModelBuilder id(long id);

    DatePickerViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

    /**
     * Any number of Number parts may be given, and the whole array may be null.
     */
    DatePickerViewModelBuilder id(@androidx.annotation.Nullable Number... id);

    DatePickerViewModelBuilder id(long id1, long id2);

    /**
     * Combines a text part with a numeric part, for ids that repeat a text key per item.
     */
    DatePickerViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

    /**
     * Combines one text part with any number of further text parts, each of which may be null.
     */
    DatePickerViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1,
            @androidx.annotation.Nullable CharSequence... id2);

    /**
     * @param initialDate The default value is {@code null}.
     */
    DatePickerViewModelBuilder initialDate(@Nullable LocalDate initialDate);

    /**
     * @param defaultDate This value is required.
     */
    DatePickerViewModelBuilder defaultDate(@NotNull LocalDate defaultDate);

    /**
     * @param cancelable The default value is {@code false}.
     */
    DatePickerViewModelBuilder cancelable(boolean cancelable);

    /**
     * @param error The default value is {@code null}.
     */
    DatePickerViewModelBuilder error(@Nullable String error);

    /**
     * @param hintRes The default value is {@code 0}.
     */
    DatePickerViewModelBuilder hintRes(@StringRes int hintRes);

    /**
     * @param hint This value is required.
     */
    DatePickerViewModelBuilder hint(@NotNull String hint);

    /**
     * @param editable The default value is {@code false}.
     */
    DatePickerViewModelBuilder editable(boolean editable);

    /**
     * Callback to be invoked when the date is changed
     *
     * @param dateChangeListener The default value is {@code null}.
     */
    DatePickerViewModelBuilder dateChangeListener(@Nullable Function1<? super LocalDate, Unit> dateChangeListener);

    /**
     * @param onClickListener_func The default value is {@code null}.
     */
    DatePickerViewModelBuilder onClickListener(
            @Nullable Function1<? super Unit, Unit> onClickListener_func);

    /**
     * Set a hook that will be called when this model is bound to a view.<br>
     */
    DatePickerViewModelBuilder onBind(
            OnModelBoundListener<DatePickerViewModel_, DatePickerView> listener);

    /**
     * Set a hook that will be called when this model is unbound from a view.<br>
     */
    DatePickerViewModelBuilder onUnbind(
            OnModelUnboundListener<DatePickerViewModel_, DatePickerView> listener);

    /**
     * Set a hook that will be called whenever the visibility state of the bound view changes.<br>
     * <p>
     * To get details on whether the view has entered or left the screen, see {@linkplain
     * #onVisibilityChanged(OnModelVisibilityChangedListener)}
     */
    DatePickerViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DatePickerViewModel_, DatePickerView> listener);

    /**
     * Set a hook that will be called whenever the widget percent visible in the root recyclerview
     * changes.<br>
     */
    DatePickerViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DatePickerViewModel_, DatePickerView> listener);

    /**
     * @param spanSizeOverride a {@link EpoxyModel.SpanSizeOverrideCallback} to determine the span size of the
     *                         model
     */
    DatePickerViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
