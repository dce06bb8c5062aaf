// Stands in for Tink's key template proto.
package proto;

public final class KeyTemplate {
  /**
   * Tink's enum also has UNKNOWN_PREFIX.
   */
  public enum OutputPrefixType { TINK, LEGACY, RAW, CRUNCHY }

  private final OutputPrefixType outputPrefixType;

  public KeyTemplate(OutputPrefixType outputPrefixType) {
    this.outputPrefixType = outputPrefixType;
  }

  public OutputPrefixType getOutputPrefixType() {
    return outputPrefixType;
  }
}
