/*
 * Abstract binding whose layout exposes one WebView through a final field set at construction.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

   public final WebView webView;

   public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
       WebView webView) {
     super(_bindingComponent, _root, _localFieldCount);
     this.webView = webView;
   }
 }
