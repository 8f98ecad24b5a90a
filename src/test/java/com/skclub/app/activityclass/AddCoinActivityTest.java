/*
 * Robolectric tests of the deposit flow against BackendStub, which each test starts before any
 * screen, with RunScreen signing in and polling conditions while background threads finish. They
 * cover the bonus texts and video link, the page each gateway opens, the toasts for refused orders
 * and an unreachable server, and the payment page's links and file picker. Some tests change
 * BackendStub.activeGateway or system properties, and a System property stays set for the rest of
 * the JVM.
 */
package com.skclub.app.activityclass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.EditText;

import backend.BackendStub;
import backend.RunScreen;

import com.skclub.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCoinActivityTest {
    @Before
    public void setUp() throws Exception {
        // The stub must be running before any activity starts, because the bonus fetches begin in
        // onCreate.
        BackendStub.start();
        RunScreen.signIn();
    }

    /** Starts the screen and waits for the bonus texts and the payment switch. */
    private AddCoinActivity launch() throws Exception {
        AddCoinActivity activity = Robolectric.setupActivity(AddCoinActivity.class);
        // Both conditions are needed: bonus text alone would not show that ekqrApiKey has loaded,
        // and the EKQR order sends that key.
        RunScreen.waitFor(() -> activity.hindiTextView.length() > 0 && !activity.ekqrApiKey.isEmpty());
        return activity;
    }

    /** Types the amount, taps Pay and waits for a toast or the next screen. */
    private static Intent pay(AddCoinActivity activity, String amount) throws Exception {
        ((EditText) activity.findViewById(R.id.amountInput)).setText(amount);
        activity.findViewById(R.id.payButton).performClick();
        // Either outcome ends the wait: a refusal or error shows a toast, and a success starts
        // WebViewActivityqr. peek leaves the intent queued for getNextStartedActivity below.
        RunScreen.waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
        // Null when only a toast appeared, which the refused EKQR case asserts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsBonusTextsAndOpensTheVideo() throws Exception {
        AddCoinActivity activity = launch();
        assertEquals("Deposit ₹2000 and get ₹100 bonus", activity.englishTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.hindiTextView.getVisibility());
        Button video = activity.findViewById(R.id.videoButton);
        video.performClick();
        RunScreen.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=deposit-guide", intent.getDataString());
        // VideoUpdateTask re-enables the button that the tap disabled.
        assertTrue(video.isEnabled());
    }

    @Test
    public void payOpensThePaymentPageOfEachGateway() throws Exception {
        // Each gateway gets a fresh launch so activeGateway comes from the stub, as the next
        // assertion checks. "ekqr" takes the two-step path, kind 3 and then kind 4.
        for (String gateway : new String[] {"pay0", "imb", "payupi", "ekqr"}) {
            BackendStub.activeGateway = gateway;
            AddCoinActivity activity = launch();
            assertEquals(gateway, activity.activeGateway);
            Intent page = pay(activity, "500");
            assertEquals(WebViewActivityqr.class.getName(), page.getComponent().getClassName());
            // The URL doubles as the assertion message, so a mismatch prints it. The host is the
            // backend, or the EKQR gateway for "ekqr".
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").matches("https://(backend|ekqr).example/pay/ORD\\d+"));
            assertEquals(View.GONE, activity.loadingView.getVisibility());
        }
    }

    @Test
    public void refusedOrdersToastTheReason() throws Exception {
        AddCoinActivity activity = launch();
        // 50 is below the stub's minimum, so the order is refused and its reason is toasted.
        pay(activity, "50");
        assertEquals("Minimum deposit is ₹100", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Wiping the preferences drops SignInToken, so the next order is refused as signed out;
        // commit writes at once.
        activity.getSharedPreferences("appName", 0).edit().clear().commit();
        pay(activity, "500");
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        RunScreen.signIn();
        // Setting the fields directly avoids a relaunch, since the Pay listener reads
        // activeGateway on every tap.
        activity.activeGateway = "ekqr";
        activity.ekqrApiKey = "wrong-key";
        // A refused EKQR order shows the reply's msg through PaymentResultTask kind 4 and opens no
        // page.
        assertNull(pay(activity, "500"));
        assertEquals("Invalid API key", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerHidesBonusAndToastsErrors() throws Exception {
        // Makes the backend unreachable for this test's requests.
        System.setProperty("backend.port", "1");
        AddCoinActivity activity = Robolectric.setupActivity(AddCoinActivity.class);
        // A failed bonus fetch hides both texts. This waits on that instead of calling launch(),
        // whose ekqrApiKey condition could never hold here.
        RunScreen.waitFor(() -> activity.englishTextView.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.hindiTextView.getVisibility());
        pay(activity, "500");
        // activeGateway is still the default "pay0", so that gateway's error prefix appears; the
        // EKQR path uses the plain "Backend Error: " prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pay0 Backend Error: "));
        ShadowToast.reset();
        activity.activeGateway = "ekqr";
        pay(activity, "500");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Backend Error: "));
        ShadowToast.reset();
        Button video = activity.findViewById(R.id.videoButton);
        video.performClick();
        RunScreen.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Video load failed", ShadowToast.getTextOfLatestToast());
        // The failed load still leaves the button enabled for another try.
        assertTrue(video.isEnabled());
    }

    @Test
    public void paymentPageKeepsLinksAndAnswersTheFilePicker() throws Exception {
        WebViewActivityqr activity = Robolectric.buildActivity(WebViewActivityqr.class,
                new Intent().putExtra("url", "https://backend.example/pay/ORD1")).setup().get();
        assertEquals("https://backend.example/pay/ORD1", shadowOf(activity.webView).getLastLoadedUrl());
        // true means the client loaded the link in this WebView itself, which the last loaded URL
        // confirms.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://backend.example/pay/next"));
        assertEquals("https://backend.example/pay/next", shadowOf(activity.webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> older = answers::add;
        chrome.onShowFileChooser(activity.webView, older, null);
        chrome.onShowFileChooser(activity.webView, answers::add, null);
        // A second chooser request answers the earlier pending callback with null before replacing
        // it.
        assertNull(answers.get(0));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://files/receipt.png");
        // A single pick arrives as data without ClipData and is answered as a one-element array,
        // after which the pending callback is cleared.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, answers.get(1));
        assertNull(activity.filePathCallback);
    }
}
