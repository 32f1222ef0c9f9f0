// Stand-in for the maker's WebRTC fork (org.webrtc_lmi), which is not served:
// the shared EGL base.
package org.webrtc_lmi

val eglBase: EglBase = EglBase.create()
