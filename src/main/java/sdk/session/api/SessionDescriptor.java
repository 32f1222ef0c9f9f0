/*
 * Immutable request body describing the session to fetch, whose fields Gson writes under the
 * capitalized JSON keys named by each SerializedName annotation. The create helper fills in a
 * fixed session type and feature list, so callers supply only the code, applet type and version.
 * Equality and hashing cover all five fields, so two descriptors built from the same arguments are
 * interchangeable as map keys or in assertions.
 */
package sdk.session.api;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.socket.Version;

public class SessionDescriptor {

  @com.google.gson.annotations.SerializedName("PrivateCode")
  private final String privateCode;

  @com.google.gson.annotations.SerializedName("SessionType")
  private final byte sessionType;

  @com.google.gson.annotations.SerializedName("SupportedFeatures")
  private final List<String> supportedFeatures;

  @com.google.gson.annotations.SerializedName("AppletType")
  private final String appletType;

  @com.google.gson.annotations.SerializedName("SemanticVersion")
  private final Version semanticVersion;

  public SessionDescriptor(
      String privateCode,
      byte sessionType,
      List<String> supportedFeatures,
      String appletType,
      Version semanticVersion) {
    this.privateCode = privateCode;
    this.sessionType = sessionType;
    // The list is stored as passed and not copied, so later changes made through the caller's
    // reference show up in this descriptor and its hash.
    this.supportedFeatures = supportedFeatures;
    this.appletType = appletType;
    this.semanticVersion = semanticVersion;
  }

  public static SessionDescriptor create(
      String privateCode, String appletType, Version semanticVersion) {
    // Arrays.asList returns a fixed-size list, so adding or removing features on it throws
    // UnsupportedOperationException.
    List<String> supportedFeatures = Arrays.asList("video", "websocketCommunication");
    // Every descriptor built through this helper gets session type 9.
    return new SessionDescriptor(
        privateCode, (byte) 9, supportedFeatures, appletType, semanticVersion);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || SessionDescriptor.class != o.getClass()) return false;
    SessionDescriptor that = (SessionDescriptor) o;
    // Objects.equals treats two null fields as equal, so descriptors with missing values still
    // compare as equal.
    return sessionType == that.sessionType
        && Objects.equals(privateCode, that.privateCode)
        && Objects.equals(supportedFeatures, that.supportedFeatures)
        && Objects.equals(appletType, that.appletType)
        && Objects.equals(semanticVersion, that.semanticVersion);
  }

  @Override
  public int hashCode() {
    return Objects.hash(privateCode, sessionType, supportedFeatures, appletType, semanticVersion);
  }
}
