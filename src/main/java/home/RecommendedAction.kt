package home

import app.addon.navigation.HomePresenter
import model.Addon

/** A tap on a recommended addon: the same as on a grid addon (interstitial, then its screen). */
class RecommendedAction(presenter: HomePresenter) : (Addon) -> Unit by HomeAddonAction(presenter)
