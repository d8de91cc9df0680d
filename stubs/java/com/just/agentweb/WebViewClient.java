/* Stand-in for AgentWeb's WebViewClient (com.just.agentweb, library not served): the android.webkit one as is. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
