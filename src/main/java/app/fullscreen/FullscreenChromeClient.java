package app.fullscreen;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Shows a WebView's fullscreen view inside the activity's fullscreenContainer. On hide it restores
 * the saved orientation and system UI.
 */
public class FullscreenChromeClient extends WebChromeClient {

        private Activity activity;
        private WebChromeClient.CustomViewCallback customViewCallback;

        private FrameLayout fullscreenContainer;
        private View customView;
        private int originalOrientation;

        public FullscreenChromeClient(Activity activity) {
            this.activity = activity;
            // The activity's layout must already hold this container when the client is built.
            // Otherwise findViewById returns null and showing a view fails.
            this.fullscreenContainer = activity.findViewById(R.id.fullscreenContainer);

    }

        @Override
        public void onHideCustomView() {
            // hide the custom view.
            if (customView == null) {
                return;
            }

            // Remove the custom view from its container.
            fullscreenContainer.removeView(customView);
            // Cleared before the callback runs, so a nested hide started from it hits the null
            // guard and returns.
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            // Set the origin orientation to requested orientation.
            activity.setRequestedOrientation(originalOrientation);
            View decorView = activity.getWindow().getDecorView();
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set when the view was shown.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            // if a view is already shown, hide it instead of showing the new one
            if (customView != null) {
                onHideCustomView();
                return;
            }

            // Store the view for later
            this.customView = view;
            // Get the Window and its decor view.
            View decorView = activity.getWindow().getDecorView();

            // Store the original orientation.
            originalOrientation = activity.getRequestedOrientation();
            // Store the custom view callback.
            this.customViewCallback = callback;
            // Add the custom view to its container.
            fullscreenContainer.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            fullscreenContainer.setVisibility(View.VISIBLE);

            // Hides the status bar while the custom view is up.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
}
