/*
 * Inflates a list-item layout once, stores itself as the root view's tag, and on reuse recovers
 * that holder from the tag so child lookups stay cached per row. Callers go through get, chain the
 * set methods, then hand getConvertView back to the adapter; the position is overwritten on each
 * get.
 */
package net.tellarel.app.library.reader.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.tellarel.app.library.reader.entity.IImageLoader;

public class IViewHolder {
    /**
     * Child views keyed by id, filled lazily by getView and kept for the life of this row view.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private IViewHolder(Context context, ViewGroup parent, int layoutId,
                            int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Passing false for attachToRoot leaves adding the view to the adapter's parent, which
        // here only supplies layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);

        // get depends on this tag to find the holder again when the same row view is recycled.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static IViewHolder get(Context context, View convertView,
                                ViewGroup parent, int layoutId, int position) {
        IViewHolder holder = null;

        if (convertView == null) {
            holder = new IViewHolder(context, parent, layoutId, position);
        } else {
            // Only the tag is read, so convertView must be a view created by this class.
            holder = (IViewHolder) convertView.getTag();
            holder.mPosition = position;
        }
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a caller expecting the wrong widget type gets a ClassCastException at
        // its assignment.
        return (T) view;
    }

    /**
     * 设置TextView的值
     */
    public IViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置ImageView的图片资源
     */
    public IViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);

        return this;
    }

    /**
     * 设置ImageView的Bitmap
     */
    public IViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    /**
     * 设置ImageView的Url
     */
    public IViewHolder setImageByUrl(int viewId, String url) {
        // Asks for the loader with 3 and LIFO on each call rather than holding one.
        IImageLoader loader = IImageLoader.getInstance(3, IImageLoader.Type.LIFO);
        ImageView view = getView(viewId);
        loader.loadImage(url, view);

        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
