/*
 * Shows the privacy policy page, whose URL is the string resource privacypolicy, in a WebView with
 * JavaScript enabled. A cancelable progress dialog covers the page while it loads. The
 * WebViewClient closes that dialog when a page finishes, reports load errors with both a toast and
 * an alert, and keeps clicked links inside the same WebView.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.branotec.allserialtvchannel.guideforsony.R;

@SuppressLint("WrongConstant")

public class Star_AppPrivacy_Policy_Activity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_privacy_policy);
        final WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // One dialog is created up front and reused for every error; each error resets its title,
        // message and button.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        this.progressDialog = ProgressDialog.show(this, "Privacy Policy", "Loading...");
        // Cancelable, so the user can dismiss the dialog with Back if the page never finishes.
        this.progressDialog.setCancelable(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                Log.i("Main", "Finished loading URL: " + url);
                // onPageFinished runs for every page loaded, including followed links. The check
                // avoids dismissing a dialog that is already closed or was cancelled.
                if (Star_AppPrivacy_Policy_Activity.this.progressDialog.isShowing()) {
                    Star_AppPrivacy_Policy_Activity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(Star_AppPrivacy_Policy_Activity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK handler is empty. Pressing it just closes the dialog.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                alertDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                // Loading the URL in the same view and returning true keeps every link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getString(R.string.privacypolicy));
    }
}
