/*
 * Epoxy model that displays a ProgressAccumulatedCashbackView with a title string and a value
 * string. Each setter records in a two-bit set which attribute was assigned and calls onMutation.
 * This lets addTo reject a model that is missing either string, and lets the base class detect
 * changes after the model is added. bind pushes both strings to the view, while the two-argument
 * bind pushes only the strings that differ from the previously bound model. equals and hashCode
 * cover the strings plus whether each listener is set, and reset empties the model so it can be
 * reused.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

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

public class ProgressAccumulatedCashbackViewModel_ extends EpoxyModel<ProgressAccumulatedCashbackView> implements GeneratedModel<ProgressAccumulatedCashbackView>, ProgressAccumulatedCashbackViewModelBuilder {
  /**
   * Each optional callback is null until its setter runs. equals and hashCode check only whether
   * it is null, not which listener object it holds.
   */
  public OnModelBoundListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that title was set and bit 1 that value was set. addTo checks both bits and
   * reset clears them.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @NotNull
  public String value_String;

  @NotNull
  public String title_String;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the controller's debug checks, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
    // Both strings must be set, and value is checked first. A model given only title(...) throws
    // "A value is required for setValue" when it is added.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setValue");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void handlePostBind(final ProgressAccumulatedCashbackView object,
      int position) {
    // The bound listener runs after bind has filled the view and receives the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a listener that changes this model's attributes is
    // reported as a change during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final ProgressAccumulatedCashbackView object,
      final int position) {
    // Catches changes made to the model after it was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ onBind(
      OnModelBoundListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener) {
    // onMutation is called before each change so the base class can detect edits to a model that
    // is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProgressAccumulatedCashbackView object) {
    // The base unbind runs first, then the optional listener receives the view being released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ onUnbind(
      OnModelUnboundListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ProgressAccumulatedCashbackView object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ProgressAccumulatedCashbackView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ value(@NotNull String value) {
    // Null is rejected explicitly because @NotNull does not stop a null argument at run time. The
    // bit is set only after this check passes, so a failed call still leaves value marked as
    // missing.
    if (value == null) {
      throw new IllegalArgumentException("value cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.value_String = value;
    return this;
  }

  @NotNull
  public String value() {
    return value_String;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ title(@NotNull String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Bit 0 marks title as supplied, which the check in addTo relies on.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  @NotNull
  public String title() {
    return title_String;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel.id and returns this typed as the subclass, so a
    // chain can still call value and title.
    super.id(id);
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ layout(@LayoutRes int layoutRes) {
    // Views are created in code by buildView, so layout resources are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProgressAccumulatedCashbackView buildView(ViewGroup parent) {
    // The view is created from the parent's context and laid out to match the parent's width and
    // wrap its content height.
    final ProgressAccumulatedCashbackView view = new ProgressAccumulatedCashbackView(parent.getContext());;
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));;
    return view;
  }

  @Override
  public void bind(ProgressAccumulatedCashbackView object) {
    super.bind(object);
    // Both strings are pushed on every full bind, even when the view already shows them.
    object.setValue(value_String);
    object.setTitle(title_String);
  }

  @Override
  public void bind(final ProgressAccumulatedCashbackView object, EpoxyModel previousModel) {
    // If the previous model is of another type there is nothing to compare, so a full bind sets
    // both strings.
    if (!(previousModel instanceof ProgressAccumulatedCashbackViewModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
    ProgressAccumulatedCashbackViewModel_ that = (ProgressAccumulatedCashbackViewModel_)previousModel;
    // A setter runs only when the string differs. For example, previous value "10" and new value
    // "10" skip setValue, while a title change from "A" to "B" calls setTitle. A null-to-null pair
    // counts as equal.
    if((value_String == null && that.value_String != null) || (value_String != null && !value_String.equals(that.value_String))) {
      object.setValue(value_String);
    }
    if((title_String == null && that.title_String != null) || (title_String != null && !title_String.equals(that.title_String))) {
      object.setTitle(title_String);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProgressAccumulatedCashbackViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProgressAccumulatedCashbackViewModel_ that = (ProgressAccumulatedCashbackViewModel_) o;
    // Listeners are compared only by presence. Two models holding different non-null bound
    // listeners are equal, so swapping a listener alone does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Both strings are compared with equals, and null matches only null.
    if ((value_String != null ? !value_String.equals(that.value_String) : that.value_String != null)) {
      return false;
    }
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash, then adds listener presence as 1 or 0 and the string hashes,
    // multiplying by 31 at each step. It covers the same fields as equals, so equal models hash
    // equally.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (value_String != null ? value_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProgressAccumulatedCashbackViewModel_{" +
        "title_String=" + title_String +
        ", value_String=" + value_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the item fill a whole row in a grid, for example both spans
    // of a two-column grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ reset() {
    // Clears the listeners, the assigned-attribute bits and both strings. After reset, value and
    // title must be set again before addTo accepts the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    value_String = null;
    title_String = null;
    super.reset();
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ hide() {
    // hide, show and show(boolean) delegate to the base class and only narrow the return type for
    // chaining.
    super.hide();
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProgressAccumulatedCashbackViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }
}
