package app.addon.navigation

import repository.HomeRepository

/**
 * Holds the home view and its repository for the actions that switch sections and open addons.
 */
class HomePresenter(val view: HomeView, val repository: HomeRepository) {
    companion object {
        /** The section shown: 1 recommended, 2 home (the grid), 3 FAQ. Kept for the process. */
        var currentSection = 2
    }
}
