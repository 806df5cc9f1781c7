/*
 * Stand-in for the app's API server (see ApiServer.kt): the contest (app.feed.service.RankService).
 * A contest video is a public video entered in a track; its score for a week (Monday to Sunday)
 * or a month is the number of likes it got in that period, and a user's score is the sum over
 * their contest videos.
 */
package server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

const val RANK_PAGE_SIZE = 20

/** A contest period: [first, last] days; [start, end) in epoch milliseconds. */
class Period(val first: LocalDate, val last: LocalDate) {
    private val zone = ZoneId.systemDefault()
    val start: Long = first.atStartOfDay(zone).toInstant().toEpochMilli()
    val end: Long = last.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()

    fun previous(monthly: Boolean) = of(monthly, first.minusDays(1))

    companion object {
        fun of(monthly: Boolean, day: LocalDate = LocalDate.now()) = if (monthly)
            Period(day.withDayOfMonth(1), day.with(TemporalAdjusters.lastDayOfMonth()))
        else Period(day.with(DayOfWeek.MONDAY), day.with(DayOfWeek.SUNDAY))
    }
}

private val DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd")

fun ServerState.contestVideos(trackCode: String? = null) =
    videos.values.filter { isPublic(it) && it.trackCode != null && (trackCode == null || it.trackCode == trackCode) }

fun ServerState.score(v: Video, p: Period) = likes.count { it.vid == v.vid && it.at >= p.start && it.at < p.end }

/** Contest videos by score, best first (ties: older first). */
fun ServerState.videoStandings(p: Period, trackCode: String? = null) =
    contestVideos(trackCode).map { it to score(it, p) }.sortedWith(compareByDescending<Pair<Video, Int>> { it.second }.thenBy { it.first.createdAt })

/** Users with contest videos by total score, best first (ties: by uid). */
fun ServerState.userStandings(p: Period): List<Pair<User, Int>> =
    contestVideos().groupBy { it.owner }.mapNotNull { (uid, list) -> users[uid]?.let { it to list.sumOf { v -> score(v, p) } } }
        .sortedWith(compareByDescending<Pair<User, Int>> { it.second }.thenBy { it.first.uid })

fun Routes.rankRoutes() {
    get("api/v1/campaign/tracks") { c -> c.state.tracks.map { mapOf("trackName" to it.name, "trackIcon" to it.icon, "trackCode" to it.code) } }
    get("api/v1/banner/list") { c ->
        val code = c.q("trackCode")
        c.state.banners.filter { it["trackCode"]?.toString() == code }.map { b ->
            mapOf("adId" to b["adId"]?.toString(), "aId" to b["aId"]?.toString()) +
                listOf("imagePath", "content", "url", "displayType", "tag", "extraInfo").associateWith { b[it]?.toString() ?: "" }
        }
    }
    for (monthly in listOf(false, true)) {
        val name = if (monthly) "month" else "week"
        // trend: places gained since the previous period (0 when not ranked then).
        get("api/v1/campaign/rank/$name") { c ->
            val p = Period.of(monthly)
            val before = c.state.userStandings(p.previous(monthly)).map { it.first.uid }
            val users = c.state.userStandings(p).mapIndexed { i, (u, score) ->
                val was = before.indexOf(u.uid)
                mapOf("uid" to u.uid, "userName" to u.name, "avatarUrl" to u.avatarUrl, "likeCount" to score,
                    "trend" to if (was < 0) 0 else was - i, "verifyTag" to u.verifyTag)
            }
            mapOf("users" to users.page(c.qInt("page", 0), RANK_PAGE_SIZE))
        }
        // All contest videos (or one track's, when trackCode is sent) by score.
        get("api/v1/campaign/track/rank/all/$name") { c ->
            val list = c.state.videoStandings(Period.of(monthly), c.query["trackCode"]?.ifEmpty { null })
                .mapIndexed { i, (v, score) -> matchProduct(c, v, score, i + 1) }
            mapOf("videos" to list.page(c.qInt("page", 0), RANK_PAGE_SIZE))
        }
        // The caller's contest videos, each with its place in its own track.
        get("api/v1/campaign/mine/work/$name") { c ->
            val me = c.login()
            val p = Period.of(monthly)
            val list = c.state.contestVideos().filter { it.owner == me.uid }.sortedByDescending { it.createdAt }.map { v ->
                val standing = c.state.videoStandings(p, v.trackCode)
                matchProduct(c, v, c.state.score(v, p), standing.indexOfFirst { it.first.vid == v.vid } + 1)
            }
            mapOf("videos" to list.page(c.qInt("page", 0), RANK_PAGE_SIZE))
        }
    }
    // The caller's weekly and monthly score and place; the gap is to the user one place above (0 when first).
    get("api/v1/campaign/mine/popularity") { c ->
        val me = c.login()
        fun standing(p: Period): Triple<Int, Int, Int> {
            val list = c.state.userStandings(p)
            val i = list.indexOfFirst { it.first.uid == me.uid }
            if (i < 0) return Triple(0, 0, 0)
            return Triple(list[i].second, i + 1, if (i == 0) 0 else list[i - 1].second - list[i].second)
        }
        val week = Period.of(false)
        val month = Period.of(true)
        val (weekScore, weekRank, weekGap) = standing(week)
        val (monthScore, monthRank, monthGap) = standing(month)
        mapOf("weeklyLikeCount" to weekScore, "weeklyDiffRankFirst" to weekGap, "monthlyLikeCount" to monthScore,
            "monthlyDiffRankFirst" to monthGap, "beginDate" to week.first.format(DAY), "endDate" to week.last.format(DAY),
            "month" to month.first.monthValue.toString(), "weeklyRank" to weekRank, "monthlyRank" to monthRank,
            "isCampaign" to c.state.contestVideos().any { it.owner == me.uid },
            "monthBeginDate" to month.first.format(DAY), "monthEndDate" to month.last.format(DAY))
    }
}

/** followState as the rank lists read it: 0 and 1 show "关注", 2 (what a follow sets) "已关注". */
private fun matchProduct(c: Call, v: Video, score: Int, rank: Int) = mapOf(
    "video" to c.state.videoJson(v, c.viewer?.uid), "campaignLikeCount" to score, "rank" to rank,
    "followState" to if (c.state.isFollowing(c.viewer?.uid, v.owner)) 2 else 0,
    "trackName" to (c.state.tracks.firstOrNull { it.code == v.trackCode }?.name ?: ""),
)
