// Stand-in for mosby3 mvi-conductor, which no registry serves:
// what a controller gives its Mosby lifecycle listener, over the served mosby3 mvi.
package com.hannesdorfmann.mosby3;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MviConductorDelegateCallback<V extends MvpView, P extends MviPresenter<V, ?>> {

    /** Creates the presenter; called once per presenter lifetime (not per view). */
    @NonNull
    P createPresenter();

    /** The view that the presenter attaches to. */
    @NonNull
    V getMvpView();

    /** Tells whether the attach in progress replays a kept presenter's state to a new view. */
    void setRestoringViewState(boolean restoringViewState);
}
