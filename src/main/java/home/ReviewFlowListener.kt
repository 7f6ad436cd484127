package home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.addon.navigation.HomePresenter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Launches the in-app review when the request succeeded; otherwise opens the store page
 * ([marketUri]), or [webUri] when no app takes the store's scheme.
 */
class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val presenter: HomePresenter,
    private val marketUri: Uri,
    private val webUri: Uri
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = presenter.view.provideActivity()
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }
}
