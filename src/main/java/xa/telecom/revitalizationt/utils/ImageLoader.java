/*
 * Loads an image URL into an ImageView with Glide, caching on disk and showing one fixed drawable
 * both while loading and on error; a null context or activity only logs and leaves the view
 * untouched.
 */
package xa.telecom.revitalizationt.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import xa.telecom.revitalizationt.R;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        if (context != null) {
            // DiskCacheStrategy.ALL keeps both the downloaded data and the resized result;
            // override asks for exactly width by height pixels.
            com.bumptech.glide.Glide.with(context).load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bga_pp_ic_holder_light)
                    .error(R.mipmap.bga_pp_ic_holder_light)
                    .override(width, height)
                    .into(imageView);
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }

    public static void loadImageForFragment(androidx.fragment.app.FragmentActivity fragment, String url, ImageView imageView) {
        if (fragment != null) {
            // Binding Glide to the activity ties the request to that activity's lifecycle; without
            // override, Glide picks the size itself.
            com.bumptech.glide.Glide.with(fragment).load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bga_pp_ic_holder_light)
                    .error(R.mipmap.bga_pp_ic_holder_light)
                    .into(imageView);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
}
