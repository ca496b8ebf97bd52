// Stand-in for Banner 1.x (com.youth.banner), which no registry serves: loads one banner image into
// the page's ImageView; the app supplies the loading (e.g. with Glide).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
