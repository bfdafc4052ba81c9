/*
 * Holds the data for one promo tile in the category grid and moves it into a
 * CategoryGridItemPromoModelView for the Epoxy list. Callers chain setters, which record required
 * values in requiredFlags_ and call onMutation, then add the model to a controller, where addTo
 * rejects it if name or clickListener is missing. The view is built in code at full width, each
 * model spans the whole row, and on rebinding only the properties that differ from the previous
 * model are pushed to the view. Listeners for bind, unbind and visibility sit in public fields and
 * are called around the matching lifecycle events.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class CategoryGridItemPromoModelViewModel_ extends EpoxyModel<CategoryGridItemPromoModelView> implements GeneratedModel<CategoryGridItemPromoModelView>, CategoryGridItemPromoModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks; equals and hashCode look only at whether each one is set, not at
   * which listener it is.
   */
  public OnModelBoundListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0 marks that name was set, bit 1 that clickListener was set
  public final BitSet requiredFlags_ = new BitSet(3);

  /**
   * Required; null until name(...) is called, and null again after reset().
   */
  @NotNull
  public String name;

  /**
   * Required; null until clickListener(...) is called, and null again after reset().
   */
  @NotNull
  public KeyedClickListener clickListener;

  /**
   * Optional; null is a valid value and is passed to the view as is.
   */
  @Nullable
  public String image = null;

  /**
   * Returning the total span count makes the tile fill a whole row, for example both columns of a
   * 2-column grid.
   */
  @Override
  public int getSpanSize( int totalSpanCount, int position, int itemCount) {
return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks below throw IllegalStateException if name or clickListener was
    // never set, so a model given only an id and an image fails here.
    addWithDebugValidation(controller);
    if (!requiredFlags_.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!requiredFlags_.get(1)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  /**
   * Two models with different onBind listeners but the same name, clickListener and image compare
   * equal, because listeners are compared only by being null or not; the list diff therefore
   * treats such models as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryGridItemPromoModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CategoryGridItemPromoModelViewModel_ that = (CategoryGridItemPromoModelViewModel_) o;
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds only 1 or 0, so equal models always produce the same
    // hash.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CategoryGridItemPromoModelViewModel_{" +
        "name_String=" + name +
        ", clickListener_KeyedClickListener=" + clickListener +
        ", image_String=" + image +
        "}" + super.toString();
  }

  @Override
  public CategoryGridItemPromoModelView buildView(ViewGroup parent) {
    // Created from the parent's context; the width fills the parent and the height wraps the
    // content.
    CategoryGridItemPromoModelView v = new CategoryGridItemPromoModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CategoryGridItemPromoModelView object, final int position) {
    // Fails the bind if the model was altered after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CategoryGridItemPromoModelView object, int position) {
    // The onBind listener runs after bind has pushed the values, and the following check fails if
    // the listener changed the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(CategoryGridItemPromoModelView object) {
    // Pushes all three values on every full bind, so a null image still reaches the view.
    super.bind(object);
    object.setName(name);
    object.setClickListener(clickListener);
    object.setImage(image);
  }

  @Override
  public void bind(CategoryGridItemPromoModelView object, EpoxyModel<?> previousModel) {
    // A previous model of another type cannot be diffed, so the full bind pushes every value.
    if (!(previousModel instanceof CategoryGridItemPromoModelViewModel_)) {
      bind(object);
      return;
    }
    // For example, a previous name "Tea" with image "a" against a new name "Tea" with image "b"
    // calls setImage, plus setClickListener only if the two listeners are unequal.
    CategoryGridItemPromoModelViewModel_ that = (CategoryGridItemPromoModelViewModel_) previousModel;
    super.bind(object);
    // Only push properties that differ from the previously bound model
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      object.setClickListener(clickListener);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ name(@NotNull String string) {
    // A null argument throws before the flag is set, so the model stays incomplete and addTo will
    // still fail.
    if (string == null) {
        throw new IllegalArgumentException("name cannot be null");
    }
    requiredFlags_.set(0);
    // onMutation runs before the assignment, so the base model can object to changing a model that
    // is already added before any state changes.
    onMutation();
    this.name = string;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
    if (clickListener == null) {
        throw new IllegalArgumentException("clickListener cannot be null");
    }
    requiredFlags_.set(1);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ image(@Nullable String image) {
    // No required flag is set here, because image is optional.
    onMutation();
    this.image = image;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ id(long id) {
    // Each id overload passes its arguments to the base model and returns this so the call can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView rather than from a layout resource, so setting a layout is
    // rejected; getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ onBind(
      OnModelBoundListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ onUnbind(
      OnModelUnboundListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryGridItemPromoModelViewModel_, CategoryGridItemPromoModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CategoryGridItemPromoModelView view) {
    // The model's own listener sees the new visibility state before the base model handles it; the
    // percent-based callback below uses the same order.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryGridItemPromoModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public CategoryGridItemPromoModelViewModel_ reset() {
    // Clears listeners, flags and values, so the model must be given name and clickListener again
    // before it can be added.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    requiredFlags_.clear();
    name = null;
    clickListener = null;
    image = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(CategoryGridItemPromoModelView object) {
    super.unbind(object);
    // The unbind listener gets the view before clear() empties it.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  /**
   * The accessors return the current fields unchanged; name and clickListener hold null before
   * they are set or after reset.
   */
  @NotNull
  public String name() {
    return name;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  @Nullable
  public String image() {
    return image;
  }
}
