/*
 * Describes one full-width Epoxy list row showing a package's banner text, image, name and price,
 * a minimal-package state and two click targets, and pushes those values into an
 * OrderCreationPackageModelView that it builds in code rather than from a layout. Callers
 * configure it through chained setters, and each setter calls onMutation before changing a field.
 * When Epoxy binds, bind(view, previousModel) compares against the previous model and calls only
 * the view setters whose value differs, falling back to a full bind otherwise. equals and hashCode
 * drive Epoxy's diffing: they compare value fields by content, but listeners only by whether they
 * are set.
 */
package go.ordering.list.model;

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

import org.jetbrains.annotations.Nullable;

public class OrderCreationPackageModelViewModel_ extends EpoxyModel<OrderCreationPackageModelView> implements GeneratedModel<OrderCreationPackageModelView>, OrderCreationPackageModelViewModelBuilder {
  /**
   * These optional callbacks are fired from handlePostBind, unbind, onVisibilityStateChanged and
   * onVisibilityChanged. Only whether each one is set takes part in equals and hashCode.
   */
  public OnModelBoundListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Each view attribute is a nullable field that starts as null, and null is passed on to the view
   * setter as it is.
   */
  @Nullable
  public String bannerText_String = null;
  @Nullable
  public String packageImage_String = null;
  @Nullable
  public String packageName_String = null;
  @Nullable
  public String packagePrice_String = null;
  /**
   * The Boolean is boxed, so an unset value (null) stays distinct from false. equals and the
   * diffing bind compare it with Boolean.equals.
   */
  @Nullable
  public Boolean minimalPackageState_Boolean = null;
  /**
   * Listeners are compared only as null or non-null, so replacing one non-null listener with
   * another leaves two models equal.
   */
  @Nullable
  public View.OnClickListener minimalPackageClickListener_OnClickListener = null;
  @Nullable
  public View.OnClickListener infoHintClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller, then runs Epoxy's debug check for adding. Together
    // with the onMutation calls in the setters, this catches changes made after this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderCreationPackageModelViewModel_)) return false;
    // Base-class state must also match before the fields of this class are compared.
    if (!super.equals(o)) return false;
    OrderCreationPackageModelViewModel_ that = (OrderCreationPackageModelViewModel_) o;
    // Two listener fields count as equal when both are null or both are non-null. Their identity
    // is ignored, so a new lambda created on each model rebuild does not make the row look
    // changed.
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
    // String and Boolean fields use null-safe content equality: two nulls match, but a null and a
    // value do not.
    if (bannerText_String != null ? !bannerText_String.equals(that.bannerText_String) : that.bannerText_String != null) {
      return false;
    }
    if (packageImage_String != null ? !packageImage_String.equals(that.packageImage_String) : that.packageImage_String != null) {
      return false;
    }
    if (packageName_String != null ? !packageName_String.equals(that.packageName_String) : that.packageName_String != null) {
      return false;
    }
    if (packagePrice_String != null ? !packagePrice_String.equals(that.packagePrice_String) : that.packagePrice_String != null) {
      return false;
    }
    if (minimalPackageState_Boolean != null ? !minimalPackageState_Boolean.equals(that.minimalPackageState_Boolean) : that.minimalPackageState_Boolean != null) {
      return false;
    }
    if ((minimalPackageClickListener_OnClickListener == null) != (that.minimalPackageClickListener_OnClickListener == null)) {
      return false;
    }
    if ((infoHintClickListener_OnClickListener == null) != (that.infoHintClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: each listener adds 1 or 0 and each value field adds its hashCode, so models
    // that are equal hash the same.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bannerText_String != null ? bannerText_String.hashCode() : 0);
    result = 31 * result + (packageImage_String != null ? packageImage_String.hashCode() : 0);
    result = 31 * result + (packageName_String != null ? packageName_String.hashCode() : 0);
    result = 31 * result + (packagePrice_String != null ? packagePrice_String.hashCode() : 0);
    result = 31 * result + (minimalPackageState_Boolean != null ? minimalPackageState_Boolean.hashCode() : 0);
    result = 31 * result + (minimalPackageClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (infoHintClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base class's description is appended
    // after the closing brace.
    return "OrderCreationPackageModelViewModel_{" +
        "bannerText_String=" + bannerText_String +
        ", packageImage_String=" + packageImage_String +
        ", packageName_String=" + packageName_String +
        ", packagePrice_String=" + packagePrice_String +
        ", minimalPackageState_Boolean=" + minimalPackageState_Boolean +
        ", minimalPackageClickListener_OnClickListener=" + minimalPackageClickListener_OnClickListener +
        ", infoHintClickListener_OnClickListener=" + infoHintClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void bind(final OrderCreationPackageModelView object, EpoxyModel previousModel) {
    // Without a previous model of this exact type there is nothing to compare against, so every
    // attribute is set through the full bind.
    if (!(previousModel instanceof OrderCreationPackageModelViewModel_)) {
      bind(object);
      return;
    }
    OrderCreationPackageModelViewModel_ that = (OrderCreationPackageModelViewModel_) previousModel;
    // The base bind runs before the selective updates below.
    super.bind(object);

    // A listener is set again only when it changes from null to non-null or back. If both models
    // hold different non-null listeners, no setter is called and the view keeps the one it already
    // has, matching equals.
    if ((minimalPackageClickListener_OnClickListener == null) != (that.minimalPackageClickListener_OnClickListener == null)) {
      object.setMinimalPackageClickListener(minimalPackageClickListener_OnClickListener);
    }
    // Each value is pushed only when it differs from the previous model's, using the same
    // null-safe test as equals. For example, a previous price "10" and a new price "10" skip
    // setPackagePrice, while "10" followed by null calls it with null.
    if (packagePrice_String != null ? !packagePrice_String.equals(that.packagePrice_String) : that.packagePrice_String != null) {
      object.setPackagePrice(packagePrice_String);
    }
    if (packageImage_String != null ? !packageImage_String.equals(that.packageImage_String) : that.packageImage_String != null) {
      object.setPackageImage(packageImage_String);
    }
    if (packageName_String != null ? !packageName_String.equals(that.packageName_String) : that.packageName_String != null) {
      object.setPackageName(packageName_String);
    }
    if ((infoHintClickListener_OnClickListener == null) != (that.infoHintClickListener_OnClickListener == null)) {
      object.setInfoHintClickListener(infoHintClickListener_OnClickListener);
    }
    if (bannerText_String != null ? !bannerText_String.equals(that.bannerText_String) : that.bannerText_String != null) {
      object.setBannerText(bannerText_String);
    }
    if (minimalPackageState_Boolean != null ? !minimalPackageState_Boolean.equals(that.minimalPackageState_Boolean) : that.minimalPackageState_Boolean != null) {
      object.setMinimalPackageState(minimalPackageState_Boolean);
    }
  }

  @Override
  public OrderCreationPackageModelView buildView(ViewGroup parent) {
    // The view is built from the parent's context, with full width and a height that wraps its
    // content. There is no layout resource, which is why the layout methods throw.
    OrderCreationPackageModelView v = new OrderCreationPackageModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(OrderCreationPackageModelView object) {
    super.bind(object);
    object.setMinimalPackageClickListener(minimalPackageClickListener_OnClickListener);
    object.setPackagePrice(packagePrice_String);
    object.setPackageImage(packageImage_String);
    object.setPackageName(packageName_String);
    object.setInfoHintClickListener(infoHintClickListener_OnClickListener);
    object.setBannerText(bannerText_String);
    object.setMinimalPackageState(minimalPackageState_Boolean);
  }

  @Override
  public void handlePostBind(final OrderCreationPackageModelView object, int position) {
    // The caller's bind callback runs first. The check afterwards also catches any change that
    // callback made to the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final OrderCreationPackageModelView object, final int position) {
    // Before binding, verifies that no setter ran after the model was added to the controller. The
    // position is included in the failure message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderCreationPackageModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Throws for any layout value, because the view always comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderCreationPackageModelViewModel_ onBind(
      OnModelBoundListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener) {
    // onMutation is called before the field is assigned, so a change to a model already added to a
    // controller is reported before anything is altered.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ onUnbind(
      OnModelUnboundListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ bannerText(@Nullable String bannerText) {
    // Setters store the value as given, null included, and the getter paired with each one returns
    // it unchanged.
    onMutation();
    this.bannerText_String = bannerText;
    return this;
  }

  @Nullable
  public String bannerText() {
    return bannerText_String;
  }

  @Override
  public OrderCreationPackageModelViewModel_ packageImage(@Nullable String packageImage) {
    onMutation();
    this.packageImage_String = packageImage;
    return this;
  }

  @Nullable
  public String packageImage() {
    return packageImage_String;
  }

  @Override
  public OrderCreationPackageModelViewModel_ packageName(@Nullable String packageName) {
    onMutation();
    this.packageName_String = packageName;
    return this;
  }

  @Nullable
  public String packageName() {
    return packageName_String;
  }

  @Override
  public OrderCreationPackageModelViewModel_ packagePrice(@Nullable String packagePrice) {
    onMutation();
    this.packagePrice_String = packagePrice;
    return this;
  }

  @Nullable
  public String packagePrice() {
    return packagePrice_String;
  }

  @Override
  public OrderCreationPackageModelViewModel_ minimalPackageState(@Nullable Boolean minimalPackageState) {
    onMutation();
    this.minimalPackageState_Boolean = minimalPackageState;
    return this;
  }

  @Nullable
  public Boolean minimalPackageState() {
    return minimalPackageState_Boolean;
  }

  @Override
  public OrderCreationPackageModelViewModel_ minimalPackageClickListener(
      @Nullable View.OnClickListener minimalPackageClickListener) {
    onMutation();
    this.minimalPackageClickListener_OnClickListener = minimalPackageClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener minimalPackageClickListener() {
    return minimalPackageClickListener_OnClickListener;
  }

  @Override
  public OrderCreationPackageModelViewModel_ minimalPackageClickListener(
      @Nullable OnModelClickListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> minimalPackageClickListener) {
    // Wraps a model-aware click callback in WrappedEpoxyModelClickListener so it can be stored as
    // a plain View.OnClickListener. Passing null clears the field instead of wrapping it.
    onMutation();
    if (minimalPackageClickListener == null) {
      this.minimalPackageClickListener_OnClickListener = null;
    } else {
      this.minimalPackageClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(minimalPackageClickListener);
    }
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ infoHintClickListener(@Nullable View.OnClickListener infoHintClickListener) {
    onMutation();
    this.infoHintClickListener_OnClickListener = infoHintClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener infoHintClickListener() {
    return infoHintClickListener_OnClickListener;
  }

  @Override
  public OrderCreationPackageModelViewModel_ infoHintClickListener(
      @Nullable OnModelClickListener<OrderCreationPackageModelViewModel_, OrderCreationPackageModelView> infoHintClickListener) {
    // Uses the same wrapping as the minimal-package overload. Because equals checks only presence,
    // replacing one wrapper with another leaves the model equal.
    onMutation();
    if (infoHintClickListener == null) {
      this.infoHintClickListener_OnClickListener = null;
    } else {
      this.infoHintClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(infoHintClickListener);
    }
    return this;
  }

  @Override
  public OrderCreationPackageModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span of the grid, whatever the position or item count; for example, with
    // 3 spans the row occupies all 3.
    return totalSpanCount;
  }

  @Override
  public OrderCreationPackageModelViewModel_ reset() {
    // Clears every field of this class so the model can be reused. super.reset() runs last to
    // reset the base-class state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    bannerText_String = null;
    packageImage_String = null;
    packageName_String = null;
    packagePrice_String = null;
    minimalPackageState_Boolean = null;
    minimalPackageClickListener_OnClickListener = null;
    infoHintClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OrderCreationPackageModelView object) {
    // After the base unbind and the caller's unbind callback, both click listeners are set to null
    // on the view, so a recycled view does not keep this row's handlers. The value fields are left
    // in place.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setMinimalPackageClickListener(null);
    object.setInfoHintClickListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OrderCreationPackageModelView object) {
    // The caller's callback runs before the base class's handling, and onVisibilityStateChanged
    // below uses the same order.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderCreationPackageModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    // Returns a fixed value of 0 instead of one taken from a layout, since this model has no
    // layout.
    return 0;
  }
}
