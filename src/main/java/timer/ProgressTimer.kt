package timer

import android.os.Handler
import android.os.Looper

/**
 * Reports progress 0..100 over a given time on the main thread, then finishes.
 */
class ProgressTimer {

    /** Runs the steps; removeCallbacksAndMessages(null) drops every step still pending. */
    val handler = Handler(Looper.getMainLooper())

    fun start(time: Long, onProgress: (Int) -> Unit, onFinish: () -> Unit) {
        for (progress in 0..100) handler.postDelayed({ onProgress(progress) }, time * progress / 100)
        // Posted last with the same delay as 100, so it runs after it.
        handler.postDelayed({ onFinish() }, time)
    }
}
