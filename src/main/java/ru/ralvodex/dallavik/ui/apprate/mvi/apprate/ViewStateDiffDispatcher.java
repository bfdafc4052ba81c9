/*
 * Pushes an AppRateScreen.ViewState to an AppRateScreen.Renderer, calling only the render methods
 * whose inputs changed since the previous state. Fields are grouped: both level values go to
 * renderLevel; balance, bonus, discount, sex, title and description go to renderActualBalance; and
 * the error goes to renderError. The Builder checks that a renderer was set before the dispatcher
 * is made, and valuesEqual supplies the null-aware comparison used for most fields.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AppRateScreen.ViewState> {

    public final AppRateScreen.Renderer receiver;

    public ViewStateDiffDispatcher(AppRateScreen.Renderer receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void dispatch(
            @Nonnull
                    final AppRateScreen.ViewState viewState,
            @Nullable
            final AppRateScreen.ViewState oldViewState
    ){
        // With no previous state, all three render methods run unconditionally, so the screen is
        // fully drawn once; otherwise parts would stay blank until their values changed.
        if (oldViewState == null){
            //noinspection ConstantConditions
            receiver.renderLevel(viewState.getLevel(),viewState.getLevelExternal());
            //noinspection ConstantConditions
            receiver.renderActualBalance(viewState.getActiveBalance(),viewState.getLastMonthBonus(),viewState.getLastMonthDiscount(),viewState.getSex(),viewState.getTitle(),viewState.getDescriptionMale());
            receiver.renderError(viewState.getError());

        } else {
            // renderLevel reruns when either level value differs; for example, an unchanged level
            // with a changed external level still redraws both.
            if (
                    !valuesEqual(viewState.getLevel(),oldViewState.getLevel()) ||
                    !valuesEqual(viewState.getLevelExternal(),oldViewState.getLevelExternal())
            ) {
                //noinspection ConstantConditions
                receiver.renderLevel(viewState.getLevel(),viewState.getLevelExternal());
            }
            // Any one of the six fields differing triggers a full renderActualBalance call with
            // all six values. Title and male description are compared by calling equals on the new
            // state's value, so both must be non-null, unlike the fields checked with valuesEqual.
            if (
                    !valuesEqual(viewState.getActiveBalance(),oldViewState.getActiveBalance()) ||
                    !valuesEqual(viewState.getLastMonthBonus(),oldViewState.getLastMonthBonus()) ||
                    !valuesEqual(viewState.getLastMonthDiscount(),oldViewState.getLastMonthDiscount()) ||
                    !valuesEqual(viewState.getSex(),oldViewState.getSex()) ||
                    !viewState.getTitle().equals(oldViewState.getTitle()) ||
                    !viewState.getDescriptionMale().equals(oldViewState.getDescriptionMale())
            ) {
                //noinspection ConstantConditions
                receiver.renderActualBalance(viewState.getActiveBalance(),viewState.getLastMonthBonus(),viewState.getLastMonthDiscount(),viewState.getSex(),viewState.getTitle(),viewState.getDescriptionMale());
            }
            //noinspection ConstantConditions
           if (
                    !valuesEqual(viewState.getError(), oldViewState.getError())
            ) {
                // Runs whenever the error differs, including a change from a value to null, so the
                // null is also passed to the renderer.
                receiver.renderError(viewState.getError());
            }
        }
    }


    public static final class Builder {
        public AppRateScreen.Renderer receiver;

        @Nonnull
        public final Builder target(@Nonnull AppRateScreen.Renderer receiver) {
            this.receiver = receiver;
            return this;
        }
        @Nonnull
        public final ViewStateDiffDispatcher build(){
            // build rejects a missing receiver, so a dispatcher made this way never holds a null
            // renderer; the public constructor does no such check.
            if (receiver == null){
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(receiver);
        }

    }

    /**
     * Null-aware equality: two nulls are equal, null against non-null is not, and otherwise
     * a.equals(b) decides.
     */
    public static final boolean valuesEqual(Object a,Object b) {
        return a == null ? b == null : a.equals(b);
    }

}
