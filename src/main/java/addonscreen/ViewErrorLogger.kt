package addonscreen

import android.util.Log

/** Reports an error caught while updating a view: logs it. */
object ViewErrorLogger {
    fun log(e: Throwable) {
        Log.e("AddonView", "view update failed", e)
    }
}
