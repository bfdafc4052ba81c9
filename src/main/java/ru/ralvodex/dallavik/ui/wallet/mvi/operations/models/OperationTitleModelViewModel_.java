/*
 * Holds the display data for one operation title row in an Epoxy list and pushes it into an
 * OperationTitleModelView. Callers set attributes through chained builder methods, each of which
 * calls onMutation first so Epoxy can detect changes made after the model was added to a
 * controller. On bind, the text attributes stored as StringAttributeData are resolved against the
 * view's Context, and the two-argument bind pushes only the attributes that differ from the
 * previous model. equals and hashCode compare every attribute but only the presence of listeners,
 * and Epoxy's diffing uses them to decide whether a row must be rebound.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection;

public class OperationTitleModelViewModel_ extends EpoxyModel<OperationTitleModelView>
    implements GeneratedModel<OperationTitleModelView>, OperationTitleModelViewModelBuilder {
  /**
   * The four listener fields take part in equals and hashCode only as null versus non-null, so
   * replacing one non-null listener with another does not count as a model change.
   */
  public OnModelBoundListener<OperationTitleModelViewModel_, OperationTitleModelView> boundListener;

  public OnModelUnboundListener<OperationTitleModelViewModel_, OperationTitleModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<OperationTitleModelViewModel_, OperationTitleModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<OperationTitleModelViewModel_, OperationTitleModelView> visibilityListener;

  @Nullable
  public String bankIcon = null;

  @Nullable
  public OperationMoneyFlowDirection sign = null;

  @Nullable
  public Long transactionDatetime = null;

  @Nullable
  public String amount = null;

  /**
   * Each text attribute holds either a literal CharSequence or a string or plurals resource with
   * arguments, and becomes text only once a Context is available, in bind or in the get methods
   * below.
   */
  public StringAttributeData bankName = new StringAttributeData(null);

  public StringAttributeData transactionOperation = new StringAttributeData(null);

  public StringAttributeData currency = new StringAttributeData(null);

  /**
   * super.addTo registers the model with the controller, and addWithDebugValidation sets up the
   * state that the validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind
   * compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OperationTitleModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    OperationTitleModelViewModel_ that = (OperationTitleModelViewModel_) o;
    // Listeners count as equal whenever both are set or both are null, so a new lambda instance on
    // every build does not force a rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // From here on, values are compared with null-safe equals, so two null attributes count as
    // equal.
    if (bankIcon != null ? !bankIcon.equals(that.bankIcon) : that.bankIcon != null) {
      return false;
    }
    if (sign != null ? !sign.equals(that.sign) : that.sign != null) {
      return false;
    }
    if (transactionDatetime != null ? !transactionDatetime.equals(that.transactionDatetime) : that.transactionDatetime != null) {
      return false;
    }
    if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
      return false;
    }
    if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
      return false;
    }
    if (transactionOperation != null ? !transactionOperation.equals(that.transactionOperation) : that.transactionOperation != null) {
      return false;
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 when set and 0 when null, so models that are equal under
   * equals always produce the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (bankIcon != null ? bankIcon.hashCode() : 0);
    result = 31 * result + (sign != null ? sign.hashCode() : 0);
    result = 31 * result + (transactionDatetime != null ? transactionDatetime.hashCode() : 0);
    result = 31 * result + (amount != null ? amount.hashCode() : 0);
    result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
    result = 31 * result + (transactionOperation != null ? transactionOperation.hashCode() : 0);
    result = 31 * result + (currency != null ? currency.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but not the listeners, followed by the base model's string.
    return "OperationTitleModelViewModel_{"
        + "bankIcon_String=" + bankIcon
        + ", sign_OperationMoneyFlowDirection=" + sign
        + ", transactionDatetime_Long=" + transactionDatetime
        + ", amount_String=" + amount
        + ", bankName_StringAttributeData=" + bankName
        + ", transactionOperation_StringAttributeData=" + transactionOperation
        + ", currency_StringAttributeData=" + currency
        + "}"
        + super.toString();
  }

  /**
   * Full bind pushes every attribute, nulls included, so the view never keeps values from an
   * earlier row; for example, a bankName set by resource id is turned into localized text here
   * through the view's Context.
   */
  @Override
  public void bind(OperationTitleModelView object) {
    super.bind(object);
    object.setTransactionDatetime(transactionDatetime);
    object.setBankName(bankName.toString(object.getContext()));
    object.setBankIcon(bankIcon);
    object.setAmount(amount);
    object.setTransactionOperation(transactionOperation.toString(object.getContext()));
    object.setCurrency(currency.toString(object.getContext()));
    object.setSign(sign);
  }

  /**
   * Partial bind, used when Epoxy reuses a view for an updated model; any other kind of previous
   * model falls back to the full bind.
   */
  @Override
  public void bind(OperationTitleModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof OperationTitleModelViewModel_)) {
      bind(object);
      return;
    }
    OperationTitleModelViewModel_ that = (OperationTitleModelViewModel_) previousModel;
    // super.bind is called directly, not this.bind, because this.bind would push every attribute
    // and undo the point of diffing.
    super.bind(object);
    // Only changed attributes reach the view: if amount alone goes from "10" to "12", only
    // setAmount runs and the other views keep their current values.
    if (transactionDatetime != null ? !transactionDatetime.equals(that.transactionDatetime) : that.transactionDatetime != null) {
      object.setTransactionDatetime(transactionDatetime);
    }
    if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
      object.setBankName(bankName.toString(object.getContext()));
    }
    if (bankIcon != null ? !bankIcon.equals(that.bankIcon) : that.bankIcon != null) {
      object.setBankIcon(bankIcon);
    }
    if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
      object.setAmount(amount);
    }
    if (transactionOperation != null ? !transactionOperation.equals(that.transactionOperation) : that.transactionOperation != null) {
      object.setTransactionOperation(transactionOperation.toString(object.getContext()));
    }
    if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
      object.setCurrency(currency.toString(object.getContext()));
    }
    if (sign != null ? !sign.equals(that.sign) : that.sign != null) {
      object.setSign(sign);
    }
  }

  @Override
  public void unbind(OperationTitleModelView object) {
    // The unbound listener runs after the base unbind, and only when one is set.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Each id overload sets the key Epoxy uses to match this row across list updates and returns
   * this type so calls can be chained.
   */
  @Override
  public OperationTitleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys)
  {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ id(@Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  /**
   * The view is created in code by buildView, so a layout resource cannot be used and this always
   * throws.
   */
  @Override
  public OperationTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OperationTitleModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * onMutation runs before the assignment, so setting a listener after the model was added is
   * caught like any other attribute change.
   */
  @Override
  public OperationTitleModelViewModel_ onBind(
      OnModelBoundListener<OperationTitleModelViewModel_, OperationTitleModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<OperationTitleModelViewModel_, OperationTitleModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationTitleModelViewModel_, OperationTitleModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationTitleModelViewModel_, OperationTitleModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Plain attributes are stored as given, null included, and sent to the view unchanged in bind.
   */
  @Override
  public OperationTitleModelViewModel_ bankIcon(@Nullable String bankIcon) {
    onMutation();
    this.bankIcon = bankIcon;
    return this;
  }

  @Nullable
  public String bankIcon() {
    return bankIcon;
  }

  @Override
  public OperationTitleModelViewModel_ sign(@Nullable OperationMoneyFlowDirection sign) {
    onMutation();
    this.sign = sign;
    return this;
  }

  @Nullable
  public OperationMoneyFlowDirection sign() {
    return sign;
  }

  @Override
  public OperationTitleModelViewModel_ transactionDatetime(@Nullable Long transactionDatetime) {
    onMutation();
    this.transactionDatetime = transactionDatetime;
    return this;
  }

  @Nullable
  public Long transactionDatetime() {
    return transactionDatetime;
  }

  @Override
  public OperationTitleModelViewModel_ amount(@Nullable String amount) {
    onMutation();
    this.amount = amount;
    return this;
  }

  @Nullable
  public String amount() {
    return amount;
  }

  /**
   * Each bankName overload replaces the previous value in the same StringAttributeData, so the
   * last call wins, whether it passed a literal, a resource id or a plurals resource.
   */
  @Override
  public OperationTitleModelViewModel_ bankName(@Nullable CharSequence bankName) {
    onMutation();
    this.bankName.setValue(bankName);
    return this;
  }

  /**
   * Resolves the text with the caller's Context the same way bind does, so a resource-based value
   * needs a Context to read.
   */
  @Nullable
  public CharSequence getBankName(Context context) {
    return bankName.toString(context);
  }

  @Override
  public OperationTitleModelViewModel_ bankName(@StringRes int stringRes) {
    onMutation();
    this.bankName.setValue(stringRes);
    return this;
  }

  /**
   * The quantity chooses the plural form of the resource, and args are then used to format it.
   */
  @Override
  public OperationTitleModelViewModel_ bankNameQuantityRes(@PluralsRes int stringRes,
      int quantity, Object... args) {
    onMutation();
    this.bankName.setValue(stringRes, quantity, args);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ bankName(@StringRes int stringRes, Object... args) {
    onMutation();
    this.bankName.setValue(stringRes, args);
    return this;
  }

  /**
   * transactionOperation follows the same rules as bankName: literal or resource forms, last call
   * wins, resolved only against a Context.
   */
  @Override
  public OperationTitleModelViewModel_ transactionOperation(@Nullable CharSequence transactionOperation) {
    onMutation();
    this.transactionOperation.setValue(transactionOperation);
    return this;
  }

  @Nullable
  public CharSequence getTransactionOperation(Context context) {
    return transactionOperation.toString(context);
  }

  @Override
  public OperationTitleModelViewModel_ transactionOperation(@StringRes int stringRes) {
    onMutation();
    this.transactionOperation.setValue(stringRes);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ transactionOperationQuantityRes(@PluralsRes int stringRes,
      int quantity, Object... args) {
    onMutation();
    this.transactionOperation.setValue(stringRes, quantity, args);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ transactionOperation(@StringRes int stringRes, Object...
      args) {
    onMutation();
    this.transactionOperation.setValue(stringRes, args);
    return this;
  }

  /**
   * currency follows the same pattern, resolved to text only in bind or getCurrency.
   */
  @Override
  public OperationTitleModelViewModel_ currency(@Nullable CharSequence currency) {
    onMutation();
    this.currency.setValue(currency);
    return this;
  }

  @Nullable
  public CharSequence getCurrency(Context context) {
    return currency.toString(context);
  }

  @Override
  public OperationTitleModelViewModel_ currency(@StringRes int stringRes) {
    onMutation();
    this.currency.setValue(stringRes);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ currencyQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... args) {
    onMutation();
    this.currency.setValue(stringRes, quantity, args);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ currency(@StringRes int stringRes, Object... args) {
    onMutation();
    this.currency.setValue(stringRes, args);
    return this;
  }

  /**
   * The view fills the parent's width and wraps its height; MarginLayoutParams lets the parent
   * apply margins.
   */
  @Override
  public OperationTitleModelView buildView(ViewGroup parent) {
    OperationTitleModelView v = new OperationTitleModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationTitleModelView object,
      final int position) {
    // Fails when the model's state no longer matches what it was when added to the controller,
    // which catches mutation between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OperationTitleModelView object, final int position) {
    // Order matters here: the bound listener runs first, the check then catches any change made
    // during bind or by that listener, and setup runs last, after every setter has been applied.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid layout.
    return totalSpanCount;
  }

  @Override
  public OperationTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears every attribute and listener back to its initial value; text attributes get new empty
   * holders rather than being changed in place.
   */
  @Override
  public OperationTitleModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    bankIcon = null;
    sign = null;
    transactionDatetime = null;
    amount = null;
    bankName = new StringAttributeData(null);
    transactionOperation = new StringAttributeData(null);
    currency = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationTitleModelView object) {
    // The visibility listener is told before the base model handles the event, and only when one
    // is set.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationTitleModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Like layout, this always throws, because the view comes from buildView instead of a layout
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A fixed view type of 0 is returned, since no layout resource exists to derive one from.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
