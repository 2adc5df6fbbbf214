package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.bg0;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.ls_2;

import z3.j3_2;
import z3.y_2;

public class AdLoader {
  private final j3_2 backend;

  public AdLoader(j3_2 backend) {
    this.backend = backend;
  }

  public static void load(Context context, AdFormat adFormat, AdRequest adRequest, AdLoaderCallback callback) {
    // On this path the ad unit id is always null.
    loadAd(context, adFormat, adRequest, null, callback);
  }

  /**
   * Both paths build the same e90 call; only the thread it runs on differs. A null adRequest is
   * passed on as null rather than having getRequestParcel() called on it.
   */
  private static void loadAd(Context context, AdFormat adFormat, AdRequest adRequest, String adUnitId, AdLoaderCallback callback) {
    ls_2.initialize(context);

    // When both flags are on, the load runs on the background executor instead of the caller's thread.
    if (((Boolean) du.BACKGROUND_QUERY_INFO_ENABLED.get()).booleanValue() && ((Boolean) y_2.getInstance().read(ls_2.QUERY_INFO_ON_BACKGROUND_THREAD)).booleanValue()) {
      bg0.BACKGROUND_EXECUTOR.execute(new AdLoadTask(context, adFormat, adRequest, adUnitId, callback));
    }
    else {
      new e90(context, adFormat, adRequest == null ? null : adRequest.getRequestParcel(), adUnitId).generate(callback);
    }
  }

  public String getAdUnitId() {
    return this.backend.getAdUnitId();
  }
}
