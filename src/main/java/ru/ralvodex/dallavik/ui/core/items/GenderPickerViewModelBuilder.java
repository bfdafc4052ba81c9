/*
 * Declares the chainable setters for a gender picker list model. Each setter returns the builder,
 * so hint, genders, initialGender, the listeners and an id can be strung together in one
 * expression.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to set attributes on {@link GenderPickerViewModel_}
 */
public interface GenderPickerViewModelBuilder {

  /**
   * Takes a string resource id, whereas hint takes the text itself as a non-null String.
   */
  GenderPickerViewModelBuilder hintRes(@StringRes int hint);

  GenderPickerViewModelBuilder hint(@NotNull String hint);

  /**
   * Both the list of genders and the initial gender may be null according to their annotations.
   */
  GenderPickerViewModelBuilder genders(@Nullable List<String> genders);

  GenderPickerViewModelBuilder onClickListener(
      @Nullable Function1<? super Unit, Unit> onClickListener);

  GenderPickerViewModelBuilder initialGender(@Nullable String initialGender);

  /**
   * There are two separate change listeners, each taking a String and returning Unit. Either one
   * may be null.
   */
  GenderPickerViewModelBuilder genderChangeListener(
      @Nullable Function1<? super String, Unit> genderChangeListener);

  GenderPickerViewModelBuilder genderStringChangeListener(
      @Nullable Function1<? super String, Unit> genderStringChangeListener);

  GenderPickerViewModelBuilder error(@Nullable String error);

  /**
   * The id overloads take numbers, char sequence keys or a mix of both to give the model its
   * identity.
   */
  GenderPickerViewModelBuilder id(long id);

  GenderPickerViewModelBuilder id(long id1, long id2);

  GenderPickerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  GenderPickerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  GenderPickerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  GenderPickerViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  GenderPickerViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The lifecycle listeners are typed to GenderPickerViewModel_ and GenderPickerView, so their
   * callbacks receive that model and that view.
   */
  GenderPickerViewModelBuilder onBind(
      OnModelBoundListener<GenderPickerViewModel_, GenderPickerView> onModelBoundListener);

  GenderPickerViewModelBuilder onUnbind(
      OnModelUnboundListener<GenderPickerViewModel_, GenderPickerView> onModelUnboundListener);

  GenderPickerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenderPickerViewModel_, GenderPickerView> onModelVisibilityStateChangedListener);

  GenderPickerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenderPickerViewModel_, GenderPickerView> onModelVisibilityChangedListener);
}
