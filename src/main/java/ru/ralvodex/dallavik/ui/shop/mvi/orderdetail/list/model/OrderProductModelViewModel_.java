/*
 * Describes one product row of an order in an Epoxy list: it builds an OrderProductModelView in
 * code and copies eight display values into it when bound. The setters call onMutation first and
 * return this for chaining; the four NotNull string setters also set a bit in
 * assignedAttributes_epoxyGeneratedModel, and addTo checks those bits. The expected order is:
 * configure with id and setters, then addTo, then handlePreBind, bind, handlePostBind, and later
 * unbind. equals and hashCode cover the values and only whether each listener is set, so list
 * diffing and the partial bind work from value changes.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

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

/**
 * Generated file. Do not modify! 
 */
public class OrderProductModelViewModel_ extends EpoxyModel<OrderProductModelView> implements GeneratedModel<OrderProductModelView>, OrderProductModelViewModelBuilder {
  public OnModelBoundListener<OrderProductModelViewModel_, OrderProductModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OrderProductModelViewModel_, OrderProductModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OrderProductModelViewModel_, OrderProductModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OrderProductModelViewModel_, OrderProductModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0 to 7 follow the order the value fields are declared in, from title to total. Only bits
   * 3, 5, 6 and 7 are ever set, by pricePerItem, priceWithCurrency, countWithUnit and total; reset
   * clears all of them.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  @Nullable
  public String title;
  @Nullable
  public String image;
  public boolean averageWeightPerPieceVisible;
  /**
   * Marked NotNull but still null until pricePerItem(String) runs; bit 3 is what records that it
   * was assigned.
   */
  @NotNull
  public String pricePerItem;
  @Nullable
  public String averageWeightPerPiece;
  @NotNull
  public String priceWithCurrency;
  @NotNull
  public String countWithUnit;
  @NotNull
  public String total;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks below run only after the super call and addWithDebugValidation
    // have run.
    addWithDebugValidation(controller);

    // Checks run in the order 6, 7, 5, 3, so only the first missing value is reported. For
    // example, a model with only total and countWithUnit set fails on bit 5 with the
    // setPriceWithCurrency message.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setCountWithUnit");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setTotal");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setPriceWithCurrency");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setPricePerItem");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderProductModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrderProductModelViewModel_ that = (OrderProductModelViewModel_) o;
    // Listeners are compared only by being null or not, so two models holding different listener
    // instances still count as equal.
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
    // Each string comparison is null-safe: two nulls count as equal, and a null against a non-null
    // value does not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (averageWeightPerPieceVisible != that.averageWeightPerPieceVisible) {
      return false;
    }
    if (pricePerItem != null ? !pricePerItem.equals(that.pricePerItem) : that.pricePerItem != null) {
      return false;
    }
    if (averageWeightPerPiece != null ? !averageWeightPerPiece.equals(that.averageWeightPerPiece) : that.averageWeightPerPiece != null) {
      return false;
    }
    if (priceWithCurrency != null ? !priceWithCurrency.equals(that.priceWithCurrency) : that.priceWithCurrency != null) {
      return false;
    }
    if (countWithUnit != null ? !countWithUnit.equals(that.countWithUnit) : that.countWithUnit != null) {
      return false;
    }
    if (total != null ? !total.equals(that.total) : that.total != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and the same null-or-not rule for listeners as equals, so models that
    // are equal also hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (averageWeightPerPieceVisible ? 1 : 0);
    result = 31 * result + (pricePerItem != null ? pricePerItem.hashCode() : 0);
    result = 31 * result + (averageWeightPerPiece != null ? averageWeightPerPiece.hashCode() : 0);
    result = 31 * result + (priceWithCurrency != null ? priceWithCurrency.hashCode() : 0);
    result = 31 * result + (countWithUnit != null ? countWithUnit.hashCode() : 0);
    result = 31 * result + (total != null ? total.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each label carries the field's type suffix, and the base class text is appended after the
    // closing brace.
    return "OrderProductModelViewModel_{"
        + "title_String=" + title
        + ", image_String=" + image
        + ", averageWeightPerPieceVisible_Boolean=" + averageWeightPerPieceVisible
        + ", pricePerItem_String=" + pricePerItem
        + ", averageWeightPerPiece_String=" + averageWeightPerPiece
        + ", priceWithCurrency_String=" + priceWithCurrency
        + ", countWithUnit_String=" + countWithUnit
        + ", total_String=" + total
        + "}"
        + super.toString();
  }

  @Override
  public OrderProductModelView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, which is why the layout-resource
    // methods below refuse to run.
    OrderProductModelView v = new OrderProductModelView(parent.getContext());
    // The row fills the parent's width and wraps its content in height. MarginLayoutParams lets
    // the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OrderProductModelView object,
      final int position) {
    // Fails when the model's state no longer matches its state at addTo, which catches a setter
    // called between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OrderProductModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model
      // makes that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setup runs last, after every value has been pushed by either bind variant and after the
    // listener.
    object.setup();
  }

  @Override
  public void unbind(OrderProductModelView object) {
    // The unbound listener runs only after the base unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(OrderProductModelView object) {
    super.bind(object);
    // A full bind pushes all eight values every time, including nulls.
    // averageWeightPerPieceVisible is applied before averageWeightPerPiece.
    object.setCountWithUnit(countWithUnit);
    object.setTotal(total);
    object.setPriceWithCurrency(priceWithCurrency);
    object.setPricePerItem(pricePerItem);
    object.setTitle(title);
    object.setAverageWeightPerPieceVisible(averageWeightPerPieceVisible);
    object.setAverageWeightPerPiece(averageWeightPerPiece);
    object.setImage(image);
  }

  @Override
  public void bind(OrderProductModelView object, EpoxyModel previousModel) {
    // With no previous model of this class to diff against, this falls back to the full bind.
    if (!(previousModel instanceof OrderProductModelViewModel_)) {
      bind(object);
      return;
    }
    OrderProductModelViewModel_ that = (OrderProductModelViewModel_) previousModel;
    super.bind(object);
    // Each setter runs only when its value differs from the previous model's. For example, if
    // total changes from "10" to "12" and nothing else changes, only setTotal is called, and setup
    // still follows in handlePostBind.
    if (countWithUnit != null ? !countWithUnit.equals(that.countWithUnit) : that.countWithUnit != null) {
      object.setCountWithUnit(countWithUnit);
    }
    if (total != null ? !total.equals(that.total) : that.total != null) {
      object.setTotal(total);
    }
    if (priceWithCurrency != null ? !priceWithCurrency.equals(that.priceWithCurrency) : that.priceWithCurrency != null) {
      object.setPriceWithCurrency(priceWithCurrency);
    }
    if (pricePerItem != null ? !pricePerItem.equals(that.pricePerItem) : that.pricePerItem != null) {
      object.setPricePerItem(pricePerItem);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (averageWeightPerPieceVisible != that.averageWeightPerPieceVisible) {
      object.setAverageWeightPerPieceVisible(averageWeightPerPieceVisible);
    }
    if (averageWeightPerPiece != null ? !averageWeightPerPiece.equals(that.averageWeightPerPiece) : that.averageWeightPerPiece != null) {
      object.setAverageWeightPerPiece(averageWeightPerPiece);
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.setImage(image);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderProductModelView view) {
    // The listener is told first, then the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderProductModelView view) {
    // The listener receives the percentages and pixel sizes in the order the method gets them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderProductModelViewModel_ id(long id) {
    // Each id overload returns this, so the id can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback given here takes over from getSpanSize below.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Rejected for the same reason as getDefaultLayout: the view never comes from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderProductModelViewModel_ onBind(
      OnModelBoundListener<OrderProductModelViewModel_, OrderProductModelView> listener) {
    // onMutation runs before the listener is stored, like the value setters; passing null removes
    // the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderProductModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderProductModelViewModel_, OrderProductModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderProductModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderProductModelViewModel_, OrderProductModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderProductModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderProductModelViewModel_, OrderProductModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderProductModelViewModel_ reset() {
    // Returns every listener, bit and value to its starting state, so the four required setters
    // must be called again before addTo will pass.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title = null;
    image = null;
    averageWeightPerPieceVisible = false;
    pricePerItem = null;
    averageWeightPerPiece = null;
    priceWithCurrency = null;
    countWithUnit = null;
    total = null;
    // The base reset runs last, after this class's own state is cleared.
    super.reset();
    return this;
  }

  @Override
  public OrderProductModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderProductModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderProductModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OrderProductModelViewModel_ title(@Nullable String title) {
    // title is optional: it sets no bit, and addTo does not check it.
    onMutation();
    this.title = title;
    return this;
  }

  @Nullable
  public String title() {
    return title;
  }

  @Override
  public OrderProductModelViewModel_ image(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Nullable
  public String image() {
    return image;
  }

  @Override
  public OrderProductModelViewModel_ averageWeightPerPieceVisible(boolean averageWeightPerPieceVisible) {
    onMutation();
    this.averageWeightPerPieceVisible = averageWeightPerPieceVisible;
    return this;
  }

  public boolean averageWeightPerPieceVisible() {
    return averageWeightPerPieceVisible;
  }

  @Override
  public OrderProductModelViewModel_ pricePerItem(@NotNull String pricePerItem) {
    // A null value is rejected before the bit is set or onMutation runs, so a failed call leaves
    // the model unchanged.
    if (pricePerItem == null) {
      throw new IllegalArgumentException("pricePerItem cannot be null");
    }
    // Bit 3 is the flag addTo reads for pricePerItem.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.pricePerItem = pricePerItem;
    return this;
  }

  @NotNull
  public String pricePerItem() {
    return pricePerItem;
  }

  @Override
  public OrderProductModelViewModel_ averageWeightPerPiece(@Nullable String averageWeightPerPiece) {
    onMutation();
    this.averageWeightPerPiece = averageWeightPerPiece;
    return this;
  }

  @Nullable
  public String averageWeightPerPiece() {
    return averageWeightPerPiece;
  }

  @Override
  public OrderProductModelViewModel_ priceWithCurrency(@NotNull String priceWithCurrency) {
    // Same contract as pricePerItem, recorded in bit 5.
    if (priceWithCurrency == null) {
      throw new IllegalArgumentException("priceWithCurrency cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.priceWithCurrency = priceWithCurrency;
    return this;
  }

  @NotNull
  public String priceWithCurrency() {
    return priceWithCurrency;
  }

  @Override
  public OrderProductModelViewModel_ countWithUnit(@NotNull String countWithUnit) {
    // Same contract, recorded in bit 6; addTo checks this bit first.
    if (countWithUnit == null) {
      throw new IllegalArgumentException("countWithUnit cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.countWithUnit = countWithUnit;
    return this;
  }

  @NotNull
  public String countWithUnit() {
    return countWithUnit;
  }

  @Override
  public OrderProductModelViewModel_ total(@NotNull String total) {
    // Same contract, recorded in bit 7.
    if (total == null) {
      throw new IllegalArgumentException("total cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.total = total;
    return this;
  }

  @NotNull
  public String total() {
    return total;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid the row takes a full line whatever the position
    // or item count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // A fixed value is returned here, so no layout resource is read to get the view type.
    return 0;
  }
}
