/*
 * Stand-in for the app's API server (see ApiServer.kt): home tabs, feeds, single videos, likes,
 * comments, reports and topics (app.feed.service.FeedService, VideoService, PlayFeedService).
 */
package server

fun Routes.feedRoutes() {
    get("api/v1/vod/page/type") { c -> c.state.pageTypes }
    // filterType 0: most liked first; 3: newest first; 1: the viewer's home city; 2: people the viewer follows.
    get("api/v1/vod/feed") { c ->
        val state = c.state
        val type = c.qInt("filterType", 0)
        val viewer = if (type == 2) c.login() else c.viewer
        var list = state.videos.values.filter { state.isPublic(it) && !state.isBlocking(viewer?.uid, it.owner) }
        list = when (type) {
            1 -> {
                val home = listOfNotNull(viewer?.location3, viewer?.location2).map(::placeName).filter { it.isNotEmpty() }
                list.filter { v -> v.lids.any { lid -> state.placeJson(lid).let { placeName(it["city"]) in home || placeName(it["province"]) in home } } }
                    .sortedByDescending { it.createdAt }
            }
            2 -> list.filter { state.isFollowing(viewer!!.uid, it.owner) }.sortedByDescending { it.createdAt }
            3 -> list.sortedByDescending { it.createdAt }
            else -> list.sortedWith(compareByDescending<Video> { state.likeCount(it.vid) }.thenByDescending { it.createdAt })
        }
        val page = c.qInt("page", 0)
        mapOf("session" to "feed-$type-${viewer?.uid ?: "guest"}", "total" to list.size, "page" to page,
            "videos" to list.page(page, PAGE_SIZE).map { state.videoJson(it, viewer?.uid) })
    }
    get("api/v1/vod") { c -> mapOf("video" to c.state.videoJson(c.state.video(c.q("vid"), c.viewer?.uid), c.viewer?.uid)) }
    // The app sends like 0 to like a video and 1 to take its like back (the flag is the current state).
    post("api/v1/vod/like") { c ->
        c.state.like(c.login().uid, c.str("vid"), c.int("like") == 0)
        null
    }
    post("api/v1/vod/delete") { c ->
        c.state.deleteVideo(c.login().uid, c.str("vid"))
        null
    }
    // Without commentId: the comments on the video, newest first; with it: the replies under it, oldest first.
    get("api/v1/vod/comment/list") { c ->
        val vid = c.state.video(c.q("vid"), c.viewer?.uid).vid
        val parent = c.query["commentId"].orEmpty()
        val list = if (parent.isEmpty()) c.state.comments.filter { it.vid == vid && it.rootId == null }.reversed()
        else c.state.comments.filter { it.vid == vid && it.rootId == parent }
        val page = c.qInt("page", 0)
        mapOf("total" to list.size.toLong(), "page" to page.toLong(), "comments" to list.page(page, 20).map { c.state.commentJson(it) })
    }
    post("api/v1/vod/comment") { c ->
        c.state.commentJson(c.state.comment(c.login().uid, c.str("vid"), c.str("comment"), c.optStr("commentId")))
    }
    post("api/v1/report/vod") { c ->
        c.state.report("vod", c.str("vid"), c.login().uid, c.str("type"), c.optStr("content").orEmpty())
        null
    }
    post("api/v1/report/user") { c ->
        c.state.report("user", c.str("rid"), c.login().uid, c.str("type"), c.optStr("content").orEmpty())
        null
    }
    // Topics by the number of public videos that carry them.
    get("api/v1/vod/hot/tag") { c -> mapOf("tags" to hotTags(c.state).mapIndexed { i, (name, count) ->
        mapOf("name" to name, "count" to count, "rank" to i + 1) }) }
    get("api/v1/search/recommend") { c -> mapOf("searches" to hotTags(c.state).map { (name, _) ->
        mapOf("deeplink" to "topic/$name", "content" to name) }) }
    get("api/v1/campaign/tag") { c -> mapOf("tags" to c.state.campaignTags) }
}

/** A city or province name without its 市/省 suffix, so 北京 and 北京市 match. */
private fun placeName(name: Any?) = name?.toString().orEmpty().removeSuffix("市").removeSuffix("省")

private fun hotTags(state: ServerState): List<Pair<String, Int>> =
    state.videos.values.filter { state.isPublic(it) }.flatMap { it.tags }.groupingBy { it }.eachCount()
        .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        .take(10).map { it.key to it.value }
