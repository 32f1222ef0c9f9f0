// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// receives the signalling messages that reach a media session.
package com.mivilin.mediaclientlibjava;

public interface NetworkListener {
  void onMediaMessage(String message);
}
