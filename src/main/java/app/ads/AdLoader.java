package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.bg0;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.ls_2;

import r3.AdRequest;

import z3.j3_2;
import z3.y_2;

public class AdLoader {
  private final j3_2 backend;

  public AdLoader(j3_2 backend) {
    this.backend = backend;
  }

  public static void load(Context context, r3.b_2 adFormat, AdRequest adRequest, AdLoaderCallback callback) {
    // On this path the ad unit id is always null.
    loadAd(context, adFormat, adRequest, null, callback);
  }

  /**
   * Both paths build the same e90 call; only the thread it runs on differs. A null adRequest is
   * passed on as null rather than having a() called on it.
   */
  private static void loadAd(Context context, r3.b_2 adFormat, AdRequest adRequest, String adUnitId, AdLoaderCallback callback) {
    ls_2.a(context);

    // When both flags are on, the load runs on the background executor instead of the caller's thread.
    if (((Boolean) du.k.e()).booleanValue() && ((Boolean) y_2.c().b(ls_2.ma)).booleanValue()) {
      bg0.b.execute(new AdLoadTask(context, adFormat, adRequest, adUnitId, callback));
    }
    else {
      new e90(context, adFormat, adRequest == null ? null : adRequest.a(), adUnitId).b(callback);
    }
  }

  public String getAdUnitId() {
    return this.backend.a();
  }
}
