/*
 * Caches the display's pixel width and height in a lazily created, process-wide singleton. Both
 * values are read once from the WindowManager's default display when the instance is constructed.
 */
package app.user.collection.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 获取当前手机尺寸
 *
 */
public class ScreenSize {
    private int height;
    private int width;
    
    /**
     * Shared instance, assigned once inside the class lock in getInstance.
     */
    private static ScreenSize instance;
    // 构造方法私有化
    private ScreenSize(Context mContext) {
    	WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    	DisplayMetrics dm = new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(dm);
    	width = dm.widthPixels;
    	height = dm.heightPixels;
    }
    /**
     * 提供唯一外界访问的接口
     * @param mContext 初始化上下文
     * @return 获取当前手机尺寸
     */
    public static ScreenSize getInstance(Context mContext) {
        // 第一次判空：优化性能
    	if (instance == null) {
            synchronized (ScreenSize.class) {
                // 第二次判空：保证正确
            	if (instance == null) {
                    // Only the first caller's Context is used, and later arguments are ignored.
                    // The stored size is never refreshed afterwards, for example after rotation.
                    instance = new ScreenSize(mContext);
                }
            }
        }
        return instance;
    }
    
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

}
