/*
 * Backs an adapter view of photo cells from a list of photo strings, and caps the number of cells
 * once there are more than four photos. Each cell reuses a holder kept in the view's tag.
 */
package journey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.travel.biz.guide.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private List<String> photos;
    private Context context;

    /**
     * Used only once the list holds more than four photos.
     */
    private int maxCount = 4;

    public PhotoAdapter(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;

    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {

        // Count rule: 0 photos give 0, up to 4 give the list size, and more than 4 give maxCount.
        // With 6 photos and the default maxCount of 4, four cells show. The threshold is the
        // literal 4, not maxCount.
        if (photos.size() == 0) {
            return 0;
        } else {
            if (photos.size() > 4) {
                return maxCount;
            } else {
                return photos.size();
            }

        }

    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder = null;

        if (convertView == null) {
            holder = new PhotoViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
            holder.photoView = convertView.findViewById(R.id.photo_item);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        return convertView;
    }

    public class PhotoViewHolder {

        public RoundedImageView photoView;
    }
}
