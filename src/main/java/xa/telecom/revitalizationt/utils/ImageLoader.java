package xa.telecom.revitalizationt.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import xa.telecom.revitalizationt.R;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        if (context != null) {
            com.bumptech.glide.b.u(context).x(url)
                    .m(com.bumptech.glide.load.o.j_2.a_4)
                    .h0(R.mipmap.bga_pp_ic_holder_light)
                    .p(R.mipmap.bga_pp_ic_holder_light)
                    .g0(width, height)
                    .H0(imageView);
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }

    public static void loadImageForFragment(androidx.fragment.app.d_2 fragment, String url, ImageView imageView) {
        if (fragment != null) {
            com.bumptech.glide.b.w(fragment).x(url)
                    .m(com.bumptech.glide.load.o.j_2.a_4)
                    .h0(R.mipmap.bga_pp_ic_holder_light)
                    .p(R.mipmap.bga_pp_ic_holder_light)
                    .H0(imageView);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
}
