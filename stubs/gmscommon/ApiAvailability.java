// Stands in for Play services' API availability checker.
package gmscommon;

public final class ApiAvailability {
  public static final ApiAvailability INSTANCE = new ApiAvailability();
}
