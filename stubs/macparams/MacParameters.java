// Stands in for Tink's MAC parameters.
package macparams;

public final class MacParameters {
  public final int keySizeBytes;
  public final MacVariant variant;

  public MacParameters(int keySizeBytes, MacVariant variant) {
    this.keySizeBytes = keySizeBytes;
    this.variant = variant;
  }
}
