/*
 * Drives a day picker with one cell per schedule entry plus a final pending cell. A parallel list
 * of flags, one longer than the schedule list, marks which day is selected. A click on a day
 * clears every flag, sets the clicked one and rebinds all cells. Binding then styles the selected
 * day wide with white text and the other days narrow with black text.
 */
package journey.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.travel.biz.guide.R;
import app.log.LocalLogDelegate;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程天数选择器的适配器，末尾附加一个“待安排”项
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    /**
     * Sized to schedules.size() + 1 at construction; the extra slot belongs to the pending cell,
     * and a click never sets it.
     */
    private List<Boolean> selected;
    private List schedules;
    private Context context;


    public ScheduleAdapter(Context mContext, List list) {
        context = mContext;
        schedules = list;
        selected = new ArrayList<Boolean>();
        for (int i = 0; i < schedules.size() + 1; i++) {
            selected.add(false);
        }

    }

    @Override
    public int getItemCount() {
        return schedules.size() + 1;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, final int position) {
        // Day cells show the entry's toString here, but the selection block below always replaces
        // that text with the day number or label.
        if (position < schedules.size()) {
            holder.dayText.setText(schedules.get(position).toString());
            holder.dayLayout.setVisibility(View.VISIBLE);
        } else {
            // The pending cell is always styled like a selected day, with the wide width, white
            // text and selected background. Its lower layout is hidden but still takes up space.
            holder.dayText.setText("待安排");
            setItemWidth(holder.dayText, true);
            holder.dayText.setTextColor(Color.parseColor("#ffffff"));
            holder.dayText.setBackgroundResource(R.drawable.r82);
            holder.dayLayout.setVisibility(View.INVISIBLE);

        }

        holder.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position < schedules.size()) {
                    // Reads the holder's layout position when the click happens, rather than the
                    // position captured at bind time.
                    int i = holder.getLayoutPosition();

                    for (int a = 0; a < selected.size(); a++) {
                        selected.set(a, false);
                    }
                    // Example: with three days, clicking the second leaves the flags as [false,
                    // true, false, false], and the full rebind restyles every cell.
                    selected.set(i, true);
                    notifyDataSetChanged();
                } else {

                    Toast.makeText(context, "待安排", Toast.LENGTH_SHORT).show();
                }
            }

        });


        // Each day cell gets its width, text colour and background set here, which resets any
        // styling a recycled pending cell may carry.
        if (position < schedules.size()) {
            if (selected.get(position)) {
                LocalLogDelegate.INSTANCE.d("glj", "选中：");
                holder.dayText.setText("第" + (position + 1) + "天");
                holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                setItemWidth(holder.dayText, true);
                holder.dayText.setBackgroundResource(R.drawable.r82);
            } else {
                LocalLogDelegate.INSTANCE.d("glj", "未选中：");
                holder.dayText.setText(position + 1 + "");
                setItemWidth(holder.dayText, false);
                holder.dayText.setTextColor(Color.parseColor("#000000"));
                holder.dayText.setBackgroundResource(R.drawable.r81);
            }
        }


    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selector, parent, false);


        return new ScheduleViewHolder(view);
    }

    /**
     * Converts dp to pixels for the current screen: 60dp when wide and 30dp otherwise, so at a
     * density of 2.0 these are 120 and 60 pixels. The TextView's layout params must be
     * LinearLayout params, or the cast fails.
     */
    public void setItemWidth(TextView textview, boolean b) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textview.getLayoutParams();
        if (b) {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
            params.width = width;
        } else {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
            params.width = width;
        }
        textview.setLayoutParams(params);
    }


    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public LinearLayout dayLayout;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.selector_up);
            dayLayout = itemView.findViewById(R.id.selector_down);
        }

    }

}
