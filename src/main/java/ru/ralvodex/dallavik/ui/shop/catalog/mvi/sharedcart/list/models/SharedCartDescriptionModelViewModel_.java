/*
 * Creates a SharedCartDescriptionModelView in code, holds one required description string and four
 * optional lifecycle listeners, and copies the description into the view on bind. Each setter
 * calls onMutation before it stores its value. This lets Epoxy's validation catch changes made
 * after the model was added to a controller. addTo rejects the model unless description was set,
 * which bit 0 of setFields tracks. equals and hashCode use the description text but check only
 * whether each listener is present, so swapping one non-null listener for another does not make
 * the model differ.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public class SharedCartDescriptionModelViewModel_ extends EpoxyModel<SharedCartDescriptionModelView> implements GeneratedModel<SharedCartDescriptionModelView>, SharedCartDescriptionModelViewModelBuilder {
  /**
   * The four listener fields are public and can be null. equals and hashCode use only their
   * null-ness, so setting a new listener instance of the same kind leaves the model equal to its
   * previous state.
   */
  public OnModelBoundListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> onBindListener_EpoxyGeneratedModel;

  public OnModelUnboundListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> onUnbindListener_EpoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> onVisibilityStateChangedListener_EpoxyGeneratedModel;

  public OnModelVisibilityChangedListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> onVisibilityChangedListener_EpoxyGeneratedModel;

  /**
   * Bit 0 is set only by description(String) and cleared by reset. addTo reads it to enforce that
   * description was supplied.
   */
  public final BitSet setFields = new BitSet(1);

  @NotNull
  public String description;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run first. The required-field check follows, so a
    // model built with only id(1) and no description throws IllegalStateException here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SharedCartDescriptionModelViewModel_)) return false;
    // The base EpoxyModel comparison must pass before this class's own fields are checked.
    if (!super.equals(o)) return false;
    SharedCartDescriptionModelViewModel_ that = (SharedCartDescriptionModelViewModel_) o;
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    // Compares the descriptions in a null-safe way. Two models whose description fields are both
    // null still count as equal.
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent, mirroring equals. For example, with a base
    // hash of 0 and only the bind listener set, the value is 31 after this line, then 961 and
    // 29791 after the next two, before the description hash is mixed in.
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SharedCartDescriptionModelViewModel_{" +
        "description_String=" + description +
        "}" + super.toString();
  }

  @Override
  public SharedCartDescriptionModelView buildView(ViewGroup parent) {
    SharedCartDescriptionModelView v = new SharedCartDescriptionModelView(parent.getContext());
    // The view fills the parent's width and takes only the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ description(@NotNull String description) {
    // The annotation does not stop null at runtime, so this check throws IllegalArgumentException
    // before setFields or the field change. A rejected call leaves the model as it was.
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    this.setFields.set(0);
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public void handlePostBind(final SharedCartDescriptionModelView object, int position) {
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the user's bind listener, so a listener that changes this model during binding is
    // reported with this message and position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SharedCartDescriptionModelView object,
      final int position) {
    // Catches setters called between addTo and binding, because each setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SharedCartDescriptionModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in buildView rather than inflated, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SharedCartDescriptionModelViewModel_ onBind(
      OnModelBoundListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener) {
    onMutation();
    this.onBindListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ onUnbind(
      OnModelUnboundListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener) {
    onMutation();
    this.onUnbindListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ reset() {
    this.onBindListener_EpoxyGeneratedModel = null;
    this.onUnbindListener_EpoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
    this.onVisibilityChangedListener_EpoxyGeneratedModel = null;
    setFields.clear();
    // reset leaves description null with its bit cleared, so the model must receive a new
    // description before addTo accepts it again.
    this.description = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SharedCartDescriptionModelView object) {
    super.unbind(object);
    // The base unbind runs before the user's unbind listener is told.
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SharedCartDescriptionModelView object) {
    super.bind(object);
    // A full bind always pushes the description, whatever the view showed before.
    object.setDescription(description);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SharedCartDescriptionModelView object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      // The user's listener runs before the base class handles the visibility change, and the same
      // order holds for visibility state below.
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SharedCartDescriptionModelView object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SharedCartDescriptionModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final SharedCartDescriptionModelView object,
      EpoxyModel previousModel) {
    // Diff-based bind: if the previous model is another type, no field comparison is possible, so
    // this falls back to a full bind.
    if (!(previousModel instanceof SharedCartDescriptionModelViewModel_)) {
      bind(object);
      return;
    }
    SharedCartDescriptionModelViewModel_ that = (SharedCartDescriptionModelViewModel_) previousModel;
    super.bind(object);
    // The description is pushed only when it changed. For example, going from "A" to "A" skips
    // setDescription, while going from "A" to "B" calls it.
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      object.setDescription(description);
    }
  }

  @NotNull
  public String description() {
    return description;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SharedCartDescriptionModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // This class never uses a layout resource, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the grid's full span count, so in a three-span grid this item takes all 3 spans and
    // fills its row.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
