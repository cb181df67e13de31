/*
 * Checks under Robolectric that the app's launch intent opens MainActivity, that its bridge
 * WebView loads the local origin, and that the app name resource is "App".
 */
package com.bravozo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherShowsWebApp() {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    webView.versionName = "120.0";
    // Sets a current WebView package on the shadow so code that queries it during activity setup
    // gets a package.
    ShadowWebView.setCurrentWebViewPackage(webView);
    Intent launch =
        RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bravozo.app");
    // With no launch intent for the package, this line fails with a NullPointerException.
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    // Reads the URL the shadow recorded from the most recent load call.
    assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    assertEquals("App", activity.getString(R.string.app_name));
  }
}
