/*
 * Describes one card balance row for an Epoxy list. It builds a CardBalanceModelView in code and
 * holds the title and balance as StringAttributeData, which bind resolves to text against the
 * view's context and passes into the view. Setters change the model and return it for chaining,
 * and the base model checks that no change happens once the model has been added to a controller.
 * Rebinding against a previous model of the same type sets only the attributes that changed.
 * equals and hashCode cover both attributes but only the presence of each listener.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import java.util.BitSet;

public class CardBalanceModelViewModel_ extends EpoxyModel<CardBalanceModelView>
        implements GeneratedModel<CardBalanceModelView>, CardBalanceModelViewModelBuilder {
    
    /**
     * Optional callbacks. Each is null until set and is cleared again by reset.
     */
    public OnModelBoundListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 1 records that a title was set in any form. addTo checks it because the title has no
     * default.
     */
    public final BitSet assignedFlags = new BitSet(2);
    /**
     * The balance starts with a null default, so leaving it unset is valid and it binds as null.
     */
    public StringAttributeData balanceData = new StringAttributeData(null);
    /**
     * The title has no default value and must be set before addTo.
     */
    public StringAttributeData titleTextData = new StringAttributeData();

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public CardBalanceModelView buildView(ViewGroup parent) {
        // The view is created in code with the parent's context; it fills the parent's width and
        // wraps its content height, with no layout resource involved.
        CardBalanceModelView v = new CardBalanceModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CardBalanceModelView holderView, int position) {
        // Throws if the model's state changed after it was added to the controller, so a model
        // must not be edited once handed over.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CardBalanceModelView holderView, int position) {
        // The bound listener runs before the second validation, so a listener that changes this
        // model is caught as soon as it returns.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(CardBalanceModelView object) {
        super.bind(object);
        // Each attribute is resolved against the view's context, so a resource id or format
        // becomes text only here. A null balance passes through as null.
        object.setTitleText(titleTextData.toString(object.getContext()));
        object.setBalance(balanceData.toString(object.getContext()));
    }

    @Override
    public void bind(CardBalanceModelView object, EpoxyModel previousModel) {
        // A previous model of another type, or null, gives nothing to compare against, so every
        // attribute is bound again.
        if (!(previousModel instanceof CardBalanceModelViewModel_)) {
            bind(object);
            return;
        }
        CardBalanceModelViewModel_ that = (CardBalanceModelViewModel_) previousModel;
        super.bind(object);
        // Only attributes that differ from the previous model are pushed. For example, if the
        // title is unchanged and the balance goes from "10" to "12", only setBalance is called.
        if ((titleTextData != null ? !titleTextData.equals(that.titleTextData) : that.titleTextData != null)) {
            object.setTitleText(titleTextData.toString(object.getContext()));
        }
        if ((balanceData != null ? !balanceData.equals(that.balanceData) : that.balanceData != null)) {
            object.setBalance(balanceData.toString(object.getContext()));
        }
    }

    @Override
    public void unbind(CardBalanceModelView object) {
        super.unbind(object);
        // The unbound listener is notified after the base class has unbound the view, and it
        // receives the same view instance.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller before the title check. A missing title
        // therefore fails after the add has happened, with a message that names setTitleText.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setTitleText");
        }
    }

    
    /**
     * Every id overload defers to the base model and returns this type, so chaining keeps access
     * to this model's own setters.
     */
    @Override
    public CardBalanceModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ titleText(@StringRes int titleTextStringRes) {
        // onMutation runs before any field changes, letting the base model check whether this
        // model may still be changed.
        onMutation();
        // Each title setter sets bit 1, so any one of them, called at least once, satisfies the
        // check in addTo.
        assignedFlags.set(1);
        titleTextData.setValue(titleTextStringRes);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ titleText(@StringRes int titleTextStringRes,
            Object... titleTextFormatArgs) {
        onMutation();
        assignedFlags.set(1);
        titleTextData.setValue(titleTextStringRes, titleTextFormatArgs);
        return this;
    }



    
    @Override
    public CardBalanceModelViewModel_ titleText(@NonNull CharSequence titleText) {
        onMutation();
        assignedFlags.set(1);
        // Null plain text is rejected with IllegalArgumentException, since the title is required
        // and has no null default.
        if (titleText == null) {
            throw new IllegalArgumentException("titleText cannot be null");
        }
        titleTextData.setValue(titleText);
        return this;
    }


    
    @Override
    public CardBalanceModelViewModel_ titleTextQuantityRes(@PluralsRes int titleTextPluralRes,
            int quantity, Object... titleTextFormatArgs) {
        onMutation();
        assignedFlags.set(1);
        // The quantity picks the plural form when the text is resolved at bind time, and the
        // format arguments then fill it in. For quantity 3, the resource's entry for that count is
        // used.
        titleTextData.setValue(titleTextPluralRes, quantity, titleTextFormatArgs);
        return this;
    }

    /**
     * Resolves the title with the given context in the same way bind does, so callers outside
     * binding see the same text.
     */
    public CharSequence getTitleText(Context context) {
        return titleTextData.toString(context);
    }

    
    @Override
    public CardBalanceModelViewModel_ balance(@Nullable CharSequence balance) {
        // Balance setters leave assignedFlags untouched because the balance is optional.
        onMutation();
        balanceData.setValue(balance);
        return this;
    }
    
    
    @Override
    public CardBalanceModelViewModel_ balance(@StringRes int balanceStringRes) {
        onMutation();
        balanceData.setValue(balanceStringRes);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ balance(@StringRes int balanceStringRes,
            Object... balanceFormatArgs) {
        onMutation();
        balanceData.setValue(balanceStringRes, balanceFormatArgs);
        return this;
    }
    
    
    @Override
    public CardBalanceModelViewModel_ balanceQuantityRes(@PluralsRes int balancePluralRes,
            int quantity, Object... balanceFormatArgs) {
        onMutation();
        balanceData.setValue(balancePluralRes, quantity, balanceFormatArgs);
        return this;
    }
    
    @Nullable
    public CharSequence getBalance(Context context) {
        // Returns null when the balance was never set or was set to null, because its default is
        // null.
        return balanceData.toString(context);
    }

    
    @Override
    public CardBalanceModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ onBind(
            OnModelBoundListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelBoundListener_epoxyGeneratedModel) {
        // Listener setters also go through onMutation, since whether a listener is present is part
        // of equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ onUnbind(
            OnModelUnboundListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    
    @Override
    public CardBalanceModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CardBalanceModelViewModel_, CardBalanceModelView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardBalanceModelView object) {
        // The caller's visibility listener is notified before the base model handles the change.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardBalanceModelView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CardBalanceModelViewModel_ reset() {
        // Returns the model to its starting state: listeners are removed, the title flag is
        // cleared, and both attributes are replaced with fresh objects carrying their original
        // defaults. The base model then resets its own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedFlags.clear();
        balanceData = new StringAttributeData(null);
        titleTextData = new StringAttributeData();
        super.reset();
        return this;
    }

    @Override
    public CardBalanceModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CardBalanceModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CardBalanceModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come only from buildView, so any request involving a layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CardBalanceModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The default fills the whole row; in a 4-span grid this returns 4.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        return "CardBalanceModelViewModel_{" +
                "balance_StringAttributeData=" + balanceData +
                ", titleText_StringAttributeData=" + titleTextData +
                "}" + super.toString();
    }

    
    @Override
    public int getViewType() {return 0;}

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add only 1 or 0 for present or absent, so replacing one listener with another
        // keeps the hash unchanged. For example, two models with the same title and balance but
        // different non-null bound listeners hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (balanceData != null ? balanceData.hashCode() : 0);
        result = 31 * result + (titleTextData != null ? titleTextData.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CardBalanceModelViewModel_)) return false;
        if (!super.equals(o)) return false;
        CardBalanceModelViewModel_ that = (CardBalanceModelViewModel_) o;
        // As in hashCode, listeners are compared by presence only, never by identity.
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
        // Both attributes must be equal under StringAttributeData.equals, with null matching only
        // null.
        if ((balanceData != null ? !balanceData.equals(that.balanceData) : that.balanceData != null)) {
            return false;
        }
        if ((titleTextData != null ? !titleTextData.equals(that.titleTextData) : that.titleTextData != null)) {
            return false;
        }
        return true;
    }
}
