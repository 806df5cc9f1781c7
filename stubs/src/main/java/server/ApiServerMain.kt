/*
 * Stand-in for the app's API server (see ApiServer.kt), run as a program:
 * `ApiServerMain [port]` (default 8080). SMS codes appear in its output. Lines typed on its
 * standard input act as the operator: "pass <vid>", "refuse <vid> <reason>", "version <x.y.z>",
 * "videos" (list with review state), "quit".
 */
package server

object ApiServerMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = ApiServer()
        val url = server.start(args.firstOrNull()?.toInt() ?: 8080)
        println("API server stand-in at $url (type \"help\" for operator commands)")
        val state = server.state
        while (true) {
            // Without input (stdin closed or not a console) the server serves until the process is stopped.
            val line = readlnOrNull() ?: Thread.currentThread().join().let { return }
            val words = line.trim().split(Regex("\\s+"), limit = 3)
            try {
                when (words[0]) {
                    "pass" -> state.passReview(words[1]).also { println("${words[1]} passed") }
                    "refuse" -> state.refuseReview(words[1], words.getOrElse(2) { "" }).also { println("${words[1]} refused") }
                    "version" -> synchronized(state) { state.appVersion = words[1] }.also { println("app version ${words[1]}") }
                    "videos" -> synchronized(state) { state.videos.values.forEach { println("${it.vid} ${it.owner} ${it.review} ${it.title}") } }
                    "quit" -> break
                    "" -> {}
                    else -> println("commands: pass <vid> | refuse <vid> <reason> | version <x.y.z> | videos | quit")
                }
            } catch (e: Exception) {
                println("error: $e")
            }
        }
        server.stop()
    }
}
