/*
 * Pages through image URLs, creating a PhotoImageView per page and loading its URL with Glide. The
 * constructor shows the caller's progress bar and container layout. The first load to finish,
 * whether it succeeds or fails, hides the shared progress bar. Page views are their own keys:
 * instantiateItem adds and returns the view, isViewFromObject compares by identity, and
 * destroyItem removes it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.bag.widget.PhotoImageView;

public class PhotoPagerAdapter extends PagerAdapter {

  private ArrayList<String> urls;
  private Activity          activity;
  /**
   * One bar shared by all pages; it is owned by the caller.
   */
  private ProgressBar       progressBar;
  
  public PhotoPagerAdapter(ArrayList<String> urls, Activity activity, ProgressBar progressBar, FrameLayout layout) {
    this.urls   = urls;
    this.activity = activity;
    this.progressBar = progressBar;
    progressBar.setVisibility(View.VISIBLE);
    layout.setVisibility(View.VISIBLE);
  }
  
  @Override
  public int getCount() {
    return null == urls ? 0 : urls.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final PhotoImageView photoView = new PhotoImageView(activity);
    String url = urls.get(position);
  
    // Glide caches both source and transformed images on disk; the same drawable serves as the
    // placeholder while loading and as the error image.
    Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.mipmap.bga_pp_ic_holder_light)
        .error(R.mipmap.bga_pp_ic_holder_light)
        .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
          @Override
          public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
            photoView.setImageDrawable(resource);
            progressBar.setVisibility(View.GONE);
            // The page view joins the container when the page is built, so a page stays
            // empty while loading. The shared progress bar hides when any image arrives.
          }

          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            photoView.setImageDrawable(errorDrawable);
            progressBar.setVisibility(View.GONE);
          }

          // Left empty, so clearing the request leaves the page's drawable unchanged.
          @Override
          public void onLoadCleared(Drawable placeholder) {}
        });

    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return photoView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The object is the view returned by instantiateItem.
    container.removeView((View) object);
  }
}
