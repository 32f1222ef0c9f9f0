// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// audio options of a session (library defaults).
package com.mivilin.mediaclientlibjava;

public class AudioOptions {
}
