// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// a call quality report.
package com.mivilin.mediaclientlibjava;

public class CallQuality {
}
