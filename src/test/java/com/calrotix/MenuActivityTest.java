/*
 * Robolectric tests of the menu activity: its layout, the storage permission answer, native ads,
 * buttons, the back key, the music dialog, photo cropping and audio picking. Each test sets up a
 * fresh activity, feeds it results or touch events, and reads back what it started, toasted,
 * showed or wrote through Robolectric shadows. Ad delivery and dialog dismissal wait on the main
 * looper until idleMain drains it. The asset copy may still be running when the permission call
 * returns, so that test polls with short sleeps. AdLoader's queue and AppConfig.packageName are
 * static and outlive a single test.
 */
package com.calrotix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calrotix.ladyload.AllProductsActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * Runs the tasks already waiting on the main looper, such as the delivery that AdLoader.loadAd
	 * posts, so a test can see their effect.
	 */
	static void idleMain() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Setup alone must record a positive screen size and build the root with four children in this
	 * order: a top image with a decoded bitmap, another image, the five-button layout, then the ad
	 * container.
	 */
	@Test
	public void startShowsTheMenu() {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);

		assertTrue(MenuActivity.screenWidth > 0);
		assertTrue(MenuActivity.screenHeight > 0);
		FrameLayout root = activity.findViewById(R.id.layout_root);
		assertEquals(4, root.getChildCount());
		ImageView top = (ImageView) root.getChildAt(0);
		assertNotNull(((BitmapDrawable) top.getDrawable()).getBitmap());
		assertTrue(root.getChildAt(1) instanceof ImageView);
		// These five children are the buttons that menuButtonsOpenTheirScreens reaches by index 0
		// to 4.
		assertEquals(5, ((FrameLayout) root.getChildAt(2)).getChildCount());
		assertEquals(activity.adLayout, root.getChildAt(3));
		// Setup must store the package name, because the rate link checked in
		// menuButtonsOpenTheirScreens ends with this id.
		assertEquals("com.calrotix", AppConfig.packageName);
	}

	/**
	 * Walks the storage answer through four cases: an empty result does nothing, a denial toasts
	 * and copies nothing, a grant toasts a failure when the root folder cannot be made, and a
	 * grant that succeeds copies the bother and theme assets byte for byte.
	 */
	@Test
	public void storageAnswerDecidesTheAssetCopy() throws Exception {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		// Setup asks for storage at once with request code 289, and every answer below reuses that
		// code.
		assertEquals(289, shadowOf(activity).getLastRequestedPermission().requestCode);
		String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		File bother = new File(AssetPaths.getBotherPath("bother/bother1.png"));
		File theme = new File(AssetPaths.getThemePath("theme1/icon_theme1.png"));

		// An empty result array must give no toast and no copy.
		activity.onRequestPermissionsResult(289, permissions, new int[0]);
		assertNull(ShadowToast.getLatestToast());
		activity.onRequestPermissionsResult(289, permissions,
				new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("Storege Permission Denied", ShadowToast.getTextOfLatestToast());
		assertFalse(bother.exists());
		int[] granted = { PackageManager.PERMISSION_GRANTED };

		// An empty file written at the root path stops mkdirs from making the folders beneath it,
		// so the copy that the next grant starts fails.
		File root = new File(AssetPaths.getRootFolder());
		Files.write(root.toPath(), new byte[0]);
		activity.onRequestPermissionsResult(289, permissions, granted);
		// The failure can arrive after the result call returns, so this polls up to 100 times, 20
		// ms apart (about two seconds), running main-looper work each time so the toast can
		// appear.
		for (int i = 0; i < 100 && !"Copying files to storage failed".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(20);
			idleMain();
		}
		assertEquals("Copying files to storage failed", ShadowToast.getTextOfLatestToast());
		// The assertion confirms the blocking file is gone, so the next grant can create the
		// folders.
		assertTrue(root.delete());

		activity.onRequestPermissionsResult(289, permissions, granted);
		// Polls until the theme icon exists, for up to about two seconds, before both copies are
		// compared with their assets.
		for (int i = 0; i < 100 && !theme.exists(); i++) {
			Thread.sleep(20);
			idleMain();
		}
		// The bother asset keeps its folder name under the root (root/bother/bother1.png), while
		// the theme asset loses its theme/ prefix because getThemePath adds the theme folder back.
		assertArrayEquals(assetBytes(activity, "bother/bother1.png"), Files.readAllBytes(bother.toPath()));
		assertArrayEquals(assetBytes(activity, "theme/theme1/icon_theme1.png"),
				Files.readAllBytes(theme.toPath()));
	}

	/**
	 * Reads a whole bundled asset: the reference for the copied files and the content of the
	 * picked photo.
	 */
	static byte[] assetBytes(Activity activity, String path) throws Exception {
		try (InputStream in = activity.getAssets().open(path)) {
			return in.readAllBytes();
		}
	}

	/**
	 * Builds an ad image whose drawable is one fixed ColorDrawable, so a test can check by
	 * identity that this same drawable reached an ImageView.
	 */
	static NativeAd.Image image(int color) {
		return new NativeAd.Image() {
			final Drawable drawable = new ColorDrawable(color);

			@Override
			public Drawable getDrawable() {
				return drawable;
			}
		};
	}

	/**
	 * Queues an app-install ad, then a content ad, and calls the private loadAds once for each.
	 * The first call passes (true, false) and the second (false, true). Each delivery must fill
	 * adLayout with the matching view, and the second must replace the first.
	 */
	@Test
	public void nativeAdFillsAndReplacesTheContainer() throws Exception {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		// If setup starts a load, the queue is empty at that point, so after idling the container
		// still has no children.
		idleMain();
		assertEquals(0, activity.adLayout.getChildCount());

		final List<NativeAd.Image> images = Arrays.asList(image(1), image(2));
		AdLoader.queueAd(new NativeAppInstallAd() {
			public CharSequence getHeadline() { return "Headline"; }
			public List<NativeAd.Image> getImages() { return images; }
			public CharSequence getBody() { return "Body"; }
			public NativeAd.Image getIcon() { return image(3); }
			public CharSequence getCallToAction() { return "Install"; }
			public Double getStarRating() { return 4.5; }
			public CharSequence getStore() { return "Store"; }
			public CharSequence getPrice() { return null; }
			public VideoController getVideoController() { return new VideoController(); }
		});
		// loadAds is private, so it is reached by reflection; its two parameters are booleans.
		Method loadAds = MenuActivity.class.getDeclaredMethod("loadAds", boolean.class, boolean.class);
		loadAds.setAccessible(true);
		loadAds.invoke(activity, true, false);
		// The ad reaches its listener only through a main-looper post, so the view exists only
		// after idling.
		idleMain();
		NativeAppInstallAdView installView = (NativeAppInstallAdView) activity.adLayout.getChildAt(0);
		assertEquals("Headline", text(installView, R.id.appinstall_headline));
		assertEquals("Body", text(installView, R.id.appinstall_body));
		assertEquals("Install", text(installView, R.id.appinstall_call_to_action));
		assertEquals(images.get(0).getDrawable(),
				((ImageView) installView.findViewById(R.id.appinstall_image)).getDrawable());
		// This ad's video controller reports no video content, and here the media view is gone;
		// the null price leaves the price view invisible while the store view stays visible.
		assertEquals(View.GONE, installView.findViewById(R.id.appinstall_media).getVisibility());
		assertEquals(View.INVISIBLE, installView.findViewById(R.id.appinstall_price).getVisibility());
		assertEquals(View.VISIBLE, installView.findViewById(R.id.appinstall_store).getVisibility());
		assertEquals(4.5f, ((RatingBar) installView.findViewById(R.id.appinstall_stars)).getRating(), 0);

		AdLoader.queueAd(new NativeContentAd() {
			public CharSequence getHeadline() { return "Content"; }
			public List<NativeAd.Image> getImages() { return Arrays.asList(); }
			public CharSequence getBody() { return "Text"; }
			public NativeAd.Image getLogo() { return null; }
			public CharSequence getCallToAction() { return "Open"; }
			public CharSequence getAdvertiser() { return "Advertiser"; }
		});
		loadAds.invoke(activity, false, true);
		idleMain();
		// The content view takes the install view's place instead of sitting beside it.
		assertEquals(1, activity.adLayout.getChildCount());
		NativeContentAdView contentView = (NativeContentAdView) activity.adLayout.getChildAt(0);
		assertEquals("Content", text(contentView, R.id.contentad_headline));
		assertEquals("Advertiser", text(contentView, R.id.contentad_advertiser));
		// A null logo leaves the logo view invisible.
		assertEquals(View.INVISIBLE, contentView.findViewById(R.id.contentad_logo).getVisibility());
	}

	/**
	 * Returns the text of the TextView with this id under parent.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Sends one touch of the given action at point (1, 1) with zero times; a DOWN then an UP make
	 * a press.
	 */
	static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	/**
	 * Buttons 0, 1 and 3 must shrink to 0.8 on touch down, return to 1 on touch up and start their
	 * screen. Button 2 opens its screen on a plain click, and button 4 opens the store page for
	 * this package.
	 */
	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		// Indexed by button position; slot 2 is null because that button is checked by click
		// below.
		Class<?>[] screens = { ListStyleFrameActivity.class, GalleryActivity.class, null,
				MyVideoActivity.class };
		for (int i : new int[] { 0, 1, 3 }) {
			View button = activity.buttonLayout.getChildAt(i);
			touch(button, MotionEvent.ACTION_DOWN);
			assertEquals(0.8f, button.getScaleX(), 0);
			touch(button, MotionEvent.ACTION_UP);
			assertEquals(1f, button.getScaleY(), 0);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Each started screen is also set up from its intent, so every target activity must
			// launch without error.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
		}
		activity.buttonLayout.getChildAt(2).performClick();
		assertEquals(MyPhotoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		touch(activity.buttonLayout.getChildAt(4), MotionEvent.ACTION_DOWN);
		touch(activity.buttonLayout.getChildAt(4), MotionEvent.ACTION_UP);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The store link is the details page with AppConfig.packageName as its id.
		assertEquals("https://play.google.com/store/apps/details?id=com.calrotix",
				rate.getDataString());
	}

	@Test
	public void backOpensAllProducts() {
		// Back on the menu must start the product list, and that screen must set up from the
		// started intent.
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		activity.onBackPressed();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AllProductsActivity.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(AllProductsActivity.class, started).setup();
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void chosenMusicShowsThePlayerDialog() {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		String link = "/sdcard/music/song.mp3";
		// Gives this path a 3,725,000 ms duration and no preparation delay, so the shadow player
		// can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new MediaInfo(3725000, 0));
		Intent chosen = new Intent().putExtra("link_audio", link)
				.putExtra("name_audio", "abcdefghijklmnopqrstuvwxy");
		activity.onActivityResult(1, Activity.RESULT_OK, chosen);

		Dialog dialog = ShadowDialog.getLatestDialog();
		// These sizes hold for the configured 360x640 dp xhdpi screen, which is 720 by 1280 px;
		// other qualifiers change them.
		assertEquals(648, dialog.getWindow().getAttributes().width);
		assertEquals(381, dialog.getWindow().getAttributes().height);
		FrameLayout frame = dialog.findViewById(R.id.layout_root_dialog);
		// The 25-letter name is cut to its first 19 letters followed by "..".
		assertEquals("Name: abcdefghijklmnopqrs..", ((TextView) frame.getChildAt(3)).getText().toString());
		// 3,725,000 ms is 3,725 s, which is 1 hour, 2 minutes and 5 seconds, printed without zero
		// padding.
		assertEquals("Duration: 1:2:5", ((TextView) frame.getChildAt(4)).getText().toString());
		MediaPlayer player = activity.mediaPlayer;
		// From here on, any player call that its current state forbids fails the test instead of
		// being ignored.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		assertTrue(player.isPlaying());
		// Child 2 is the play button; children 0 and 1, clicked below, are the two ways to close
		// the dialog.
		View play = frame.getChildAt(2);
		touch(play, MotionEvent.ACTION_DOWN);
		// The pressed icon shows while the finger is down; lifting it restores the normal icon and
		// toggles playback.
		assertEquals(R.drawable.icon_play_music_press, shadowOf(play.getBackground()).getCreatedFromResId());
		touch(play, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.icon_play_music, shadowOf(play.getBackground()).getCreatedFromResId());
		assertFalse(player.isPlaying());
		touch(play, MotionEvent.ACTION_DOWN);
		touch(play, MotionEvent.ACTION_UP);
		assertTrue(player.isPlaying());

		frame.getChildAt(0).performClick();
		// Dismissal runs on the main looper; afterwards the player must be in END, the released
		// state.
		idleMain();
		assertFalse(dialog.isShowing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		// Calling showMusicDialog directly opens a second dialog, whose child 1 must also dismiss
		// it and release the player.
		activity.showMusicDialog(link, "short");
		Dialog second = ShadowDialog.getLatestDialog();
		((FrameLayout) second.findViewById(R.id.layout_root_dialog)).getChildAt(1).performClick();
		idleMain();
		assertFalse(second.isShowing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());

		String missing = "/sdcard/music/missing.mp3";
		// Setting this path as the data source throws IOException.
		ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException());
		activity.showMusicDialog(missing, "missing");
		assertEquals("Music could not be played", ShadowToast.getTextOfLatestToast());
		// No new dialog opens, since the latest is still the second one, and the player is left
		// released.
		assertEquals(second, ShadowDialog.getLatestDialog());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
	}

	@Test
	public void pickedPhotoGoesThroughTheCropper() throws Exception {
		// A picked image (request code 100) goes to the cropper (code 203). A good crop opens the
		// photo editor with the cropped file's path and final set to true. A crop error opens
		// nothing.
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		File picked = new File(activity.getCacheDir(), "picked.png");
		// Copies a bundled icon into the cache so the picked file holds a real PNG for the cropper
		// to read.
		Files.write(picked.toPath(), assetBytes(activity, "icon/icon_my_photo.png"));

		Intent cropped = crop(activity, Uri.fromFile(picked), Activity.RESULT_OK);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditNewPhotoActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(cropped.getData().getPath(), edit.getStringExtra("link"));
		assertTrue(new File(edit.getStringExtra("link")).length() > 0);
		assertTrue(edit.getBooleanExtra("final", false));

		// A file that does not exist makes the cropper finish with its error result code.
		crop(activity, Uri.fromFile(new File(activity.getCacheDir(), "missing.png")),
				CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** Delivers a picked image, runs the cropper on the intent it starts and returns its result. */
	static Intent crop(MenuActivity activity, Uri image, int expectedResult) {
		activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(image));
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(203, started.requestCode);
		assertEquals(image, started.intent.getData());
		// Clearing the list lets the caller's later getNextStartedActivity see only what the
		// delivered result starts.
		shadowOf(activity).clearNextStartedActivities();
		// Runs the cropper activity from the started intent; setup alone must be enough for it to
		// set the expected result.
		Activity cropper = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
		assertEquals(expectedResult, shadowOf(cropper).getResultCode());
		Intent result = shadowOf(cropper).getResultIntent();
		// Hands the cropper's result back to the menu, as a finished activity would.
		shadowOf(activity).receiveResult(started.intent, expectedResult, result);
		return result;
	}

	@Test
	public void pickedAudioOpensTheCutScreen() {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		// Removes starts made during setup so that only the result's start is read.
		shadowOf(activity).clearNextStartedActivities();
		activity.onActivityResult(3, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/music/song.mp3")));
		Intent cut = shadowOf(activity).getNextStartedActivity();
		assertEquals(CutMusicActivity.class.getName(), cut.getComponent().getClassName());
		assertEquals("/sdcard/music/song.mp3", cut.getStringExtra("audio"));

		activity.onActivityResult(3, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/audio/media/7")));
		// The content resolver has no row for this Uri, so the path lookup fails and no screen
		// starts.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
