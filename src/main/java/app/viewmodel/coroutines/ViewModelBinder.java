/*
 * An Android Binder that holds the AppViewModel, so whoever receives the binder can reach it.
 */
package app.viewmodel.coroutines;

import android.os.Binder;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ViewModelBinder extends Binder {
    public final AppViewModel viewModel;

    public ViewModelBinder(AppViewModel appViewModel) {
        this.viewModel = appViewModel;
    }
}
