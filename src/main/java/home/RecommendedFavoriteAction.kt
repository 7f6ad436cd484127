package home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.addon.navigation.HomePresenter
import dev.valnevia.haqueler.server.model.TopApps
import meep.games.shirts.R

/** A tap on an app of the top-apps row opens its address; a message when no app can. */
class RecommendedFavoriteAction(private val presenter: HomePresenter) : (TopApps) -> Unit {
    override fun invoke(app: TopApps) {
        val activity = presenter.view.provideActivity()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link)))
        } catch (e: ActivityNotFoundException) {
            presenter.view.showMessage(activity.getString(R.string.error_occurred))
        }
    }
}
