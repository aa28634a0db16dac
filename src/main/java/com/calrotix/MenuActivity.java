/*
 * Home menu of the app: it builds a full-screen screen of background art and five tappable icons,
 * shows a native ad at the top, and copies bundled asset folders to storage once it may write
 * there. onCreate records the display size in the static screenWidth and screenHeight, which
 * setupMenuButtons and showMusicDialog use for all positions and sizes. The storage path goes from
 * ensureStoragePermission to requestStoragePermission, then to onRequestPermissionsResult, and
 * ends in CopyAssetsTask on a background thread. Results from other screens come back through
 * onActivityResult, which can open the cropper, the audio cutter or the music preview dialog that
 * owns mediaPlayer.
 */
package com.calrotix;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.calrotix.collagephoto.WidgetFactory;
import com.calrotix.ladyload.AllProductsActivity;
import com.calrotix.util.ViewUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.List;

public class MenuActivity extends Activity {
	/**
	 * Static, so each new instance reads the size recorded by the last onCreate; 0 until the first
	 * onCreate has run.
	 */
	public static int screenWidth;
	public static int screenHeight;
	FrameLayout rootLayout;
	FrameLayout adLayout;
	/**
	 * Field initializers run when the instance is built, before onCreate sets the statics, so this
	 * holds an earlier instance's width, or 0 on first launch.
	 */
	int initialWidth = screenWidth;
	/**
	 * Built from the statics in the same way as initialWidth. With an earlier 720 by 1280 display
	 * it is 1280 - 85 - 626 = 569; 1280 / 15 truncates to 85.
	 */
	int layoutOffset = screenHeight - screenHeight / 15 - screenWidth * 626 / 720;
	MediaPlayer mediaPlayer;
	FrameLayout buttonLayout;
	/**
	 * Set only when a storage permission answer arrives with at least one grant result. It is
	 * never reset, so ensureStoragePermission stops asking for the rest of this instance.
	 */
	boolean storagePermissionAnswered;
	/**
	 * Final with a constant value, which lets the switch in onRequestPermissionsResult use it as a
	 * case label.
	 */
	final int storageRequestCode = 289;
	final int pendingRequestCode = 290;
	final int secondRequestCode = 291;
	final int thirdRequestCode = 292;
	/**
	 * Compared with the request code in onActivityResult to route picked audio to
	 * CutMusicActivity.
	 */
	int audioRequestCode = 3;

	/**
	 * Builds the screen in stacking order: the backgrounds first, then the icon layer, then the ad
	 * layer. In a FrameLayout each later child draws over the earlier ones, so the ad sits on top.
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title request must come before setContentView, or the platform throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_menu);

		Display display = getWindowManager().getDefaultDisplay();
		// The statics must be set before any of the size-based layout below, and before
		// setupMenuButtons, which reads them.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		rootLayout = (FrameLayout) findViewById(R.id.layout_root);

		// Runtime permissions exist from API 23. Older devices already hold the manifest
		// permission, so the copy starts at once.
		if (Build.VERSION.SDK_INT >= 23) {
			ensureStoragePermission();
		} else {
			new CopyAssetsTask().execute();
		}

		AppInitializer.init(this);

		ImageView downImageView = WidgetFactory.createImageView(this, 0, 0, screenWidth,
				screenWidth);
		downImageView.setImageBitmap(WidgetFactory.loadAssetBitmap(this, "icon/top_menu.jpg"));
		rootLayout.addView(downImageView);

		// The height keeps the artwork's 960:1035 ratio. A 720-wide screen gives 720 * 1035 / 960
		// = 776.
		ImageView upImageView = WidgetFactory.createCenteredImageView(this, 0, 0, screenWidth,
				screenWidth * 1035 / 960);

		// Glide loads the asset image off the main thread and fills the view when it is ready, so
		// the view may stay empty for a moment.
		Glide.with(this).load(Uri.parse("file:///android_asset/icon/bottom_menu.png"))
				.into(upImageView);

		rootLayout.addView(upImageView);

		// The icon layer covers the top 80% of the screen; 1280 high gives 1024.
		buttonLayout = WidgetFactory.createFrameLayout(this, 0,
				0,
				screenWidth, (int) (screenHeight * 0.8));
		rootLayout.addView(buttonLayout);
		setupMenuButtons();

		adLayout = new FrameLayout(this);
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		adParams.gravity = Gravity.TOP;
		adLayout.setLayoutParams(adParams);
		rootLayout.addView(adLayout);
		// Only app install ads are requested here, so the content ad branch of loadAds is not used
		// from onCreate.
		loadAds(true, false);
	}

	/**
	 * Requests a native ad of the enabled formats and shows it in the ad layout.
	 *
	 * @param isAppInstall
	 *            whether app install ads are requested
	 * @param isContent
	 *            whether content ads are requested
	 */
	private void loadAds(boolean isAppInstall, boolean isContent) {

		// Check for at least one ad format.
		if (!isAppInstall && !isContent) {
			Toast.makeText(this,
					"At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Builds the AdLoader used to load ads.
		AdLoader.Builder adLoader = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);

		// Each ad listener clears adLayout before adding its view, so only the latest loaded ad is
		// shown.
		if (isAppInstall) {
			adLoader.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.ad_app_install, null);

					populateAppInstallAd(ad, adView);
					adLayout.removeAllViews();
					adLayout.addView(adView);
				}
			});
		}

		if (isContent) {
			adLoader.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {

				@Override
				public void onContentAdLoaded(NativeContentAd ad) {
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.ad_content, null);

					populateContentAd(ad, adView);
					adLayout.removeAllViews();
					adLayout.addView(adView);
				}
			});
		}

		// Load the Native ad.
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true).build();

		// Video ads start muted through these options.
		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions).build();

		adLoader.withNativeAdOptions(adOptions);
		adLoader.withAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		}).build().loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Populates a {@link NativeAppInstallAdView} with data from a
	 * {@link NativeAppInstallAd}.
	 *
	 * @param ad
	 *            the object containing the ad's assets
	 * @param adView
	 *            the view to be populated
	 */
	private void populateAppInstallAd(NativeAppInstallAd ad,
									  NativeAppInstallAdView adView) {

		// The controller is read first because hasVideoContent below decides whether the media
		// view or the image view shows the ad.
		VideoController vc = ad.getVideoController();
		// Register video lifecycle callbacks with the ad's video controller.
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		// The asset views must be registered with the ad view before setNativeAd at the end, so
		// that the SDK can track them.
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
		adView.setStoreView(adView.findViewById(R.id.appinstall_store));

		((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
		((TextView) adView.getBodyView()).setText(ad.getBody());
		((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());

		MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
		ImageView imageView = (ImageView) adView.findViewById(R.id.appinstall_image);

		// Use the media view if the video controller reports content,
		// otherwise show the first image.
		if (vc.hasVideoContent()) {
			adView.setMediaView(mediaView);
			imageView.setVisibility(View.GONE);
		} else {
			// With no video, the first image from getImages is shown. This branch reads index 0,
			// so it depends on the ad supplying at least one image.
			adView.setImageView(imageView);
			mediaView.setVisibility(View.GONE);

			NativeAd.Image firstImage = ad.getImages().get(
					0);
			imageView.setImageDrawable(firstImage.getDrawable());
		}

		// These assets may be missing, so check before trying to display them.
		if (ad.getPrice() == null) {
			// INVISIBLE rather than GONE keeps the empty slot's space, so the rest of the layout
			// does not shift.
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(ad.getPrice());
		}

		if (ad.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(ad.getStore());
		}

		if (ad.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating()
					.floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(ad);
	}

	/**
	 * Populates a {@link NativeContentAdView} with data from a
	 * {@link NativeContentAd}.
	 *
	 * @param contentAd
	 *            the object containing the ad's assets
	 * @param adView
	 *            the view to be populated
	 */
	private void populateContentAd(NativeContentAd contentAd,
								   NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo));
		adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

		// Headline, body, call to action and advertiser are set without checks.
		((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(contentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
		((TextView) adView.getAdvertiserView()).setText(contentAd.getAdvertiser());

		List<NativeAd.Image> images = contentAd.getImages();
		// The image list is checked before reading index 0, so an ad without images leaves the
		// image view empty instead of failing.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		// The logo may be missing and is checked.
		NativeAd.Image logoImage = contentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage
					.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(contentAd);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns false when a request dialog was started; the answer then arrives in
	 * onRequestPermissionsResult. When permission is already granted it starts the copy and
	 * returns true. Below API 23 it returns true without copying, because onCreate starts the copy
	 * itself on those devices.
	 */
	public boolean requestStoragePermission() {

		if (Build.VERSION.SDK_INT >= 23) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
						storageRequestCode);

				return false;
			} else {
				new CopyAssetsTask().execute();
			}
		}
		return true;
	}

	/**
	 * Asks only once per instance, because storagePermissionAnswered becomes true after any answer.
	 */
	public void ensureStoragePermission() {
		if (!storagePermissionAnswered) {
			requestStoragePermission();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {

		// An empty result array means the request was interrupted. Nothing is done, and the flag
		// stays false, so a later ensureStoragePermission asks again.
		if (grantResults.length > 0) {
			switch (requestCode) {

				case storageRequestCode:
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

						new CopyAssetsTask().execute();

					} else {

						Toast.makeText(MenuActivity.this,
								"Storege Permission Denied", Toast.LENGTH_SHORT)
								.show();

					}
					// Set after either answer, so a denial is not asked again by this instance.
					storagePermissionAnswered = true;
					break;
				default:
					super.onRequestPermissionsResult(requestCode, permissions,
							grantResults);
					break;
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Starts AllProductsActivity instead of calling super, so the back key does not finish
		// this menu; it stays in the back stack under the new screen.
		Intent intent = new Intent(this, AllProductsActivity.class);
		startActivity(intent);
	}

	/**
	 * Adds five icons to buttonLayout, each screenWidth / 3.5 square (205 px at width 720). Four
	 * of them use touch listeners that shrink the icon to 80% on press and act on release. Each
	 * returns true, so it consumes the whole gesture, and the action runs on any ACTION_UP, even
	 * after the finger slides off the icon.
	 */
	public void setupMenuButtons() {

		// The photo and slideshow icons share a row at 28% of screen height, with offsets of plus
		// and minus a fifth of the width.
		final ImageView photoView = WidgetFactory.createCenteredImageView(this, screenWidth / 5,
				(int) (screenHeight * 0.28), (int) (screenWidth / 3.5),
				(int) (screenWidth / 3.5));
		Glide.with(this)
				.load(Uri.parse("file:///android_asset/icon/icon_photo_collage.png"))
				.into(photoView);
		buttonLayout.addView(photoView);
		photoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						photoView.setScaleX(0.8f);
						photoView.setScaleY(0.8f);
						break;
					case MotionEvent.ACTION_UP:
						photoView.setScaleX(1.0f);
						photoView.setScaleY(1.0f);
						Intent intent = new Intent(MenuActivity.this,
								ListStyleFrameActivity.class);
						startActivity(intent);
						break;
				}
				return true;
			}
		});

		final ImageView slideShowView = WidgetFactory.createCenteredImageView(this,
				-(screenWidth / 5), (int) (screenHeight * 0.28),
				(int) (screenWidth / 3.5), (int) (screenWidth / 3.5));
		Glide.with(this)
				.load(Uri.parse("file:///android_asset/icon/icon_slideshow.png"))
				.into(slideShowView);
		buttonLayout.addView(slideShowView);

		slideShowView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						slideShowView.setScaleX(0.8f);
						slideShowView.setScaleY(0.8f);
						break;
					case MotionEvent.ACTION_UP:
						slideShowView.setScaleX(1.0f);
						slideShowView.setScaleY(1.0f);
						Intent intent = new Intent(MenuActivity.this,
								GalleryActivity.class);
						startActivity(intent);
						break;
				}
				return true;
			}
		});

		// The bottom row sits at 6% of screen height. This icon uses a click listener, set at the
		// end of the method, so it gets no press scaling.
		final ImageView myPhotoView = WidgetFactory.createCenteredImageView(this, 0,
				(int) (screenHeight * 0.06), (int) (screenWidth / 3.5),
				(int) (screenWidth / 3.5));
		Glide.with(this)
				.load(Uri.parse("file:///android_asset/icon/icon_my_photo.png"))
				.into(myPhotoView);
		buttonLayout.addView(myPhotoView);

		final ImageView myVideoView = WidgetFactory.createCenteredImageView(this,
				-(screenWidth / 3), (int) (screenHeight * 0.06),
				(int) (screenWidth / 3.5), (int) (screenWidth / 3.5));
			Glide.with(this)
					.load(Uri.parse("file:///android_asset/icon/icon_my_video.png"))
					.into(myVideoView);
		buttonLayout.addView(myVideoView);
		myVideoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myVideoView.setScaleX(0.8f);
						myVideoView.setScaleY(0.8f);
						break;
					case MotionEvent.ACTION_UP:
						myVideoView.setScaleX(1.0f);
						myVideoView.setScaleY(1.0f);
						Intent intent = new Intent(MenuActivity.this,
								MyVideoActivity.class);
						startActivity(intent);
						break;
				}
				return true;
			}
		});

		final ImageView rateAppView = WidgetFactory.createCenteredImageView(this, (screenWidth / 3),
				(int) (screenHeight * 0.06), (int) (screenWidth / 3.5),
				(int) (screenWidth / 3.5));
		Glide.with(this)
				.load(Uri.parse("file:///android_asset/icon/icon_rate_app.png"))
				.into(rateAppView);
		buttonLayout.addView(rateAppView);
		rateAppView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						rateAppView.setScaleX(0.8f);
						rateAppView.setScaleY(0.8f);
						break;
					case MotionEvent.ACTION_UP:
						rateAppView.setScaleX(1.0f);
						rateAppView.setScaleY(1.0f);

						// Opens the store page for this app's package with an ACTION_VIEW intent.
						String url = "https://play.google.com/store/apps/details?id="
								+ AppConfig.packageName;
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
						break;
				}
				return true;
			}
		});

		myPhotoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuActivity.this,
						MyPhotoActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each check below is a separate if, not an else-if, so every matching branch runs. super
		// is still called at the end.
		if (requestCode == 1 && resultCode == RESULT_OK) {

			String linkAudio = data.getStringExtra("link_audio");
			String nameAudio = data.getStringExtra("name_audio");

			showMusicDialog(linkAudio, nameAudio);
		}
		// Result of the crop screen
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

			// The cropper returns its own result. A successful crop opens EditNewPhotoActivity
			// with the file path, and a null path opens nothing.
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			if (resultCode == RESULT_OK) {

				String path = result.getUri().getPath();
				if (path != null) {
					Intent i = new Intent(this, EditNewPhotoActivity.class);
					i.putExtra("link", path);
					i.putExtra("final", true);
					startActivity(i);
				}
			}

		}
		// Request code 100 returns a picked image. It is passed to the cropper, whose result comes
		// back through the crop branch above.
		if (requestCode == 100 && resultCode == RESULT_OK) {

			Uri imageUri = data.getData();

			CropImage.activity(imageUri)
					.setGuidelines(CropImageView.Guidelines.ON)
					.start(this);
		}

		if (requestCode == audioRequestCode && resultCode == RESULT_OK) {
			Uri uri = data.getData();

			// Any failure while resolving the path or starting the cutter is swallowed, so the
			// user sees no error.
			try {
				String path = ViewUtils.getPath(MenuActivity.this, uri);

				Intent i = new Intent(MenuActivity.this,
						CutMusicActivity.class);
				i.putExtra("audio", path);
				startActivity(i);

			} catch (Exception e) {
				// ignored
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds the dialog, starts looping playback of link, and only then shows the dialog. The
	 * dismiss listener ends the player, so the dialog and mediaPlayer share a lifetime.
	 */
	public void showMusicDialog(final String link, final String name) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_show_music);

		// The size comes from this activity's static screen width. A width of 720 gives a 648 by
		// 381 dialog.
		dialog.getWindow().setLayout((int) (screenWidth * 0.9),

				(int) (screenWidth * 0.9 / 1.7));

		// These repeat the window size for the child layouts. At width 720 each bottom button is
		// 648 / 2 = 324 wide and (int)(381 * 0.2) = 76 high.
		int dialogWidth = (int) (screenWidth * 0.9);
		int dialogHeight = (int) (screenWidth * 0.9 / 1.7);

		FrameLayout frameLayout = (FrameLayout) dialog
				.findViewById(R.id.layout_root_dialog);

		frameLayout.setBackgroundColor(Color.parseColor("#ffffff"));

		final FrameLayout cancelLayout = new FrameLayout(getApplicationContext());

		FrameLayout.LayoutParams cancelParams = new FrameLayout.LayoutParams(
				dialogWidth / 2, (int) (dialogHeight * 0.2));
		// Cancel takes the bottom-left half and Add Music the bottom-right half, so together they
		// span the full dialog width.
		cancelParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		cancelLayout.setLayoutParams(cancelParams);
		cancelLayout.setBackgroundColor(Color.parseColor("#b2c7c9"));

		frameLayout.addView(cancelLayout);

		cancelLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Click cancel
				cancelLayout.setBackgroundColor(Color.parseColor("#e6245f"));
				dialog.dismiss();
			}
		});

		final TextView cancel = new TextView(getApplicationContext());
		FrameLayout.LayoutParams cancelTextParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelTextParams.gravity = Gravity.CENTER;
		cancel.setLayoutParams(cancelTextParams);

		cancel.setText("Cancel");
		cancel.setTextColor(Color.WHITE);
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);

		cancelLayout.addView(cancel);

		final FrameLayout addLayout = new FrameLayout(getApplicationContext());
		FrameLayout.LayoutParams addParams = new FrameLayout.LayoutParams(
				dialogWidth / 2, (int) (dialogHeight * 0.2));
		addParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		addLayout.setLayoutParams(addParams);
		addLayout.setBackgroundColor(Color.parseColor("#419ea9"));

		final TextView add = new TextView(getApplicationContext());
		FrameLayout.LayoutParams addTextParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addTextParams.gravity = Gravity.CENTER;
		add.setLayoutParams(addTextParams);

		add.setText("Add Music");
		add.setTextColor(Color.WHITE);
		add.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
		addLayout.addView(add);

		frameLayout.addView(addLayout);

		addLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Click add music
				cancelLayout.setBackgroundColor(Color.parseColor("#e6245f"));
				dialog.dismiss();
				if (EditVideoActivity.currentMusic.link == null) {
					mediaPlayer.getDuration();
				} else {
					if (!EditVideoActivity.currentMusic.link.equals(link)) {
						mediaPlayer.getDuration();
					}
				}

			}

		});

		try {

			// prepare runs synchronously on the main thread, so the duration read further down is
			// available once it returns.
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(link);
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setLooping(true);
		} catch (IOException e) {
			// A link that cannot be opened or prepared shows no dialog for a player that cannot play.
			mediaPlayer.release();
			Toast.makeText(this, "Music could not be played", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set after prepare has already completed, and the callback is empty.
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
			}
		});
		// The play toggle is a sixth of the dialog width, placed a third of the width across.
		final ImageView bg_image = WidgetFactory.createDialogImageView(getApplicationContext(),
				dialogWidth / 3, -(dialogWidth / 14), dialogWidth / 6, dialogWidth / 6);
		bg_image.setBackgroundResource(R.drawable.icon_play_music);
		frameLayout.addView(bg_image);

		bg_image.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Toggle playback on release
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						bg_image.setBackgroundResource(R.drawable.icon_play_music_press);
						break;
					case MotionEvent.ACTION_UP:
						bg_image.setBackgroundResource(R.drawable.icon_play_music);
						// Release toggles between pause and start, so one icon serves as both play
						// and pause.
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
						} else {
							mediaPlayer.start();
						}
						break;
				}

				return true;
			}
		});

		TextView nameMusic = ViewUtils.createTextView(
				getApplicationContext(), dialogWidth / 30, dialogHeight / 40,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		String text = name;

		// Names longer than 20 characters keep their first 19 and gain "..". A 25-character name
		// is shown as 21 characters; a 20-character name is shown whole.
		if (text.length() > 20) {
			text = text.substring(0, 19);
			text += "..";
		}

		nameMusic.setText("Name: " + text);
		nameMusic.setTextColor(Color.BLACK);
		nameMusic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
		frameLayout.addView(nameMusic);

		final int duration = mediaPlayer.getDuration();
		// Splits the millisecond duration into parts without zero padding. For 225000 ms: hours =
		// 0, minutes = 225000 / 60000 = 3, seconds = (225000 - 180000) / 1000 = 45, shown as
		// "0:3:45".
		int hours = duration / (1000 * 60 * 60);
		int minutes = (duration - hours * 1000 * 60 * 60) / (1000 * 60);
		int seconds = (duration - hours * 1000 * 60 * 60 - minutes * 1000
				* 60) / 1000;

		TextView durations = ViewUtils.createTextView(
				getApplicationContext(), dialogWidth / 30, dialogHeight / 4,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		durations.setText("Duration: " + hours + ":" + minutes + ":" + seconds);
		durations.setTextColor(Color.BLACK);
		durations.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
		frameLayout.addView(durations);

		TextView authorName = ViewUtils.createTextView(
				getApplicationContext(), dialogWidth / 30, dialogHeight / 2,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		authorName.setText("Music: Freestockmusic");
		authorName.setTextColor(Color.BLACK);
		authorName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
		frameLayout.addView(authorName);
		dialog.show();

		// Every dismiss, from either button or from outside the dialog, stops and frees the
		// player. If any of the three calls throws, the field is set to null instead.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				try {
					mediaPlayer.stop();
					mediaPlayer.reset();
					mediaPlayer.release();
				} catch (Exception e) {
					mediaPlayer = null;
				}

			}
		});

	}

	/**
	 * Runs copyAssets on a worker thread and reports a failure with a toast on the main thread.
	 */
	public class CopyAssetsTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Written by the worker in copyAssets and read in onPostExecute. AsyncTask makes the
		 * worker's write visible to the main thread.
		 */
		private boolean copyFailed;

		@Override
		protected Void doInBackground(Void... params) {
			return copyAssets(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			if (copyFailed) {
				Toast.makeText(MenuActivity.this, "Copying files to storage failed",
						Toast.LENGTH_SHORT).show();
			}
			publishResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected void publishResult(Void result) {

			super.onPostExecute(result);
		}

		/**
		 * Each folder is copied only when its probe file is absent on storage, so later launches
		 * skip folders that are already there. Any exception from either copy sets copyFailed, and
		 * the remaining copy is skipped.
		 */
		protected Void copyAssets(Void... params) {

			AssetPaths.prepareDirectories();
			try {

				// Copy the bundled asset folders when they are missing on storage.
				if (!ViewUtils.exists(AssetPaths
						.getBotherPath("bother/bother1.png"))) {
					WidgetFactory.copyAssetFolder(MenuActivity.this,
							getAssets(), "bother",
							AssetPaths.getBotherFolder());

				}

				if (!ViewUtils.exists(AssetPaths
						.getThemePath("theme1/icon_theme1.png"))) {
					WidgetFactory.copyAssetFolder(MenuActivity.this,
							getAssets(), "theme",
							AssetPaths.getThemeFolder());

				}

			} catch (Exception e) {
				copyFailed = true;
			}

			return null;
		}

	}

	public void doThing(View v) {
	}
}
