/*
 * Holds a mutable index, compared by value as a data class.
 */
package app.feed.data

data class SelectRank(
    var index: Int
)
