/*
 * Carries one ad-signal request to another thread. The constructor captures the context, format,
 * request, unit id and callback, and run() builds the same e90 call that AdLoader otherwise makes
 * inline, then hands the callback to generate() on whichever thread executes it.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.e90;

public final class AdLoadTask implements Runnable {

  public final Context context;

  public final AdFormat adFormat;

  public final AdRequest adRequest;

  public final String adUnitId;

  public final AdLoaderCallback callback;

  public AdLoadTask(Context context, AdFormat adFormat, AdRequest adRequest, String adUnitId,
      AdLoaderCallback callback) {
    this.context = context;
    this.adFormat = adFormat;
    this.adRequest = adRequest;
    this.adUnitId = adUnitId;
    this.callback = callback;
  }

  @Override
  public final void run() {
    new e90(context, adFormat, adRequest == null ? null : adRequest.getRequestParcel(),
        adUnitId).generate(callback);
  }
}
