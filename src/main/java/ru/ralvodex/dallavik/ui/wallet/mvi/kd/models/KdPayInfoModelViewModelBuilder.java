package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A view for displaying info about certain action in wallet
 */
public interface KdPayInfoModelViewModelBuilder {
  /**
   * Every method returns the builder so calls can chain. The id overloads all set the model id
   * from keys of different shapes, and ids let the list tell models apart between builds.
   */
  KdPayInfoModelViewModelBuilder id(long id);

  /**
   * Two longs form one id, for keys made of two numbers.
   */
  KdPayInfoModelViewModelBuilder id(long id1, long id2);

  /**
   * A single text key. The annotation allows null.
   */
  KdPayInfoModelViewModelBuilder id(@Nullable CharSequence key);

  KdPayInfoModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * One or more text keys together form the id, for example a section name plus an item key.
   */
  KdPayInfoModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  /**
   * Any number of numeric keys together form the id.
   */
  KdPayInfoModelViewModelBuilder id(@Nullable Number... keys);

  /**
   * @param drawableTopRes Resource of drawable that appears on top of title if present
   */
  KdPayInfoModelViewModelBuilder drawableTop(@org.jetbrains.annotations.Nullable Integer drawableTopRes);

  /**
   * @param title Title of info block
   */
  KdPayInfoModelViewModelBuilder title(@Nullable CharSequence title);

  /**
   * @param titleStringRes Title of info block
   */
  KdPayInfoModelViewModelBuilder title(@StringRes int titleStringRes);

  /**
   * @param titlePluralRes Title of info block
   */
  KdPayInfoModelViewModelBuilder title(@StringRes int titlePluralRes, Object... objects);

  /**
   * @param titlePluralRes Title of info block
   */
  KdPayInfoModelViewModelBuilder titleQuantityRes(@PluralsRes int titlePluralRes, int quantity, Object... objects);

  /**
   * @param description Description text of info block
   */
  KdPayInfoModelViewModelBuilder description(@Nullable CharSequence description);

  /**
   * @param descriptionStringRes Description text of info block
   */
  KdPayInfoModelViewModelBuilder description(@StringRes int descriptionStringRes);

  /**
   * @param descriptionPluralRes Description text of info block
   */
  KdPayInfoModelViewModelBuilder description(@StringRes int descriptionPluralRes, Object... objects);

  /**
   * @param descriptionPluralRes Description text of info block
   */
  KdPayInfoModelViewModelBuilder descriptionQuantityRes(@PluralsRes int descriptionPluralRes, int quantity, Object... objects);

  /**
   * @param buttonText Text of button on info block
   */
  KdPayInfoModelViewModelBuilder buttonText(@Nullable CharSequence buttonText);

  /**
   * @param buttonStringRes Text of button on info block
   */
  KdPayInfoModelViewModelBuilder buttonText(@StringRes int buttonStringRes);

  /**
   * @param buttonPluralRes Text of button on info block
   */
  KdPayInfoModelViewModelBuilder buttonText(@StringRes int buttonPluralRes, Object... objects);

  /**
   * @param buttonPluralRes Text of button on info block
   */
  KdPayInfoModelViewModelBuilder buttonTextQuantityRes(@PluralsRes int buttonPluralRes, int quantity, Object... objects);

  /**
   * @param clickListener The click listener for the button. Setting a click listener is
   *                      required to make a view clickable.
   */
  KdPayInfoModelViewModelBuilder clickListener(@org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

  /**
   * @param clickListener The click listener for the button. Setting a click listener is
   *                      required to make a view clickable.
   */
  KdPayInfoModelViewModelBuilder clickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<KdPayInfoModelViewModel_, KdPayInfoModelView> clickListener);

  /**
   * @param spanSizeCallback A callback to define how many spans this item uses. The full span count
   *                         is determined by your layout manager
   */
  KdPayInfoModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Called after the model is bound to its view, before the check that the model did not change
   * during bind.
   */
  KdPayInfoModelViewModelBuilder onBind(OnModelBoundListener<KdPayInfoModelViewModel_, KdPayInfoModelView> listener);

  /**
   * Called on unbind, before the view's click listener is cleared.
   */
  KdPayInfoModelViewModelBuilder onUnbind(OnModelUnboundListener<KdPayInfoModelViewModel_, KdPayInfoModelView> listener);

  /**
   * Called before the base class handles the visibility state change.
   */
  KdPayInfoModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KdPayInfoModelViewModel_, KdPayInfoModelView> listener);

  /**
   * Called with the visible percentages and view sizes, before the base class handles them.
   */
  KdPayInfoModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<KdPayInfoModelViewModel_, KdPayInfoModelView> listener);
}
