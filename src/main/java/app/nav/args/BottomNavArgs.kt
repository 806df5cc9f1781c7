/*
 * Holds a bottom navigation entry's numeric id with its route path.
 */
package app.nav.args

data class BottomNavArgs(val id:Int, val routePath:String)
