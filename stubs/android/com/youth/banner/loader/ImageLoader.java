// Stand-in for the youth Banner library's ImageLoader, written from this app's calls: the app
// subclasses it to load each banner image (path) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageLoader() {
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
