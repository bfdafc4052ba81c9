/*
 * Describes one transaction-history row for an Epoxy RecyclerView list, holding each display value
 * in a public field. The builder-style setters record a value and return the model for chaining,
 * calling onMutation first so the base model can detect changes made after the model was added to
 * a controller. Epoxy builds the row view in code through buildView. The one-argument bind pushes
 * every field to the view, and the two-argument bind pushes only values that differ from the
 * previous model. equals and hashCode compare the same values so the list diff knows when to
 * rebind, while unbind and reset clear state before reuse.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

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

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection;

/**
 * Model for a TransactionsHistoryModelView; it also implements the matching builder interface, so
 * every setter returns this concrete type.
 */
public class TransactionsHistoryModelViewModel_ extends EpoxyModel<TransactionsHistoryModelView>
        implements GeneratedModel<TransactionsHistoryModelView>, TransactionsHistoryModelViewModelBuilder {
    /**
     * The four optional lifecycle callbacks; equals and hashCode look only at whether each one is
     * set, not at which object it is.
     */
    public OnModelBoundListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Display values; null means unset, and bind still passes null through to the view's setter.
     */
    @Nullable
    public String bankIcon_String = null;
    @Nullable
    public String additionalImageUrl_String = null;
    @Nullable
    public Boolean multipleIsVisible_Boolean = null;
    @Nullable
    public Long transactionDatetime_Long = null;
    @Nullable
    public OperationMoneyFlowDirection sign_OperationMoneyFlowDirection = null;
    @Nullable
    public String amount_String = null;
    @Nullable
    public String currency_String = null;
    /**
     * Compared by content with Arrays.equals, but the setter stores the caller's array reference
     * without copying it.
     */
    @Nullable
    public int[] paddingList_IntArray = null;
    /**
     * Text holders that keep either a plain CharSequence, a string resource with optional format
     * arguments, or a plural resource with a count; each is resolved to text against a Context
     * only at bind time. reset replaces both with fresh empty holders, matching these initial
     * values.
     */
    public StringAttributeData bankName_StringAttributeData = new StringAttributeData(null);
    public StringAttributeData description_StringAttributeData = new StringAttributeData(null);
    /**
     * Stored as a plain View.OnClickListener, whether set directly or wrapped from a model click
     * listener; compared by presence only.
     */
    @Nullable
    public View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base class registers the model with the controller first, and addWithDebugValidation
        // then lets the base model check that no field changes after this point.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Decides whether the list diff must rebind a row: super.equals compares the base model state,
     * and every display field is then compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionsHistoryModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransactionsHistoryModelViewModel_ that = (TransactionsHistoryModelViewModel_) o;
        // Listeners count only by presence, so two rows that differ only in which non-null
        // callback they hold compare equal and trigger no rebind.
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
        if (bankIcon_String != null ? !bankIcon_String.equals(that.bankIcon_String) : that.bankIcon_String != null) {
            return false;
        }
        if (additionalImageUrl_String != null ? !additionalImageUrl_String.equals(that.additionalImageUrl_String) : that.additionalImageUrl_String != null) {
            return false;
        }
        if (multipleIsVisible_Boolean != null ? !multipleIsVisible_Boolean.equals(that.multipleIsVisible_Boolean) : that.multipleIsVisible_Boolean != null) {
            return false;
        }
        if (transactionDatetime_Long != null ? !transactionDatetime_Long.equals(that.transactionDatetime_Long) : that.transactionDatetime_Long != null) {
            return false;
        }
        if (sign_OperationMoneyFlowDirection != null ? !sign_OperationMoneyFlowDirection.equals(that.sign_OperationMoneyFlowDirection) : that.sign_OperationMoneyFlowDirection != null) {
            return false;
        }
        if (amount_String != null ? !amount_String.equals(that.amount_String) : that.amount_String != null) {
            return false;
        }
        if (currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null) {
            return false;
        }
        // Compares the padding arrays element by element, so {8, 0, 8, 0} and a separate array
        // with the same four values are equal, and two null arrays are equal as well.
        if (!Arrays.equals(paddingList_IntArray, that.paddingList_IntArray)) {
            return false;
        }
        if (bankName_StringAttributeData != null ? !bankName_StringAttributeData.equals(that.bankName_StringAttributeData) : that.bankName_StringAttributeData != null) {
            return false;
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            return false;
        }
        // The click listener also compares by presence only, consistent with the four lifecycle
        // listeners.
        return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    /**
     * Mixes in the same fields as equals, in the same order, with a factor of 31, so equal models
     * hash equally.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when not, matching the presence-only check in
        // equals.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (bankIcon_String != null ? bankIcon_String.hashCode() : 0);
        result = 31 * result + (additionalImageUrl_String != null ? additionalImageUrl_String.hashCode() : 0);
        result = 31 * result + (multipleIsVisible_Boolean != null ? multipleIsVisible_Boolean.hashCode() : 0);
        result = 31 * result + (transactionDatetime_Long != null ? transactionDatetime_Long.hashCode() : 0);
        result = 31 * result + (sign_OperationMoneyFlowDirection != null ? sign_OperationMoneyFlowDirection.hashCode() : 0);
        result = 31 * result + (amount_String != null ? amount_String.hashCode() : 0);
        result = 31 * result + (currency_String != null ? currency_String.hashCode() : 0);
        // Arrays.hashCode hashes by content, in line with Arrays.equals; a null array hashes to 0.
        result = 31 * result + Arrays.hashCode(paddingList_IntArray);
        result = 31 * result + (bankName_StringAttributeData != null ? bankName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the display fields and the click listener but not the four lifecycle listeners;
        // the base model's text is appended at the end.
        return "TransactionsHistoryModelViewModel_{" +
                "bankIcon_String=" + bankIcon_String +
                ", additionalImageUrl_String=" + additionalImageUrl_String +
                ", multipleIsVisible_Boolean=" + multipleIsVisible_Boolean +
                ", transactionDatetime_Long=" + transactionDatetime_Long +
                ", sign_OperationMoneyFlowDirection=" + sign_OperationMoneyFlowDirection +
                ", amount_String=" + amount_String +
                ", currency_String=" + currency_String +
                ", paddingList_IntArray=" + paddingList_IntArray +
                ", bankName_StringAttributeData=" + bankName_StringAttributeData +
                ", description_StringAttributeData=" + description_StringAttributeData +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public TransactionsHistoryModelView buildView(ViewGroup parent) {
        // The row is created in code from the parent's context rather than inflated from a layout,
        // which is why both layout methods throw.
        TransactionsHistoryModelView v = new TransactionsHistoryModelView(parent.getContext());
        // MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height, so each row fills
        // the list's width and is only as tall as its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final TransactionsHistoryModelView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            // The bind listener runs first; if it changes a field, the check on the next line
            // reports it with the given message.
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setup runs last, so the view sees every value that bind has already set.
        object.setup();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TransactionsHistoryModelView object,
            final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(TransactionsHistoryModelView object) {
        super.bind(object);
        object.setClickListener(clickListener_OnClickListener);
        object.setAdditionalImageUrl(additionalImageUrl_String);
        object.setTransactionDatetime(transactionDatetime_Long);
        // The bank name and description holders are turned into text here with the view's own
        // context, so resource ids resolve against that view's resources.
        object.setBankName(bankName_StringAttributeData.toString(object.getContext()));
        object.setBankIcon(bankIcon_String);
        object.setDescription(description_StringAttributeData.toString(object.getContext()));
        object.setAmount(amount_String);
        object.setPaddingList(paddingList_IntArray);
        object.setCurrency(currency_String);
        object.setMultipleIsVisible(multipleIsVisible_Boolean);
        object.setSign(sign_OperationMoneyFlowDirection);
    }

    /**
     * Updates only the view properties that differ from the previously bound model.
     */
    @Override
    public void bind(TransactionsHistoryModelView object, EpoxyModel previousModel) {
        // When the previous model is of another type there is nothing to compare, so it falls back
        // to a full bind.
        if (!(previousModel instanceof TransactionsHistoryModelViewModel_)) {
            bind(object);
            return;
        }
        TransactionsHistoryModelViewModel_ that = (TransactionsHistoryModelViewModel_) previousModel;
        // super.bind still runs before the per-field checks, just as it does in the full bind.
        super.bind(object);

        // The listener is pushed only when its presence changes, which matches how equals compares
        // it.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        // Each value uses the same null-aware test as equals. For example, if the amount goes from
        // "100" to "150", only setAmount runs, while an unchanged currency is not pushed again.
        if (additionalImageUrl_String != null ? !additionalImageUrl_String.equals(that.additionalImageUrl_String) : that.additionalImageUrl_String != null) {
            object.setAdditionalImageUrl(additionalImageUrl_String);
        }
        if (transactionDatetime_Long != null ? !transactionDatetime_Long.equals(that.transactionDatetime_Long) : that.transactionDatetime_Long != null) {
            object.setTransactionDatetime(transactionDatetime_Long);
        }
        // The text holders are compared as data, and resolved to text with the view's context only
        // when they differ.
        if (bankName_StringAttributeData != null ? !bankName_StringAttributeData.equals(that.bankName_StringAttributeData) : that.bankName_StringAttributeData != null) {
            object.setBankName(bankName_StringAttributeData.toString(object.getContext()));
        }
        if (bankIcon_String != null ? !bankIcon_String.equals(that.bankIcon_String) : that.bankIcon_String != null) {
            object.setBankIcon(bankIcon_String);
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            object.setDescription(description_StringAttributeData.toString(object.getContext()));
        }
        if (amount_String != null ? !amount_String.equals(that.amount_String) : that.amount_String != null) {
            object.setAmount(amount_String);
        }
        // Padding is re-sent only when the array contents differ, not when a new array with the
        // same values is supplied.
        if (!Arrays.equals(paddingList_IntArray, that.paddingList_IntArray)) {
            object.setPaddingList(paddingList_IntArray);
        }
        if (currency_String != null ? !currency_String.equals(that.currency_String) : that.currency_String != null) {
            object.setCurrency(currency_String);
        }
        if (multipleIsVisible_Boolean != null ? !multipleIsVisible_Boolean.equals(that.multipleIsVisible_Boolean) : that.multipleIsVisible_Boolean != null) {
            object.setMultipleIsVisible(multipleIsVisible_Boolean);
        }
        if (sign_OperationMoneyFlowDirection != null ? !sign_OperationMoneyFlowDirection.equals(that.sign_OperationMoneyFlowDirection) : that.sign_OperationMoneyFlowDirection != null) {
            object.setSign(sign_OperationMoneyFlowDirection);
        }
    }

    @Override
    public void unbind(TransactionsHistoryModelView object) {
        // The base unbind runs first, then the unbind listener, and only after that is the view
        // cleared.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Removes the click handler and clears the view, so a recycled view keeps neither the
        // handler nor the old row's content.
        object.setClickListener(null);
        object.clear();
    }

    /**
     * Register a listener that will be called when this model is bound to a view.
     * <p>
     * You can clear set listeners using {@link #reset()}
     *
     * @param listener The callback to set, or null to clear. To clear all bind listeners use
     *                 {@link #reset()}.
     * @return The current instance so you can chain together model setter calls.
     */
    @Override
    public TransactionsHistoryModelViewModel_ onBind(
            OnModelBoundListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener) {
        // onMutation comes before the write, so a change made after the model was added to a
        // controller can be detected; the same order is used by every setter below.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Register a listener that will be called when this model is unbound from a view.
     * <p>
     * You can clear set listeners using {@link #reset()}
     *
     * @param listener The callback to set, or null to clear. To clear all unbind listeners use
     *                 {@link #reset()}.
     * @return The current instance so you can chain together model setter calls.
     */
    @Override
    public TransactionsHistoryModelViewModel_ onUnbind(
            OnModelUnboundListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Register a listener that will be called when the visibility state of this model's item
     * changes.
     * <p>
     * You can clear set listeners using {@link #reset()}
     *
     * @param listener The callback to set, or null to clear. To clear all visibility listeners use
     *                 {@link #reset()}.
     * @return The current instance so you can chain together model setter callbacks.
     */
    @Override
    public TransactionsHistoryModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Register a listener that will be called when the visibility of this model's item
     * changes.
     * <p>
     * You can clear set listeners using {@link #reset()}
     *
     * @param listener The callback to set, or null to clear. To clear all visibility listeners use
     *                 {@link #reset()}.
     * @return The current instance so you can chain together model setter calls.
     */
    @Override
    public TransactionsHistoryModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, TransactionsHistoryModelView view) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The registered listener is notified before the base class handles the visibility
            // change.
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TransactionsHistoryModelView view) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The state listener is notified first, and the base class afterwards.
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * URL дополнительного изображения
     */
    @Override
    public TransactionsHistoryModelViewModel_ additionalImageUrl(@Nullable String additionalImageUrl) {
        onMutation();
        this.additionalImageUrl_String = additionalImageUrl;
        return this;
    }

    @Nullable
    public String additionalImageUrl() {
        return additionalImageUrl_String;
    }

    /**
     * Денежное значение
     */
    @Override
    public TransactionsHistoryModelViewModel_ amount(@Nullable String amount) {
        onMutation();
        this.amount_String = amount;
        return this;
    }

    @Nullable
    public String amount() {
        return amount_String;
    }

    /**
     * Логотип банка
     */
    @Override
    public TransactionsHistoryModelViewModel_ bankIcon(@Nullable String bankIcon) {
        onMutation();
        this.bankIcon_String = bankIcon;
        return this;
    }

    @Nullable
    public String bankIcon() {
        return bankIcon_String;
    }

    /**
     * Текст с названием банка
     */
    @Override
    public TransactionsHistoryModelViewModel_ bankName(@StringRes int stringRes) {
        // Stores only the resource id; the text is looked up when the row is bound.
        onMutation();
        bankName_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * Текст с названием банка
     */
    @Override
    public TransactionsHistoryModelViewModel_ bankName(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        // The format arguments are kept with the id and applied when the string is resolved at
        // bind time.
        bankName_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Текст с названием банка
     */
    @Override
    public TransactionsHistoryModelViewModel_ bankNameQuantityRes(@PluralsRes int pluralRes, int count, Object... formatArgs) {
        onMutation();
        // The count selects the plural form, and the format arguments fill the chosen string.
        bankName_StringAttributeData.setValue(pluralRes, count, formatArgs);
        return this;
    }

    /**
     * Текст с названием банка
     */
    @Override
    public TransactionsHistoryModelViewModel_ bankName(@androidx.annotation.Nullable CharSequence bankName) {
        onMutation();
        // Stores the text as given; a null value leaves the holder without text.
        bankName_StringAttributeData.setValue(bankName);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getBankName(Context context) {
        return bankName_StringAttributeData.toString(context);
    }

    /**
     * Валюта
     */
    @Override
    public TransactionsHistoryModelViewModel_ currency(@Nullable String currency) {
        onMutation();
        this.currency_String = currency;
        return this;
    }

    @Nullable
    public String currency() {
        return currency_String;
    }

    /**
     * Текст с телом транзакции
     */
    @Override
    public TransactionsHistoryModelViewModel_ description(@StringRes int stringRes) {
        // Same storage rules as bankName: only the id is kept, and it is resolved at bind time.
        onMutation();
        description_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * Текст с телом транзакции
     */
    @Override
    public TransactionsHistoryModelViewModel_ description(@StringRes int stringRes,
            Object... formatArgs) {
        onMutation();
        description_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Текст с телом транзакции
     */
    @Override
    public TransactionsHistoryModelViewModel_ descriptionQuantityRes(@PluralsRes int pluralRes,
            int count, Object... formatArgs) {
        onMutation();
        // The count picks the plural form of the description, and the format arguments are applied
        // to that form.
        description_StringAttributeData.setValue(pluralRes, count, formatArgs);
        return this;
    }

    /**
     * Текст с телом транзакции
     */
    @Override
    public TransactionsHistoryModelViewModel_ description(@androidx.annotation.Nullable CharSequence description) {
        onMutation();
        description_StringAttributeData.setValue(description);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getDescription(Context context) {
        return description_StringAttributeData.toString(context);
    }

    /**
     * признак, что транзакций несколько
     */
    @Override
    public TransactionsHistoryModelViewModel_ multipleIsVisible(@Nullable Boolean multipleIsVisible) {
        onMutation();
        this.multipleIsVisible_Boolean = multipleIsVisible;
        return this;
    }

    @Nullable
    public Boolean multipleIsVisible() {
        return multipleIsVisible_Boolean;
    }

    @Override
    public TransactionsHistoryModelViewModel_ paddingList(@Nullable int[] paddingList) {
        // Keeps a reference to the caller's array, so later writes to that array show up in this
        // model.
        onMutation();
        this.paddingList_IntArray = paddingList;
        return this;
    }

    @Nullable
    public int[] paddingList() {
        return paddingList_IntArray;
    }

    /**
     * Направление денежного потока
     */
    @Override
    public TransactionsHistoryModelViewModel_ sign(@Nullable OperationMoneyFlowDirection sign) {
        onMutation();
        this.sign_OperationMoneyFlowDirection = sign;
        return this;
    }

    @Nullable
    public OperationMoneyFlowDirection sign() {
        return sign_OperationMoneyFlowDirection;
    }

    /**
     * Время транзакции
     */
    @Override
    public TransactionsHistoryModelViewModel_ transactionDatetime(@Nullable Long transactionDatetime) {
        onMutation();
        this.transactionDatetime_Long = transactionDatetime;
        return this;
    }

    @Nullable
    public Long transactionDatetime() {
        return transactionDatetime_Long;
    }

    @Override
    public TransactionsHistoryModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    public TransactionsHistoryModelViewModel_ clickListener(
            @Nullable OnModelClickListener<TransactionsHistoryModelViewModel_, TransactionsHistoryModelView> clickListener) {
        // A null listener clears the field. Otherwise the model listener is wrapped in a
        // WrappedEpoxyModelClickListener and stored as a View.OnClickListener, so it then compares
        // by presence like any other click listener.
        onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ id(long id) {
        // Each id overload delegates to the base model and returns this concrete type so that
        // chained calls keep the model's own setters.
        super.id(id);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, because the view is built in code and there is no layout resource to
        // switch to.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TransactionsHistoryModelViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
        // Delegates to the base model and returns this type for chaining.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Always throws for the same reason as layout: the row has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TransactionsHistoryModelViewModel_ show() {
        // The show and hide overloads delegate to the base model and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TransactionsHistoryModelViewModel_ reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        bankIcon_String = null;
        additionalImageUrl_String = null;
        multipleIsVisible_Boolean = null;
        transactionDatetime_Long = null;
        sign_OperationMoneyFlowDirection = null;
        amount_String = null;
        currency_String = null;
        paddingList_IntArray = null;
        bankName_StringAttributeData = new StringAttributeData(null);
        description_StringAttributeData = new StringAttributeData(null);
        clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so the row fills a grid line; with 3 spans it returns 3
        // whatever the position.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns a fixed 0 rather than a layout id, since this row has no layout resource.
        return 0;
    }
}
