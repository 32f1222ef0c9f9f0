// Stand-in for the maker's media library (com.mivilin.mediaclientlibjava), which is not served:
// a capture resolution.
package com.mivilin.mediaclientlibjava;

public class Resolution {
  public final int width;
  public final int height;

  public Resolution(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
