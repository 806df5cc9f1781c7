package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.feed.ui.rank.HelpFarmFragment
import app.feed.ui.rank.MyMatchFragment
import app.feed.ui.rank.RankFragment3
import app.ui.base.pager.BasePagerAdapter
import com.calvatro.bizs.feed.data.TrackData

class TrackPagerAdapter(fm: FragmentManager,val tracks:ArrayList<TrackData>) : BasePagerAdapter(fm) {

    // First page is the overall ranking, last page is the user's own results, the rest are per track
    override fun getItem(position: Int): Fragment {
        return if (position == 0){
            RankFragment3.create()
        }else if (position == count-1){
            MyMatchFragment.newInstance()
        }else{
            // Middle pages are offset by one for the leading overall page. With 3 tracks the count
            // is 5, positions 1–3 map to tracks 0–2 and 4 is MyMatchFragment. With no tracks, only
            // the two fixed pages exist.
            HelpFarmFragment.newInstance(tracks[position - 1].trackCode)

        }
    }

    override fun getCount(): Int {
        return tracks.size + 2
    }
}
