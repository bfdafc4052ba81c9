/*
 * Describes one row of a loyalty-progress list for an Epoxy controller. Chainable setters store
 * fourteen display attributes in public fields, and bind copies them onto a
 * LoyaltyProgressModelView that buildView creates in code rather than from a layout. Seven
 * attributes are required: each of their setters rejects null and sets a bit in setFlags, and
 * addTo throws if any of those bits is missing. Every attribute and listener setter calls
 * onMutation before writing, and the bind hooks re-check the state, so the model must be fully
 * configured before it is added and left alone afterwards. equals, hashCode and the two-argument
 * bind compare the same fields one by one, so a recycled view receives only the values that
 * changed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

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
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton;

public class LoyaltyProgressModelViewModel_ extends EpoxyModel<LoyaltyProgressModelView> implements GeneratedModel<LoyaltyProgressModelView>, LoyaltyProgressModelViewModelBuilder {
  /**
   * The four lifecycle listeners are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. reset clears them, and equals and hashCode look only at whether each one
   * is null, not at which listener it is.
   */
  public OnModelBoundListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> onBindListener;
  public OnModelUnboundListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> onUnbindListener;
  public OnModelVisibilityStateChangedListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> onVisibilityChangedListener;
  // Bits mark which required attributes have been set
  public final BitSet setFlags = new BitSet(14);

  /**
   * Required. The field stays null until userStatus(...) is called, whatever the annotation says,
   * so the getter returns null on a fresh or reset model.
   */
  @NotNull
  public String userStatus;

  @Nullable
  public String userStatusTextColor = null;

  @NotNull
  public String month;

  @Nullable
  public String monthTextColor = null;

  @NotNull
  public String details;

  @Nullable
  public String detailsTextColor = null;

  @Nullable
  public LoyaltyProgressButton.ActionType detailsActionType = null;

  @Nullable
  public String detailsBackgroundColor = null;

  @Nullable
  public String progressImage = null;

  /**
   * Required. A kotlin Pair of two string lists that is passed to the view unchanged; the
   * comparisons use Pair.equals, which compares both lists element by element.
   */
  @NotNull
  public Pair<? extends List<String>, ? extends List<String>> statusRestTitle;

  @NotNull
  public String statusRestValue;

  @NotNull
  public List<String> statusSumTitle;

  @NotNull
  public String statusSumValue;

  /**
   * Holds either a plain listener as given, or a model-aware listener wrapped in
   * WrappedEpoxyModelClickListener; it is compared only by whether it is null.
   */
  @Nullable
  public View.OnClickListener detailsOnClickListener = null;

  /**
   * Required attributes are checked only here, when the model is added, not when each setter is
   * called.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base add and the debug validation run before the required-field checks, so those checks
    // see the model as it was added.
    addWithDebugValidation(controller);

    // Checks run in a fixed order and the first missing bit throws. With both month and userStatus
    // unset, the message asks for setMonth, because bit 2 is tested before bit 0.
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setMonth");
    }
    if (!setFlags.get(12)) {
      throw new IllegalStateException("A value is required for setStatusSumValue");
    }
    if (!setFlags.get(9)) {
      throw new IllegalStateException("A value is required for setStatusRestTitle");
    }
    if (!setFlags.get(10)) {
      throw new IllegalStateException("A value is required for setStatusRestValue");
    }
    if (!setFlags.get(4)) {
      throw new IllegalStateException("A value is required for setDetails");
    }
    if (!setFlags.get(11)) {
      throw new IllegalStateException("A value is required for setStatusSumTitle");
    }
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setUserStatus");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoyaltyProgressModelView object,
      final int position) {
    // A model changed after being added to the controller fails this check before any view setter
    // runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoyaltyProgressModelView object, int position) {
    // The bound listener runs before the second validation, so a listener that changes the model
    // is caught by that check.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoyaltyProgressModelView object) {
    // The model's own listener hears of the new visibility state before the base class handles it;
    // onVisibilityChanged below uses the same order.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LoyaltyProgressModelView object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Full bind, used for a fresh view or when the previous model has another type. All fourteen
   * setters run and pass null for unset optional attributes, so nothing from an earlier binding
   * stays on the view.
   */
  @Override
  public void bind(final LoyaltyProgressModelView object) {
    super.bind(object);
    object.setProgressImage(progressImage);
    object.setMonth(month);
    object.setStatusSumValue(statusSumValue);
    object.setDetailsBackgroundColor(detailsBackgroundColor);
    object.setDetailsOnClickListener(detailsOnClickListener);
    object.setStatusRestTitle(statusRestTitle);
    object.setStatusRestValue(statusRestValue);
    object.setDetailsActionType(detailsActionType);
    object.setDetails(details);
    object.setUserStatusTextColor(userStatusTextColor);
    object.setStatusSumTitle(statusSumTitle);
    object.setUserStatus(userStatus);
    object.setMonthTextColor(monthTextColor);
    object.setDetailsTextColor(detailsTextColor);
  }

  /**
   * Diffing bind for a recycled view that last showed previousModel: only attributes whose values
   * differ are pushed to the view.
   */
  @Override
  public void bind(final LoyaltyProgressModelView object, EpoxyModel previousModel) {
    // A previous model of another class can't be compared field by field, so the view gets the
    // full bind instead.
    if (!(previousModel instanceof LoyaltyProgressModelViewModel_)) {
      bind(object);
      return;
    }
    LoyaltyProgressModelViewModel_ that = (LoyaltyProgressModelViewModel_) previousModel;
    super.bind(object);
    // Each attribute uses a null-aware equality test. A value that goes from "x" to null, from
    // null to "x", or from "x" to "y" calls the setter; equal values, or two nulls, skip it.
    if (progressImage != null ? !progressImage.equals(that.progressImage) : that.progressImage != null) {
      object.setProgressImage(progressImage);
    }
    if (month != null ? !month.equals(that.month) : that.month != null) {
      object.setMonth(month);
    }
    if (statusSumValue != null ? !statusSumValue.equals(that.statusSumValue) : that.statusSumValue != null) {
      object.setStatusSumValue(statusSumValue);
    }
    if (detailsBackgroundColor != null ? !detailsBackgroundColor.equals(that.detailsBackgroundColor) : that.detailsBackgroundColor != null) {
      object.setDetailsBackgroundColor(detailsBackgroundColor);
    }
    // The click listener is compared only by whether it is null, as in equals and hashCode. So the
    // setter runs only when a listener is added or removed, not when one non-null listener is
    // swapped for another.
    if ((detailsOnClickListener == null) != (that.detailsOnClickListener == null)) {
      object.setDetailsOnClickListener(detailsOnClickListener);
    }
    if (statusRestTitle != null ? !statusRestTitle.equals(that.statusRestTitle) : that.statusRestTitle != null) {
      object.setStatusRestTitle(statusRestTitle);
    }
    if (statusRestValue != null ? !statusRestValue.equals(that.statusRestValue) : that.statusRestValue != null) {
      object.setStatusRestValue(statusRestValue);
    }
    if (detailsActionType != null ? !detailsActionType.equals(that.detailsActionType) : that.detailsActionType != null) {
      object.setDetailsActionType(detailsActionType);
    }
    if (details != null ? !details.equals(that.details) : that.details != null) {
      object.setDetails(details);
    }
    if (userStatusTextColor != null ? !userStatusTextColor.equals(that.userStatusTextColor) : that.userStatusTextColor != null) {
      object.setUserStatusTextColor(userStatusTextColor);
    }
    if (statusSumTitle != null ? !statusSumTitle.equals(that.statusSumTitle) : that.statusSumTitle != null) {
      object.setStatusSumTitle(statusSumTitle);
    }
    if (userStatus != null ? !userStatus.equals(that.userStatus) : that.userStatus != null) {
      object.setUserStatus(userStatus);
    }
    if (monthTextColor != null ? !monthTextColor.equals(that.monthTextColor) : that.monthTextColor != null) {
      object.setMonthTextColor(monthTextColor);
    }
    if (detailsTextColor != null ? !detailsTextColor.equals(that.detailsTextColor) : that.detailsTextColor != null) {
      object.setDetailsTextColor(detailsTextColor);
    }
  }

  @Override
  public void unbind(final LoyaltyProgressModelView object) {
    // The base unbind and the unbind listener run first. Then the view's click listener is
    // cleared, so a recycled view keeps no handler from this model.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setDetailsOnClickListener(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoyaltyProgressModelViewModel_ onBind(
      OnModelBoundListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener)
   {
    // onMutation runs before the field changes, so the base class can detect a change made after
    // the model was added.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ onUnbind(
      OnModelUnboundListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener)
   {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener)
   {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener)
   {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ reset() {
    // Returns the model to its unconfigured state by clearing all listeners, attributes and
    // required bits. Every required setter must then be called again before addTo succeeds.
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    setFlags.clear();
    this.userStatus = null;
    this.userStatusTextColor = null;
    this.month = null;
    this.monthTextColor = null;
    this.details = null;
    this.detailsTextColor = null;
    this.detailsActionType = null;
    this.detailsBackgroundColor = null;
    this.progressImage = null;
    this.statusRestTitle = null;
    this.statusRestValue = null;
    this.statusSumTitle = null;
    this.statusSumValue = null;
    this.detailsOnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ userStatus(@NotNull String userStatus) {
    // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the model
    // unchanged; the other required setters follow the same order.
    if (userStatus == null) {
      throw new IllegalArgumentException("userStatus cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.userStatus = userStatus;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ userStatusTextColor(@Nullable String userStatusTextColor) {
    // Optional attributes accept null and set no bit; bind passes the null to the view as it is.
    onMutation();
    this.userStatusTextColor = userStatusTextColor;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ month(@NotNull String month) {
    if (month == null) {
      throw new IllegalArgumentException("month cannot be null");
    }
    setFlags.set(2);
    onMutation();
    this.month = month;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ monthTextColor(@Nullable String monthTextColor) {
    onMutation();
    this.monthTextColor = monthTextColor;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ details(@NotNull String details) {
    if (details == null) {
      throw new IllegalArgumentException("details cannot be null");
    }
    setFlags.set(4);
    onMutation();
    this.details = details;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ detailsTextColor(@Nullable String detailsTextColor) {
    onMutation();
    this.detailsTextColor = detailsTextColor;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ detailsActionType(
      @Nullable LoyaltyProgressButton.ActionType detailsActionType) {
    onMutation();
    this.detailsActionType = detailsActionType;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ detailsBackgroundColor(
      @Nullable String detailsBackgroundColor) {
    onMutation();
    this.detailsBackgroundColor = detailsBackgroundColor;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ progressImage(@Nullable String progressImage) {
    onMutation();
    this.progressImage = progressImage;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ statusRestTitle(
      @NotNull Pair<? extends List<String>, ? extends List<String>> statusRestTitle) {
    if (statusRestTitle == null) {
      throw new IllegalArgumentException("statusRestTitle cannot be null");
    }
    // Bit 9 matches the statusRestTitle check in addTo; the required setters below use bits 10, 11
    // and 12 in the same way.
    setFlags.set(9);
    onMutation();
    this.statusRestTitle = statusRestTitle;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ statusRestValue(@NotNull String statusRestValue) {
    if (statusRestValue == null) {
      throw new IllegalArgumentException("statusRestValue cannot be null");
    }
    setFlags.set(10);
    onMutation();
    this.statusRestValue = statusRestValue;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ statusSumTitle(@NotNull List<String> statusSumTitle) {
    if (statusSumTitle == null) {
      throw new IllegalArgumentException("statusSumTitle cannot be null");
    }
    setFlags.set(11);
    onMutation();
    this.statusSumTitle = statusSumTitle;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ statusSumValue(@NotNull String statusSumValue) {
    if (statusSumValue == null) {
      throw new IllegalArgumentException("statusSumValue cannot be null");
    }
    setFlags.set(12);
    onMutation();
    this.statusSumValue = statusSumValue;
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ detailsOnClickListener(
      @Nullable OnModelClickListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped, so it can be stored
    // and handed to the view as a plain View.OnClickListener.
    if (listener == null) {
      this.detailsOnClickListener = null;
    } else {
      this.detailsOnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ detailsOnClickListener(
      @Nullable View.OnClickListener listener) {
    onMutation();
    // The plain listener is stored without wrapping, so it replaces any wrapped listener set
    // earlier.
    this.detailsOnClickListener = listener;
    return this;
  }

  /**
   * Getters return the stored fields directly, with no copy and no null check.
   */
  @NotNull
  public String userStatus() {
    return userStatus;
  }

  @Nullable
  public String userStatusTextColor() {
    return userStatusTextColor;
  }

  @NotNull
  public String month() {
    return month;
  }

  @Nullable
  public String monthTextColor() {
    return monthTextColor;
  }

  @NotNull
  public String details() {
    return details;
  }

  @Nullable
  public String detailsTextColor() {
    return detailsTextColor;
  }

  @Nullable
  public LoyaltyProgressButton.ActionType detailsActionType() {
    return detailsActionType;
  }

  @Nullable
  public String detailsBackgroundColor() {
    return detailsBackgroundColor;
  }

  @Nullable
  public String progressImage() {
    return progressImage;
  }

  @NotNull
  public Pair<? extends List<String>, ? extends List<String>> statusRestTitle() {
    return statusRestTitle;
  }

  @NotNull
  public String statusRestValue() {
    return statusRestValue;
  }

  @NotNull
  public List<String> statusSumTitle() {
    return statusSumTitle;
  }

  @NotNull
  public String statusSumValue() {
    return statusSumValue;
  }

  @Nullable
  public View.OnClickListener detailsOnClickListener() {
    return detailsOnClickListener;
  }

  @Override
  public LoyaltyProgressModelViewModel_ hide() {
    // The visibility and id overloads call the base model and return this as this class, so
    // chained calls can still reach the attribute setters.
    super.hide();
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ layout(@LayoutRes int layoutRes) {
    // This throws for the same reason as getDefaultLayout: the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoyaltyProgressModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoyaltyProgressModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoyaltyProgressModelView buildView(ViewGroup parent) {
    // The view is created from the parent's context, takes the parent's full width and wraps its
    // content's height; MarginLayoutParams leaves room for margins.
    LoyaltyProgressModelView v = new LoyaltyProgressModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes the whole width of a grid: with a spanCount of 3, the item spans all 3
    // columns.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    // Includes the click listener's own string form and appends the base model's description after
    // the closing brace.
    return "LoyaltyProgressModelViewModel_{"
        + "userStatus_String=" + userStatus
        + ", userStatusTextColor_String=" + userStatusTextColor
        + ", month_String=" + month
        + ", monthTextColor_String=" + monthTextColor
        + ", details_String=" + details
        + ", detailsTextColor_String=" + detailsTextColor
        + ", detailsActionType_ActionType=" + detailsActionType
        + ", detailsBackgroundColor_String=" + detailsBackgroundColor
        + ", progressImage_String=" + progressImage
        + ", statusRestTitle_Pair=" + statusRestTitle
        + ", statusRestValue_String=" + statusRestValue
        + ", statusSumTitle_List=" + statusSumTitle
        + ", statusSumValue_String=" + statusSumValue
        + ", detailsOnClickListener_OnClickListener=" + detailsOnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with the multiplier 31. Listeners add only
    // 1 or 0, so two models with different non-null listeners hash alike, which keeps hashCode
    // consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (userStatus != null ? userStatus.hashCode() : 0);
    result = 31 * result + (userStatusTextColor != null ? userStatusTextColor.hashCode() : 0);
    result = 31 * result + (month != null ? month.hashCode() : 0);
    result = 31 * result + (monthTextColor != null ? monthTextColor.hashCode() : 0);
    result = 31 * result + (details != null ? details.hashCode() : 0);
    result = 31 * result + (detailsTextColor != null ? detailsTextColor.hashCode() : 0);
    result = 31 * result + (detailsActionType != null ? detailsActionType.hashCode() : 0);
    result = 31 * result + (detailsBackgroundColor != null ? detailsBackgroundColor.hashCode() : 0);
    result = 31 * result + (progressImage != null ? progressImage.hashCode() : 0);
    result = 31 * result + (statusRestTitle != null ? statusRestTitle.hashCode() : 0);
    result = 31 * result + (statusRestValue != null ? statusRestValue.hashCode() : 0);
    result = 31 * result + (statusSumTitle != null ? statusSumTitle.hashCode() : 0);
    result = 31 * result + (statusSumValue != null ? statusSumValue.hashCode() : 0);
    result = 31 * result + (detailsOnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity, then type, then the base model's equals, then each field in declaration
    // order; the first difference returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoyaltyProgressModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoyaltyProgressModelViewModel_ that = (LoyaltyProgressModelViewModel_) o;
    // Listeners count as equal when both are present, so two different non-null bind listeners do
    // not make the models unequal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (userStatus != null ? !userStatus.equals(that.userStatus) : that.userStatus != null) {
      return false;
    }
    if (userStatusTextColor != null ? !userStatusTextColor.equals(that.userStatusTextColor) : that.userStatusTextColor != null) {
      return false;
    }
    if (month != null ? !month.equals(that.month) : that.month != null) {
      return false;
    }
    if (monthTextColor != null ? !monthTextColor.equals(that.monthTextColor) : that.monthTextColor != null) {
      return false;
    }
    if (details != null ? !details.equals(that.details) : that.details != null) {
      return false;
    }
    if (detailsTextColor != null ? !detailsTextColor.equals(that.detailsTextColor) : that.detailsTextColor != null) {
      return false;
    }
    if (detailsActionType != null ? !detailsActionType.equals(that.detailsActionType) : that.detailsActionType != null) {
      return false;
    }
    if (detailsBackgroundColor != null ? !detailsBackgroundColor.equals(that.detailsBackgroundColor) : that.detailsBackgroundColor != null) {
      return false;
    }
    if (progressImage != null ? !progressImage.equals(that.progressImage) : that.progressImage != null) {
      return false;
    }
    if (statusRestTitle != null ? !statusRestTitle.equals(that.statusRestTitle) : that.statusRestTitle != null) {
      return false;
    }
    if (statusRestValue != null ? !statusRestValue.equals(that.statusRestValue) : that.statusRestValue != null) {
      return false;
    }
    if (statusSumTitle != null ? !statusSumTitle.equals(that.statusSumTitle) : that.statusSumTitle != null) {
      return false;
    }
    if (statusSumValue != null ? !statusSumValue.equals(that.statusSumValue) : that.statusSumValue != null) {
      return false;
    }
    if ((detailsOnClickListener == null) != (that.detailsOnClickListener == null)) {
      return false;
    }
    return true;
  }
}
