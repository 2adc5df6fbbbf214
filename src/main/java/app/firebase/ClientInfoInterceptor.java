package app.firebase;

import app.firebase.heartbeat.HeartBeatInfo;

import headers.Headers;

import provider.Provider;

import useragent.UserAgentPublisher;

public class ClientInfoInterceptor implements Interceptor {

  private static final Headers.Key<String> HEADER_CLIENT;
  private static final Headers.Key<String> HEADER_LOG_TYPE;


  private final String clientName;

  static {
    // Both header keys share one string codec and are built once, when the class loads.
    final Headers.Codec<String> stringType = Headers.STRING_CODEC;
    HEADER_LOG_TYPE = Headers.Key.of("x-firebase-client-log-type", stringType);
    HEADER_CLIENT = Headers.Key.of("x-firebase-client", stringType);
  }
  private final Provider<HeartBeatInfo> heartbeatProvider;
  private final Provider<UserAgentPublisher> userAgentPublisher;
  public ClientInfoInterceptor(
      Provider<HeartBeatInfo> heartbeatProvider,
      Provider<UserAgentPublisher> userAgentPublisher) {
    this.heartbeatProvider = heartbeatProvider;
    this.userAgentPublisher = userAgentPublisher;
    // Fixed value; no constructor argument changes it.
    this.clientName = "fire-fst";
  }
}
