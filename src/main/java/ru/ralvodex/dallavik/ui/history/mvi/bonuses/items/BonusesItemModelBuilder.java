package ru.ralvodex.dallavik.ui.history.mvi.bonuses.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData;

/**
 * A builder interface to generate a model.
 */
public interface BonusesItemModelBuilder {

    /**
     * @param id The first id for this model
     */
    BonusesItemModelBuilder id(long id);

    /**
     * @param id The first id for this model
     */
    BonusesItemModelBuilder id(long id, long id2);

    /**
     * @param id The first id for this model
     */
    BonusesItemModelBuilder id(@Nullable CharSequence id);

    /**
     * @param id The first id for this model
     */
    BonusesItemModelBuilder id(@Nullable CharSequence id, long id2);

    /**
     * @param id The first id for this model
     */
    BonusesItemModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    /**
     * @param ids The ids for this model
     */
    BonusesItemModelBuilder id(@Nullable Number... ids);

    /**
     * Required: the model cannot be added to a controller until this is set, and null is rejected
     * with IllegalArgumentException.
     */
    BonusesItemModelBuilder model(@NotNull BonuseDivKitData model);

    /**
     * The listener runs after the view is bound and gets the adapter position. The model must not
     * be changed inside it.
     */
    BonusesItemModelBuilder onBind(OnModelBoundListener<BonusesItemModel_, BonusesItem> listener);

    BonusesItemModelBuilder onUnbind(OnModelUnboundListener<BonusesItemModel_, BonusesItem> listener);

    BonusesItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BonusesItemModel_, BonusesItem> listener);

    BonusesItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BonusesItemModel_, BonusesItem> listener);

    /**
     * Without a callback, the item spans the whole row.
     */
    BonusesItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
