package ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.model;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface to define the inputs to a model
 */
public interface SettingsPhoneModelViewModelBuilder {

  /**
   * set the value for the attribute of the model
   *
   * @param phone Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder phone(@NotNull String phone);

  /**
   * set the value for the attribute of the model
   *
   * @param hint Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder hint(@Nullable CharSequence hint);

  /**
   * set the value for the attribute of the model
   *
   * @param hintStringRes Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder hint(@StringRes int hintStringRes);

  /**
   * set the value for the attribute of the model
   *
   * @param hintStringRes    Value to set for the attribute
   * @param hintFormatArgs   Value to set for the attribute
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder hint(@StringRes int hintStringRes,
      Object... hintFormatArgs);

  /**
   * set the value for the attribute of the model
   *
   * @param hintQuantityRes  Value to set for the attribute
   * @param quantity         Value to set for the attribute
   * @param hintFormatArgs   Value to set for the attribute
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder hintQuantityRes(@PluralsRes int hintQuantityRes,
      int quantity, Object... hintFormatArgs);

  /**
   * set the value for the attribute of the model
   *
   * @param listener Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder onBind(
      OnModelBoundListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener);

  /**
   * set the value for the attribute of the model
   *
   * @param listener Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener);

  /**
   * set the value for the attribute of the model
   *
   * @param listener Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener);

  /**
   * set the value for the attribute of the model
   *
   * @param listener Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPhoneModelViewModel_, SettingsPhoneModelView> listener);

  /**
   * set the value for the attribute of the model
   *
   * @param callback Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * set the value for the model ID
   *
   * @param id Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder id(long id);

  /**
   * set the value for the model ID
   *
   * @param key1 Value to set
   * @param key2 Additional value to include in the model ID value
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder id(long key1, long key2);

  /**
   * set the value for the model ID
   *
   * @param id Value to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder id(@Nullable CharSequence id);

  /**
   * set the value for the model ID
   *
   * @param key1 Value to set
   * @param key2 Additional values to include in the model ID value
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  /**
   * set the value for the model ID
   *
   * @param key1 Value to set
   * @param key2 Additional value to include in the model ID value
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder id(@Nullable CharSequence key1, long key2);

  /**
   * set the value for the model ID
   *
   * @param ids Values to set
   * @return The builder to continue building the model relationship
   */
  SettingsPhoneModelViewModelBuilder id(@Nullable Number... ids);
}
