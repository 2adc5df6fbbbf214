/*
 * The empty onFailure body means subclasses override it to receive the error message.
 */
package app.ads;

/**
 * Told how a query-info load started by AdLoader.load ended.
 */
public abstract class AdLoaderCallback {

  public void onFailure(String errorMessage) {
  }
}
