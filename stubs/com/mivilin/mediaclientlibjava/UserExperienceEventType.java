// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// user-experience event types (this stand-in reports none).
package com.mivilin.mediaclientlibjava;

public enum UserExperienceEventType {
}
