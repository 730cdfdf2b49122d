/*
 * Shows the page from the "url" extra in a WebView with JavaScript, zoom and form saving turned
 * on, sends links to other apps by scheme, and hosts fullscreen HTML video. PageClient handles
 * each link: mail and dial links go to other apps, Play Store links go to the store app or a
 * rebuilt URL, and everything else loads in the same WebView behind a loading toast.
 * CustomChromeClient swaps the WebView for customViewContainer while a custom view is showing. The
 * back key and onStop both call onHideCustomView to put the page back.
 */
package com.branotec.allserialtvchannel.guideforsony.livetv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.branotec.allserialtvchannel.guideforsony.R;

import app.helpers.AdHelper;

public class WebviewActivity extends Activity {
    /**
     * A single toast is reused: it is shown for each followed link and cancelled when any page
     * finishes.
     */
    public Toast mLoadingToast;
    public FrameLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null exactly while a fullscreen view is showing; the back key and onStop check it to
     * decide whether to close it.
     */
    public View customView;
    public WebView webView;
    public CustomChromeClient mChromeClient;

    @Override

    public void onConfigurationChanged(Configuration configuration) {

        super.onConfigurationChanged(configuration);

    }


    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.activity_webview);

        this.customViewContainer = findViewById(R.id.customViewContainer);

        this.webView = findViewById(R.id.webView);

        this.mLoadingToast = Toast.makeText(getApplicationContext(), "Loading", Toast.LENGTH_SHORT);

        this.mLoadingToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);

        WebViewClient webViewClient = new PageClient();

        this.webView.setWebViewClient(webViewClient);

        this.mChromeClient = new CustomChromeClient();

        this.webView.setWebChromeClient(this.mChromeClient);

        this.webView.getSettings().setJavaScriptEnabled(true);

        this.webView.getSettings().setBuiltInZoomControls(true);

        this.webView.getSettings().setSaveFormData(true);

        // The extra must be present, because a null value makes startsWith throw.
        String stringExtra = getIntent().getStringExtra("url");

        // Loading starts before the Play check, so a Play link begins loading and the activity
        // then finishes.
        this.webView.loadUrl(stringExtra);

        // If no app can open the link, the exception is swallowed and the activity still finishes.
        if (stringExtra.startsWith("https://play.google.com")) {

            try {

                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse(stringExtra));

                startActivity(intent);

            } catch (ActivityNotFoundException unused) {

            }

            finish();

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Back first closes fullscreen video, then steps back through page history, and otherwise
        // falls through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (this.customView != null) {

                mChromeClient.onHideCustomView();

                return true;

            } else if (this.customView == null && this.webView.canGoBack()) {

                this.webView.goBack();

                return true;

            }

        }

        return super.onKeyDown(keyCode, keyEvent);

    }

    @Override
    public void onPause() {

        super.onPause();

        this.webView.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

        this.webView.onResume();

    }

    @Override
    public void onStop() {

        super.onStop();

        // Leaves fullscreen when stopped, so the callback is told and the page is showing on
        // return.
        if (this.customView != null) {

            this.mChromeClient.onHideCustomView();

        }

    }

    public class PageClient extends WebViewClient {

        /**
         * Load errors are ignored; no error page or message is shown.
         */
        @Override
        public void onReceivedError(WebView webView, int i, String str, String str2) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {

            // Every branch returns true, so the WebView never follows a link by itself; the last
            // branch loads the URL explicitly.
            if (str.startsWith("mailto:")) {

                try {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(str)));
                } catch (ActivityNotFoundException unused) {
                    // No mail app: the link is dropped and the page stays.
                }

                return true;

            } else if (str.startsWith("tel:")) {

                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(str)));
                } catch (ActivityNotFoundException unused) {
                    // No dialer, as on a tablet: the link is dropped and the page stays.
                }

                // The page reloads after a tel: link whether or not the dialer opened.
                webView.reload();

                return true;

            } else if (str.startsWith("https://play.google.com")) {

                // The WebView comes from this activity's layout, so casting its context to
                // Activity works here.
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(str));

                    ((Activity) webView.getContext()).startActivity(intent);

                    return true;

                } catch (ActivityNotFoundException unused) {

                    Uri parse = Uri.parse(str);

                    // Rebuilds the link from its last path segment and query. For example, a path
                    // ending in details with query id=a.b becomes the store apps path plus
                    // details?id=a.b.
                    webView.loadUrl(AdHelper.startBuilder("http://play.google.com/store/apps/").append(parse.getLastPathSegment()).append("?").append(parse.getQuery()).toString());

                    return true;

                }

            } else {

                Log.i("Loaded", str);

                // The toast shows before the load starts, and onPageFinished cancels it.
                mLoadingToast.show();

                webView.loadUrl(str);

                return true;

            }

        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {

            super.onPageStarted(webView, str, bitmap);

            // Resets the activity's progress value at the start of every page.
            setProgress(0);

        }

        @Override
        public void onPageFinished(WebView webView, String str) {

            super.onPageFinished(webView, str);

            mLoadingToast.cancel();

        }

    }

    public class CustomChromeClient extends WebChromeClient {
        public View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback customViewCallback) {
            // The requested orientation is ignored; both overloads share one handler.
            onShowCustomView(view, customViewCallback);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // If a view is already showing, the new request's callback is told right away that it
            // is hidden, and the current view stays.
            if (WebviewActivity.this.customView != null) {

                customViewCallback.onCustomViewHidden();

                Log.i("Test", "if");

                return;

            }
            Log.i("Test", "else");
            WebviewActivity.this.customView = view;

            // The WebView is hidden before the container is shown, so only the video is visible.
            WebviewActivity.this.webView.setVisibility(View.GONE);

            WebviewActivity.this.customViewContainer.setVisibility(View.VISIBLE);

            WebviewActivity.this.customViewContainer.addView(view);

            // Stored so that onHideCustomView can notify the page when fullscreen ends.
            WebviewActivity.this.customViewCallback = customViewCallback;

        }

        @Override
        public View getVideoLoadingProgressView() {

            // Inflated once on first request and reused after that.
            if (this.mVideoProgressView == null) {

                this.mVideoProgressView = LayoutInflater.from(WebviewActivity.this).inflate(R.layout.video_progress, null);

            }

            return this.mVideoProgressView;

        }

        @Override
        @SuppressLint("WrongConstant")
        public void onHideCustomView() {

            super.onHideCustomView();

            // The guard makes a second call do nothing, for example a back press followed by
            // onStop.
            if (WebviewActivity.this.customView != null) {

                WebviewActivity.this.webView.setVisibility(View.VISIBLE);

                WebviewActivity.this.customViewContainer.setVisibility(View.GONE);

                WebviewActivity.this.customView.setVisibility(View.GONE);

                WebviewActivity.this.customViewContainer.removeView(WebviewActivity.this.customView);

                WebviewActivity.this.customViewCallback.onCustomViewHidden();

                // customView is cleared last because it is the guard for this whole block.
                WebviewActivity.this.customView = null;

            }

        }

    }

}
