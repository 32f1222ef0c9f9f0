// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// the events a media session reports.
package com.mivilin.mediaclientlibjava;

public interface IMediaSessionListener {
  void OnClosed();

  void OnDataChannelClosed();

  void OnCallQualityChanged(CallQuality quality);

  void OnConnected();

  void OnDataChannelConnected();

  void OnDisconnected();

  void OnLocalAudioSendingStarted();

  void OnLocalAudioSendingStopped();

  void OnLocalVideoSendingStarted();

  void OnLocalVideoSendingStopped();

  void OnNewStream(String label);

  void OnPeerDisconnected(String element);

  void OnPlayoutVolumeLevelChanged(float percentage);

  void OnRecordingVolumeLevelChanged(float percentage);

  void OnSessionError(ErrorCode code, String message);

  void OnUserExperienceChanged(UserExperienceEventType eventType, boolean afterCondition);

  void OnUserExperienceChanged(String trackId, UserExperienceEventType eventType,
      boolean afterCondition);
}
