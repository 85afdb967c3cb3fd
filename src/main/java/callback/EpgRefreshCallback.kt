package callback

/**
 * A day page of the EPG reports which row it now plays (status), so the other day pages drop
 * their selection.
 */
interface EpgRefreshCallback {
    /**
     * status is the row now playing on page day; other pages clear theirs.
     */
    fun onDayRefresh(day: Int, status: Int)
}
