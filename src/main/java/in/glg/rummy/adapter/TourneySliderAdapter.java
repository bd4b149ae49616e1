/*
 * Feeds a ViewPager with one full-size banner image per promotion, loaded by Glide from the
 * promotion's image URL. Each page is a fresh ImageView that serves as its own page key, added in
 * instantiateItem and removed in destroyItem. A tap passes the promotion id and deeplink in a map
 * to the tournaments fragment.
 */
package in.glg.rummy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.gl.platformmodule.model.promotion.PromotionData;

import in.glg.rummy.fragments.TournamentsFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banner pages of the tournaments lobby, one image per promotion. A tap hands the promotion's id
 * and deeplink to TournamentsFragment.deepLinkWithTopSlider.
 */
public class TourneySliderAdapter extends PagerAdapter {

    private Activity context;
    private List<PromotionData> promotions;
    private TournamentsFragment tournamentsFragment;

    public TourneySliderAdapter(Activity context, List<PromotionData> promotions, TournamentsFragment tournamentsFragment) {
        this.context = context;
        this.promotions = promotions;
        this.tournamentsFragment = tournamentsFragment;
    }

    @Override
    public int getCount() {
        // One page per promotion, so the list must be set and not null.
        return promotions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PromotionData promotion = promotions.get(position);
        ImageView banner = new ImageView(context);
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        banner.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(promotion.bannerImageUrl).into(banner);
        banner.setOnClickListener(v -> {
            Map<String, String> data = new HashMap<>();
            // The numeric id is turned into text, e.g. 7 becomes "7", since the map holds only
            // strings.
            data.put("promotion_id", String.valueOf(promotion.promotionId));
            data.put("deeplink", promotion.deeplink);
            tournamentsFragment.deepLinkWithTopSlider(data);
        });
        container.addView(banner);
        return banner;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
