package format

import java.util.Locale

/**
 * Compact counts: below 1000 as they are, then K, M and B with one decimal (".0" dropped),
 * e.g. 1520 → "1.5K", 2345678 → "2.3M".
 */
class CompactNumberFormatter : NumberFormatter {
    override fun format(likes: Long): String {
        if (likes < 1000) return likes.toString()
        var value = likes.toDouble()
        for (unit in UNITS) {
            value /= 1000
            val rounded = Math.round(value * 10) / 10.0
            // 999950 rounds to 1000.0K, which is shown as 1M instead.
            if (rounded < 1000 || unit == UNITS.last()) {
                return String.format(Locale.US, "%.1f", rounded).removeSuffix(".0") + unit
            }
        }
        return likes.toString()
    }

    private companion object {
        val UNITS = listOf("K", "M", "B")
    }
}
