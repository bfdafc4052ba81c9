/*
 * Describes one gaming list row for Epoxy. It holds an image string, a title string, a click
 * listener and optional lifecycle and visibility callbacks, builds the GamingModelView in code,
 * and copies those values onto the view at bind time. Every setter calls onMutation first, which
 * lets Epoxy reject changes made after the model was added to a controller. equals and hashCode
 * compare the strings by value but the listeners only by whether they are set. When rebinding over
 * an earlier model of this type, only the values that differ are pushed to the view.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class GamingModelViewModel_ extends com.airbnb.epoxy.EpoxyModel<GamingModelView> implements GeneratedModel<GamingModelView>, GamingModelViewModelBuilder {
  /**
   * These callbacks are optional and null when unset. Only whether each one is set takes part in
   * equality.
   */
  public OnModelBoundListener<GamingModelViewModel_, GamingModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GamingModelViewModel_, GamingModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GamingModelViewModel_, GamingModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GamingModelViewModel_, GamingModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @Nullable
  public String image_String = null;

  @Nullable
  public String title_String = null;

  /**
   * This field holds either a listener set directly or a wrapper around a model-aware click
   * listener.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  public GamingModelViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base class adds the model, Epoxy's debug-time validation for the add runs as well.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GamingModelViewModel_)) return false;
    // The base comparison covers state held by EpoxyModel itself, such as the id, before the
    // fields declared here are compared.
    if (!super.equals(o)) return false;
    GamingModelViewModel_ that = (GamingModelViewModel_) o;
    // Listeners are compared only by presence. For example, two models with different non-null
    // bind callbacks are still equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The strings are compared by value, treating two nulls as equal.
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    // The click listener is also compared by presence only, so a fresh listener instance alone
    // does not make Epoxy see a changed row.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the hash, mirroring equals, so equal models always produce
    // equal hash codes.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GamingModelViewModel_{" +
        "image_String=" + image_String +
        ", title_String=" + title_String +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GamingModelView object,
      final int position) {
    // This check fails if the model's state was changed between being added to the controller and
    // being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GamingModelView object, int position) {
    // The bind callback runs after the view received its values. The second check then catches a
    // callback that mutates the model, and setup runs last.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public GamingModelView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, with full parent width and height that wraps
    // its content.
    GamingModelView view = new GamingModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(GamingModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener stops a recycled view from still calling this model's click handler.
    object.setClickListener(null);
  }

  @Override
  public GamingModelViewModel_ image(@org.jetbrains.annotations.Nullable String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public String image() {
    return image_String;
  }

  @Override
  public GamingModelViewModel_ title(@org.jetbrains.annotations.Nullable String title) {
    onMutation();
    this.title_String = title;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public String title() {
    return title_String;
  }

  @Override
  public GamingModelViewModel_ clickListener(
      @org.jetbrains.annotations.Nullable android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public android.view.View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public GamingModelViewModel_ clickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<GamingModelViewModel_, GamingModelView> clickListener) {
    onMutation();
    // A null listener clears the click handler. A non-null one is wrapped so it can be stored and
    // handed to the view as a plain View.OnClickListener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public GamingModelViewModel_ onBind(
      OnModelBoundListener<GamingModelViewModel_, GamingModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GamingModelViewModel_ onUnbind(
      OnModelUnboundListener<GamingModelViewModel_, GamingModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GamingModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GamingModelViewModel_, GamingModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GamingModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GamingModelViewModel_, GamingModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GamingModelView object) {
    // The user callback runs before the base class handles the same visibility change.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GamingModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GamingModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources cannot apply, because the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GamingModelViewModel_ reset() {
    // Every field declared here is cleared before the base class resets its own state. The fluent
    // return value lets a reset model be set up again in the same chain.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.image_String = null;
    this.title_String = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public GamingModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GamingModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GamingModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GamingModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GamingModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public GamingModelViewModel_ id(@androidx.annotation.Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public GamingModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GamingModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GamingModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GamingModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width of a grid. For example, with 3 spans the row gets 3 and
    // sits alone on its line.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final GamingModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so a full bind is
    // done.
    if (!(previousModel instanceof GamingModelViewModel_)) {
      bind(object);
      return;
    }
    GamingModelViewModel_ that = (GamingModelViewModel_) previousModel;
    // Only the base bind runs here. Each field is then pushed to the view only when it differs
    // from the previous model.
    super.bind(object);
    // The listener is re-set only when its presence flips. Replacing one non-null listener with
    // another leaves the view's existing listener in place.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The title is compared null-aware. For example, going from "A" to null calls setTitle(null).
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public void bind(final GamingModelView object) {
    // A full bind pushes all three values, including nulls, so a recycled view shows no leftover
    // data.
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(title_String);
    object.setImage(image_String);
  }
}
