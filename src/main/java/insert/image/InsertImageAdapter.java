/*
 * Base adapter for the image child views. createImageView builds a center-cropped ImageView that
 * dims while it is pressed. Subclasses fill views through bindImage for a single model or
 * bindImages for one position of a list.
 */
package insert.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * description: 图片子view（imageView)设置内容adapter
 */
public abstract class InsertImageAdapter<T> {

    /**
     * 创建imageView ，可重写自定义imageView，
     *
     */
    @SuppressLint("ClickableViewAccessibility")
    public ImageView createImageView(Context context){
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片ScaleType
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Alpha drops to 0.8 on DOWN and returns to 1.0 on UP or CANCEL. Other actions,
                // such as MOVE, leave the alpha as it is. CANCEL is included so the view does not
                // stay dimmed when a parent takes over the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        imageView.setAlpha(1f);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        imageView.setAlpha(0.8f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click and
                // long-click handling still receives the touch.
                return false;
            }
        });
        return imageView;
    }

    /**
     * description: 图片imageView内容绑定
     */
    public abstract void bindImage(Context context, ImageView imageView, T model);

    /**
     * description： 按位置绑定列表中的图片
     *
     * @param context   : 上下文
     * @param imageView : 图片view
     */
    public abstract void bindImages(Context context, ImageView imageView, int position, List<T> list);
}
