package placeholder

/**
 * What shows while an ad is being fetched (MainActivity's dialog).
 */
interface AdPlaceholder {
    fun show()
    fun hide()
}
