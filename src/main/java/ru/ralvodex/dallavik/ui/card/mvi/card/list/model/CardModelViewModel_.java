/*
 * Describes one card row in an Epoxy list: its balance, client status, images, card number, logo,
 * flags and two click listeners, and it builds a CardModelView in code rather than from a layout.
 * Setters are called first; they record the values in public fields, call onMutation and mark
 * required or overloaded properties in changedFlags_. addTo then refuses the model unless every
 * required string was given. When the row is shown, bind either pushes all values to the view or,
 * given the previous model of the same class, only those that differ. equals and hashCode use the
 * same fields, so Epoxy's diffing and its change checks agree on what counts as a change.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link CardModelView}; the view is built in code rather than from a layout
 * resource.
 */
public class CardModelViewModel_ extends EpoxyModel<CardModelView> implements GeneratedModel<CardModelView>, CardModelViewModelBuilder {
  /**
   * Listener fields count in equals and hashCode only by whether they are null, so swapping one
   * lambda for another does not make the model look changed.
   */
  public OnModelBoundListener<CardModelViewModel_, CardModelView> boundListener;

  public OnModelUnboundListener<CardModelViewModel_, CardModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<CardModelViewModel_, CardModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<CardModelViewModel_, CardModelView> visibilityListener;

  /**
   * Tracks which setters were called: bits 0, 1, 6, 7 and 8 mark balance, balanceHint,
   * backgroundImage, iconImage and cardNumber, which addTo requires. Bits 3 and 4 record which
   * clientStatus overload was used last; the two exclude each other.
   */
  public final BitSet changedFlags_ = new BitSet(16);

  @NotNull
  public String balance;

  @NotNull
  public String balanceHint;

  /**
   * Nullable properties have no flag bit; their default is simply passed to the view when they
   * were never set.
   */
  @Nullable
  public Float statusAlpha_Float = null;

  @NotNull
  public String clientStatusString;

  /**
   * Holds the drawable form of the client status; it is 0 whenever the String form was chosen.
   */
  @DrawableRes
  public int clientStatusInt = 0;

  @Nullable
  public String clientStatusTextColor_String = null;

  @NotNull
  public String backgroundImage;

  @NotNull
  public String iconImage;

  @NotNull
  public String cardNumber;

  public boolean cardInfoVisibility_Boolean = false;

  public boolean rippleInverted_Boolean = false;

  @DrawableRes
  @Nullable
  public Integer cardLogo_Integer = null;

  @DimenRes
  @Nullable
  public Integer clientStatusUpdatePaddingLeft_Integer = null;

  public boolean cardEnabled_Boolean = false;

  @Nullable
  public View.OnClickListener cardInfoButtonClickListener_OnClickListener = null;

  @Nullable
  public View.OnClickListener cardClickListener_OnClickListener = null;

  /**
   * After the base class adds the model and records debug state, each required property is checked
   * in a fixed order. For example, a model with only balance set fails first with the iconImage
   * message. A failed check throws only after the base add calls have already run.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!changedFlags_.get(7)) {
      throw new IllegalStateException("A value is required for setIconImage");
    }
    if (!changedFlags_.get(6)) {
      throw new IllegalStateException("A value is required for setBackgroundImage");
    }
    if (!changedFlags_.get(8)) {
      throw new IllegalStateException("A value is required for setCardNumber");
    }
    if (!changedFlags_.get(1)) {
      throw new IllegalStateException("A value is required for setBalanceHint");
    }
    if (!changedFlags_.get(0)) {
      throw new IllegalStateException("A value is required for setBalance");
    }
  }

  /**
   * Properties are compared in the same order and by the same rules as hashCode, so equal models
   * always hash alike. Epoxy uses this to skip rebinding rows whose content did not change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardModelViewModel_)) {
      return false;
    }
    // The base comparison runs before any field of this class is checked.
    if (!super.equals(o)) {
      return false;
    }
    CardModelViewModel_ that = (CardModelViewModel_) o;
    // Listeners are compared only by presence, matching the 1-or-0 terms in hashCode.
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
    if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
      return false;
    }
    if (balanceHint != null ? !balanceHint.equals(that.balanceHint) : that.balanceHint != null) {
      return false;
    }
    if (statusAlpha_Float != null ? !statusAlpha_Float.equals(that.statusAlpha_Float) : that.statusAlpha_Float != null) {
      return false;
    }
    if (clientStatusString != null ? !clientStatusString.equals(that.clientStatusString) : that.clientStatusString != null) {
      return false;
    }
    if (clientStatusInt != that.clientStatusInt) {
      return false;
    }
    if (clientStatusTextColor_String != null ? !clientStatusTextColor_String.equals(that.clientStatusTextColor_String) : that.clientStatusTextColor_String != null) {
      return false;
    }
    if (backgroundImage != null ? !backgroundImage.equals(that.backgroundImage) : that.backgroundImage != null) {
      return false;
    }
    if (iconImage != null ? !iconImage.equals(that.iconImage) : that.iconImage != null) {
      return false;
    }
    if (cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null) {
      return false;
    }
    if (cardInfoVisibility_Boolean != that.cardInfoVisibility_Boolean) {
      return false;
    }
    if (rippleInverted_Boolean != that.rippleInverted_Boolean) {
      return false;
    }
    if (cardLogo_Integer != null ? !cardLogo_Integer.equals(that.cardLogo_Integer) : that.cardLogo_Integer != null) {
      return false;
    }
    if (clientStatusUpdatePaddingLeft_Integer != null ? !clientStatusUpdatePaddingLeft_Integer.equals(that.clientStatusUpdatePaddingLeft_Integer) : that.clientStatusUpdatePaddingLeft_Integer != null) {
      return false;
    }
    if (cardEnabled_Boolean != that.cardEnabled_Boolean) {
      return false;
    }
    if ((cardInfoButtonClickListener_OnClickListener == null) != (that.cardInfoButtonClickListener_OnClickListener == null)) {
      return false;
    }
    if ((cardClickListener_OnClickListener == null) != (that.cardClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each property into the running value with the usual multiply-by-31 pattern. Listeners
   * add 1 when present and 0 when absent, so two models that differ only in which non-null
   * listener they hold share a hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (balance != null ? balance.hashCode() : 0);
    result = 31 * result + (balanceHint != null ? balanceHint.hashCode() : 0);
    result = 31 * result + (statusAlpha_Float != null ? statusAlpha_Float.hashCode() : 0);
    result = 31 * result + (clientStatusString != null ? clientStatusString.hashCode() : 0);
    // The drawable id is added as its raw int; 0 means no drawable was given.
    result = 31 * result + clientStatusInt;
    result = 31 * result + (clientStatusTextColor_String != null ? clientStatusTextColor_String.hashCode() : 0);
    result = 31 * result + (backgroundImage != null ? backgroundImage.hashCode() : 0);
    result = 31 * result + (iconImage != null ? iconImage.hashCode() : 0);
    result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
    result = 31 * result + (cardInfoVisibility_Boolean ? 1 : 0);
    result = 31 * result + (rippleInverted_Boolean ? 1 : 0);
    result = 31 * result + (cardLogo_Integer != null ? cardLogo_Integer.hashCode() : 0);
    result = 31 * result + (clientStatusUpdatePaddingLeft_Integer != null ? clientStatusUpdatePaddingLeft_Integer.hashCode() : 0);
    result = 31 * result + (cardEnabled_Boolean ? 1 : 0);
    result = 31 * result + (cardInfoButtonClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (cardClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * The labels carry type suffixes that do not always match the field names, for example
   * clientStatus_String for clientStatusString. The base description is appended after the closing
   * brace.
   */
  @Override
  public String toString() {
    return "CardModelViewModel_{"
        + "balance_String=" + balance
        + ", balanceHint_String=" + balanceHint
        + ", statusAlpha_Float=" + statusAlpha_Float
        + ", clientStatus_String=" + clientStatusString
        + ", clientStatus_Int=" + clientStatusInt
        + ", clientStatusTextColor_String=" + clientStatusTextColor_String
        + ", backgroundImage_String=" + backgroundImage
        + ", iconImage_String=" + iconImage
        + ", cardNumber_String=" + cardNumber
        + ", cardInfoVisibility_Boolean=" + cardInfoVisibility_Boolean
        + ", rippleInverted_Boolean=" + rippleInverted_Boolean
        + ", cardLogo_Integer=" + cardLogo_Integer
        + ", clientStatusUpdatePaddingLeft_Integer=" + clientStatusUpdatePaddingLeft_Integer
        + ", cardEnabled_Boolean=" + cardEnabled_Boolean
        + ", cardInfoButtonClickListener_OnClickListener=" + cardInfoButtonClickListener_OnClickListener
        + ", cardClickListener_OnClickListener=" + cardClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * The unbind listener runs before the click listeners are cleared. A recycled view then holds no
   * listener from this model and cannot fire it for another row.
   */
  @Override
  public void unbind(CardModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setCardInfoButtonClickListener(null);
    object.setCardClickListener(null);
  }

  /**
   * Full bind sends every property to the view, whether or not it was set.
   */
  @Override
  public void bind(CardModelView object) {
    super.bind(object);
    object.setIconImage(iconImage);
    object.setBackgroundImage(backgroundImage);
    object.setCardInfoVisibility(cardInfoVisibility_Boolean);
    object.setCardLogo(cardLogo_Integer);
    // The String form wins only if it was the last overload used. Otherwise the int is passed, and
    // when neither was used that int is its default 0.
    if (changedFlags_.get(3)) {
      object.setClientStatus(clientStatusString);
    } else if (changedFlags_.get(4)) {
      object.setClientStatus(clientStatusInt);
    } else {
      object.setClientStatus(clientStatusInt);
    }
    object.setCardClickListener(cardClickListener_OnClickListener);
    object.setRippleInverted(rippleInverted_Boolean);
    object.setClientStatusUpdatePaddingLeft(clientStatusUpdatePaddingLeft_Integer);
    object.setCardNumber(cardNumber);
    object.setStatusAlpha(statusAlpha_Float);
    object.setCardEnabled(cardEnabled_Boolean);
    object.setBalanceHint(balanceHint);
    object.setCardInfoButtonClickListener(cardInfoButtonClickListener_OnClickListener);
    object.setBalance(balance);
    object.setClientStatusTextColor(clientStatusTextColor_String);
  }

  /**
   * Partial rebind: when the previous model was of another class, falls back to a full bind;
   * otherwise calls a view setter only for properties whose value differs from the previous model.
   */
  @Override
  public void bind(CardModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CardModelViewModel_)) {
      bind(object);
      return;
    }
    CardModelViewModel_ that = (CardModelViewModel_) previousModel;
    super.bind(object);
    if (iconImage != null ? !iconImage.equals(that.iconImage) : that.iconImage != null) {
      object.setIconImage(iconImage);
    }
    if (backgroundImage != null ? !backgroundImage.equals(that.backgroundImage) : that.backgroundImage != null) {
      object.setBackgroundImage(backgroundImage);
    }
    if (cardInfoVisibility_Boolean != that.cardInfoVisibility_Boolean) {
      object.setCardInfoVisibility(cardInfoVisibility_Boolean);
    }
    if (cardLogo_Integer != null ? !cardLogo_Integer.equals(that.cardLogo_Integer) : that.cardLogo_Integer != null) {
      object.setCardLogo(cardLogo_Integer);
    }
    // Client status needs its own cases because either overload may have been used on either
    // model. A String follows a String only when the text differs, and replaces an int every time.
    // An int is compared with the previous int. When this model set neither but the previous one
    // did, the default 0 is pushed so the old status does not stay on the view.
    if (changedFlags_.get(3)) {
      if (that.changedFlags_.get(3)) {
        if (clientStatusString != null ? !clientStatusString.equals(that.clientStatusString) : that.clientStatusString != null) {
          object.setClientStatus(clientStatusString);
        }
      } else {
        object.setClientStatus(clientStatusString);
      }
    } else if (changedFlags_.get(4)) {
      if (clientStatusInt != that.clientStatusInt) {
        object.setClientStatus(clientStatusInt);
      }
    } else if (that.changedFlags_.get(3) || that.changedFlags_.get(4)) {
      object.setClientStatus(clientStatusInt);
    }
    // Listeners are re-sent only when one side is null and the other is not, matching equals; a
    // different non-null listener on the new model is not passed to the view here.
    if ((cardClickListener_OnClickListener == null) != (that.cardClickListener_OnClickListener == null)) {
      object.setCardClickListener(cardClickListener_OnClickListener);
    }
    if (rippleInverted_Boolean != that.rippleInverted_Boolean) {
      object.setRippleInverted(rippleInverted_Boolean);
    }
    if (clientStatusUpdatePaddingLeft_Integer != null ? !clientStatusUpdatePaddingLeft_Integer.equals(that.clientStatusUpdatePaddingLeft_Integer) : that.clientStatusUpdatePaddingLeft_Integer != null) {
      object.setClientStatusUpdatePaddingLeft(clientStatusUpdatePaddingLeft_Integer);
    }
    if (cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null) {
      object.setCardNumber(cardNumber);
    }
    if (statusAlpha_Float != null ? !statusAlpha_Float.equals(that.statusAlpha_Float) : that.statusAlpha_Float != null) {
      object.setStatusAlpha(statusAlpha_Float);
    }
    if (cardEnabled_Boolean != that.cardEnabled_Boolean) {
      object.setCardEnabled(cardEnabled_Boolean);
    }
    if (balanceHint != null ? !balanceHint.equals(that.balanceHint) : that.balanceHint != null) {
      object.setBalanceHint(balanceHint);
    }
    if ((cardInfoButtonClickListener_OnClickListener == null) != (that.cardInfoButtonClickListener_OnClickListener == null)) {
      object.setCardInfoButtonClickListener(cardInfoButtonClickListener_OnClickListener);
    }
    if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
      object.setBalance(balance);
    }
    if (clientStatusTextColor_String != null ? !clientStatusTextColor_String.equals(that.clientStatusTextColor_String) : that.clientStatusTextColor_String != null) {
      object.setClientStatusTextColor(clientStatusTextColor_String);
    }
  }

  /**
   * The row spans the parent's width and sizes its height to its content; MarginLayoutParams lets
   * margins be applied later.
   */
  @Override
  public CardModelView buildView(ViewGroup parent) {
    CardModelView v = new CardModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Throws if the model's state differs from what was recorded when it was added, which catches
   * setters called after addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a change made inside that listener is also
   * caught.
   */
  @Override
  public void handlePostBind(final CardModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each id overload defers to the base class and returns this, so calls can be chained with the
   * setters.
   */
  @Override
  public CardModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * There is no layout resource for a view built in code, so choosing one is rejected outright.
   */
  @Override
  public CardModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CardModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * For the same reason there is no default layout to report.
   */
  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always takes the full row: in a grid of 3 spans, for example, it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * No layout id backs this view, so there is no layout id to return as the view type.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public CardModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each listener setter calls onMutation before storing, so the change goes through the same
   * mutation check as the property setters.
   */
  @Override
  public CardModelViewModel_ onBind(
      OnModelBoundListener<CardModelViewModel_, CardModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public CardModelViewModel_ onUnbind(
      OnModelUnboundListener<CardModelViewModel_, CardModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public CardModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardModelViewModel_, CardModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public CardModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardModelViewModel_, CardModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * The model's own listener runs first, then the base class handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CardModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Forwards the visible percentages and pixel sizes to the listener in the listener's argument
   * order, then lets the base class handle them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @NotNull
  public String balance() {
    return balance;
  }

  /**
   * Rejects null, sets bit 0 so addTo accepts the model, and only then stores the value.
   */
  @Override
  public CardModelViewModel_ balance(@NotNull String balance) {
    if (balance == null) {
      throw new IllegalArgumentException("balance cannot be null");
    }
    changedFlags_.set(0);
    onMutation();
    this.balance = balance;
    return this;
  }

  @NotNull
  public String balanceHint() {
    return balanceHint;
  }

  /**
   * Same pattern as balance, using bit 1.
   */
  @Override
  public CardModelViewModel_ balanceHint(@NotNull String balanceHint) {
    if (balanceHint == null) {
      throw new IllegalArgumentException("balanceHint cannot be null");
    }
    changedFlags_.set(1);
    onMutation();
    this.balanceHint = balanceHint;
    return this;
  }

  @Nullable
  public Float statusAlpha() {
    return statusAlpha_Float;
  }

  /**
   * Optional: no flag bit is set, and null is an accepted value.
   */
  @Override
  public CardModelViewModel_ statusAlpha(@Nullable Float statusAlpha) {
    onMutation();
    this.statusAlpha_Float = statusAlpha;
    return this;
  }

  @NotNull
  public String clientStatusString() {
    return clientStatusString;
  }

  /**
   * Choosing the String form sets bit 3, clears bit 4 and zeroes the int. For example,
   * clientStatus(x) with a drawable followed by clientStatus("text") leaves only the text, and
   * bind sends the String form.
   */
  @Override
  public CardModelViewModel_ clientStatus(@NotNull String clientStatus) {
    if (clientStatus == null) {
      throw new IllegalArgumentException("clientStatus cannot be null");
    }
    changedFlags_.set(3);
    changedFlags_.clear(4);
    clientStatusInt = 0;
    onMutation();
    this.clientStatusString = clientStatus;
    return this;
  }

  @DrawableRes
  public int clientStatusInt() {
    return clientStatusInt;
  }

  /**
   * Choosing the drawable form sets bit 4, clears bit 3 and nulls the String, so only the last
   * overload called is kept.
   */
  @Override
  public CardModelViewModel_ clientStatus(@DrawableRes int clientStatus) {
    changedFlags_.set(4);
    changedFlags_.clear(3);
    clientStatusString = null;
    onMutation();
    this.clientStatusInt = clientStatus;
    return this;
  }

  @Nullable
  public String clientStatusTextColor() {
    return clientStatusTextColor_String;
  }

  @Override
  public CardModelViewModel_ clientStatusTextColor(@Nullable String clientStatusTextColor) {
    onMutation();
    this.clientStatusTextColor_String = clientStatusTextColor;
    return this;
  }

  @NotNull
  public String backgroundImage() {
    return backgroundImage;
  }

  /**
   * backgroundImage, iconImage and cardNumber follow the same pattern, using bits 6, 7 and 8.
   */
  @Override
  public CardModelViewModel_ backgroundImage(@NotNull String backgroundImage) {
    if (backgroundImage == null) {
      throw new IllegalArgumentException("backgroundImage cannot be null");
    }
    changedFlags_.set(6);
    onMutation();
    this.backgroundImage = backgroundImage;
    return this;
  }

  @NotNull
  public String iconImage() {
    return iconImage;
  }

  @Override
  public CardModelViewModel_ iconImage(@NotNull String iconImage) {
    if (iconImage == null) {
      throw new IllegalArgumentException("iconImage cannot be null");
    }
    changedFlags_.set(7);
    onMutation();
    this.iconImage = iconImage;
    return this;
  }

  @NotNull
  public String cardNumber() {
    return cardNumber;
  }

  @Override
  public CardModelViewModel_ cardNumber(@NotNull String cardNumber) {
    if (cardNumber == null) {
      throw new IllegalArgumentException("cardNumber cannot be null");
    }
    changedFlags_.set(8);
    onMutation();
    this.cardNumber = cardNumber;
    return this;
  }

  public boolean cardInfoVisibility() {
    return cardInfoVisibility_Boolean;
  }

  @Override
  public CardModelViewModel_ cardInfoVisibility(boolean cardInfoVisibility) {
    onMutation();
    this.cardInfoVisibility_Boolean = cardInfoVisibility;
    return this;
  }

  public boolean rippleInverted() {
    return rippleInverted_Boolean;
  }

  @Override
  public CardModelViewModel_ rippleInverted(boolean rippleInverted) {
    onMutation();
    this.rippleInverted_Boolean = rippleInverted;
    return this;
  }

  @DrawableRes
  @Nullable
  public Integer cardLogo() {
    return cardLogo_Integer;
  }

  /**
   * Optional logo drawable; null is stored as given.
   */
  @Override
  public CardModelViewModel_ cardLogo(@DrawableRes @Nullable Integer cardLogo) {
    onMutation();
    this.cardLogo_Integer = cardLogo;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer clientStatusUpdatePaddingLeft() {
    return clientStatusUpdatePaddingLeft_Integer;
  }

  /**
   * Optional dimension resource; null is stored as given.
   */
  @Override
  public CardModelViewModel_ clientStatusUpdatePaddingLeft(@DimenRes @Nullable Integer clientStatusUpdatePaddingLeft) {
    onMutation();
    this.clientStatusUpdatePaddingLeft_Integer = clientStatusUpdatePaddingLeft;
    return this;
  }

  public boolean cardEnabled() {
    return cardEnabled_Boolean;
  }

  @Override
  public CardModelViewModel_ cardEnabled(boolean cardEnabled) {
    onMutation();
    this.cardEnabled_Boolean = cardEnabled;
    return this;
  }

  @Nullable
  public View.OnClickListener cardInfoButtonClickListener() {
    return cardInfoButtonClickListener_OnClickListener;
  }

  /**
   * Wraps the model-aware callback in a plain View.OnClickListener so it can be stored in the same
   * field as the plain overload. Passing null clears the field rather than wrapping null.
   */
  @Override
  public CardModelViewModel_ cardInfoButtonClickListener(
      @Nullable OnModelClickListener<CardModelViewModel_, CardModelView> cardInfoButtonClickListener) {
    onMutation();
    if (cardInfoButtonClickListener == null) {
      this.cardInfoButtonClickListener_OnClickListener = null;
    } else {
      this.cardInfoButtonClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cardInfoButtonClickListener);
    }
    return this;
  }

  /**
   * Stores the plain listener as given; this replaces any wrapped listener set through the other
   * overload.
   */
  @Override
  public CardModelViewModel_ cardInfoButtonClickListener(
      @Nullable View.OnClickListener cardInfoButtonClickListener) {
    onMutation();
    this.cardInfoButtonClickListener_OnClickListener = cardInfoButtonClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener cardClickListener() {
    return cardClickListener_OnClickListener;
  }

  /**
   * Same wrapping as the info-button listener, for a click on the whole card.
   */
  @Override
  public CardModelViewModel_ cardClickListener(
      @Nullable OnModelClickListener<CardModelViewModel_, CardModelView> cardClickListener) {
    onMutation();
    if (cardClickListener == null) {
      this.cardClickListener_OnClickListener = null;
    } else {
      this.cardClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cardClickListener);
    }
    return this;
  }

  @Override
  public CardModelViewModel_ cardClickListener(
      @Nullable View.OnClickListener cardClickListener) {
    onMutation();
    this.cardClickListener_OnClickListener = cardClickListener;
    return this;
  }

  /**
   * Returns every field to its declared default and clears all flag bits, so addTo fails again
   * until each required setter is called once more. The base class is reset last.
   */
  @Override
  public CardModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    changedFlags_.clear();
    balance = null;
    balanceHint = null;
    statusAlpha_Float = null;
    clientStatusString = null;
    clientStatusInt = 0;
    clientStatusTextColor_String = null;
    backgroundImage = null;
    iconImage = null;
    cardNumber = null;
    cardInfoVisibility_Boolean = false;
    rippleInverted_Boolean = false;
    cardLogo_Integer = null;
    clientStatusUpdatePaddingLeft_Integer = null;
    cardEnabled_Boolean = false;
    cardInfoButtonClickListener_OnClickListener = null;
    cardClickListener_OnClickListener = null;
    super.reset();
    return this;
  }
}
