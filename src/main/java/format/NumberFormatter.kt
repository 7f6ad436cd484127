/*
 * Turns a likes count into display text; CompactNumberFormatter implements it.
 */
package format

interface NumberFormatter {
    fun format(likes: Long): String
}
