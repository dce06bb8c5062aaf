// Stands in for Tink's error helpers.
package errors;

import java.security.GeneralSecurityException;

public final class Errors {
  public static void fail(String message) {
    throw new IllegalStateException(message);
  }

  public static void failFor(Object subject, String message) throws GeneralSecurityException {
    throw new GeneralSecurityException(message + subject);
  }
}
