/*
 * Shows the favourite cities screen: an empty tip when not logged in, otherwise a list of city
 * image groups. onViewCreated attaches a vertical layout manager. loadData calls requireView(), so
 * it needs the view to exist; it either reveals the tip, or fills the list and hides the tip. The
 * groups are built in place from one repeated cover URL.
 */
package favorite.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.travelguide.config.AppResources
import favorite.model.CityImageGroup
import favorite.model.CityImages
import app.travel.favorite.adapter.CityListAdapter
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheFragment
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel

class FavoriteFragment : ViewCacheFragment() {

    private val viewModel: LocationViewModel by viewModels()

    /**
     * Reads the loginState flag from LoginPreference and treats a missing value as logged out. The
     * elvis operator turns a null result into false.
     */
    private fun isLoggedIn(): Boolean {
        // 获取已登录状态
        return LoginPreference.instance.getBoolean("loginState", false) ?: false
    }

    override fun loadData() {
        if(!isLoggedIn()){
            // This branch only shows the tip and leaves the list's adapter as it was.
            val tipLl =  requireView().findViewById<LinearLayout>(AppResources.Id.layout_empty)
            tipLl.visibility = View.VISIBLE
        }else {
            // Three groups with one, three and five entries, all using the same cover URL, give
            // list rows with different image counts.
            val group = ArrayList<CityImageGroup>()
            val image1 = CityImageGroup().apply {
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
            }
            val image2 = CityImageGroup().apply {
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
            }
            val image3 = CityImageGroup().apply {
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
                this.images.add(CityImages("http://p1.music.126.net/jFb8PqTntpyecI2KX60BLQ==/109951163808953237.jpg"))
            }
            group.add(image1)
            group.add(image2)
            group.add(image3)
            // The layout manager was set in onViewCreated, so only the adapter is attached here.
            // Each load replaces any earlier adapter with a new one.
            val recyclerView = requireView().findViewById<RecyclerView>(AppResources.Id.rv_favorite_city)
            recyclerView.adapter = CityListAdapter(requireContext(), group)
            // Requests page 0 from the view model; this method does not read the result.
            viewModel.loadPageByDate(0)
            val tipLl =  requireView().findViewById<LinearLayout>(AppResources.Id.layout_empty)
            tipLl.visibility = View.GONE
        }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(AppResources.Layout2.fragment_favorite_city, container, false)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() works here because onCreateView has already returned the inflated layout.
        val recyclerView = requireView().findViewById<RecyclerView>(AppResources.Id.rv_favorite_city)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun create(): FavoriteFragment {
            return FavoriteFragment()
        }
    }

}
