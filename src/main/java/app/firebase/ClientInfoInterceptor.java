/*
 * Holds two gRPC header keys built once in a static initializer, providers for heartbeat and
 * user-agent data, and a client name fixed by the constructor.
 */
package app.firebase;

import app.firebase.heartbeat.HeartBeatInfo;

import app.firebase.heartbeat.UserAgentPublisher;

import com.google.firebase.inject.Provider;

import io.grpc.Metadata;

public class ClientInfoInterceptor implements Interceptor {

  private static final Metadata.Key<String> HEADER_CLIENT;
  private static final Metadata.Key<String> HEADER_LOG_TYPE;


  private final String clientName;

  static {
    // The ASCII marshaller carries header values as plain strings, which suits header names that
    // do not end in "-bin".
    final Metadata.AsciiMarshaller<String> stringType = Metadata.ASCII_STRING_MARSHALLER;
    HEADER_LOG_TYPE = Metadata.Key.of("x-firebase-client-log-type", stringType);
    HEADER_CLIENT = Metadata.Key.of("x-firebase-client", stringType);
  }
  private final Provider<HeartBeatInfo> heartbeatProvider;
  private final Provider<UserAgentPublisher> userAgentPublisher;
  public ClientInfoInterceptor(
      Provider<HeartBeatInfo> heartbeatProvider,
      Provider<UserAgentPublisher> userAgentPublisher) {
    this.heartbeatProvider = heartbeatProvider;
    this.userAgentPublisher = userAgentPublisher;
    this.clientName = "fire-fst";
  }
}
