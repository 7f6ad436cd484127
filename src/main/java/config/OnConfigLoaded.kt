/*
 * Both arrays are parsed before storage is touched, so the stored lists are replaced only when the
 * whole config parses. On a failure they keep their earlier contents while the failure is still
 * posted.
 */
package config

import loader.AddonsLoader
import model.Addon
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import storage.AddonStorage

/**
 * Reads the config ({"main": [...], "recommended": [...]}), keeps its addons in AddonStorage and
 * posts them to AddonsLoader; broken data is posted as a failure.
 */
object OnConfigLoaded : (String) -> Unit {

    override fun invoke(text: String) {
        val result = try {
            val config = JSONObject(text)
            // A missing key, a value of the wrong type, or text that is not JSON throws
            // JSONException and fails the whole config.
            Result.success(addons(config.getJSONArray("main")) to addons(config.getJSONArray("recommended")))
        } catch (e: JSONException) {
            Result.failure(e)
        }
        result.onSuccess { (main, recommended) ->
            AddonStorage.mainAddons.apply { clear(); addAll(main) }
            AddonStorage.recommendedAddons.apply { clear(); addAll(recommended) }
        }
        AddonsLoader.addons.value = result
    }

    /**
     * Each entry needs all seven keys; one missing or unconvertible value throws and fails the
     * parse above.
     */
    private fun addons(array: JSONArray) = (0 until array.length()).map {
        val addon = array.getJSONObject(it)
        val images = addon.getJSONArray("images")
        Addon(
            title = addon.getString("title"),
            description = addon.getString("description"),
            type = addon.getString("type"),
            likes = addon.getLong("likes"),
            subscriptionRequired = addon.getBoolean("subscription"),
            images = (0 until images.length()).map { i -> images.getString(i) },
            file = addon.getString("file")
        )
    }
}
