package addonscreen

/** After the interstitial of Load: the download. */
class LoadAdListener(private val presenter: AddonPresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = presenter.load()
}
