/*
 * A clickable frame that shows a banner's title and body and reports clicks to an optional
 * callback. Every constructor inflates the binding into this view, setBanner fills the two texts,
 * and the single click listener reads the banner and callback at tap time.
 */
package ru.alsano.app.component.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.databinding.ComponentBannerViewBinding;

public class BannerView extends FrameLayout {

    public interface Callback {
        void onBannerClick(Banner banner);
    }


    ComponentBannerViewBinding binding;
    Banner banner;
    Callback callback;


    public BannerView(Context context) {
        super(context);
        configure();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * The banner must be non-null, since its title and message are read at once; the stored banner
     * is what a later click reports.
     */
    public void setBanner(Banner banner) {
        this.banner = banner;
        binding.bannerTitle.setText(banner.getTitle());
        binding.bannerBody.setText(banner.getMessage());
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void configure() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this frame makes the layout its child, and the binding exists before
        // setBanner because every constructor runs this.
        binding = ComponentBannerViewBinding.inflate(inflater, this, true);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setBanner is called, the callback receives a null banner.
                if(callback != null) {
                    callback.onBannerClick(banner);
                }
            }
        });
    }
}
