/*
 * Turns the AlbumImage list chosen for an evaluation into Pic entries, each copying only the path,
 * with progress starting at 0. Every call to getView builds a new ImageView. Position size()-1
 * always shows the add cell: with three entries, positions 0 and 1 show pictures and position 2
 * shows the add cell.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * The chosen pictures, dimmed until uploaded, and last the cell that adds more.
 */
public final class WeShopEvaluationPicAdapter extends BaseAdapter {
    private WeShopEvaluationView view;
    private ArrayList pics = new ArrayList();

    /**
     * progress: 0 while uploading, 100 once uploaded, -1 when the upload failed.
     */
    public static class Pic {
        public String path;
        public int progress;
    }

    public WeShopEvaluationPicAdapter(WeShopEvaluationView view, ArrayList selectedPics) {
        this.view = view;
        for (int i = 0; i < selectedPics.size(); i++) {
            Pic pic = new Pic();
            pic.path = ((AlbumImage) selectedPics.get(i)).path;
            pics.add(pic);
        }
    }

    public final int getCount() {
        return pics.size();
    }

    public final Object getItem(int position) {
        return pics.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final Pic getPic(int position) {
        return (Pic) pics.get(position);
    }

    public final View getView(int position, View cell, ViewGroup parent) {
        // The convertView is ignored, so every bind creates a new view and decodes the file again.
        ImageView image = new ImageView(parent.getContext());
        // Full width and 160 pixels high; AbsListView params suit the list or grid parent.
        image.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, 160));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position == pics.size() - 1) {
            image.setImageResource(R.drawable.eval_add);
            image.setOnClickListener(new WeShopEvaluationPicClickListener(view));
            return image;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes at a quarter of each side, a sixteenth of the pixels: a
        // 4000x3000 photo becomes 1000x750.
        options.inSampleSize = 4;
        image.setImageBitmap(BitmapFactory.decodeFile(getPic(position).path, options));
        // Only progress 100 gives full opacity; 0 (uploading) and -1 (failed) both draw at 0.4.
        image.setAlpha(getPic(position).progress == 100 ? 1f : 0.4f);
        return image;
    }
}
