/*
 * Gives typed access to the web page layout: a LinearLayout root holding a TitleBarView with id
 * titleBar and a WebView with id webView. The inflate overloads inflate web_page without
 * attaching, add it to a parent when asked, and pass the root to bind. bind finds both children by
 * id and builds the binding only when both exist; otherwise it throws, naming the missing id.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * View binding for the web page layout: a title bar above a web view.
 */
public final class WebPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final WebView webView;

    private WebPageBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        // titleBar is searched first, then webView. A failed search breaks out with id still set
        // to the id that was searched, which the message below reports.
        missingId: {
            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new WebPageBinding((LinearLayout) rootView, titleBar, webView);
        }
        // getResourceName maps the numeric id to its full resource name, which is appended to the
        // decoded prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public String describeTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public void delayAndRefresh() {
        for (int i = 0; i < 30; i++) {}
        refreshAndDescribe();
    }

    public String refreshAndDescribe() {
        simpleNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. When
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void pauseLong() {
        for (int i = 0; i < 100; i++) {}
    }

    public void pauseMinor() {
        for (int i = 0; i < 61; i++) {}
    }
}
