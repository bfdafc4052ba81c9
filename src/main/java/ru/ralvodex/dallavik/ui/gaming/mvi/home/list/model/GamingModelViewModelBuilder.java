/*
 * Declares the chainable setters for the Epoxy model that shows one gaming list item. They cover
 * its identity keys, image and title strings, click listener, bind, unbind and visibility
 * callbacks, and grid span override. Each method returns the builder, so a caller can configure a
 * model in a single chained expression. GamingModelViewModel_ implements the interface, stores
 * each value in a field and applies it to the item view when Epoxy binds it.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface GamingModelViewModelBuilder {
  /**
   * @param key the attribute to add to the key used to uniquely identify this model within Epoxy
   * @param value model value to build hash
   */
  GamingModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

  /**
   * @param key the attribute to add to the key used to uniquely identify this model within Epoxy
   */
  GamingModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... other);

  /**
   * The id overloads set the key Epoxy uses to match this item with the same item in the next
   * build of the list. Two items given the same key would be treated as one.
   */
  GamingModelViewModelBuilder id(long id);

  GamingModelViewModelBuilder id(long id1, long id2);

  GamingModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  GamingModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The image value is passed through as a string to the item view when the model is bound.
   */
  GamingModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

  GamingModelViewModelBuilder title(@org.jetbrains.annotations.Nullable String title);

  /**
   * This click overload receives the model and its view when the item is tapped. The
   * implementation wraps it into a plain View.OnClickListener.
   */
  GamingModelViewModelBuilder clickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<GamingModelViewModel_, GamingModelView> clickListener);

  GamingModelViewModelBuilder clickListener(
      @org.jetbrains.annotations.Nullable android.view.View.OnClickListener clickListener);

  /**
   * The bind and unbind callbacks let a caller run code when this item is attached to or detached
   * from a view.
   */
  GamingModelViewModelBuilder onBind(
      OnModelBoundListener<GamingModelViewModel_, GamingModelView> onModelBoundListener);

  GamingModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GamingModelViewModel_, GamingModelView> onModelUnboundListener);

  /**
   * The visibility callbacks are forwarded only when set, and only while Epoxy reports visibility
   * for the item.
   */
  GamingModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GamingModelViewModel_, GamingModelView> onModelVisibilityStateChangedListener);

  GamingModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GamingModelViewModel_, GamingModelView> onModelVisibilityChangedListener);

  /**
   * A non-null callback can replace the default span size this model reports in a grid layout.
   */
  GamingModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
