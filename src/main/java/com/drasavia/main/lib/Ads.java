/*
 * Shows banner and interstitial ads through the Google Mobile Ads classes, unless
 * UnityAdvertisement reports that ads are turned off. init must run first, because it sets
 * mContext, builds both ad objects and schedules BannerRunnable, which reloads the banner every
 * BannerTime milliseconds. If ads are off at init, nothing is created and no refresh is scheduled.
 * The interstitial reloads itself each time one is closed. setIsNoAd turns ads off at run time,
 * and onDestroy stops the refresh and releases both ads.
 */
package com.drasavia.main.lib;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads{
	private static String TAG = "crazyAds";
	private static final String BannerPUB = "YOUR_BANNER_AD_UNIT_ID";
	private static final String InterstitialPUB = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * The banner refresh period in milliseconds, so a new banner request goes out every 20
	 * seconds.
	 */
	private static final int BannerTime = 20000;
	private static boolean isNoAds = false;
	private static MainActivity mContext;
	private static AdView mBannerAdView = null;     
	private static InterstitialAd mInterstitialAd = null; 	
	private static boolean isInterstitialAdLoaded = false;
	/**
	 * Created when the class loads, so it is bound to the looper of whichever thread first touches
	 * Ads, and BannerRunnable runs on that thread.
	 */
	private static Handler showBannerhandler = new Handler();
	private static Runnable BannerRunnable = new Runnable() {
		public void run() {
			try {
				// Reposted before loading, so an exception from loadBanner still keeps the BannerTime
				// refresh cycle going.
				showBannerhandler.postDelayed(this, BannerTime);
				loadBanner();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
			
	public static void init(MainActivity mActivity){
		UnityAdvertisement.init(mActivity);
		isNoAds = UnityAdvertisement.isNoAd();
		if(!isNoAds){
			mContext = mActivity;
			initBannerAd();
			initInterstitial();
			// The first refresh comes BannerTime after init. initBannerAd has already requested
			// one banner on the UI thread by then.
			showBannerhandler.postDelayed(BannerRunnable, BannerTime);
		}
    }
	
	private static void initBannerAd() {
		Log.d(TAG, "initBannerAd");
		// Views must be created and attached on the UI thread, so the banner setup is posted there
		// rather than run inline.
		mContext.runOnUiThread(new Runnable() {
		    public void run(){				
				mBannerAdView = new AdView(mContext);
				mBannerAdView.setAdSize(AdSize.BANNER);
				mBannerAdView.setAdUnitId(BannerPUB);
				mBannerAdView.setAdListener(mAdListener);
				loadBanner();
			
				// A full-width, wrap-height layer is added on top of the activity's existing
				// content, and the banner is pinned to its bottom edge.
				RelativeLayout bannerShowArea = new RelativeLayout(mContext.getApplicationContext());
				mContext.addContentView(bannerShowArea, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				bannerShowArea.addView(mBannerAdView, params);
			}
		});
	}
	
	/**
	 * Each call sends a fresh AdRequest. It relies on mBannerAdView already existing whenever ads
	 * are enabled.
	 */
	public static void loadBanner() {
		if(!isNoAds){
			AdRequest adRequest = new AdRequest.Builder().build();
			mBannerAdView.loadAd(adRequest);		
		}
	}
	
	 public static void hideBanner() {	
	    if (mBannerAdView != null) {
	      mBannerAdView.setVisibility(View.GONE);
	    }    
	}
	
	/**
	 * Persists the no-ads choice and hides the banner at once. Afterwards loadBanner and
	 * displayInterstitial become no-ops, although the refresh runnable keeps rescheduling itself.
	 */
	public static void setIsNoAd() {
		isNoAds = true;
		UnityAdvertisement.recordIsNoAd(isNoAds);
	    hideBanner();    
	}
	  
	/**
	 * Static fields initialise in textual order when the class loads, so this listener exists
	 * before any static method, including initBannerAd, can run.
	 */
	private static final AdListener mAdListener = new AdListener() {
	    public void onAdLoaded() {
	      Log.d(TAG, "BannerAds::onAdLoaded");
	    }
	    
	    public void onAdFailedToLoad(int error) {
	      Log.d(TAG, "BannerAds::onAdFailedToLoad: " + error);
	    }

	    public void onAdOpened() {
	      Log.d(TAG, "BannerAds::onAdOpened");
	    }
	    
	    public void onAdClosed() {
	      Log.d(TAG, "BannerAds::onAdClosed");
	    }
	    
	    public void onAdLeftApplication() {
	      Log.d(TAG, "BannerAds::onAdLeftApplication");
	    }
    };
    
	    // Interstitial
	private static void initInterstitial() {
		Log.d(TAG, "initInterstitial()");
		
		mInterstitialAd = new InterstitialAd(mContext);
		mInterstitialAd.setAdUnitId(InterstitialPUB);
		mInterstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		      Log.d(TAG, "Interstitial::onAdLoaded");
		      // Gates displayInterstitial: only a loaded ad is shown.
		      isInterstitialAdLoaded = true;
		    }
	
		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		      Log.d(TAG, "Interstitial::onAdFailedToLoad, " +  errorCode);
		      isInterstitialAdLoaded = false;
		    }
	
		    @Override
		    public void onAdOpened() {
		      Log.d(TAG, "Interstitial::onAdOpened");
		    }
	
		    @Override
		    public void onAdClosed() {
		      Log.d(TAG, "Interstitial::onAdClosed");
		      // Each ad is shown at most once. Closing it clears the flag and immediately requests
		      // the next one.
		      isInterstitialAdLoaded = false;
		      loadInterstitial();
		    }
	
		    @Override
		    public void onAdLeftApplication() {
		      Log.d(TAG, "Interstitial::onAdLeftApplication");
		    }
		});
		
		loadInterstitial();
	}
	  
	private static void loadInterstitial(){
		// Skips the request while an ad is already waiting or after onDestroy has dropped the
		// interstitial.
		if(!isInterstitialAdLoaded && mInterstitialAd != null){
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}
	  
	public static void displayInterstitial(){
		Log.d(TAG, "displayInterstitial()");
		if(!isNoAds){	
			mContext.runOnUiThread(new Runnable() {
			    public void run(){
			       // If nothing is loaded yet, this call shows nothing and only starts a load, so
			       // the ad can appear on a later call.
			       if(isInterstitialAdLoaded){
			         mInterstitialAd.show();
			      }else{
			        loadInterstitial();
			      }			     	
			}
		});
	  }
	}
								
	public static void onPause() {
					
	}
	
	public static void onResume(){
			
	}
	
	public static void onDestroy(){
		// The refresh is removed before the view is destroyed, so BannerRunnable cannot load into
		// a destroyed AdView.
		showBannerhandler.removeCallbacks(BannerRunnable);
		mContext = null;
		if (mBannerAdView != null) {
			mBannerAdView.destroy();
			mBannerAdView = null;
	    }
		if (mInterstitialAd != null) {
			// The interstitial has no destroy step here. Only the reference and the loaded flag
			// are reset.
			mInterstitialAd = null;
			isInterstitialAdLoaded = false;
	    }
	}
		
}
