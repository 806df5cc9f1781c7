/*
 * Plain data holder carrying one user uid string, compared by value.
 */
package app.network.user

data class LogoutUser(
    val uid: String
)
