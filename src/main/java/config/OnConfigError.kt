package config

import com.android.volley.VolleyError
import loader.AddonsLoader

/**
 * Posts the config request's failure, so the home screen shows a message instead of loading.
 */
object OnConfigError : (VolleyError) -> Unit {
    override fun invoke(error: VolleyError) {
        AddonsLoader.addons.value = Result.failure(error)
    }
}
