/*
 * Extends the placeholder product model with four optional Epoxy listeners (bound, unbound,
 * visibility-state and visibility), plus overrides that return this type so builder calls chain.
 * Each listener setter calls onMutation before it stores the listener. The bind hooks check that
 * the model's state still matches what it was when addTo registered it with a controller.
 * Listeners count in equals and hashCode only as set or unset, so replacing one non-null listener
 * with another leaves the model equal to its earlier copy. reset clears all four listeners and
 * then calls the parent's reset.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product;

import android.view.ViewParent;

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

public class ProductItemPlaceholderModelView_ extends ProductItemPlaceholderModelView implements GeneratedModel<ProductItemPlaceholderModelView.Holder>, ProductItemPlaceholderModelViewBuilder {
  /**
   * Called from handlePostBind after the view is bound, and null means no callback; the three
   * listener fields below follow the same null-means-absent rule.
   */
  public OnModelBoundListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProductItemPlaceholderModelView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so Epoxy records the state the model was added
    // with, and validateStateHasNotChangedSinceAdded in the bind hooks compares against that
    // state.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductItemPlaceholderModelView_)) return false;
    // Parent fields are compared first, and listeners are then compared only by presence, not
    // identity, so two models holding different lambdas still count as equal.
    if (!super.equals(o)) return false;
    ProductItemPlaceholderModelView_ that = (ProductItemPlaceholderModelView_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashes listener presence the same way equals compares it: with super.hashCode() of 0 and
    // only the bound listener set, the four steps give 1, 31, 961 and 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, so the braces stay empty and the parent's text follows
    // them.
    return "ProductItemPlaceholderModelView_{"
        + "}"
        + super.toString();
  }

  @Override
  public ProductItemPlaceholderModelView.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call returns a new Holder.
    return new Holder();
  }

  @Override
  public void handlePostBind(ProductItemPlaceholderModelView.Holder object, int position) {
    // The listener runs before the check, so if the listener changes the model during bind, the
    // validation that follows catches it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductItemPlaceholderModelView.Holder object,
      final int position) {
    // Runs before any binding work, so it catches changes made between addTo and the start of
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProductItemPlaceholderModelView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ onBind(OnModelBoundListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener) {
    // Called before the field changes so Epoxy can reject edits to a model that has already been
    // added to a controller; the other three listener setters do the same.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ onUnbind(OnModelUnboundListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ reset() {
    // These listener fields exist only in this class, so they are cleared here before the call
    // goes to the parent's reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ layout(@LayoutRes int layoutRes) {
    // Returns this type instead of the parent's, so a chained builder call still reaches the
    // listener setters; show, hide, spanSizeOverride and the id overloads follow the same pattern.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(ProductItemPlaceholderModelView.Holder holder) {
    // The parent's unbind runs first, so the listener is notified only after it has returned.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductItemPlaceholderModelView.Holder object) {
    // Unlike unbind, the listener is told about the change before the parent handles it;
    // onVisibilityStateChanged uses the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ProductItemPlaceholderModelView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductItemPlaceholderModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductItemPlaceholderModelView_, ProductItemPlaceholderModelView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ id(long id, long fallbackId) {
    super.id(id, fallbackId);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductItemPlaceholderModelView_ id(@Nullable CharSequence key, long fallbackId) {
    super.id(key, fallbackId);
    return this;
  }
}
