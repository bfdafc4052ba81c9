/*
 * Describes one full-width category row in an Epoxy list, built in code as a CategoryModelView.
 * The model carries a required selected Filter and category name plus two optional click
 * callbacks, and copies them onto the view when bound. Setters record each change through
 * onMutation, mark required values in assignedFlags (bit 0 for filterSelected, bit 1 for
 * categoryName) and return the model for chaining. addTo throws unless both bits are set; Epoxy
 * then runs handlePreBind, bind and handlePostBind, and unbind clears both callbacks on recycling.
 * equals and hashCode compare the Filter and the name by value and listeners by presence, which
 * also decides what the partial bind re-applies.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.sale.Filter;

/**
 * Epoxy model for {@link CategoryModelView}.
 */
public class CategoryModelViewModel_ extends EpoxyModel<CategoryModelView> implements GeneratedModel<CategoryModelView>, CategoryModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through the onBind, onUnbind and visibility setters; only
   * whether each is null counts in equals and hashCode.
   */
  public OnModelBoundListener<CategoryModelViewModel_, CategoryModelView> onModelBoundListener;
  public OnModelUnboundListener<CategoryModelViewModel_, CategoryModelView> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<CategoryModelViewModel_, CategoryModelView> onModelVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<CategoryModelViewModel_, CategoryModelView> onModelVisibilityChangedListener;
  /**
   * Only bits 0 and 1 are set or read in this class, for filterSelected and categoryName; reset
   * clears all bits.
   */
  public final BitSet assignedFlags = new BitSet(4);
  /**
   * Required. It is non-null once set, but reset puts it back to null.
   */
  @NotNull
  public Filter filterSelected;
  /**
   * Required. Like filterSelected, it is null only after reset and before it is set again.
   */
  @NotNull
  public CharSequence categoryName;
  /**
   * Holds either a plain click listener or a wrapped OnModelClickListener, whichever overload was
   * called last.
   */
  @Nullable
  public View.OnClickListener categoriesClickListener = null;
  /**
   * Optional callback that receives a Filter; it is compared only by presence.
   */
  @Nullable
  public Function1<? super Filter, Unit> filterClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checks run in field order, so with neither value set the message names setFilterSelected.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setFilterSelected");
    }

    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setCategoryName");
    }
  }

  /**
   * categoryName is compared with its own equals, so a String compares by content while a
   * CharSequence type that does not override equals compares by identity.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CategoryModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CategoryModelViewModel_ that = (CategoryModelViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (filterSelected != null ? !filterSelected.equals(that.filterSelected) : that.filterSelected != null) {
      return false;
    }

    if (categoryName != null ? !categoryName.equals(that.categoryName) : that.categoryName != null) {
      return false;
    }

    if ((categoriesClickListener == null) != (that.categoriesClickListener == null)) {
      return false;
    }
    if ((filterClickListener == null) != (that.filterClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: Filter and name add their hashes, and each listener adds 1 if set or 0 if
    // not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (filterSelected != null ? filterSelected.hashCode() : 0);
    result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
    result = 31 * result + (categoriesClickListener != null ? 1 : 0);
    result = 31 * result + (filterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // categoriesClickListener is printed through its own toString; filterClickListener is left
    // out.
    return "CategoryModelViewModel_{"
        + "filterSelected_Filter=" + filterSelected
        + ", categoryName_CharSequence=" + categoryName
        + ", categoriesClickListener_OnClickListener=" + categoriesClickListener
        + "}"
        + super.toString();
  }

  @Override
  public CategoryModelView buildView(ViewGroup parent) {
    // Built in code from the parent's context with full parent width and wrap-content height;
    // layout resources are rejected below.
    CategoryModelView v = new CategoryModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public CategoryModelViewModel_ filterSelected(@NotNull Filter filterSelected) {
    // Rejects null at runtime despite @NotNull, failing here with IllegalArgumentException instead
    // of later in bind.
    if (filterSelected == null) {
      throw new IllegalArgumentException("filterSelected cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.filterSelected = filterSelected;
    return this;
  }

  @NotNull
  public Filter filterSelected() {
    return filterSelected;
  }

  @Override
  public CategoryModelViewModel_ categoryName(@NotNull CharSequence categoryName) {
    // Same null guard as filterSelected; bit 1 is set only after it passes.
    if (categoryName == null) {
      throw new IllegalArgumentException("categoryName cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.categoryName = categoryName;
    return this;
  }

  @NotNull
  public CharSequence categoryName() {
    return categoryName;
  }

  @Override
  public CategoryModelViewModel_ categoriesClickListener(
      @Nullable View.OnClickListener categoriesClickListener) {
    // A plain listener replaces any wrapped model listener stored before.
    onMutation();
    this.categoriesClickListener = categoriesClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener categoriesClickListener() {
    return categoriesClickListener;
  }

  @Override
  public CategoryModelViewModel_ categoriesClickListener(
      @Nullable OnModelClickListener<CategoryModelViewModel_, CategoryModelView> listener) {
    onMutation();
    // Null clears the field. Otherwise WrappedEpoxyModelClickListener adapts the model-aware
    // listener to a View.OnClickListener so the view can hold it.
    if (listener == null) {
      this.categoriesClickListener = null;
    } else {
      this.categoriesClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CategoryModelViewModel_ filterClickListener(
      @Nullable Function1<? super Filter, Unit> filterClickListener) {
    // Accepts null and sets no flag, so the callback is optional.
    onMutation();
    this.filterClickListener = filterClickListener;
    return this;
  }

  @Nullable
  public Function1<? super Filter, Unit> filterClickListener() {
    return filterClickListener;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, because views of this model come only from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CategoryModelViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this model so chained calls keep this
    // type.
    super.id(id);
    return this;
  }

  @Override
  public CategoryModelViewModel_ id(@androidx.annotation.Nullable Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public CategoryModelViewModel_ id(long itemId, long secondaryId) {
    super.id(itemId, secondaryId);
    return this;
  }

  @Override
  public CategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  /**
   * Visibility toggles forward to the base model and return this model for chaining.
   */
  @Override
  public CategoryModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CategoryModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryModelViewModel_ onBind(OnModelBoundListener<CategoryModelViewModel_, CategoryModelView> listener) {
    // Listener setters call onMutation too, since listener presence is part of equals.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public CategoryModelViewModel_ onUnbind(OnModelUnboundListener<CategoryModelViewModel_, CategoryModelView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public CategoryModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryModelViewModel_, CategoryModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public CategoryModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CategoryModelViewModel_, CategoryModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public CategoryModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, like getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CategoryModelViewModel_ reset() {
    // Clears listeners, flags and all four data fields before the base reset, so addTo throws
    // until both required values are set again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedFlags.clear();
    this.filterSelected = null;
    this.categoryName = null;
    this.categoriesClickListener = null;
    this.filterClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(CategoryModelView object, int position) {
    // The bound listener runs before the state check, so a listener that mutates the model makes
    // the check report it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CategoryModelView object,
      final int position) {
    // Verifies that nothing mutated the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(CategoryModelView object) {
    // After the unbound listener has seen the view, both click callbacks are cleared so a recycled
    // view cannot call this model's callbacks.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setCategoriesClickListener(null);
    object.filterClickListener(null);
  }

  @Override
  public void bind(CategoryModelView object) {
    // A full bind sets all four view properties, starting with the click listener and ending with
    // the name.
    super.bind(object);
    object.setCategoriesClickListener(categoriesClickListener);
    object.setFilterSelected(filterSelected);
    object.filterClickListener(filterClickListener);
    object.setCategoryName(categoryName);
  }

  @Override
  public void bind(CategoryModelView object, EpoxyModel previousModel) {
    // For a previous model of another class it falls back to a full bind; otherwise only changed
    // values are pushed to the view.
    if (!(previousModel instanceof CategoryModelViewModel_)) {
      bind(object);
      return;
    }
    CategoryModelViewModel_ that = (CategoryModelViewModel_) previousModel;
    super.bind(object);
    // Re-set only when the listener changes between null and non-null, matching how equals treats
    // it.
    if ((categoriesClickListener == null) != (that.categoriesClickListener == null)) {
      object.setCategoriesClickListener(categoriesClickListener);
    }

    // Compared by value. For example, a new but equal Filter skips setFilterSelected.
    if (filterSelected != null ? !filterSelected.equals(that.filterSelected) : that.filterSelected != null) {
      object.setFilterSelected(filterSelected);
    }

    if ((filterClickListener == null) != (that.filterClickListener == null)) {
      object.filterClickListener(filterClickListener);
    }

    // Uses the same equals as the equality check, so an equal name skips setCategoryName.
    if (categoryName != null ? !categoryName.equals(that.categoryName) : that.categoryName != null) {
      object.setCategoryName(categoryName);
    }

  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryModelView object) {
    // The model's listener is notified before the base class handles the event;
    // onVisibilityStateChanged follows the same order.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryModelView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill the full width of a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
