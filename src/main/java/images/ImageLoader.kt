package images

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import dev.valnevia.haqueler.App
import network.RequestQueues

/**
 * The app's image loader over Picasso, built once from the application (Picasso.get() needs
 * Picasso's content provider, which is not always created). Every URL goes out through
 * RequestQueues.local.
 */
class ImageLoader private constructor(private val picasso: Picasso) {

    fun load(url: String): RequestCreator = picasso.load(RequestQueues.local(url))

    /** A request with no image: clears the target. */
    fun loadEmpty(): RequestCreator = picasso.load(null as String?)

    companion object {
        private var instance: ImageLoader? = null

        @Synchronized
        fun get(): ImageLoader = instance
            ?: ImageLoader(Picasso.Builder(App.instance).build()).also { instance = it }
    }
}
