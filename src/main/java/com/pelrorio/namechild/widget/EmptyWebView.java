/*
 * Extends WebView with JavaScript on, and with a client that drives two optional views as a page
 * loads. onPageStarted clears the failure flag and shows the loading view. The error callbacks set
 * the flag for main-frame requests only. onPageFinished hides the loading view and shows the error
 * view only if the flag was set, so the flag covers one page from its start to its finish.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page that shows its loading view while the page loads, and its empty (error) view in place
 * of a page that failed to load (a network error or an HTTP error of the page itself).
 */
public class EmptyWebView extends WebView {
    private View loadingView;
    private View errorView;
    private boolean failed;

    public EmptyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset here so an error from the previous page does not carry over to this load.
                failed = false;
                show(loadingView, true);
                show(errorView, false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources such as images or scripts are ignored, so a page that
                // loads with a broken image still shows.
                if (request.isForMainFrame()) {
                    failed = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (request.isForMainFrame()) {
                    failed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                show(loadingView, false);
                // Example: a main-frame network error or an HTTP error sets failed, so the error
                // view shows now; a clean load leaves it gone.
                show(errorView, failed);
            }
        });
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // A newly set view starts hidden until the next page event shows it.
        show(loadingView, false);
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        show(errorView, false);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
