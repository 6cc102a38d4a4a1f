// Stand-in for the App Inventor runtime's WebViewer: an android.webkit.WebView on the form.
package com.google.appinventor.components.runtime;

import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Wraps a WebView that reports load progress as ProgressChanged and keeps link clicks in the view
 * only when FollowLinks is set; unlike App Inventor's WebViewer, this stub has no WebViewString
 * property.
 */
public class WebViewer extends AndroidViewComponent {
  private final WebView webView;
  private String homeUrl = "";
  private boolean followLinks;

  public WebViewer(Form form) {
    this(form, new WebView(form));
  }

  private WebViewer(Form form, WebView webView) {
    super(form, webView);
    this.webView = webView;
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        EventDispatcher.dispatchEvent(WebViewer.this, "ProgressChanged", progress);
      }
    });
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return !followLinks;
      }
    });
  }

  public void HomeUrl(String url) {
    homeUrl = url;
    if (!url.isEmpty()) {
      webView.loadUrl(url);
    }
  }

  public void GoHome() {
    webView.loadUrl(homeUrl);
  }

  public void Reload() {
    webView.reload();
  }

  public boolean CanGoBack() {
    return webView.canGoBack();
  }

  public void GoBack() {
    webView.goBack();
  }

  public String CurrentPageTitle() {
    return webView.getTitle();
  }

  public void JavaScriptEnabled(boolean enabled) {
    webView.getSettings().setJavaScriptEnabled(enabled);
  }

  public void ZoomEnabled(boolean enabled) {
    webView.getSettings().setBuiltInZoomControls(enabled);
  }

  public void DisplayZoom(boolean enabled) {
    webView.getSettings().setDisplayZoomControls(enabled);
  }

  public void UseWideViewPort(boolean enabled) {
    webView.getSettings().setUseWideViewPort(enabled);
  }

  public void LoadWithOverviewMode(boolean enabled) {
    webView.getSettings().setLoadWithOverviewMode(enabled);
  }

  public void FollowLinks(boolean follow) {
    followLinks = follow;
  }
}
