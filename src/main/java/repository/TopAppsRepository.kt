package repository

import dev.valnevia.haqueler.server.model.TopApps

/**
 * The top-apps list from the server. One list for the process: the row's adapter keeps it by
 * reference, so it is refilled in place.
 */
object TopAppsRepository {
    val topApps = mutableListOf<TopApps>()
}
