// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// video constraints of a session (library defaults).
package com.mivilin.mediaclientlibjava;

public class SessionVideoConstraint {
}
