/*
 * Holds the state for one shopping-cart row as an Epoxy model. Chained setters store each value in
 * the parent class and return this, and matching no-argument methods read the value back. Setters
 * and listener registrations call onMutation before storing, so Epoxy can apply its mutation rules
 * to the change. addTo registers the model with a controller and records its state, and the
 * pre-bind and post-bind hooks later check that this state is unchanged. equals and hashCode cover
 * every displayed property plus whether each listener is set, and these are what Epoxy's diffing
 * compares to decide whether a row needs rebinding.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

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

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;

/**
 * Implements GeneratedModel, whose hooks Epoxy calls around binding and visibility, and
 * ShoppingCartItemViewBuilder, whose setters are overridden with this class as the return type so
 * a chain of calls keeps access to every method here.
 */
public class ShoppingCartItemView_ extends ShoppingCartItemView implements GeneratedModel<ShoppingCartItemView.Holder>, ShoppingCartItemViewBuilder {
  /**
   * Four optional callbacks, each null until registered. They are fired from handlePostBind,
   * unbind and the two visibility methods, and reset clears all four.
   */
  public OnModelBoundListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public ShoppingCartItemView.Holder createNewHolder(ViewParent parent) {
    // The parent argument is ignored, and a fresh empty holder is returned for Epoxy to bind to
    // the row view.
    return new ShoppingCartItemView.Holder();
  }

  @Override
  public ShoppingCartItemView_ canChangeUnit(boolean canChangeUnit) {
    // If onMutation rejects the change by throwing, the new value is never stored. Every property
    // setter below uses this same order.
    onMutation();
    super.setCanChangeUnit(canChangeUnit);
    return this;
  }

  /**
   * This reader shares its name with the setter and differs only by taking no argument. Each
   * property below has such a pair.
   */
  public boolean canChangeUnit() {
    return super.getCanChangeUnit();
  }

  @Override
  public ShoppingCartItemView_ description(@Nullable String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  @Nullable
  public String description() {
    return super.getDescription();
  }

  @Override
  public ShoppingCartItemView_ icon(@Nullable String icon) {
    onMutation();
    super.setIcon(icon);
    return this;
  }

  @Nullable
  public String icon() {
    return super.getIcon();
  }

  @Override
  public ShoppingCartItemView_ incrementEnabled(boolean incrementEnabled) {
    onMutation();
    super.setIncrementEnabled(incrementEnabled);
    return this;
  }

  public boolean incrementEnabled() {
    return super.getIncrementEnabled();
  }

  @Override
  public ShoppingCartItemView_ keyedProductListener(
      @Nullable ShoppingCartEpoxyController.KeyedProductListener keyedProductListener) {
    onMutation();
    // keyedProductListener is stored like a data property, so unlike the four bind listeners it
    // takes part in equals and hashCode through its own equals.
    super.setKeyedProductListener(keyedProductListener);
    return this;
  }

  @Nullable
  public ShoppingCartEpoxyController.KeyedProductListener keyedProductListener() {
    return super.getKeyedProductListener();
  }

  @Override
  public ShoppingCartItemView_ maxTextLength(int maxTextLength) {
    onMutation();
    super.setMaxTextLength(maxTextLength);
    return this;
  }

  public int maxTextLength() {
    return super.getMaxTextLength();
  }

  @Override
  public ShoppingCartItemView_ name(@Nullable String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Nullable
  public String name() {
    return super.getName();
  }

  @Override
  public ShoppingCartItemView_ overloadError(@Nullable String overloadError) {
    onMutation();
    super.setOverloadError(overloadError);
    return this;
  }

  @Nullable
  public String overloadError() {
    return super.getOverloadError();
  }

  @Override
  public ShoppingCartItemView_ price(@Nullable String price) {
    onMutation();
    super.setPrice(price);
    return this;
  }

  @Nullable
  public String price() {
    return super.getPrice();
  }

  @Override
  public ShoppingCartItemView_ productUnitType(@Nullable ProductUnitType productUnitType) {
    onMutation();
    super.setProductUnitType(productUnitType);
    return this;
  }

  @Nullable
  public ProductUnitType productUnitType() {
    return super.getProductUnitType();
  }

  @Override
  public ShoppingCartItemView_ quantity(@Nullable String quantity) {
    onMutation();
    super.setQuantity(quantity);
    return this;
  }

  @Nullable
  public String quantity() {
    return super.getQuantity();
  }

  @Override
  public ShoppingCartItemView_ saleVisible(boolean saleVisible) {
    onMutation();
    super.setSaleVisible(saleVisible);
    return this;
  }

  public boolean saleVisible() {
    return super.getSaleVisible();
  }

  @Override
  public ShoppingCartItemView_ swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible) {
    onMutation();
    super.setSwipeMenuVisible(swipeMenuVisible);
    return this;
  }

  @Nullable
  public SwipeMenuVisible swipeMenuVisible() {
    return super.getSwipeMenuVisible();
  }

  @Override
  public ShoppingCartItemView_ total(@Nullable String total) {
    onMutation();
    super.setTotal(total);
    return this;
  }

  @Nullable
  public String total() {
    return super.getTotal();
  }

  @Override
  public ShoppingCartItemView_ totalWithDiscount(@Nullable String totalWithDiscount) {
    onMutation();
    super.setTotalWithDiscount(totalWithDiscount);
    return this;
  }

  @Nullable
  public String totalWithDiscount() {
    return super.getTotalWithDiscount();
  }

  @Override
  public ShoppingCartItemView_ onBind(
      OnModelBoundListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> listener) {
    // Registering a listener also passes through onMutation, so listeners follow the same change
    // rules as data properties.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShoppingCartItemView_ onUnbind(
      OnModelUnboundListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShoppingCartItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShoppingCartItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller first. addWithDebugValidation then records the
    // model's state for the checks made in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ShoppingCartItemView_ reset() {
    // Returns the model to its defaults: listeners and reference properties become null,
    // maxTextLength becomes 0 and the flags become false. super.reset then clears the parent-class
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMaxTextLength(0);
    super.setSwipeMenuVisible(null);
    super.setQuantity(null);
    super.setIncrementEnabled(false);
    super.setIcon(null);
    super.setName(null);
    super.setTotal(null);
    super.setTotalWithDiscount(null);
    super.setSaleVisible(false);
    super.setPrice(null);
    super.setCanChangeUnit(false);
    super.setProductUnitType(null);
    super.setDescription(null);
    super.setOverloadError(null);
    super.setKeyedProductListener(null);
    super.reset();
    return this;
  }

  @Override
  public ShoppingCartItemView_ layout(@LayoutRes int layoutRes) {
    // The layout, visibility, span-size and id methods only delegate to super and return this with
    // the concrete type, so chained calls keep the cart-specific setters available.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShoppingCartItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ShoppingCartItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShoppingCartItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShoppingCartItemView_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ShoppingCartItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShoppingCartItemView_ id(@androidx.annotation.Nullable Number... ids) {
    // The varargs ids are handed to the parent unchanged, and the parent decides how several
    // numbers combine into one id.
    super.id(ids);
    return this;
  }

  @Override
  public ShoppingCartItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShoppingCartItemView_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShoppingCartItemView_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShoppingCartItemView_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShoppingCartItemView.Holder object) {
    // The registered listener hears the new visibility state before the parent's own handling
    // runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShoppingCartItemView.Holder object) {
    // As with the state callback, the listener receives the percentages and pixel sizes first, and
    // the parent method runs afterwards.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePostBind(final ShoppingCartItemView.Holder object, int position) {
    // The listener runs before the check. A listener that changes the model during bind therefore
    // fails with the "changed during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ShoppingCartItemView.Holder object) {
    // Unlike the other hooks, unbind lets the parent finish first and notifies the listener
    // afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShoppingCartItemView.Holder object,
      final int position) {
    // Runs before binding. The model must still match the state recorded by addTo, otherwise the
    // check reports a change between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShoppingCartItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShoppingCartItemView_ that = (ShoppingCartItemView_) o;
    // The four bind listeners are compared only by whether they are set. For example, two models
    // with the same data but a new onBind lambda on each build still count as equal, so no rebind
    // is triggered.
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
    // Each property is compared in a null-safe way: primitives use ==, two null references match,
    // one null does not, and otherwise the value's own equals decides.
    if (getMaxTextLength() != that.getMaxTextLength()) {
      return false;
    }
    if (getSwipeMenuVisible() != null ? !getSwipeMenuVisible().equals(that.getSwipeMenuVisible()) : that.getSwipeMenuVisible() != null) {
      return false;
    }
    if (getQuantity() != null ? !getQuantity().equals(that.getQuantity()) : that.getQuantity() != null) {
      return false;
    }
    if (getIncrementEnabled() != that.getIncrementEnabled()) {
      return false;
    }
    if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
      return false;
    }
    if (getTotalWithDiscount() != null ? !getTotalWithDiscount().equals(that.getTotalWithDiscount()) : that.getTotalWithDiscount() != null) {
      return false;
    }
    if (getSaleVisible() != that.getSaleVisible()) {
      return false;
    }
    if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
      return false;
    }
    if (getCanChangeUnit() != that.getCanChangeUnit()) {
      return false;
    }
    if (getProductUnitType() != null ? !getProductUnitType().equals(that.getProductUnitType()) : that.getProductUnitType() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getOverloadError() != null ? !getOverloadError().equals(that.getOverloadError()) : that.getOverloadError() != null) {
      return false;
    }
    if (getKeyedProductListener() != null ? !getKeyedProductListener().equals(that.getKeyedProductListener()) : that.getKeyedProductListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field in the same order, so equal models always hash equally. A set
    // listener contributes 1: with base hash h and only the bound listener set, the first step
    // gives 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The int is added directly and each boolean contributes 1 or 0, so a model with saleVisible
    // true differs from one with it false at that step.
    result = 31 * result + getMaxTextLength();
    result = 31 * result + (getSwipeMenuVisible() != null ? getSwipeMenuVisible().hashCode() : 0);
    result = 31 * result + (getQuantity() != null ? getQuantity().hashCode() : 0);
    result = 31 * result + (getIncrementEnabled() ? 1 : 0);
    result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
    result = 31 * result + (getTotalWithDiscount() != null ? getTotalWithDiscount().hashCode() : 0);
    result = 31 * result + (getSaleVisible() ? 1 : 0);
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    result = 31 * result + (getCanChangeUnit() ? 1 : 0);
    result = 31 * result + (getProductUnitType() != null ? getProductUnitType().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getOverloadError() != null ? getOverloadError().hashCode() : 0);
    result = 31 * result + (getKeyedProductListener() != null ? getKeyedProductListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data properties in the same order as equals but leaves out the four bind
    // listeners, then appends the parent's text.
    return "ShoppingCartItemView_{" +
        "maxTextLength=" + getMaxTextLength() +
        ", swipeMenuVisible=" + getSwipeMenuVisible() +
        ", quantity=" + getQuantity() +
        ", incrementEnabled=" + getIncrementEnabled() +
        ", icon=" + getIcon() +
        ", name=" + getName() +
        ", total=" + getTotal() +
        ", totalWithDiscount=" + getTotalWithDiscount() +
        ", saleVisible=" + getSaleVisible() +
        ", price=" + getPrice() +
        ", canChangeUnit=" + getCanChangeUnit() +
        ", productUnitType=" + getProductUnitType() +
        ", description=" + getDescription() +
        ", overloadError=" + getOverloadError() +
        ", keyedProductListener=" + getKeyedProductListener() +
        "}" + super.toString();
  }
}
