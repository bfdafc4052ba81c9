/*
 * Describes one order row in an Epoxy list: callers fill it through chained setters, then addTo
 * adds it to a controller and checks that the five required values were given. Every setter calls
 * onMutation before writing, and each required setter also records its value in setFields. When
 * the row is shown, buildView creates a full-width GoOrderModelView, and bind copies the values
 * onto it, either all of them or, given a previous model, only those that differ. unbind takes the
 * click listeners off the view, and equals and hashCode cover every value so the list can diff
 * models.
 */
package go.order.list.model;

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

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService;

/**
 * Each builder setter returns this same instance, so a row is configured in one chained expression
 * before addTo.
 */
public class GoOrderModelViewModel_ extends EpoxyModel<GoOrderModelView> implements GeneratedModel<GoOrderModelView>, GoOrderModelViewModelBuilder {
  /**
   * The four lifecycle callbacks enter equals and hashCode only by whether they are null.
   */
  public OnModelBoundListener<GoOrderModelViewModel_, GoOrderModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<GoOrderModelViewModel_, GoOrderModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<GoOrderModelViewModel_, GoOrderModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<GoOrderModelViewModel_, GoOrderModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  // Tracks which required attributes have been set
  public final BitSet setFields = new BitSet(13);
  /**
   * Required values have fixed bits in setFields: 0 service, 1 orderNumber, 3 creationDate, 4
   * status, 7 delivery; no setter here sets the other bits of the 13, and those values are
   * optional.
   */
  @NotNull
  public MarketPlaceService.ServiceId service;
  @NotNull
  public String orderNumber;
  /**
   * Optional values start as null or false, so leaving their setters uncalled is valid.
   */
  @Nullable
  public Pair<Integer, Integer> evaluation = null;
  @NotNull
  public String creationDate;
  @NotNull
  public String status;
  public boolean statusVisible = false;
  @Nullable
  public Integer statusColor = null;
  @NotNull
  public String delivery;
  /**
   * Both setter overloads store into this View.OnClickListener field; the model-aware overload
   * stores a WrappedEpoxyModelClickListener instead of the caller's object.
   */
  @Nullable
  public View.OnClickListener clickListener = null;
  public boolean rateButtonVisible = false;
  public boolean payButtonVisible = false;
  @Nullable
  public View.OnClickListener rateButtonListener = null;
  @Nullable
  public View.OnClickListener payButtonListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added before the required values are checked, so a missing value surfaces as an
    // exception from this call after the add has happened.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Each check reads the bit its setter sets, e.g. a row built without delivery(...) has bit 7
    // clear and fails with the setDelivery message.
    if (!setFields.get(4)) {
      throw new IllegalStateException("A value is required for setStatus");
    }
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for setService");
    }
    if (!setFields.get(7)) {
      throw new IllegalStateException("A value is required for setDelivery");
    }
    if (!setFields.get(3)) {
      throw new IllegalStateException("A value is required for setCreationDate");
    }
    if (!setFields.get(1)) {
      throw new IllegalStateException("A value is required for setOrderNumber");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView constructs the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width, e.g. in a 3-span grid it takes all 3 spans at any
    // position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {return true;}
    if (!(o instanceof GoOrderModelViewModel_)) {return false;}
    // The base comparison runs first, so models with different ids are unequal whatever their
    // values.
    if (!super.equals(o)) {return false;}
    GoOrderModelViewModel_ that = (GoOrderModelViewModel_) o;
    // Listeners compare by null or non-null only, so two rows that differ just in which non-null
    // listener they hold are equal and no rebind is triggered for that difference.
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
    if (service != null ? !service.equals(that.service) : that.service != null) {
      return false;
    }
    if (orderNumber != null ? !orderNumber.equals(that.orderNumber) : that.orderNumber != null) {
      return false;
    }
    if (evaluation != null ? !evaluation.equals(that.evaluation) : that.evaluation != null) {
      return false;
    }
    if (creationDate != null ? !creationDate.equals(that.creationDate) : that.creationDate != null) {
      return false;
    }
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    if (statusVisible != that.statusVisible) {
      return false;
    }
    if (statusColor != null ? !statusColor.equals(that.statusColor) : that.statusColor != null) {
      return false;
    }
    if (delivery != null ? !delivery.equals(that.delivery) : that.delivery != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (rateButtonVisible != that.rateButtonVisible) {
      return false;
    }
    if (payButtonVisible != that.payButtonVisible) {
      return false;
    }
    if ((rateButtonListener == null) != (that.rateButtonListener == null)) {
      return false;
    }
    if ((payButtonListener == null) != (that.payButtonListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners and booleans add 1 or 0 to each step, e.g. from a base result r, a set onBind
    // listener gives 31*r+1 and a null one 31*r; any value a setter changes moves the hash, which
    // the change checks in addTo and the bind hooks rely on.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (service != null ? service.hashCode() : 0);
    result = 31 * result + (orderNumber != null ? orderNumber.hashCode() : 0);
    result = 31 * result + (evaluation != null ? evaluation.hashCode() : 0);
    result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (statusVisible ? 1 : 0);
    result = 31 * result + (statusColor != null ? statusColor.hashCode() : 0);
    result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (rateButtonVisible ? 1 : 0);
    result = 31 * result + (payButtonVisible ? 1 : 0);
    result = 31 * result + (rateButtonListener != null ? 1 : 0);
    result = 31 * result + (payButtonListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's own text is appended after the closing brace.
    return "GoOrderModelViewModel_{"
        + "service_ServiceId=" + service
        + ", orderNumber_String=" + orderNumber
        + ", evaluation_Pair=" + evaluation
        + ", creationDate_String=" + creationDate
        + ", status_String=" + status
        + ", statusVisible_Boolean=" + statusVisible
        + ", statusColor_Integer=" + statusColor
        + ", delivery_String=" + delivery
        + ", clickListener_OnClickListener=" + clickListener
        + ", rateButtonVisible_Boolean=" + rateButtonVisible
        + ", payButtonVisible_Boolean=" + payButtonVisible
        + ", rateButtonListener_OnClickListener=" + rateButtonListener
        + ", payButtonListener_OnClickListener=" + payButtonListener
        + "}"
        + super.toString();
  }

  @Override
  public GoOrderModelView buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, matching the full-row span from
    // getSpanSize.
    GoOrderModelView v = new GoOrderModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePreBind(final EpoxyViewHolder holder, final GoOrderModelView object,
      final int position) {
    // Fails if a setter ran after the model was added, comparing the current state with the state
    // recorded at addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(final GoOrderModelView object, int position) {
    // The bound callback runs before the check, so a callback that edits the model is reported as
    // a change during bind.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ orderNumber(@NotNull String orderNumber) {
    // Null is rejected before the bit is set, so a failed call leaves the required value still
    // marked missing.
    if (orderNumber == null) {
      throw new IllegalArgumentException("orderNumber cannot be null");
    }
    setFields.set(1);
    // onMutation comes before the write, so a model that may no longer be changed fails before its
    // value moves.
    onMutation();
    this.orderNumber = orderNumber;
    return this;
  }

  @Nullable
  public Pair<Integer, Integer> evaluation() {
    return this.evaluation;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ evaluation(@Nullable Pair<Integer, Integer> evaluation) {
    onMutation();
    this.evaluation = evaluation;
    return this;
  }

  @NotNull
  public String creationDate() {
    return this.creationDate;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ creationDate(@NotNull String creationDate) {
    if (creationDate == null) {
      throw new IllegalArgumentException("creationDate cannot be null");
    }
    setFields.set(3);
    onMutation();
    this.creationDate = creationDate;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ status(@NotNull String status) {
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    setFields.set(4);
    onMutation();
    this.status = status;
    return this;
  }

  public boolean statusVisible() {
    return this.statusVisible;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ statusVisible(boolean statusVisible) {
    onMutation();
    this.statusVisible = statusVisible;
    return this;
  }

  @Nullable
  public Integer statusColor() {
    return this.statusColor;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ statusColor(@Nullable Integer statusColor) {
    onMutation();
    this.statusColor = statusColor;
    return this;
  }

  @NotNull
  public String delivery() {
    return this.delivery;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ delivery(@NotNull String delivery) {
    if (delivery == null) {
      throw new IllegalArgumentException("delivery cannot be null");
    }
    setFields.set(7);
    onMutation();
    this.delivery = delivery;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ clickListener(
      @Nullable OnModelClickListener<GoOrderModelViewModel_, GoOrderModelView> clickListener) {
    onMutation();
    // A null argument clears the listener instead of wrapping null.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper lets a model-aware listener sit in the plain View.OnClickListener field that
      // bind passes to the view.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    // Stored as given; the two overloads share one field, so the later call wins.
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public boolean rateButtonVisible() {
    return this.rateButtonVisible;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ rateButtonVisible(boolean rateButtonVisible) {
    onMutation();
    this.rateButtonVisible = rateButtonVisible;
    return this;
  }

  public boolean payButtonVisible() {
    return this.payButtonVisible;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ payButtonVisible(boolean payButtonVisible) {
    onMutation();
    this.payButtonVisible = payButtonVisible;
    return this;
  }

  @Nullable
  public View.OnClickListener rateButtonListener() {
    return this.rateButtonListener;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ rateButtonListener(
      @Nullable OnModelClickListener<GoOrderModelViewModel_, GoOrderModelView> rateButtonListener) {
    onMutation();
    if (rateButtonListener == null) {
      this.rateButtonListener = null;
    } else {
      // Same wrapping as clickListener, for the rate button.
      this.rateButtonListener = new WrappedEpoxyModelClickListener<>(rateButtonListener);
    }
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ rateButtonListener(
      @Nullable View.OnClickListener rateButtonListener) {
    this.onMutation();
    this.rateButtonListener = rateButtonListener;
    return this;
  }

  @Nullable
  public View.OnClickListener payButtonListener() {
    return this.payButtonListener;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ payButtonListener(
      @Nullable OnModelClickListener<GoOrderModelViewModel_, GoOrderModelView> payButtonListener) {
    onMutation();
    if (payButtonListener == null) {
      this.payButtonListener = null;
    } else {
      // Same wrapping as clickListener, for the pay button.
      this.payButtonListener = new WrappedEpoxyModelClickListener<>(payButtonListener);
    }
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "KotlinInternalInJava"})
  public GoOrderModelViewModel_ payButtonListener(
      @Nullable View.OnClickListener payButtonListener) {
    this.onMutation();
    this.payButtonListener = payButtonListener;
    return this;
  }

  @NotNull
  public MarketPlaceService.ServiceId service() {
    return this.service;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ service(@NotNull MarketPlaceService.ServiceId service) {
    if (service == null) {
      throw new IllegalArgumentException("service cannot be null");
    }
    // The bit is set only after the null check passes, as in the other required setters.
    setFields.set(0);
    onMutation();
    this.service = service;
    return this;
  }

  public @NotNull String orderNumber() {
    return this.orderNumber;
  }

  public @NotNull String status() {
    return this.status;
  }

  @Override
  public void bind(final GoOrderModelView object) {
    // Every value is pushed, nulls and false included, so a recycled view keeps nothing from the
    // row it showed before.
    super.bind(object);
    object.setClickListener(clickListener);
    object.setRateButtonListener(rateButtonListener);
    object.setStatusVisible(statusVisible);
    object.setRateButtonVisible(rateButtonVisible);
    object.setPayButtonVisible(payButtonVisible);
    object.setStatus(status);
    object.setEvaluation(evaluation);
    object.setPayButtonListener(payButtonListener);
    object.setService(service);
    object.setDelivery(delivery);
    object.setCreationDate(creationDate);
    object.setOrderNumber(orderNumber);
    object.setStatusColor(statusColor);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final GoOrderModelView object, EpoxyModel other) {
    // Without a previous model of this type there is nothing to diff against, so the full bind
    // runs.
    if (!(other instanceof GoOrderModelViewModel_)) {
      bind(object);
      return;
    }
    GoOrderModelViewModel_ that = (GoOrderModelViewModel_) other;
    super.bind(object);
    // Listener changes are detected by null-ness, matching equals, so the setter runs only when a
    // listener appears or disappears.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if ((this.rateButtonListener == null) != (that.rateButtonListener == null)) {
      object.setRateButtonListener(rateButtonListener);
    }
    if (this.statusVisible != that.statusVisible) {
      object.setStatusVisible(statusVisible);
    }
    if (this.rateButtonVisible != that.rateButtonVisible) {
      object.setRateButtonVisible(rateButtonVisible);
    }
    if (this.payButtonVisible != that.payButtonVisible) {
      object.setPayButtonVisible(payButtonVisible);
    }
    // Values use the same null-aware comparison as equals; the view setter runs only when the old
    // and new value differ.
    if (this.status != null ? !this.status.equals(that.status) : that.status != null) {
      object.setStatus(status);
    }
    if (this.evaluation != null ? !this.evaluation.equals(that.evaluation) : that.evaluation != null) {
      object.setEvaluation(evaluation);
    }
    if ((this.payButtonListener == null) != (that.payButtonListener == null)) {
      object.setPayButtonListener(payButtonListener);
    }
    if (this.service != null ? !this.service.equals(that.service) : that.service != null) {
      object.setService(service);
    }
    if (this.delivery != null ? !this.delivery.equals(that.delivery) : that.delivery != null) {
      object.setDelivery(delivery);
    }
    if (this.creationDate != null ? !this.creationDate.equals(that.creationDate) : that.creationDate != null) {
      object.setCreationDate(creationDate);
    }
    if (this.orderNumber != null ? !this.orderNumber.equals(that.orderNumber) : that.orderNumber != null) {
      object.setOrderNumber(orderNumber);
    }
    if (this.statusColor != null ? !this.statusColor.equals(that.statusColor) : that.statusColor != null) {
      object.setStatusColor(statusColor);
    }
  }

  @Override
  public void unbind(GoOrderModelView object) {
    super.unbind(object);
    // The unbound callback still sees the view with its listeners in place, since they are cleared
    // afterwards.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the three click listeners are cleared; the text and visibility values stay until the
    // next bind overwrites them.
    object.setClickListener(null);
    object.setRateButtonListener(null);
    object.setPayButtonListener(null);
  }

  @Override
  public int getViewType() {
    // A fixed 0 keeps the view type from coming from a layout resource, which this model does not
    // have.
    return 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ show(boolean show) {
    // show, hide and the id overloads only forward to the base model and return this for chaining.
    super.show(show);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ id(long id) {
    // The id is what equals compares first, through the base model.
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ layout(
      @LayoutRes int layoutRes) {
    // Always throws: the view is built in code, so no layout resource can be chosen.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ onBind(
      OnModelBoundListener<GoOrderModelViewModel_, GoOrderModelView> onModelBoundListener) {
    // Listener setters also call onMutation, since these listeners enter equals and hashCode.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ onUnbind(
      OnModelUnboundListener<GoOrderModelViewModel_, GoOrderModelView> onModelUnboundListener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoOrderModelViewModel_, GoOrderModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoOrderModelViewModel_, GoOrderModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoOrderModelView object) {
    // The registered listener hears each visibility state before the base model handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoOrderModelView object) {
    // Percent and pixel values are passed through unchanged, listener first and base model second.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GoOrderModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    // The callback is handed to the base model, and the instance is returned for chaining.
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public GoOrderModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing setFields marks all required values missing again, so they must be set anew before
    // the next addTo.
    setFields.clear();
    this.service = null;
    this.orderNumber = null;
    this.evaluation = null;
    this.creationDate = null;
    this.status = null;
    this.statusVisible = false;
    this.statusColor = null;
    this.delivery = null;
    this.clickListener = null;
    this.rateButtonVisible = false;
    this.payButtonVisible = false;
    this.rateButtonListener = null;
    this.payButtonListener = null;
    // The base model resets its own state last, after every value here is back to its starting
    // value.
    super.reset();
    return this;
  }
}
