package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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

import java.math.BigDecimal;
import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public class BalanceModelViewModel_ extends EpoxyModel<BalanceModelView>
    implements GeneratedModel<BalanceModelView>, BalanceModelViewModelBuilder {
  public OnModelBoundListener<BalanceModelViewModel_, BalanceModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<BalanceModelViewModel_, BalanceModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<BalanceModelViewModel_, BalanceModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<BalanceModelViewModel_, BalanceModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 0 marks that the required balance attribute has been set
  public final BitSet assistedBitSet = new BitSet(3);
  @NotNull
  public BigDecimal balance;
  public char currency$char = '\u0000';
  public StringAttributeData balanceTitle = new StringAttributeData(null);

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assistedBitSet.get(0)) {
      throw new IllegalStateException("A value is required for setBalance");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BalanceModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    BalanceModelViewModel_ that = (BalanceModelViewModel_) o;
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
    if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
      return false;
    }
    if (currency$char != that.currency$char) {
      return false;
    }
    if (balanceTitle != null ? !balanceTitle.equals(that.balanceTitle) : that.balanceTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (balance != null ? balance.hashCode() : 0);
    result = 31 * result + (int) currency$char;
    result = 31 * result + (balanceTitle != null ? balanceTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BalanceModelViewModel_{"
        + "balance_BigDecimal=" + balance
        + ", currency_Char=" + currency$char
        + ", balanceTitle_StringAttributeData=" + balanceTitle
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BalanceModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BalanceModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public BalanceModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BalanceModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalanceModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BalanceModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BalanceModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BalanceModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BalanceModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BalanceModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BalanceModelViewModel_ onBind(
      OnModelBoundListener<BalanceModelViewModel_, BalanceModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalanceModelViewModel_ onUnbind(
      OnModelUnboundListener<BalanceModelViewModel_, BalanceModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalanceModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceModelViewModel_, BalanceModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalanceModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceModelViewModel_, BalanceModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalanceModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BalanceModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BalanceModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BalanceModelViewModel_ balance(@NotNull BigDecimal balance) {
    if (balance == null) {
      throw new IllegalArgumentException("balance cannot be null");
    }
    assistedBitSet.set(0);
    onMutation();
    this.balance = balance;
    return this;
  }

  @NotNull
  public BigDecimal balance() {
    return balance;
  }

  @Override
  public BalanceModelViewModel_ currency(char currency) {
    onMutation();
    this.currency$char = currency;
    return this;
  }

  public char currency() {
    return currency$char;
  }

  @Override
  public BalanceModelViewModel_ balanceTitle(@StringRes int stringRes) {
    onMutation();
    this.balanceTitle.setValue(stringRes);
    return this;
  }

  @Override
  public BalanceModelViewModel_ balanceTitle(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.balanceTitle.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BalanceModelViewModel_ balanceTitle(@Nullable CharSequence charSequence) {
    onMutation();
    this.balanceTitle.setValue(charSequence);
    return this;
  }

  @Override
  public BalanceModelViewModel_ balanceTitleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.balanceTitle.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getBalanceTitle(Context context) {
    return balanceTitle.toString(context);
  }

  @Override
  public BalanceModelView buildView(ViewGroup parent) {
    BalanceModelView v = new BalanceModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(BalanceModelView object) {
    super.bind(object);
    object.setBalance(balance);
    object.setCurrency(currency$char);
    object.setBalanceTitle(balanceTitle.toString(object.getContext()));
  }

  @Override
  public void bind(BalanceModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BalanceModelViewModel_)) {
      bind(object);
      return;
    }
    BalanceModelViewModel_ that = (BalanceModelViewModel_) previousModel;
    super.bind(object);
    if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
      object.setBalance(balance);
    }
    if (currency$char != that.currency$char) {
      object.setCurrency(currency$char);
    }
    if (balanceTitle != null ? !balanceTitle.equals(that.balanceTitle) : that.balanceTitle != null) {
      object.setBalanceTitle(balanceTitle.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(BalanceModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BalanceModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assistedBitSet.clear();
    this.balance = null;
    this.currency$char = '\u0000';
    this.balanceTitle = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BalanceModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BalanceModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
