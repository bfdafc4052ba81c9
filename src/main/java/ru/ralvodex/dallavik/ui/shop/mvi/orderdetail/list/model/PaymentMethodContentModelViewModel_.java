/*
 * Describes one list row that shows a payment method's content. A caller supplies the required
 * paymentMethodModel and any bound, unbound or visibility listeners through chained setters, then
 * adds the model to a controller, which rejects it if paymentMethodModel was never set. When
 * displayed, buildView creates the view in code and bind passes the payment method to it, while
 * the pre- and post-bind hooks check the model was not changed after being added. equals and
 * hashCode look at the payment method and only at whether each listener is present, and the
 * two-argument bind compares with the previous model to skip an unchanged value.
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

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi;

/**
 * Carries a single property, paymentMethodModel, to the view; the setters return this instance so
 * calls chain through the builder interface.
 */
public class PaymentMethodContentModelViewModel_ extends EpoxyModel<PaymentMethodContentModelView> implements GeneratedModel<PaymentMethodContentModelView>, PaymentMethodContentModelViewModelBuilder {
  public OnModelBoundListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that paymentMethodModel was assigned; reset clears it and addTo requires it.
   */
  public final BitSet assignedFlags = new BitSet(1);
  @NotNull
  public PaymentMethodModelUi.Content paymentMethodModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws when paymentMethodModel was never set since construction or the last reset, so the
    // setter must be called before the model is added.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setPaymentMethodModel");
    }
  }

  /**
   * Listeners are compared only by whether they are set: two models holding different non-null
   * onUnbind listeners are equal, so replacing a listener alone does not make the models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentMethodContentModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentMethodContentModelViewModel_ that = (PaymentMethodContentModelViewModel_) o;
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
    // Null-safe comparison of the payment method: equal when both are null or when its equals
    // agrees.
    if (paymentMethodModel != null ? !paymentMethodModel.equals(that.paymentMethodModel) : that.paymentMethodModel != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals so equal models share a hash; each set listener contributes 1 and each unset
   * one 0 before the next multiply by 31. With base hash h, no listeners and payment method hash
   * p, the result is h*31^5 + p, wrapping as int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (paymentMethodModel != null ? paymentMethodModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the payment method, then appends the base class's string.
    return "PaymentMethodContentModelViewModel_{" +
        "paymentMethodModel_Content=" + paymentMethodModel +
        "}" + super.toString();
  }

  /**
   * Builds the view in code from the parent's context, filling the parent's width and wrapping its
   * height, with margin-capable layout params.
   */
  @Override
  public PaymentMethodContentModelView buildView(ViewGroup parent) {
    PaymentMethodContentModelView v = new PaymentMethodContentModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bound listener runs before the state check, so a listener that mutates this model is
   * reported as a change during the bind call.
   */
  @Override
  public void handlePostBind(final PaymentMethodContentModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks before binding that nothing changed between adding the model to the controller and now.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PaymentMethodContentModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public PaymentMethodContentModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws; the view is built by buildView, so a layout resource has no use here.
   */
  @Override
  public PaymentMethodContentModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Like the other listener setters, this calls onMutation before storing so the base class can
   * notice a change after the model was added; null removes the listener.
   */
  @Override
  public PaymentMethodContentModelViewModel_ onBind(
      OnModelBoundListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ onUnbind(
      OnModelUnboundListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Clears every listener, the flag and the payment method before the base reset, so the model
   * must get a paymentMethodModel again before addTo succeeds.
   */
  @Override
  public PaymentMethodContentModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFlags.clear();
    paymentMethodModel = null;
    super.reset();
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The base unbind runs first and the unbind listener second, whereas the visibility callbacks
   * below call their listener before the base class.
   */
  @Override
  public void unbind(PaymentMethodContentModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * A full bind always pushes the payment method to the view, whether or not it changed.
   */
  @Override
  public void bind(final PaymentMethodContentModelView object) {
    super.bind(object);
    object.setPaymentMethodModel(paymentMethodModel);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentMethodContentModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentMethodContentModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }


  /**
   * Sets the payment method on the view only when it differs from the previous model's.
   */
  @Override
  public void bind(final PaymentMethodContentModelView object, EpoxyModel previousModel) {
    // When the previous model is absent or of another type there is no value to compare, so it
    // falls back to the full bind.
    if (!(previousModel instanceof PaymentMethodContentModelViewModel_)) {
      bind(object);
      return;
    }
    PaymentMethodContentModelViewModel_ that = (PaymentMethodContentModelViewModel_) previousModel;
    super.bind(object);

    // Example: if the previous row held an equal payment method, setPaymentMethodModel is not
    // called and the view keeps what it already shows; any difference, including one side being
    // null, sets the new value.
    if (paymentMethodModel != null ? !paymentMethodModel.equals(that.paymentMethodModel) : that.paymentMethodModel != null) {
      object.setPaymentMethodModel(paymentMethodModel);
    }
  }

  /**
   * Spans every column: with a total of 4 spans the row gets 4, regardless of position or item
   * count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  public PaymentMethodContentModelViewModel_ paymentMethodModel(
      @NotNull PaymentMethodModelUi.Content paymentMethodModel) {
    // Rejects null at run time in addition to the annotation, so while the flag is set the stored
    // value is non-null.
    if (paymentMethodModel == null) {
      throw new IllegalArgumentException("paymentMethodModel cannot be null");
    }
    // The flag is set before onMutation and the assignment.
    assignedFlags.set(0);
    onMutation();
    this.paymentMethodModel = paymentMethodModel;
    return this;
  }

  /**
   * Returns the stored payment method, which is null before the setter is first called and after
   * reset.
   */
  public @NotNull PaymentMethodModelUi.Content paymentMethodModel() {
    return paymentMethodModel;
  }

  /**
   * Each id overload forwards to the base class and only narrows the return type so chaining keeps
   * this class.
   */
  @Override
  public PaymentMethodContentModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ id(long id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ id(@Nullable CharSequence id, @Nullable CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public PaymentMethodContentModelViewModel_ id(@Nullable CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  /**
   * Throws for the same reason as layout: this view is never inflated from a resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns a fixed 0 rather than a type taken from a layout, because the layout methods in this
   * class throw.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
