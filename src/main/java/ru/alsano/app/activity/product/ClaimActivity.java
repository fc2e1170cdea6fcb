/*
 * Chooses which ClaimFragment to show from the injected fields, and acts as its callback for
 * leaving the screen and opening claim images. After Bundler.inject, configure prefers the full
 * ClaimDetails, falls back to the Claim reference, and finishes at once when both are null. Images
 * open in a full-screen viewer and are loaded through GlideLoader without caching.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.widget.ImageView;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.api.DataController;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.ClaimImage;
import ru.alsano.app.fragment.products.ClaimFragment;
import ru.alsano.app.fragment.products.ClaimFragmentBundler;
import ru.alsano.app.util.glide.GlideLoader;

public class ClaimActivity extends BaseEmptyMvcActivity implements ClaimFragment.Callback {

    @Override
    public Tag[] getTags() {
        return new Tag[] {Tag.PolicySubDetails};
    }

    ClaimDetails claim;

    Claim claimRef;

    boolean newClaim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        ClaimFragment fragment;
        ClaimFragmentBundler.Builder builder = Bundler.claimFragment();

        // claim takes priority, so claimRef is ignored when both are set.
        if (claim != null) {
            builder.claimRefFull(claim);
        } else if (claimRef != null) {
            builder.claimRef(claimRef);
        } else {
            // Null marks the case where there is nothing to show; it is checked below.
            builder = null;
        }

        if (builder != null) {
            fragment = builder.create();
            fragment.setCallback(this);
            setFragment(fragment);
        } else {
            finish();
        }
    }

    @Override
    public void onQuitClaimDetailsScreen() {
        // Passes the same PolicySubDetails tag that this screen reports from getTags.
        finishAllInstancesByTags(Tag.PolicySubDetails);
    }

    @Override
    public void onShowClaimImage(ClaimImage claimImage) {
        // The viewer gets a one-element array holding the image URI string, and each load goes
        // through DataController.glideUrl and GlideLoader.loadImageNoCache. The status bar stays
        // visible, and swipe-to-dismiss and zooming are enabled.
        new StfalconImageViewer.Builder<>(this, new String[] {claimImage.getImageUri().toString()}, new ImageLoader<String>() {
            @Override
            public void loadImage(final ImageView imageView, String image) {
                GlideLoader
                        .loadImageNoCache(ClaimActivity.this, DataController.glideUrl(image), imageView);
            }
        })
                .withHiddenStatusBar(false)
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .show();
    }
}
