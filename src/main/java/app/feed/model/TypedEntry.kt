/*
 * Common contract exposing an integer kind that tells entry types apart.
 */
package app.feed.model

interface TypedEntry {
    val kind: Int
}
