/*
 * Loads and shows ads through one lazily created shared instance: banners in an AdView, native
 * app-install ads drawn into a given container, and an interstitial kept between calls. The native
 * path is asynchronous: loadNativeAppInstall starts the request, and showNativeAppInstall fills
 * the layout only when an ad arrives. The interstitial is the only state the instance holds. It is
 * created from the Application context, so Application.onCreate must have run first.
 */
package com.cymetec.smartswitch.litebackup.restorefast.managers;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymetec.smartswitch.litebackup.restorefast.Application;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class AdsManager {

    public enum NativeAdType {
        REGULAR_TYPE
    }

    private static AdsManager instance;
    private InterstitialAd facebookInterstitialAd;

    /**
     * Synchronized on the class so that concurrent first calls create only one instance.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void showBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native app-install ad and shows it in the container once one arrives.
     */
    public void loadNativeAppInstall(Activity activity, FrameLayout container, NativeAdType nativeAdType) {
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
                .forAppInstallAd(ad -> showNativeAppInstall(activity, container, ad))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void showNativeAppInstall(Activity activity, FrameLayout container, NativeAppInstallAd ad) {
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_app_install_ad, container, false);
        // Each asset view is filled and then registered with the ad view, so the ad view knows
        // which view shows which asset.
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(ad.getBody());
        adView.setBodyView(body);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        // An ad without an icon leaves the layout's icon view as it was, yet that view is still
        // registered.
        if (ad.getIcon() != null) {
            icon.setImageDrawable(ad.getIcon().getDrawable());
        }
        adView.setIconView(icon);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(ad.getCallToAction());
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(ad);
        // Clearing first makes each new ad replace the previous one instead of stacking up in the
        // container.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Shows the interstitial once one has loaded; otherwise starts loading one for a later call.
     */
    public void showFacebookInterstitialAd() {
        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            // Dropping the shown ad makes the next call create and load a fresh one: the first
            // call loads, the second shows, the third loads again.
            facebookInterstitialAd = null;
            return;
        }
        if (facebookInterstitialAd == null) {
            Context context = Application.getContext();
            facebookInterstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_interstitial_placement_id));
        }
        // Also reached while an earlier ad is still loading, in which case loadAd is called on it
        // again.
        facebookInterstitialAd.loadAd();
    }
}
