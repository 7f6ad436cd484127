package format

import android.content.Context
import meep.games.shirts.R

/** Store periods (ISO-8601, e.g. P3D, P1W, P6M, P1Y) in words. */
object PeriodFormatter {
    private val part = Regex("(\\d+)([DWMY])")

    /**
     * "3 days", "1 week" …; with [unitOnly] a count of one is left out ("week", for "per week").
     * A blank period (no trial) reads as zero days.
     */
    fun format(period: String, context: Context, unitOnly: Boolean): String {
        val res = context.resources
        val words = part.findAll(period).map {
            val count = it.groupValues[1].toInt()
            val unit = it.groupValues[2]
            if (unitOnly && count == 1) res.getString(
                when (unit) {
                    "D" -> R.string.period_day
                    "W" -> R.string.period_week
                    "M" -> R.string.period_month
                    else -> R.string.period_year
                }
            ) else res.getQuantityString(
                when (unit) {
                    "D" -> R.plurals.period_days
                    "W" -> R.plurals.period_weeks
                    "M" -> R.plurals.period_months
                    else -> R.plurals.period_years
                }, count, count
            )
        }.toList()
        return if (words.isEmpty()) res.getQuantityString(R.plurals.period_days, 0, 0)
        else words.joinToString(" ")
    }
}
