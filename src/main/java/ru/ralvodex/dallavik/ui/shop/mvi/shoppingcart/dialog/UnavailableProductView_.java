/*
 * Epoxy model for one unavailable-product row, adding a fluent, chainable API and change tracking
 * on top of UnavailableProductView. Each setter calls onMutation before writing, so Epoxy can
 * detect changes made after the model was added to a controller, and handlePreBind and
 * handlePostBind re-check that the state is unchanged. equals and hashCode cover the four text
 * fields plus whether each optional listener is set; Epoxy's diffing uses them to decide whether a
 * row must be rebound. The stored listeners are invoked from the bind, unbind and visibility
 * callbacks, and reset returns every field to null for reuse.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public class UnavailableProductView_ extends UnavailableProductView implements GeneratedModel<UnavailableProductView.Holder>, UnavailableProductViewBuilder {
  /**
   * Optional callbacks set through the fluent methods; null means none. Only their presence, not
   * their identity, takes part in equality.
   */
  public OnModelBoundListener<UnavailableProductView_, UnavailableProductView.Holder> onModelBound_EpoxyGeneratedModel;
  public OnModelUnboundListener<UnavailableProductView_, UnavailableProductView.Holder> onModelUnbound_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<UnavailableProductView_, UnavailableProductView.Holder> onModelVisibilityStateChanged_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<UnavailableProductView_, UnavailableProductView.Holder> onModelVisibilityChanged_EpoxyGeneratedModel;

  /**
   * The superclass registers the model first; addWithDebugValidation then lets Epoxy's debug
   * checks record the state for later mutation validation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Listeners are compared only as set versus unset, so building a new lambda on every pass
   * neither makes two otherwise equal models differ nor triggers a rebind. The text fields are
   * compared null-safely, and two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnavailableProductView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    UnavailableProductView_ that = (UnavailableProductView_) o;

    if ((onModelBound_EpoxyGeneratedModel == null) != (that.onModelBound_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnbound_EpoxyGeneratedModel == null) != (that.onModelUnbound_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChanged_EpoxyGeneratedModel == null) != (that.onModelVisibilityStateChanged_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChanged_EpoxyGeneratedModel == null) != (that.onModelVisibilityChanged_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
      return false;
    }
    if (getImage() != null ? !getImage().equals(that.getImage()) : that.getImage() != null) {
      return false;
    }
    if (getSubtotal() != null ? !getSubtotal().equals(that.getSubtotal()) : that.getSubtotal() != null) {
      return false;
    }

    return true;
  }

  /**
   * Mirrors equals with the usual multiply-by-31 fold. Each listener adds 1 if set or 0 if not,
   * and each text field adds its hash, or 0 for null, so models that are equal under equals get
   * equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBound_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnbound_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
    result = 31 * result + (getSubtotal() != null ? getSubtotal().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UnavailableProductView_{" +
        "name=" + getName() +
        ", price=" + getPrice() +
        ", image=" + getImage() +
        ", subtotal=" + getSubtotal() +
        "}" + super.toString();
  }

  /**
   * The parent view is not needed; the holder is created empty and filled in when Epoxy binds it.
   */
  @Override
  public UnavailableProductView.Holder createNewHolder(ViewParent parent) {
    return new UnavailableProductView.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UnavailableProductView.Holder object,
      final int position) {
    // Fails if a setter ran between the model being added to the controller and this bind, since
    // Epoxy's diff would then rest on stale values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UnavailableProductView.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // binding is caught too.
    if (onModelBound_EpoxyGeneratedModel != null) {
      onModelBound_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UnavailableProductView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation runs before the write so the change is checked against the model's added state; the
   * super setter stores the value.
   */
  @Override
  public UnavailableProductView_ name(@Nullable String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Reads go straight to the superclass getter and do not count as a mutation; the same holds for
   * price, image and subtotal below.
   */
  @Nullable
  public String name() {
    return super.getName();
  }

  @Override
  public UnavailableProductView_ price(@Nullable String price) {
    onMutation();
    super.setPrice(price);
    return this;
  }

  @Nullable
  public String price() {
    return super.getPrice();
  }

  @Override
  public UnavailableProductView_ image(@Nullable String image) {
    onMutation();
    super.setImage(image);
    return this;
  }

  @Nullable
  public String image() {
    return super.getImage();
  }

  @Override
  public UnavailableProductView_ subtotal(@Nullable String subtotal) {
    onMutation();
    super.setSubtotal(subtotal);
    return this;
  }

  @Nullable
  public String subtotal() {
    return super.getSubtotal();
  }

  /**
   * Setting a listener is a mutation like any field change, because its presence is part of equals
   * and hashCode.
   */
  @Override
  public UnavailableProductView_ onBind(OnModelBoundListener<UnavailableProductView_, UnavailableProductView.Holder> onModelBound) {
    onMutation();
    this.onModelBound_EpoxyGeneratedModel = onModelBound;
    return this;
  }

  @Override
  public UnavailableProductView_ onUnbind(OnModelUnboundListener<UnavailableProductView_, UnavailableProductView.Holder> onModelUnbound) {
    onMutation();
    this.onModelUnbound_EpoxyGeneratedModel = onModelUnbound;
    return this;
  }

  @Override
  public UnavailableProductView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UnavailableProductView_, UnavailableProductView.Holder> onModelVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChanged_EpoxyGeneratedModel = onModelVisibilityStateChanged;
    return this;
  }

  /**
   * The stored listener is told first, then the superclass handles the new visibility state;
   * onVisibilityChanged below follows the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, UnavailableProductView.Holder object) {
    if (onModelVisibilityStateChanged_EpoxyGeneratedModel != null) {
      onModelVisibilityStateChanged_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UnavailableProductView_ onVisibilityChanged(OnModelVisibilityChangedListener<UnavailableProductView_, UnavailableProductView.Holder> onModelVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChanged_EpoxyGeneratedModel = onModelVisibilityChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UnavailableProductView.Holder object) {
    if (onModelVisibilityChanged_EpoxyGeneratedModel != null) {
      onModelVisibilityChanged_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Unbinding runs in the reverse order of binding: the superclass unbinds first, then the
   * listener is notified.
   */
  @Override
  public void unbind(UnavailableProductView.Holder object) {
    super.unbind(object);
    if (onModelUnbound_EpoxyGeneratedModel != null) {
      onModelUnbound_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Clears state through the super setters directly, bypassing onMutation, then lets the
   * superclass reset its own fields and returns this for chaining.
   */
  @Override
  public UnavailableProductView_ reset() {
    this.onModelBound_EpoxyGeneratedModel = null;
    this.onModelUnbound_EpoxyGeneratedModel = null;
    this.onModelVisibilityStateChanged_EpoxyGeneratedModel = null;
    this.onModelVisibilityChanged_EpoxyGeneratedModel = null;
    super.setName(null);
    super.setPrice(null);
    super.setImage(null);
    super.setSubtotal(null);
    super.reset();
    return this;
  }

  /**
   * The id overloads, like layout, hide, show and spanSizeOverride, delegate to the superclass and
   * only narrow the return type to this class, so chained calls keep the generated setters in
   * reach.
   */
  @Override
  public UnavailableProductView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnavailableProductView_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UnavailableProductView_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UnavailableProductView_ id(@androidx.annotation.Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public UnavailableProductView_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UnavailableProductView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnavailableProductView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UnavailableProductView_ show() {
    super.show();
    return this;
  }

  @Override
  public UnavailableProductView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnavailableProductView_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
