/*
 * Describes one order price row for an Epoxy list. A controller adds the model, the view is built
 * in code, the stored price is bound into it, and bind, unbind and visibility events are passed to
 * the optional listeners. Setters report the change through onMutation and return this for
 * chaining; price also sets bit 0 of setFlags, which addTo checks so a row without a price is
 * rejected. equals and hashCode use the price and only whether each listener is set. The
 * two-argument bind uses the same price comparison to skip setPrice when the previous model held
 * an equal price.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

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

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi;

public class OrderPriceModelViewModel_ extends EpoxyModel<OrderPriceModelView> implements GeneratedModel<OrderPriceModelView>, OrderPriceModelViewModelBuilder {
  /**
   * Optional callbacks; each is null until set through its builder method, and reset clears all
   * four.
   */
  public OnModelBoundListener<OrderPriceModelViewModel_, OrderPriceModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OrderPriceModelViewModel_, OrderPriceModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OrderPriceModelViewModel_, OrderPriceModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OrderPriceModelViewModel_, OrderPriceModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that price was given; only reset clears it.
   */
  public final BitSet setFlags = new BitSet(1);

  /**
   * Null only on a fresh or reset model, because the price setter stores only non-null values.
   */
  @NotNull
  public OrderComponentUi.Price price;

  /**
   * Views come from buildView, so asking for a layout resource fails at once.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Takes the whole span count, so in a grid of 3 spans this row covers all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * The base registration and debug validation run first, so a missing price is reported as
   * IllegalStateException after the model has been handed to the controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setPrice");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderPriceModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderPriceModelViewModel_ that = (OrderPriceModelViewModel_) o;
    // Listeners are compared only by being set or not, so two models with different listener
    // objects but equal prices are equal.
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
    // Null-safe comparison; two null prices count as equal.
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 so the hash agrees with equals; a model with only onBind set folds
    // in 1, 0, 0, 0 before the price hash.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderPriceModelViewModel_{" +
        "price_Price=" + price +
        "}" + super.toString();
  }

  @Override
  public OrderPriceModelView buildView(ViewGroup parent) {
    // The view is given MATCH_PARENT width and WRAP_CONTENT height, so it spans its parent and
    // takes the height of its content.
    OrderPriceModelView v = new OrderPriceModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderPriceModelView object,
      final int position) {
    // Fails when the model was changed between being added and reaching the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OrderPriceModelView object, int position) {
    // The bind listener runs after the price is set, then the check repeats so a listener that
    // changes the model is caught.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OrderPriceModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderPriceModelViewModel_ onBind(OnModelBoundListener<OrderPriceModelViewModel_, OrderPriceModelView> listener) {
    // onMutation comes before the assignment so the base model can flag a change to a model that
    // is already added.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ onUnbind(OnModelUnboundListener<OrderPriceModelViewModel_, OrderPriceModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ price(@NotNull OrderComponentUi.Price price) {
    // The not-null annotation is not enforced at run time, so null is refused here explicitly.
    if (price == null) {
      throw new IllegalArgumentException("price cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.price = price;
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ reset() {
    // Returns the model to its fresh state; with the flag dropped, it must be given a price again
    // before addTo accepts it.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    this.price = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OrderPriceModelView object) {
    // The unbind listener sees the view after the base unbind has run.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final OrderPriceModelView object) {
    super.bind(object);
    // A full bind always pushes the price, even if the view already shows the same one.
    object.setPrice(price);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderPriceModelView object) {
    // In both visibility callbacks the listener runs before the base handling.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderPriceModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderPriceModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final OrderPriceModelView object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare against, so it falls back
    // to a full bind.
    if (!(previousModel instanceof OrderPriceModelViewModel_)) {
      bind(object);
      return;
    }
    OrderPriceModelViewModel_ that = (OrderPriceModelViewModel_) previousModel;
    super.bind(object);
    // Only a changed price reaches the view; a price equal to the previous model's leaves the view
    // untouched, while null against non-null counts as a change.
    if (price != null ? !price.equals(that.price) : that.price != null) {
      object.setPrice(price);
    }
  }

  @Override
  public OrderPriceModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderPriceModelViewModel_, OrderPriceModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderPriceModelViewModel_, OrderPriceModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns null on a model that was never given a price or was reset.
   */
  @NotNull
  public OrderComponentUi.Price price() {
    return price;
  }

  /**
   * Each id overload defers to the base model and only narrows the return type, so chaining keeps
   * this class.
   */
  @Override
  public OrderPriceModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ id(
      @Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderPriceModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
