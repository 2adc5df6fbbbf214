package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.e90;

import r3.AdRequest;

/**
 * Carries the arguments of one load so that the call in run() matches the one AdLoader makes on
 * the caller's thread.
 */
public final class AdLoadTask implements Runnable {

  public final Context context;

  public final r3.b_2 request;

  public final AdRequest params;

  public final String adUnitId;

  public final AdLoaderCallback callback;

  public AdLoadTask(Context context, r3.b_2 request, AdRequest params, String adUnitId,
      AdLoaderCallback callback) {
    this.context = context;
    this.request = request;
    this.params = params;
    this.adUnitId = adUnitId;
    this.callback = callback;
  }

  @Override
  public final void run() {
    new e90(context, request, params == null ? null : params.a(),
        adUnitId).b(callback);
  }
}
