package network

import android.util.Log
import dev.valnevia.haqueler.server.model.TopApps
import http.TextRequest
import org.json.JSONArray
import org.json.JSONException
import repository.TopAppsRepository

/**
 * Fetches the top-apps list (a JSON array of {name, img, link}) into TopAppsRepository.topApps.
 * On a failure or broken data the list stays as it was.
 */
class LinkRequest(link: String) : TextRequest(link, { fill(it) }, { Log.w(TAG, "top apps", it) }) {

    private companion object {
        const val TAG = "LinkRequest"

        fun fill(text: String) {
            val apps = try {
                val array = JSONArray(text)
                (0 until array.length()).map {
                    val app = array.getJSONObject(it)
                    TopApps(app.getString("name"), app.getString("img"), app.getString("link"))
                }
            } catch (e: JSONException) {
                Log.w(TAG, "top apps", e)
                return
            }
            TopAppsRepository.topApps.apply { clear(); addAll(apps) }
        }
    }
}
