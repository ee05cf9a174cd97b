package www.echonet.in.aarogyam;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the app's web site, the page that aclass's btnad opens.
 */
public class browserclass extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browserpage);

        WebView webview = (WebView) findViewById(R.id.webview);
        // Keeps the links that the page opens inside this screen.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("https://www.healthsite.example");
    }
}
