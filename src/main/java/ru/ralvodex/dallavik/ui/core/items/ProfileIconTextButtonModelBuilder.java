package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to set attributes for a model of type {@link ProfileIconTextButtonModel}.
 */
public interface ProfileIconTextButtonModelBuilder {

  /**
   * The id lets the list diff match this button across rebuilds. The overloads only differ in how
   * the key is formed.
   */
  ProfileIconTextButtonModelBuilder id(long id);

  ProfileIconTextButtonModelBuilder id(long id1, long id2);

  ProfileIconTextButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ProfileIconTextButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  ProfileIconTextButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2);

  ProfileIconTextButtonModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * Unlike the period picker model, this model accepts a layout resource.
   */
  ProfileIconTextButtonModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Must not be null.
   */
  ProfileIconTextButtonModelBuilder text(@NotNull String text);

  /**
   * A drawable resource id for the button icon.
   */
  ProfileIconTextButtonModelBuilder icon(@DrawableRes int icon);

  /**
   * Nullable. The no-argument callback receives nothing about which button was clicked.
   */
  ProfileIconTextButtonModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

  /**
   * Lets the button take a span size other than its default within the grid.
   */
  ProfileIconTextButtonModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /** Register a listener that will be called when this model is bound to a view.    *    * @see #onUnbind(OnModelUnboundListener)    */
  ProfileIconTextButtonModelBuilder onBind(
      OnModelBoundListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onModelBoundListener
  );

  /**     * Register a listener that will be called when this model is unbound from a view.    *    * @see #onBind(OnModelBoundListener)    */
  ProfileIconTextButtonModelBuilder onUnbind(
      OnModelUnboundListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onModelUnboundListener
  );

  /**     * Register a listener that will be called when a view attached to this model becomes partially or    * fully visible on the screen.    *    * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)    */
  ProfileIconTextButtonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onModelVisibilityChangedListener
  );

  /**     * Register a listener that will be called when a model becomes visible on the screen, or is no    * longer visible, which can be distinguished through the state passed to the callback.    *    * @see #onVisibilityChanged(OnModelVisibilityChangedListener)    */
  ProfileIconTextButtonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileIconTextButtonModel_, ProfileIconTextButtonModel.Holder> onModelVisibilityStateChangedListener
  );

}
