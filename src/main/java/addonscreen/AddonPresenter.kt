package addonscreen

import repository.AddonModel
import repository.AddonSelection

/** Loads the selected addon's file and hands it to the outside app. */
class AddonPresenter(val view: AddonView, private val model: AddonModel) {

    /** Loading with the download's progress, then Play, or the error message. */
    fun load() {
        val addon = AddonSelection.selectedAddon ?: return
        view.showLoading()
        model.download(view.provideContext(), addon, view::setProgress, view::showPlayButton, view::showErrorMessage)
    }

    /** The loaded file to the app that views it; the error message when none does. */
    fun play() {
        val addon = AddonSelection.selectedAddon ?: return
        if (!model.open(view.provideActivity(), addon)) view.showErrorMessage()
    }
}
