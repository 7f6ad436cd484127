package util

/**
 * Stands where the app's hidden-string decoder was called. It decodes nothing: decode hands its
 * input back unchanged (the key is ignored), so the value passed in must already be readable.
 */
object StringDecoder {
    @JvmStatic
    fun decode(value: String, key: Int): String = value
}
