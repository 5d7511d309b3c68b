/*
 * Shows a WebView inside a borderless dialog window placed at a screen rectangle, and forwards its
 * page events to native code. The main path starts in the constructor, which builds the dialog and
 * WebView through ThreadUtils.runOnUiThread. Each navigation is put to native onLink, and page
 * start, finish and error events are posted to the GL thread, tagged with the mDelegate handle.
 * Refused URLs go into a shared list so their later callbacks are swallowed.
 * evaluateJavascriptString blocks the caller on mLock until a JS result arrives through one of two
 * callback routes or ten seconds pass.
 */
package com.drarovex.webview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarovex.Lifecycle;
import com.drarovex.activity.VerdeActivity;
import com.drarovex.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Most public methods only post work through ThreadUtils.runOnUiThread and return at once, so
 * effects on the dialog or WebView happen later, in posting order.
 */
public class WebViewDialog {

    private static final String TAG = "WebViewDialog";

    /**
     * Screen rectangle in pixels, cast to int when copied into window layout params, so fractions
     * are truncated.
     */
    private RectF mFrame = new RectF();
    private DrarovexWebView mWebView;
    private Dialog mDialog;
    private Context mCtx;

    /**
     * Opaque handle passed back to every native callback; it is written and read only while
     * holding mDelegateLock.
     */
    public int mDelegate;
    public Object mDelegateLock = new Object();

    public Object mInterceptLock = new Object();
    /**
     * Starts true, so the dialog appears as soon as the constructor's UI work finishes, unless
     * hide() was called first.
     */
    private boolean mShowing = true;
    /**
     * Guards the one-time Lifecycle.ignoreLostFocus(true) call made on the first real show.
     */
    private boolean mFirstTime = true;
    /**
     * URLs that onLink refused; onPageFinished and onReceivedError skip the native callback for a
     * listed URL and remove it, so each entry suppresses one finish or error.
     */
    private ArrayList<String> mInterceptedURLs = new ArrayList<String>();

    // Mechanism for synchronous JS evaluation.
    private AtomicBoolean mJsFinished = new AtomicBoolean(false);
    private AtomicBoolean mJsTimeout = new AtomicBoolean(false);
    /**
     * Set by the first onPageFinished and never cleared; evaluateJavascriptString returns "" until
     * then.
     */
    private AtomicBoolean mWebViewHasContent = new AtomicBoolean(false);
    /**
     * Holds the latest script result; reset to "" before each evaluation, so a failed or timed-out
     * call yields "".
     */
    private AtomicReference<String> mJsResult = new AtomicReference<String>("");
    private Object mLock = new Object();

    /**
     * True from a load request until the page finishes, errors or is stopped; read by loading().
     */
    private AtomicBoolean mLoading = new AtomicBoolean(false);

    protected WebViewDialog(Context context, RectF frame) {
        mCtx = context;
        mFrame = frame;
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Translucent, title-less theme so only the WebView's own pixels cover what is
                // behind the window.
                mDialog = new Dialog(mCtx, android.R.style.Theme_Translucent_NoTitleBar) {
                };
                mWebView = new DrarovexWebView(mCtx);

                mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.getSettings().setJavaScriptEnabled(true);
                // Exposes returnValue() to page scripts as _VERDE_JS; the fallback evaluation page
                // calls it to hand back its result.
                mWebView.addJavascriptInterface(new JSInterface(WebViewDialog.this), "_VERDE_JS");
                mWebView.setWebChromeClient(new WebChromeClient() {
                });
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(final WebView view, final String url) {
                        mLoading.set(false);
                        view.invalidate();
                        mWebViewHasContent.set(true);
                        // Reading the list here is what lets a refused URL finish loading without
                        // telling native code.
                        if (!mInterceptedURLs.contains(url)) {
                            ThreadUtils.runOnGlThread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (mDelegateLock) {
                                        WebViewDialog.this.onPageFinished(mDelegate, url);
                                    }
                                }
                            });
                        } else {
                            synchronized (mInterceptLock) {
                                mInterceptedURLs.remove(url);
                            }
                        }
                    }

                    @Override
                    public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                        // Start events for refused URLs are dropped, but the URL is left in the
                        // list so the matching finish or error can consume it.
                        mLoading.set(true);
                        if (!mInterceptedURLs.contains(url)) {
                            ThreadUtils.runOnGlThread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (mDelegateLock) {
                                        WebViewDialog.this.onPageStarted(mDelegate, url);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, final int errorCode, final String description,
                            final String failingUrl) {
                        mLoading.set(false);
                        if (!mInterceptedURLs.contains(failingUrl)) {
                            ThreadUtils.runOnGlThread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (mDelegateLock) {
                                        WebViewDialog.this.onReceivedError(mDelegate, errorCode, description, failingUrl);
                                    }
                                }
                            });
                        } else {
                            synchronized (mInterceptLock) {
                                mInterceptedURLs.remove(failingUrl);
                            }
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // onLink runs here on the WebView callback thread, not the GL thread,
                        // while holding mDelegateLock so setDelegate cannot change the handle
                        // mid-call.
                        boolean ret = false;
                        mLoading.set(false);
                        synchronized (mDelegateLock) {
                            // True is returned either way: an allowed URL is loaded once, by
                            // loadUrl; a URL that onLink refuses is recorded and not navigated to.
                            if (onLink(mDelegate, url)) {
                                mLoading.set(true);
                                view.loadUrl(url);
                                ret = true;
                            } else {
                                synchronized (mInterceptLock) {
                                    mInterceptedURLs.add(url);
                                }
                                ret = true;
                            }
                        }
                        return ret;
                    }

                    // WebView may call this for every resource request, including images and
                    // scripts, and off the UI thread; onLink is consulted for each one.
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        synchronized (mDelegateLock) {
                            mLoading.set(false);
                            if (!onLink(mDelegate, url)) {
                                synchronized (mInterceptLock) {
                                    mInterceptedURLs.add(url);
                                }
                            } else {
                                mLoading.set(true);
                            }
                        }

                        // Returning null leaves the request to the WebView's own loading; a
                        // refusal only records the URL.
                        return null;
                    }

                });

                mDialog.setContentView(mWebView);
                // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner.
                // Example: frame (10.7, 20.2, 110.9, 70.2) gives x=10, y=20, width=(int)100.2=100,
                // height=50.
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.x = (int) mFrame.left;
                lp.y = (int) mFrame.top;
                lp.width = (int) mFrame.width();
                lp.height = (int) mFrame.height();
                mDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                mDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // Without clearing the dim flag the dialog theme would darken the rest of the
                // screen.
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // let touches outside the dialog reach the windows behind it
                mDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

                mDialog.getWindow().setAttributes(lp);
                // Honours a hide() made before this runnable ran; show() also refuses an empty
                // frame.
                if (mShowing) {
                    show();
                }
            }
        });
    }

    /**
     * Loading is marked true before posting, so loading() reports true immediately, even before
     * the WebView starts.
     */
    public void loadRequest(final String url) {
        mLoading.set(true);
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    public void loadData(final String data, final String mimeType, final String encoding,
            final String baseURL) {
        mLoading.set(true);
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mWebView.loadDataWithBaseURL(baseURL, data, mimeType, encoding, null);
            }
        });
    }

    public void loadHTMLString(final String data, final String baseURL) {
        mLoading.set(true);
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mWebView.loadDataWithBaseURL(baseURL, data, "text/html", "utf-8", null);
            }
        });
    }

    /**
     * Reflects mLoading as last set by the load methods and WebView callbacks.
     */
    public boolean loading() {
        return mLoading.get();
    }

    /**
     * Receives the result of evaluateJavascript on API 19 and later and wakes the thread waiting
     * in evaluateJavascriptString.
     */
    private class JSValueCallback implements ValueCallback<String> {

        private WebViewDialog mOwner;

        public JSValueCallback(WebViewDialog owner) {
            mOwner = owner;
        }

        @Override
        public void onReceiveValue(String value) {
            // The result is stored only if the waiter has not already given up; notifyAll runs
            // either way, so a waiter is never left blocked.
            synchronized(mLock) {
                if (!mOwner.mJsTimeout.get()) {
                    mOwner.mJsResult.set(value != null ? dequote(value) : "");
                    mOwner.mJsFinished.set(true);
                }
                mLock.notifyAll();
            }
        }

        /*
         * Values returned by evaluateJavascript() are JSON-serialized, so a string result
         * arrives double-quoted and escaped.  So if we e.g. evaluate
         *              "49"+"all together now!"
         * we'll get back the JS string
         *              "\"49all together now!\""
         * and we need to strip the quotes and undo the escapes, including \u1234 escapes.
         */
        public String dequote(String json) {
            // Non-string results pass through unchanged: a number arrives as 42 and returns "42",
            // an undefined result arrives as null and returns "null".
            int len = json.length();
            // Bail if we don't have a quoted string in the first place.
            if (len < 2 || json.charAt(0) != '"' || json.charAt(len-1) != '"') {
                return json;
            }
            json = json.substring(1, len-1);
            len -= 2;
            StringBuilder result = new StringBuilder(json.length());
            for (int i = 0; i < len; i++) {
                char ch = json.charAt(i);
                if (ch != '\\') {
                    result.append(ch);
                    continue;
                }
                // We know here that we need to modify the next character
                // depending on what it is.  To make things a bit more
                // complicated, we have to handle the case of fetching
                // the next character which is not there.  To make things
                // simple the current position "i" is advanced so it
                // matches whatever we last looked at.
                if (++i >= len) {
                    // No next character to look at; drop the trailing backslash
                    break;
                }
                switch(json.charAt(i)) {
                case '\\':
                    result.append('\\');
                    break;
                case '"':
                    result.append('"');
                    break;
                case 't':
                    result.append('\t');
                    break;
                case 'n':
                    result.append('\n');
                    break;
                case 'r':
                    result.append('\r');
                    break;
                case 'f':
                    result.append('\f');
                    break;
                case 'b':
                    result.append('\b');
                    break;
                case 'u':
                    // i is moved to the last of the four hex digits, so the inner loop reads
                    // offsets i-3 through i, highest digit first, shifting 4 bits per digit.
                    if ((i += 4) < len) {
                        int wch = 0;
                        for (int c = -3; c <= 0; c++) {
                            wch = (wch << 4) | Character.digit(json.charAt(i+c), 16);
                        }
                        result.append((char) wch);
                    }
                    break;
                }
            }
            return result.toString();
        }
    }

    /**
     * True at the same API level where jsEvaluationRunnable can use evaluateJavascript, which runs
     * the script without replacing the loaded page.
     */
    public boolean hasPersistentJsEvaluation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    private class JSInterface {

        private WebViewDialog mOwner;

        public JSInterface(WebViewDialog owner) {
            mOwner = owner;
        }

        /**
         * Called from page JavaScript, not the UI thread; it uses the same mLock handshake as
         * JSValueCallback.
         */
        @JavascriptInterface
        public void returnValue(String value) {
            synchronized(mLock) {
                if (!mOwner.mJsTimeout.get()) {
                    mOwner.mJsResult.set(value == null ? "" : value);
                    mOwner.mJsFinished.set(true);
                }
                mLock.notifyAll();
            }
        }
    }

    /**
     * Blocks the calling thread for up to 10 seconds. It returns the script's result as a string,
     * or "" if there is no page content yet, the wait is interrupted or the reflective call fails.
     */
    public String evaluateJavascriptString(final String js, final String boilerPlate) {
        if (!mWebViewHasContent.get()) {
            Log.d(TAG, "must have content to evaluate Javascript");
            return "";
        }

        // All three flags are reset before posting, so a result from an earlier call that timed
        // out cannot be taken for this one.
        mJsResult.set("");
        mJsFinished.set(false);
        mJsTimeout.set(false);

        Runnable script = jsEvaluationRunnable(js, boilerPlate);
        ThreadUtils.runOnUiThread(script);

        synchronized(mLock) {
            try {
                // A callback may finish between posting and taking the lock; without this check
                // the thread would wait the full 10 seconds for a notify that already happened.
                if (!mJsFinished.get()) {
                    mLock.wait(10000);
                }
            } catch (Exception e) {
                return "";
            }

            // Marking a timeout makes any late callback discard its value instead of overwriting
            // the "" returned here.
            if (!mJsFinished.get()) {
                mJsTimeout.set(true);
            }
            // Cleared so the flag is false before the next call, which also resets it.
            mJsFinished.set(false);
            return mJsResult.get();
        }
    }

    /**
     * Chooses between evaluateJavascript, used on API 19 and later when there is no boilerplate,
     * and loading a generated page whose script reports back through _VERDE_JS.returnValue.
     */
    private Runnable jsEvaluationRunnable(final String js, final String boilerPlate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            boilerPlate == null) {
            return new Runnable() {
                @Override
                public void run() {
                    try {
                        // evaluateJavascript() is looked up by reflection
                        Class<?>[] args = new Class<?>[2];
                        args[0] = String.class;
                        args[1] = ValueCallback.class;
                        // Runs on the WebView's thread; the result arrives later through
                        // JSValueCallback.onReceiveValue.
                        WebView.class.getMethod("evaluateJavascript", args).invoke(
                                        mWebView, js, new JSValueCallback(WebViewDialog.this));
                    } catch(Exception e) {
                        // Signals completion with "" so the waiting caller returns at once instead
                        // of waiting out the timeout.
                        synchronized(mLock) {
                            if (!mJsTimeout.get()) {
                                mJsResult.set("");
                                mJsFinished.set(true);
                            }
                            mLock.notifyAll();
                        }
                    }
                }
            };
        } else {
            // The boilerplate runs first, then js is evaluated as an expression. This path
            // replaces the WebView's current content with this page.
            final String html =
                "<html><body>" +
                "<script type=\"text/javascript\">" +
                (boilerPlate == null ? "" : boilerPlate + ";") +
                "var ____result = " + js + ";" +
                "_VERDE_JS.returnValue(____result);" +
                "</script>" +
                "</body></html>";
            return new Runnable() {
                @Override
                public void run() {
                    mWebView.loadDataWithBaseURL(
                        null, html, "text/html", "utf-8", null);
                }
            };
        }
    }

    /**
     * Only dismisses; the WebView is kept until destroy().
     */
    public void cancel() {
        if (mDialog != null) {
            dismiss();
        }
    }

    /**
     * mLoading is cleared only if the WebView still exists when the runnable runs.
     */
    public void stopLoading() {
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                if (mWebView != null) {
                    mWebView.stopLoading();
                    mLoading.set(false);
                }
            }
        });
    }

    public void reload() {
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                mWebView.reload();
            }
        });
    }

    public void goBack() {
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                mWebView.goBack();
            }
        });
    }

    public void goForward() {
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                mWebView.goForward();
            }
        });
    }

    /**
     * Nulls mDialog on the UI thread after dismissing, so later show, hide and setFrame calls
     * become no-ops.
     */
    private void dismiss() {
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mDialog.dismiss();
                mDialog = null;
            }
        });

    }

    /**
     * Releases both the WebView and the dialog; the null checks let it run after cancel() or a
     * second destroy().
     */
    public void destroy() {
        ThreadUtils.runOnUiThread(new Runnable() {

            public void run() {
                if(mWebView != null) {
                    mWebView.destroy();
                    mWebView = null;
                }

                if(mDialog != null) {
                    mDialog.cancel();
                    mDialog = null;
                }
            }
        });
    }

    /**
     * mShowing is recorded even when the frame is empty, so a later setFrame with a real size
     * shows the dialog.
     */
    synchronized public void show() {
        mShowing = true;

        if (mDialog != null) {
            // Example: frame (50, 50, 50, 200) has zero width, so nothing is posted.
            if (mFrame.left >= mFrame.right || mFrame.top >= mFrame.bottom) {
                // don't show with an empty frame
                return;
            }
            ThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mFirstTime) {
                        Lifecycle.ignoreLostFocus(true);
                        mFirstTime = false;
                    }
                    mDialog.show();
                }
            });
        }
    }

    /**
     * Records the wish to be hidden so the constructor and setFrame will not show the dialog
     * again.
     */
    synchronized public void hide() {
        mShowing = false;

        if (mDialog != null) {
            ThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mDialog.hide();
                }
            });
        }
    }

    public void setHidden(boolean hide) {
        if(hide) {
            hide();
        } else {
            show();
        }
    }

    public void setLoadWithOverviewMode(final boolean mode) {
        ThreadUtils.runOnUiThread(new Runnable() {

            public void run() {
                mWebView.getSettings().setLoadWithOverviewMode(mode);
            }
        });
    }

    public void setUseWideViewPort(final boolean use) {
        ThreadUtils.runOnUiThread(new Runnable() {

            public void run() {
                mWebView.getSettings().setUseWideViewPort(use);
            }
        });
    }

    /**
     * mFrame is replaced at once, but the window moves only when the posted runnable runs, reading
     * whatever mFrame holds then.
     */
    public void setFrame(RectF frame) {
        mFrame = frame;
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mDialog != null) {
                    // An empty frame hides the dialog; the show() call below then returns early on
                    // the same empty-frame test, so the dialog stays hidden until a non-empty
                    // frame arrives.
                    if (mFrame.left >= mFrame.right || mFrame.top >= mFrame.bottom) {
                        // hide while the frame is empty
                        mDialog.hide();
                    }
                    WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                    lp.x = (int) mFrame.left;
                    lp.y = (int) mFrame.top;
                    lp.width = (int) mFrame.width();
                    lp.height = (int) mFrame.height();
                    mDialog.getWindow().setAttributes(lp);
                    // show() posts one more runnable, so the dialog reappears after these layout
                    // params take effect.
                    if (mShowing) {
                        show();
                    }
                }
            }
        });
    }

    public void setBackgroundColor(final int color) {
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.setBackgroundColor(color);
                }
            }

        });
    }

    public void setDelegate(int delegate) {
        synchronized (mDelegateLock) {
            mDelegate = delegate;
        }

    }

    /**
     * Implemented in native code; they receive the back key when the WebView has no page history
     * to go back through.
     */
    private static native boolean nativeKeyDown(int keyCode, int numPad, long timeMs, int deviceId);
    private static native boolean nativeKeyUp(int keyCode, int numPad, long timeMs, int deviceId);

    /**
     * Routes the back key: it walks the WebView history while there is any, otherwise it hands the
     * key to native code on the GL thread.
     */
    private class DrarovexWebView extends WebView {
        public DrarovexWebView(Context context) {
            super(context);
        }

        @Override
        public boolean onKeyDown(final int keyCode, final KeyEvent event) {
            // On key down nothing is done when history exists; the matching key-up performs
            // goBack.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!canGoBack()) {
                    ThreadUtils.runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            WebViewDialog.nativeKeyDown(
                                                    keyCode,
                                                    event.isAltPressed() ? 1 : 0,
                                                    event.getEventTime(),
                                                    event.getDeviceId());
                        }
                    });
                }
                // Back is always consumed, so the WebView's own back handling never runs.
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public boolean onKeyUp(final int keyCode, final KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (canGoBack()) {
                    goBack();
                } else {
                    ThreadUtils.runOnGlThread(new Runnable() {
                        @Override
                        public void run() {
                            WebViewDialog.nativeKeyUp(
                                                    keyCode,
                                                    event.isAltPressed() ? 1 : 0,
                                                    event.getEventTime(),
                                                    event.getDeviceId());
                        }
                    });
                }
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }

        /**
         * Forwards focus changes of the dialog's window to Lifecycle as if they came from the
         * activity.
         */
        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            Lifecycle.onActivityWindowFocusChanged(VerdeActivity.getActivity(), hasWindowFocus);
        }
    }

    /**
     * Implemented in native code. The three notifications are posted to the GL thread, while
     * onLink is called directly from the WebView callbacks, and the delegate argument comes from
     * mDelegate.
     */
    native private void onPageFinished(int delegate, String url);
    native private void onPageStarted(int delegate, String url);
    native private void onReceivedError(int delegate, int errorCode, String description,
            String failingUrl);
    native private boolean onLink(int delegate, String url);

}
