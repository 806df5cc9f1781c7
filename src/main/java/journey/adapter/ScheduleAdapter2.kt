/*
 * Shows a list of Schedule entries as RecyclerView rows, each with the schedule's name, its user
 * count followed by 人, and its number of daily schedules followed by 个地点. A tap passes the row's
 * Schedule and position to the optional listener. A long press records the position, which the
 * context menu then reads. updateSchedules refills the adapter's own list in place and redraws
 * every row.
 */
package journey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvatro.bizs.travelguide.R
import com.calvatro.comp.api.journey.Schedule

/**
 * The constructor's list is kept by reference, so updateSchedules also changes the caller's list.
 */
class ScheduleAdapter2 (val context: Context, val list: ArrayList<Schedule>): RecyclerView.Adapter<ScheduleAdapter2.ScheduleViewHolder>() {
    /**
     * While this is null, tapping a row does nothing.
     */
    var listener: OnScheduleClickListener? = null
    /** The row last long-pressed; its context menu acts on this position. */
    var longPressedPosition = -1

    interface OnScheduleClickListener{
        fun onScheduleClick(info: Schedule,position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        var info=list[position]
       holder.itemView.findViewById<TextView>(R.id.jou_listitem_titleTxt).text=info.name
        holder.itemView.findViewById<TextView>(R.id.jou_listitem_PerNumTxt).text=info.userCount.toString()+"人"
        holder.itemView.findViewById<TextView>(R.id.jou_listitem_locNumTxt).text=info.dailySchedules.size.toString()+"个地点"
        holder.itemView.setOnClickListener {
            // Passes the position captured when the row was bound.
            listener?.onScheduleClick(info,position)
        }
        // Not consumed, so the long press goes on to open the recycler view's context menu.
        holder.itemView.setOnLongClickListener {
            longPressedPosition = position
            false
        }
    }

    class ScheduleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        var view=LayoutInflater.from(context).inflate(R.layout.jou_listitem,parent,false)
        return ScheduleViewHolder(view)
    }

    fun updateSchedules(list:ArrayList<Schedule>){
        // Copied first, as the caller may hand in this same list.
        val schedules = ArrayList(list)
        this.list.clear()
        this.list.addAll(schedules)
        // Rebinds every visible row without item animations.
        notifyDataSetChanged()
    }

}
