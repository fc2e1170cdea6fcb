/*
 * Feeds a ViewPager one BannerView page per banner and relays every page's click to one outer
 * callback. Pages are built on demand, added to the container and returned as their own keys, and
 * clicks pass from a page through this adapter to the callback set with setCallback.
 */
package ru.alsano.app.component.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.data.dto.Banner;

public class AdsPagerAdapter extends PagerAdapter implements BannerView.Callback {

    /**
     * A copy of the constructor list, so later changes to the caller's list are not seen here.
     */
    List<Banner> banners = new ArrayList<>();
    BannerView.Callback callback;

    public AdsPagerAdapter(List<Banner> list) {
        // A null list leaves zero pages instead of failing.
        if(list != null) {
            banners.addAll(list);
        }
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works by identity because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerView bannerView = new BannerView(container.getContext());
        Banner banner = banners.get(position);
        bannerView.setBanner(banner);
        bannerView.setCallback(this);
        container.addView(bannerView);
        return bannerView;
    }

    @Override
    public void onBannerClick(Banner banner) {
        // Read at click time, so a callback set after pages exist still receives clicks; with none
        // set, clicks are dropped.
        if(callback != null) {
            callback.onBannerClick(banner);
        }
    }

    public void setCallback(BannerView.Callback callback) {
        this.callback = callback;
    }
}
