package result

/**
 * How an ad attempt ended: SKIPPED (no ad ready), DISMISSED (shown and closed), FAILED (could not
 * be shown).
 */
enum class AdResult {
    SKIPPED,
    DISMISSED,
    FAILED
}
