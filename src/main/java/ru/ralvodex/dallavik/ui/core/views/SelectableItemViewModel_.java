/*
 * Describes one full-width list row backed by SelectableItemView, built in code, which carries a
 * required title, an optional description, a nullable selected flag and a click listener. Setters
 * store values and return the model for chaining, each write guarded by onMutation, and title also
 * marks bit 0 of assignedFlags. addTo refuses a model whose title was never set, so that flag must
 * be set before the model is added; reset clears it again. The one-argument bind copies all four
 * values into the view, the two-argument bind copies only those that differ from the previous
 * model, and unbind clears the click listener.
 */
package ru.ralvodex.dallavik.ui.core.views;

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

public class SelectableItemViewModel_ extends EpoxyModel<SelectableItemView> implements GeneratedModel<SelectableItemView>, SelectableItemViewModelBuilder {
  /**
   * Tracks which required attributes have been set. Bit 0 is set by title and checked in addTo,
   * and reset clears every bit.
   */
  public final BitSet assignedFlags = new BitSet(4);

  public OnModelBoundListener<SelectableItemViewModel_, SelectableItemView> onBindListener;

  public OnModelUnboundListener<SelectableItemViewModel_, SelectableItemView> onUnbindListener;

  public OnModelVisibilityStateChangedListener<SelectableItemViewModel_, SelectableItemView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<SelectableItemViewModel_, SelectableItemView> onVisibilityChangedListener;

  @NotNull
  public String title;

  @Nullable
  public String description = null;

  @Nullable
  public Boolean selected = null;

  @Nullable
  public View.OnClickListener clickListener = null;


  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is already attached to the controller. A model missing its
    // title, such as a row built with only description("x"), fails here with
    // IllegalStateException.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof SelectableItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    // Listeners count only by whether they are set, while title, description and selected are
    // compared by value.
    SelectableItemViewModel_ that = (SelectableItemViewModel_) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (selected != null ? !selected.equals(that.selected) : that.selected != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: listeners add 1 or 0 while the three values add their own hashes, so a new
    // listener object of the same kind leaves the hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (selected != null ? selected.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the four view attributes; the bind, unbind and visibility listeners are left out.
    return "SelectableItemViewModel_{"
        + "title_String=" + title
        + ", description_String=" + description
        + ", selected_Boolean=" + selected
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // No layout id exists to serve as the view type, so every instance reports 0.
    return 0;
  }

  @Override
  public SelectableItemView buildView(ViewGroup parent) {
    // Built from the parent's context with full width and wrapped height, and it accepts margins
    // through MarginLayoutParams.
    SelectableItemView v_ = new SelectableItemView(parent.getContext());
    v_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v_;
  }

  @Override
  public void handlePostBind(final SelectableItemView object, int position) {
    // The bind listener runs before the check, so any change it makes to the model is reported.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectableItemView object,
      final int position) {

    // Fails if the model was altered after being added to the controller and before this bind
    // began.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SelectableItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SelectableItemViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectableItemViewModel_ onBind(
      OnModelBoundListener<SelectableItemViewModel_, SelectableItemView> listener) {
    // onMutation comes before each write, so edits to a model already added to a controller are
    // caught.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public SelectableItemViewModel_ onUnbind(
      OnModelUnboundListener<SelectableItemViewModel_, SelectableItemView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public SelectableItemViewModel_ reset() {
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    // Clearing the flags means title must be set again before this model can be added.
    this.assignedFlags.clear();
    this.title = null;
    this.description = null;
    this.selected = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public SelectableItemViewModel_ selected(@Nullable Boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  @Nullable
  public Boolean selected() {
    return selected;
  }

  @Override
  public SelectableItemViewModel_ title(@NotNull String title) {
    // A null title fails before the flag is set or onMutation runs, which leaves the model as it
    // was.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  @NotNull
  public String title() {
    return title;
  }

  @Override
  public void unbind(SelectableItemView object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // The listener is removed after the unbind listener has seen the view, so a recycled view does
    // not keep calling this model's listener.
    object.setClickListener(null);
  }

  @Override
  public void bind(final SelectableItemView object) {
    super.bind(object);
    // Values go to the view in a fixed order: click listener, then selected, title and
    // description.
    object.setClickListener(clickListener);
    object.setSelected(selected);
    object.setTitle(title);
    object.setDescription(description);
  }

  @Override
  public void bind(SelectableItemView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare, so the full bind runs.
    if (!(previousModel instanceof SelectableItemViewModel_)) {
      bind(object);
      return;
    }
    SelectableItemViewModel_ that = (SelectableItemViewModel_) previousModel;
    super.bind(object);
    // Only a switch between null and non-null resets the click listener. Another non-null listener
    // is not pushed, in line with equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Each value is reapplied only if it changed. For example, if the previous model had title "A"
    // with selected false and the new one has title "A" with selected true, only setSelected runs.
    if (selected != null ? !selected.equals(that.selected) : that.selected != null) {
      object.setSelected(selected);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      object.setDescription(description);
    }
  }

  @Override
  public SelectableItemViewModel_ clickListener(
      @Nullable OnModelClickListener<SelectableItemViewModel_, SelectableItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wrapping gives a plain View.OnClickListener, so both overloads share the clickListener
      // field. Null clears it.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SelectableItemViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public SelectableItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectableItemViewModel_, SelectableItemView> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener = onVisibilityChanged;
    return this;
  }

  @Override
  public SelectableItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectableItemViewModel_, SelectableItemView> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      SelectableItemView view) {
    if (onVisibilityChangedListener != null) {
      // The model's listener receives the visibility values before the base class handles them.
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, SelectableItemView view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SelectableItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectableItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectableItemViewModel_ description(@Nullable String description) {
    onMutation();
    // Null is allowed and reaches the view's setDescription unchanged.
    this.description = description;
    return this;
  }

  @Nullable
  public String description() {
    return description;
  }

  @Override
  public SelectableItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectableItemViewModel_ id(long id) {
    // Each id overload passes the key to the base class and returns this model for chaining.
    super.id(id);
    return this;
  }

  @Override
  public SelectableItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectableItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectableItemViewModel_ id(
      @androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectableItemViewModel_ id(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeyParts) {
    super.id(key, otherKeyParts);
    return this;
  }

  @Override
  public SelectableItemViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, for example 2 of 2 spans in a two-column grid.
    return totalSpanCount;
  }
}
