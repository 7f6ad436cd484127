package com.google.android.play.core.assetpacks

import android.util.Log

/** Reports an error caught while updating a view: logs it. */
object m2_2 {
    fun h(e: Throwable) {
        Log.e("AddonView", "view update failed", e)
    }
}
