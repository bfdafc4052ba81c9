/*
 * Describes one full-width categories row in an Epoxy list. The model holds a required
 * SaleListScreen.CategoryDialog and an optional callback that takes an Integer, and copies them
 * onto a CategoriesModelView that it builds in code rather than inflating from a layout.
 * Builder-style setters record each change through onMutation and return the model for chaining,
 * and bit 0 of assignedFlags marks that categories was supplied. addTo refuses the model unless
 * that bit is set. Epoxy then calls handlePreBind, bind and handlePostBind in turn, and unbind
 * clears the callback when the view is recycled. Equality and hashing compare categories by value
 * but every listener only by whether it is present.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen;

/**
 * Epoxy model for {@link CategoriesModelView}.
 */
public class CategoriesModelViewModel_ extends EpoxyModel<CategoriesModelView> implements GeneratedModel<CategoriesModelView>, CategoriesModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; only whether each is null takes part in equals and hashCode.
   */
  public OnModelBoundListener<CategoriesModelViewModel_, CategoriesModelView> onModelBoundListener;
  public OnModelUnboundListener<CategoriesModelViewModel_, CategoriesModelView> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<CategoriesModelViewModel_, CategoriesModelView> onModelVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<CategoriesModelViewModel_, CategoriesModelView> onModelVisibilityChangedListener;
  /**
   * Only bit 0 is read or written in this class: categories(...) sets it, addTo checks it and
   * reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(2);
  /**
   * Required. The setter never stores null, but reset sets it back to null until categories(...)
   * is called again.
   */
  @NotNull
  public SaleListScreen.CategoryDialog categories;
  /**
   * The view calls it with an Integer. It is compared only by presence, so replacing one non-null
   * callback with another leaves two models equal.
   */
  @Nullable
  public Function1<? super Integer, Unit> changeCategoryClickListener = null;
  @Override
  public void addTo(EpoxyController controller) {
    // The model goes to the controller and to debug validation before the required-value check,
    // and a missing categories value then throws IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setCategories");
    }
  }

  /**
   * Two models are equal when the base model fields match, categories are equal by value, and each
   * listener is either set in both or null in both. Epoxy's diffing uses this to decide whether a
   * row changed.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CategoriesModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CategoriesModelViewModel_ that = (CategoriesModelViewModel_) o;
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
    if (categories != null ? !categories.equals(that.categories) : that.categories != null) {
      return false;
    }
    if ((changeCategoryClickListener == null) != (that.changeCategoryClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 instead of its own hash. For example, with no
    // listeners and categories null, each step multiplies the base hash by 31 and adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (categories != null ? categories.hashCode() : 0);
    result = 31 * result + (changeCategoryClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only categories is printed; the listeners are left out.
    return "CategoriesModelViewModel_{"
        + "categories_CategoryDialog=" + categories
        + "}"
        + super.toString();
  }

  @Override
  public CategoriesModelView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context and given full parent width with
    // wrap-content height, which is why the layout-resource methods below throw.
    CategoriesModelView v = new CategoriesModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public CategoriesModelViewModel_ categories(@NotNull SaleListScreen.CategoryDialog categories) {
    // Rejects null at runtime despite @NotNull, so a Java caller gets IllegalArgumentException
    // here rather than a failure later in bind.
    if (categories == null) {
      throw new IllegalArgumentException("categories cannot be null");
    }
    // The flag is set and onMutation runs before the field changes. onMutation is Epoxy's hook for
    // catching changes made after the model was added to a controller.
    assignedFlags.set(0);
    onMutation();
    this.categories = categories;
    return this;
  }

  @NotNull
  public SaleListScreen.CategoryDialog categories() {
    return categories;
  }

  @Override
  public CategoriesModelViewModel_ changeCategoryClickListener(
      @Nullable Function1<? super Integer, Unit> changeCategoryClickListener) {
    // Unlike categories, null is accepted and no flag is set, so the callback is optional.
    onMutation();
    this.changeCategoryClickListener = changeCategoryClickListener;
    return this;
  }

  @Nullable
  public Function1<? super Integer, Unit> changeCategoryClickListener() {
    return changeCategoryClickListener;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws UnsupportedOperationException, because views of this model come only from
    // buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CategoriesModelViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this model, so chained calls keep the
    // CategoriesModelViewModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ id(@androidx.annotation.Nullable Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ id(long itemId, long secondaryId) {
    super.id(itemId, secondaryId);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ show() {
    // The visibility toggles forward to the base model and return this model to keep chains typed.
    super.show();
    return this;
  }

  @Override
  public CategoriesModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CategoriesModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoriesModelViewModel_ onBind(OnModelBoundListener<CategoriesModelViewModel_, CategoriesModelView> listener) {
    // Listener setters go through onMutation like the data setters, since listener presence is
    // part of equals.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public CategoriesModelViewModel_ onUnbind(OnModelUnboundListener<CategoriesModelViewModel_, CategoriesModelView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public CategoriesModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoriesModelViewModel_, CategoriesModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public CategoriesModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CategoriesModelViewModel_, CategoriesModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public CategoriesModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, for the same reason as getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CategoriesModelViewModel_ reset() {
    // Clears every listener, flag and data field before the base reset, so addTo throws again
    // until categories is set.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedFlags.clear();
    this.categories = null;
    this.changeCategoryClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(CategoriesModelView object, int position) {
    // The bound listener runs first, then the state check catches any model change the listener
    // made, and only after that does setup() run on the fully bound view.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CategoriesModelView object,
      final int position) {
    // Verifies that nothing mutated the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(CategoriesModelView object) {
    // The unbound listener still sees the view with its callback. Clearing the callback afterwards
    // stops a recycled view from calling this model's callback.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setChangeCategoryClickListener(null);
  }

  @Override
  public void bind(CategoriesModelView object) {
    super.bind(object);
    // A full bind pushes both values; setup() is not called here but in handlePostBind.
    object.setCategories(categories);
    object.setChangeCategoryClickListener(changeCategoryClickListener);
  }

  @Override
  public void bind(CategoriesModelView object, EpoxyModel previousModel) {
    // Epoxy calls this form when it has the previous model for the view. For a model of another
    // class it falls back to a full bind; otherwise it re-applies only what differs.
    if (!(previousModel instanceof CategoriesModelViewModel_)) {
      bind(object);
      return;
    }
    CategoriesModelViewModel_ that = (CategoriesModelViewModel_) previousModel;
    super.bind(object);
    // categories is compared by value. For example, an equal CategoryDialog from a rebuilt list
    // skips setCategories.
    if (categories != null ? !categories.equals(that.categories) : that.categories != null) {
      object.setCategories(categories);
    }
    // The callback is re-set only when it changes between null and non-null; if both models hold a
    // callback, the view keeps the one set earlier.
    if ((changeCategoryClickListener == null) != (that.changeCategoryClickListener == null)) {
      object.setChangeCategoryClickListener(changeCategoryClickListener);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoriesModelView object) {
    // The model's own listener is told before the base class handles the event.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoriesModelView object) {
    // As above, the listener runs before the base class handles the state change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row span the full width of a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
