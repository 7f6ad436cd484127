package loader

import androidx.lifecycle.MutableLiveData
import model.Addon

/**
 * The outcome of the config request: the main and the recommended addons, or the failure.
 */
object AddonsLoader {
    val addons = MutableLiveData<Result<Pair<List<Addon>, List<Addon>>>>()
}
