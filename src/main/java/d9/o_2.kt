package d9

/**
 * Stands where the app's hidden-string decoder was called. It decodes nothing: N hands its input
 * back unchanged (the key is ignored), so the value passed in must already be readable.
 */
object o_2 {
    @JvmStatic
    fun N(value: String, key: Int): String = value
}
