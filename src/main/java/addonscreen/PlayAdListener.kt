package addonscreen

/** After the interstitial of Play: the addon to the outside app. */
class PlayAdListener(private val presenter: AddonPresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = presenter.play()
}
