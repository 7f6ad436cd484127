/*
 * download writes an addon's file on its own Thread and reports back through a Handler on the main
 * looper. open later builds a content URI for that same path. Both rely on fileOf, which maps an
 * addon to one cache file named after the last segment of its URL, so open only finds something
 * after a download has finished. A failed download deletes its partial file.
 */
package repository

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import model.Addon
import network.RequestQueues
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The addon's file: downloaded into cacheDir/addons/ (shared through the FileProvider
 * [AUTHORITY]) and handed to the app that views it.
 */
class AddonModel {
    /**
     * Carries the callbacks back to the main thread, because the copy loop runs on a background
     * thread.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Downloads [addon]'s file on a background thread; [onProgress] (0..100, from Content-Length),
     * [onDone] and [onError] run on the main thread.
     */
    fun download(context: Context, addon: Addon, onProgress: (Int) -> Unit, onDone: () -> Unit, onError: () -> Unit) {
        // Resolved before the thread starts, so the catch block deletes this same file.
        val file = fileOf(context, addon)
        Thread {
            try {
                // Goes through RequestQueues.local, so a set server property redirects downloads
                // as well.
                val connection = URL(RequestQueues.local(addon.file)).openConnection() as HttpURLConnection
                try {
                    // error() throws IllegalStateException, which the outer catch turns into a
                    // deleted file and onError.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) error("HTTP ${connection.responseCode}")
                    // This is -1 when the server sends no Content-Length; progress then stays at 0
                    // until the final 100.
                    val total = connection.contentLengthLong
                    file.parentFile?.mkdirs()
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var read = 0L
                            var shown = -1
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                // The multiplication comes before the division, in Long. E.g.
                                // total 20000 and a first read of 8192 give 8192*100/20000 = 40.
                                val percent = if (total > 0) (read * 100 / total).toInt() else 0
                                // Posts only when the whole percent changes, not once per buffer.
                                if (percent != shown) {
                                    shown = percent
                                    main.post { onProgress(percent) }
                                }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                // Runs only after the streams are closed and the connection is dropped, so onDone
                // sees the whole file. 100 is sent even when the length was unknown.
                main.post { onProgress(100); onDone() }
            } catch (e: Exception) {
                // Any failure, including a non-200 answer, removes the partial file.
                file.delete()
                main.post { onError() }
            }
        }.start()
    }

    /** Opens the downloaded file with ACTION_VIEW; false when no app takes it. */
    fun open(context: Context, addon: Addon): Boolean {
        val uri = FileProvider.getUriForFile(context, AUTHORITY, fileOf(context, addon))
        // The read grant lets the receiving app open the content URI.
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private fun fileOf(context: Context, addon: Addon) =
        File(File(context.cacheDir, "addons"), addon.file.substringAfterLast('/'))

    companion object {
        const val AUTHORITY = "meep.games.shirts.files"
    }
}
