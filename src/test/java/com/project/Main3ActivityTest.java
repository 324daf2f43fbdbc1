/*
 * Robolectric tests of Main3Activity reached the way the app reaches it: the splash is started,
 * its seven seconds are run, Continue is clicked, and the intent it starts is used to build the
 * screen. The tests check the toolbar and menu, and the storage and microphone permission buttons
 * against permissions granted or denied through the application shadow. They also check the go
 * button, the banners, and the rate, share and exit menu items. logged comes from
 * SplashActivityTest and reads the Robolectric log.
 */
package com.project;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import learn.slovenian.by.voice.and.translation.R;

import static android.os.Looper.getMainLooper;
import static com.project.SplashActivityTest.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Grants and denials set through this shadow are what the screen's permission checks see.
     */
    private final ShadowApplication shadowApplication = shadowOf(application);

    /** Reaches the screen as the app does: the splash runs its 7 s and Continue is clicked. */
    private static Main3Activity startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper by the splash's seven seconds so its delayed work has run before
        // Continue is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        splash.findViewById(R.id.btnSplash).performClick();
        // Uses the intent the splash actually started, so Main3Activity receives the same
        // component and extras.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
    }

    /**
     * Asserts a request for exactly one permission with the given request code.
     */
    private static void assertRequested(ShadowActivity.PermissionsRequest request, String permission, int code) {
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        assertEquals(code, request.requestCode);
    }

    @Test
    public void toolbarShowsTitleAndMenuHidesDownloadItems() {
        Main3Activity screen = startFromSplash();
        // Runs posted work so the toolbar menu is populated before it is read.
        shadowOf(getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar888);
        assertEquals(AppConfig.appTitle, toolbar.getTitle().toString());
        Menu menu = toolbar.getMenu();
        assertTrue(menu.findItem(R.id.action_rate).isVisible());
        assertTrue(menu.findItem(R.id.action_share_appli).isVisible());
        assertTrue(menu.findItem(R.id.action_exit).isVisible());
        // The download and top-up items exist in the menu but are expected to be hidden.
        assertFalse(menu.findItem(R.id.action_download_first).isVisible());
        assertFalse(menu.findItem(R.id.action_download_second).isVisible());
        assertFalse(menu.findItem(R.id.action_topup_credit).isVisible());
    }

    @Test
    public void storageButtonRequestsWhatIsNotGranted() {
        Main3Activity screen = startFromSplash();
        View storage = screen.findViewById(R.id.permission5);
        // Both storage permissions are granted, so no request is made and a toast says so.
        shadowApplication.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        storage.performClick();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertEquals("PERMISSION ALREADY GRANTED", ShadowToast.getTextOfLatestToast());

        // Only read is denied: the request is for read alone, with READ_STORAGE_REQUEST_CODE (2).
        shadowApplication.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        storage.performClick();
        assertRequested(shadowOf(screen).getLastRequestedPermission(), Manifest.permission.READ_EXTERNAL_STORAGE, MainActivity.READ_STORAGE_REQUEST_CODE);

        // Write is denied and read is granted: the request is for write alone, with
        // WRITE_STORAGE_REQUEST_CODE (1).
        shadowApplication.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowApplication.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        storage.performClick();
        assertRequested(shadowOf(screen).getLastRequestedPermission(), Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivity.WRITE_STORAGE_REQUEST_CODE);
    }

    @Test
    public void microphoneButtonRequestsRecordAudioOnlyWhenNotGranted() {
        Main3Activity screen = startFromSplash();
        View microphone = screen.findViewById(R.id.permission6);
        shadowApplication.grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphone.performClick();
        assertNull(shadowOf(screen).getLastRequestedPermission());

        shadowApplication.denyPermissions(Manifest.permission.RECORD_AUDIO);
        microphone.performClick();
        // The microphone request is expected to carry WRITE_STORAGE_REQUEST_CODE, value 1, the
        // same code as the write-storage request.
        assertRequested(shadowOf(screen).getLastRequestedPermission(), Manifest.permission.RECORD_AUDIO, MainActivity.WRITE_STORAGE_REQUEST_CODE);
    }

    @Test
    public void goOpensMainActivityAndFinishes() {
        Main3Activity screen = startFromSplash();
        screen.findViewById(R.id.buttonGO).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Opening MainActivity also finishes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannersLoadAndTheAppodealBannerShowsWhenTheTimerFires() {
        Main3Activity screen = startFromSplash();
        // Start-up initializes Appodeal for bottom banners.
        assertTrue(logged("Appodeal", "initialize " + AppConfig.appodealKey + " type " + com.appodeal.ads.Appodeal.BANNER_BOTTOM));
        // The Appodeal stub hands out its banner view as GONE, and only Appodeal.show makes it
        // visible. The test expects that to happen within 100 ms of looper time.
        assertEquals(View.GONE, Main3Activity.appodealBanner.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, Main3Activity.appodealBanner.getVisibility());

        LinearLayout bannerArea = screen.findViewById(R.id.bannerADS333);
        assertEquals(View.VISIBLE, bannerArea.getVisibility());
        // The first child of the banner area is expected to be an Audience Network banner loaded
        // with AppConfig.fbNativeId.
        assertTrue(bannerArea.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(logged("AudienceNetwork", "banner " + AppConfig.fbNativeId + " loaded"));
    }

    @Test
    public void menuRatesSharesAndExits() {
        Main3Activity screen = startFromSplash();
        // While AppConfig.appStore is "google", rating opens this market link.
        String storePage = "market://details?id=" + AppConfig.appPackage;

        shadowOf(screen).clickMenuItem(R.id.action_rate);
        assertEquals(storePage, shadowApplication.getNextStartedActivity().getDataString());

        // AppConfig.appStore is static. The finally block restores it even if the click throws, so
        // later tests still see "google".
        AppConfig.appStore = "samsung";
        try {
            shadowOf(screen).clickMenuItem(R.id.action_rate);
        } finally {
            AppConfig.appStore = "google";
        }
        assertEquals("samsungapps://ProductDetail/" + AppConfig.appPackage,
                shadowApplication.getNextStartedActivity().getDataString());

        // Sharing sends the web store link as the text, and string txt7 followed by the package in
        // brackets as the subject.
        shadowOf(screen).clickMenuItem(R.id.action_share_appli);
        Intent share = shadowApplication.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + AppConfig.appPackage, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(screen.getString(R.string.txt7) + "(" + AppConfig.appPackage + ")", share.getStringExtra(Intent.EXTRA_SUBJECT));

        assertFalse(screen.isFinishing());
        // The exit item finishes the screen, which was not finishing before the click.
        shadowOf(screen).clickMenuItem(R.id.action_exit);
        assertTrue(screen.isFinishing());
    }
}
