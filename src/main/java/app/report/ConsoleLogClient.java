/*
 * WebChromeClient that sends each page console message to Logcat at debug level, written as
 * "source, line N" with the message text on the next line. The $t value set at construction picks
 * the tag: 0 logs under ReportWebView and any other value logs under TimecardWebView.
 */
package app.report;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogClient extends WebChromeClient {
    public final int $t;

    public ConsoleLogClient(int i) {
        this.$t = i;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.$t) {
            case 0:
                // A null message still gets logged, with each missing part written as the text
                // null.
                String sourceId = consoleMessage != null ? consoleMessage.sourceId() : null;
                Integer numValueOf = consoleMessage != null ? Integer.valueOf(consoleMessage.lineNumber()) : null;
                String message = consoleMessage != null ? consoleMessage.message() : null;
                StringBuilder sb2 = new StringBuilder().append(sourceId).append(", line ");
                sb2.append(numValueOf);
                sb2.append("\n");
                sb2.append(message);
                Log.d("ReportWebView", sb2.toString());
                break;
            default:
                String sourceId2 = consoleMessage != null ? consoleMessage.sourceId() : null;
                Integer numValueOf2 = consoleMessage != null ? Integer.valueOf(consoleMessage.lineNumber()) : null;
                String message2 = consoleMessage != null ? consoleMessage.message() : null;
                StringBuilder sb3 = new StringBuilder().append(sourceId2).append(", line ");
                sb3.append(numValueOf2);
                sb3.append("\n");
                sb3.append(message2);
                Log.d("TimecardWebView", sb3.toString());
                break;
        }
        // Returning true tells the WebView the message was handled, so it skips its own default
        // console logging.
        return true;
    }
}
