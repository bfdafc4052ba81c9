/*
 * Holds the display state of one CardQrcodeModelView list item (a code type, an invalid flag, two
 * text attributes and a click listener) and pushes that state onto a view built in code, not
 * inflated from a layout. Callers chain the setters, each of which calls onMutation before
 * writing. The code type must be set before addTo, or adding fails. equals and hashCode compare
 * listeners only by whether they are present. When a view is rebound against a previous model of
 * the same class, only the attributes that differ are pushed to it. The bind, unbind and
 * visibility hooks also forward to optional per-model listeners.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen;

public class CardQrcodeModelViewModel_ extends EpoxyModel<CardQrcodeModelView> implements GeneratedModel<CardQrcodeModelView>, CardQrcodeModelViewModelBuilder {
  /**
   * Optional per-model callbacks, set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged and cleared by reset; they take part in equality only through whether they
   * are null.
   */
  public OnModelBoundListener<CardQrcodeModelViewModel_, CardQrcodeModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CardQrcodeModelViewModel_, CardQrcodeModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CardQrcodeModelViewModel_, CardQrcodeModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CardQrcodeModelViewModel_, CardQrcodeModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that codeType has been assigned; it is the only bit read or written in this
   * class, and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(5);
  /**
   * Required attribute: it stays null until the codeType setter runs, and reset returns it to
   * null, which makes addTo fail until it is set again.
   */
  @NotNull
  public QrCodeScreen.CodeType codeType_CodeType;
  public boolean invalidQr_Boolean = false;
  /**
   * Each text attribute can hold a plain CharSequence, a string resource with optional format
   * arguments, or a plurals resource with a quantity, and it is turned into text only against a
   * Context.
   */
  public StringAttributeData invalidBannerText_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData buttonText_StringAttributeData = new StringAttributeData(null);
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The base class and debug validation run before the required-field check, so a missing code
    // type surfaces as an exception out of this addTo call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setCodeType");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardQrcodeModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardQrcodeModelViewModel_ that = (CardQrcodeModelViewModel_) o;
    // Listeners count only by presence: two models that each carry a different lambda are still
    // equal, so a rebuild that creates fresh listener instances does not by itself make the models
    // differ.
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
    // Value attributes are compared by equals, with two nulls treated as equal.
    if (codeType_CodeType != null ? !codeType_CodeType.equals(that.codeType_CodeType) : that.codeType_CodeType != null) {
      return false;
    }
    if (invalidQr_Boolean != that.invalidQr_Boolean) {
      return false;
    }
    if (invalidBannerText_StringAttributeData != null ? !invalidBannerText_StringAttributeData.equals(that.invalidBannerText_StringAttributeData) : that.invalidBannerText_StringAttributeData != null) {
      return false;
    }
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 instead of its own hash, so models equal under
    // equals always produce the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (codeType_CodeType != null ? codeType_CodeType.hashCode() : 0);
    result = 31 * result + (invalidQr_Boolean ? 1 : 0);
    result = 31 * result + (invalidBannerText_StringAttributeData != null ? invalidBannerText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (buttonText_StringAttributeData != null ? buttonText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four model callbacks are left out; the base class's description is appended after the
    // closing brace.
    return "CardQrcodeModelViewModel_{" +
        "codeType_CodeType=" + codeType_CodeType +
        ", invalidQr_Boolean=" + invalidQr_Boolean +
        ", invalidBannerText_StringAttributeData=" + invalidBannerText_StringAttributeData +
        ", buttonText_StringAttributeData=" + buttonText_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void bind(CardQrcodeModelView object) {
    super.bind(object);
    // A full bind resolves both texts with the view's own Context and calls every setter
    // unconditionally, with the code type applied last.
    object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    object.setInvalidBannerText(invalidBannerText_StringAttributeData.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setInvalidQr(invalidQr_Boolean);
    object.setCodeType(codeType_CodeType);
  }

  @Override
  public void bind(CardQrcodeModelView object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so every attribute is
    // applied.
    if (!(previousModel instanceof CardQrcodeModelViewModel_)) {
      bind(object);
      return;
    }
    CardQrcodeModelViewModel_ that = (CardQrcodeModelViewModel_) previousModel;
    super.bind(object);
    // Each attribute below is pushed only when it differs from the previous model, using the same
    // comparisons as equals.
    if ((buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null)) {
      object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    }
    if ((invalidBannerText_StringAttributeData != null ? !invalidBannerText_StringAttributeData.equals(that.invalidBannerText_StringAttributeData) : that.invalidBannerText_StringAttributeData != null)) {
      object.setInvalidBannerText(invalidBannerText_StringAttributeData.toString(object.getContext()));
    }
    // Only a change in presence triggers a call here, so replacing one non-null listener with
    // another leaves the view's current listener in place on this path.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (invalidQr_Boolean != that.invalidQr_Boolean) {
      object.setInvalidQr(invalidQr_Boolean);
    }
    if (codeType_CodeType != null ? !codeType_CodeType.equals(that.codeType_CodeType) : that.codeType_CodeType != null) {
      object.setCodeType(codeType_CodeType);
    }
  }

  @Override
  public CardQrcodeModelViewModel_ codeType(@NotNull QrCodeScreen.CodeType codeType) {
    // A null is rejected before the flag is set, so bit 0 is set only when a real value was
    // supplied.
    if (codeType == null) {
      throw new IllegalArgumentException("codeType cannot be null");
    }
    assignedFlags.set(0);
    // Called before the write, as in every setter here, so the base class can detect changes made
    // after the model was added to a controller.
    onMutation();
    this.codeType_CodeType = codeType;
    return this;
  }

  @NotNull
  public QrCodeScreen.CodeType codeType() {
    return codeType_CodeType;
  }

  @Override
  public CardQrcodeModelViewModel_ invalidQr(boolean invalidQr) {
    onMutation();
    this.invalidQr_Boolean = invalidQr;
    return this;
  }

  public boolean invalidQr() {
    return invalidQr_Boolean;
  }

  @Override
  public CardQrcodeModelViewModel_ invalidBannerText(@StringRes int invalidBannerTextStringAttributeDataRes) {
    onMutation();
    // The existing attribute object is updated in place rather than replaced; only reset installs
    // a new one.
    invalidBannerText_StringAttributeData.setValue(invalidBannerTextStringAttributeDataRes);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ invalidBannerText(@StringRes int invalidBannerTextStringAttributeDataRes,
      Object... formatArgs) {
    onMutation();
    invalidBannerText_StringAttributeData.setValue(invalidBannerTextStringAttributeDataRes, formatArgs);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ invalidBannerText(@Nullable CharSequence invalidBannerTextStringAttributeData) {
    onMutation();
    invalidBannerText_StringAttributeData.setValue(invalidBannerTextStringAttributeData);
    return this;
  }

  /**
   * Resolves the stored value to text with the given Context, the same way bind does.
   */
  @Nullable
  public CharSequence getInvalidBannerText(Context context) {
    return invalidBannerText_StringAttributeData.toString(context);
  }

  /**
   * The quantity selects the plural form from the resource, and formatArgs are applied to that
   * form.
   */
  @Override
  public CardQrcodeModelViewModel_ invalidBannerTextQuantityRes(@PluralsRes int invalidBannerTextStringAttributeDataQuantityRes,
      int quantity,
      Object... formatArgs) {
    onMutation();
    invalidBannerText_StringAttributeData.setValue(invalidBannerTextStringAttributeDataQuantityRes, quantity, formatArgs);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ buttonText(@StringRes int buttonTextStringAttributeDataRes) {
    onMutation();
    buttonText_StringAttributeData.setValue(buttonTextStringAttributeDataRes);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ buttonText(@StringRes int buttonTextStringAttributeDataRes,
      Object... formatArgs) {
    onMutation();
    buttonText_StringAttributeData.setValue(buttonTextStringAttributeDataRes, formatArgs);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ buttonText(@Nullable CharSequence buttonTextStringAttributeData) {
    onMutation();
    buttonText_StringAttributeData.setValue(buttonTextStringAttributeData);
    return this;
  }

  @Nullable
  public CharSequence getButtonText(Context context) {
    return buttonText_StringAttributeData.toString(context);
  }

  @Override
  public CardQrcodeModelViewModel_ buttonTextQuantityRes(@PluralsRes int buttonTextStringAttributeDataQuantityRes,
      int quantity,
      Object... formatArgs) {
    onMutation();
    buttonText_StringAttributeData.setValue(buttonTextStringAttributeDataQuantityRes, quantity, formatArgs);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public CardQrcodeModelViewModel_ clickListener(@Nullable OnModelClickListener<CardQrcodeModelViewModel_, CardQrcodeModelView> clickListener) {
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
    // plain View.OnClickListener; null clears the field instead of wrapping.
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ id(long id) {
    // The id overloads only delegate to the base class and narrow the return type so chained calls
    // keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because buildView creates the view directly and no layout resource is ever
    // used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CardQrcodeModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Unlike the attribute setters, the id, span and show/hide methods here call no onMutation of
    // their own before delegating.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ onBind(OnModelBoundListener<CardQrcodeModelViewModel_, CardQrcodeModelView> listener) {
    onMutation();
    // The listener is invoked from handlePostBind after each bind.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ onUnbind(OnModelUnboundListener<CardQrcodeModelViewModel_, CardQrcodeModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardQrcodeModelViewModel_, CardQrcodeModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardQrcodeModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CardQrcodeModelViewModel_, CardQrcodeModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardQrcodeModelView view) {
    // The per-model listener is notified before the base class handles the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardQrcodeModelView view) {
    // Same order as onVisibilityChanged: the per-model listener first, then the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }
  @Override
  public CardQrcodeModelViewModel_ reset() {
    // Returns every field to its initial value, including fresh text attribute objects and a
    // cleared flag set, so after reset codeType must be set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFlags.clear();
    codeType_CodeType = null;
    invalidQr_Boolean = false;
    invalidBannerText_StringAttributeData = new StringAttributeData(null);
    buttonText_StringAttributeData = new StringAttributeData(null);
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(CardQrcodeModelView object) {
    super.unbind(object);
    // Runs after the base class unbind and before the click listener is detached from the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches the click listener so the recycled view holds no reference to it.
    object.setClickListener(null);
  }

  @Override
  public CardQrcodeModelView buildView(ViewGroup parent) {
    // The view is created from the parent's Context and gets full width with a height that wraps
    // its content.
    CardQrcodeModelView view = new CardQrcodeModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, for the same reason as layout: there is no layout resource for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final CardQrcodeModelView object,
      final int position) {
    // Before binding, the model is checked for changes made since it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardQrcodeModelView object, int position) {
    // The bound listener sees the view after all attributes are applied; the check that follows
    // catches a model changed during the bind, including by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid this item always fills a whole row.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Every instance reports the same fixed view type.
    return 0;
  }
}
