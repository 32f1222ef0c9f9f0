// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// receives messages from the remote endpoint.
package com.mivilin.mediaclientlibjava;

public interface EndpointMessageListener {
  void onEndpointMessage(String message, String endpoint);
}
