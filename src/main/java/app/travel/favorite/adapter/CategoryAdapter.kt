/*
 * Shows category labels as cards and keeps one highlighted. Binding reads selectedIndex to style
 * each card. A click sets that index, rebinds every row so the old highlight reverts, then reports
 * the index to the optional listener.
 */
package app.travel.favorite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.travelguide.config.AppResources
import app.click.clickWithTrigger
import app.device.ScreenUtils

class CategoryAdapter(
    val context: Context,
    val categories: List<String>): RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Index of the highlighted card. It starts at 0, so the first label shows as selected before
     * any click. With an empty list it matches no row.
     */
    private var selectedIndex = 0
    var listener : OnCategorySelectedListener? = null

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(AppResources.Id.tv_location_category).text = categories[position]
        // The selected card is drawn flat with the selected colour; the others get 2 dp elevation
        // and the default colour. Both branches set both properties, so a recycled view never
        // keeps another row's style.
        if (selectedIndex == position) {
            itemView.findViewById<CardView>(AppResources.Id.cv_item_bg).cardElevation = 0f
            itemView.findViewById<CardView>(AppResources.Id.cv_item_bg).setCardBackgroundColor(
                ContextCompat.getColor(itemView.context,
                    AppResources.Color.category_selected_bg
                ))
        } else {
            itemView.findViewById<CardView>(AppResources.Id.cv_item_bg).cardElevation =
                ScreenUtils.dp2px(itemView.context, 2f).toFloat()
            itemView.findViewById<CardView>(AppResources.Id.cv_item_bg).setCardBackgroundColor(
                ContextCompat.getColor(itemView.context,
                    AppResources.Color.category_default_bg
                ))
        }

        itemView.clickWithTrigger {
            selectedIndex = position
            // Rebinding every row also refreshes the position that each row's click block
            // captured.
            notifyDataSetChanged()
            listener?.onCategorySelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(AppResources.Layout2.item_poi_tag, parent, false)
        return CategoryViewHolder(itemView)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: Int)
    }
}
