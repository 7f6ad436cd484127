package home

import androidx.lifecycle.Observer
import app.addon.navigation.HomePresenter
import meep.games.shirts.R
import model.Addon

/**
 * Registered while no addons are loaded yet: the view shows loading until the config's outcome
 * arrives, then the main and recommended addons, or a message when the config failed.
 */
class AddonsObserver(private val presenter: HomePresenter) :
    Observer<Result<Pair<List<Addon>, List<Addon>>>> {

    init {
        presenter.view.showLoading()
    }

    override fun onChanged(value: Result<Pair<List<Addon>, List<Addon>>>) {
        val view = presenter.view
        value.onSuccess { (main, recommended) ->
            main.forEach { view.addAddonMain(it) }
            recommended.forEach { view.addAddonRecommended(it) }
            view.showAddons()
        }.onFailure {
            // The menu comes back (FAQ still works) and the message replaces the loading state.
            view.showAddons()
            view.showMessage(view.provideContext().getString(R.string.error_occurred))
        }
    }
}
