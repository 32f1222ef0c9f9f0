// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// the signalling channel the host app gives a media session.
package com.mivilin.mediaclientlibjava;

public interface Network {
  void sendMediaMessage(String message);

  void setNetworkListener(NetworkListener listener);
}
