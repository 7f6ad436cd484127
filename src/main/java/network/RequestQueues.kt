package network

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File
import java.net.URI

/**
 * The app's one Volley request queue. The system property [SERVER] ("scheme://host:port"), when
 * set, points every request at that server in place of the scheme, host and port of its URL.
 */
object RequestQueues {
    const val SERVER = "app.server"
    private var queue: RequestQueue? = null

    @Synchronized
    fun get(context: Context): RequestQueue = queue ?: RequestQueue(
        DiskBasedCache(File(context.applicationContext.cacheDir, "volley")),
        BasicNetwork(HurlStack(object : HurlStack.UrlRewriter {
            override fun rewriteUrl(originalUrl: String) = local(originalUrl)
        }))
    ).also { it.start(); queue = it }

    /** The URL as it goes out: unchanged unless [SERVER] is set. */
    fun local(url: String): String {
        val server = System.getProperty(SERVER)?.let { URI(it) } ?: return url
        val uri = URI(url)
        return URI(server.scheme, uri.userInfo, server.host, server.port, uri.path, uri.query, uri.fragment).toString()
    }
}
