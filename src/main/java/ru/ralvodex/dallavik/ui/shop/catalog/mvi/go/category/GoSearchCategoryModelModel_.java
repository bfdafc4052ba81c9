/*
 * Describes one category row for an Epoxy list: it stores a name, a parent and a click listener,
 * creates the GoSearchCategoryModel view in code, and copies those values onto the view when Epoxy
 * binds it. Setters call onMutation before changing a field, and name(String) also records in
 * setFlags that a name was given, so addTo can refuse a model without one. equals and hashCode
 * compare name and parent by value but compare listeners only by whether they are set, so a fresh
 * lambda alone does not make a row look changed. bind with a previous model pushes only the fields
 * that differ, while unbind and reset clear state for reuse.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoSearchCategoryModelModel_ extends EpoxyModel<GoSearchCategoryModel> implements GeneratedModel<GoSearchCategoryModel>, GoSearchCategoryModelModelBuilder {
  public OnModelBoundListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> boundListener;
  public OnModelUnboundListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> unboundListener;
  public OnModelVisibilityStateChangedListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> visibilityStateListener;
  public OnModelVisibilityChangedListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> visibilityListener;
  /**
   * Bit 0 is set by name(String) and read by addTo; reset clears it.
   */
  public final BitSet setFlags = new BitSet(3);

  @NotNull
  public String name;

  @Nullable
  public String parent;

  @Nullable
  public View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The name check runs after the model has been passed to the controller, so a missing name
    // surfaces as an exception during the controller's build.
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GoSearchCategoryModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoSearchCategoryModelModel_ that = (GoSearchCategoryModelModel_) o;
    // Listeners are compared only by whether each is null, so two models whose click listeners are
    // different non-null objects still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Example: if both models are named "Milk" with a null parent and each has some non-null click
    // listener, every check passes and equals returns true.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (parent != null ? !parent.equals(that.parent) : that.parent != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, while name and parent add their string hash, and
    // each step multiplies the running result by 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (parent != null ? parent.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoSearchCategoryModelModel_{"
        + "name_String=" + name
        + ", parent_String=" + parent
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GoSearchCategoryModel buildView(ViewGroup parent) {
    // The view is built in code instead of inflated, which is why getDefaultLayout and layout(int)
    // throw.
    GoSearchCategoryModel goSearchCategoryModel = new GoSearchCategoryModel(parent.getContext());
    // The row takes the full width of the parent and a height sized to its content;
    // MarginLayoutParams leaves room for margins to be set later.
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
       ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    goSearchCategoryModel.setLayoutParams(layoutParams);
    return goSearchCategoryModel;
  }

  @Override
  public void handlePostBind(GoSearchCategoryModel object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes this model during
    // binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoSearchCategoryModel object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoSearchCategoryModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the first argument, which Epoxy supplies as the grid's total span count, so the row
    // spans the whole width in a grid layout.
    return spanCount;
  }

  /**
   * Unsupported for GoSearchCategoryModel. Layout is handled programmatically.
   */
  @Override
  public GoSearchCategoryModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public GoSearchCategoryModelModel_ name(@NotNull String name) {
    // Null is rejected explicitly, since the annotation alone does not stop a caller from passing
    // it.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    // The flag is set and onMutation is called before the field changes, giving Epoxy a chance to
    // flag changes made after the model was added.
    setFlags.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return name;
  }

  @Override
  public GoSearchCategoryModelModel_ onBind(OnModelBoundListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ onUnbind(OnModelUnboundListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoSearchCategoryModel object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The model's own listener runs before the base class handling.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoSearchCategoryModel object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public GoSearchCategoryModelModel_ parent(@Nullable String parent) {
    onMutation();
    this.parent = parent;
    return this;
  }

  @Nullable
  public String parent() {
    return parent;
  }

  public GoSearchCategoryModelModel_ clickListener(
      @Nullable OnModelClickListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware listener is wrapped so the view
    // can take it as a plain View.OnClickListener.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public GoSearchCategoryModelModel_ clickListener(@Nullable View.OnClickListener listener) {
    onMutation();
    this.clickListener = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public GoSearchCategoryModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void unbind(GoSearchCategoryModel object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // The view's click listener is cleared so a recycled view does not keep a handler from this
    // model.
    object.setClickListener(null);
  }

  @Override
  public GoSearchCategoryModelModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // Clearing the flags means name must be set again before the model can be added.
    setFlags.clear();
    name = null;
    parent = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GoSearchCategoryModelModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(GoSearchCategoryModel object) {
    super.bind(object);
    // A full bind copies all three values to the view, in the order name, click listener, parent.
    object.setName(name);
    object.setClickListener(clickListener);
    object.setParent(parent);
  }

  @Override
  public void bind(GoSearchCategoryModel object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so every value is
    // set.
    if (!(previousModel instanceof GoSearchCategoryModelModel_)) {
      bind(object);
      return;
    }
    GoSearchCategoryModelModel_ that = (GoSearchCategoryModelModel_) previousModel;
    super.bind(object);
    // Example: if the previous name is "Dairy" and the new name is "Milk", with the same parent
    // and both listeners non-null, only setName runs.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    // The click listener is passed again only when it goes from null to set or back, matching how
    // equals treats it.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (parent != null ? !parent.equals(that.parent) : that.parent != null) {
      object.setParent(parent);
    }
  }

  @Override
  public int getViewType() {
    // Every model of this class reports view type 0 instead of a default derived from a layout
    // resource, which this model does not have.
    return 0;
  }
}
