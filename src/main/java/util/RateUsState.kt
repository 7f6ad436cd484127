package util

/**
 * Whether the user has rated the app: read from the activity's preferences ("rateus") at start.
 */
object RateUsState {
    var rated = false
}
