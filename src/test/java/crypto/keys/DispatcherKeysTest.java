/*
 * Checks Dispatcher in its key roles: key size validation per constructor argument, MAC parameter
 * building, template conversion, and a primitive-constructor registry kept in primary.
 */
package crypto.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

import macparams.MacParameters;
import macparams.MacVariant;

import org.junit.Test;

import proto.KeyTemplate;
import proto.KeyTemplate.OutputPrefixType;

public class DispatcherKeysTest {
  @Test
  public void keySizeIsCheckedPerKind() throws Exception {
    Dispatcher aes = new Dispatcher(1, null, null);
    // Built with 1, the dispatcher accepts sizes 16 and 32 and keeps the last one set in primary;
    // 24 is refused.
    aes.setKeySizeBytes(16);
    aes.setKeySizeBytes(32);
    assertEquals(32, aes.primary);
    assertThrows(InvalidAlgorithmParameterException.class, () -> aes.setKeySizeBytes(24));

    Dispatcher siv = new Dispatcher(2, null, null);
    // Built with 2, it accepts 48 but refuses 16, so the allowed sizes depend on the first
    // argument.
    siv.setKeySizeBytes(48);
    assertEquals(48, siv.primary);
    assertThrows(InvalidAlgorithmParameterException.class, () -> siv.setKeySizeBytes(16));
  }

  @Test
  public void buildKeyParamsNeedsSizeThenVariant() throws Exception {
    Dispatcher builder = new Dispatcher(1, null, null);
    // The size is checked before the variant, so each missing part gives its own message in that
    // order.
    assertEquals("Key size is not set",
        assertThrows(IllegalStateException.class, builder::buildKeyParams).getMessage());
    builder.setKeySizeBytes(32);
    assertEquals("Variant is not set",
        assertThrows(IllegalStateException.class, builder::buildKeyParams).getMessage());
    builder.secondary = MacVariant.TINK;
    MacParameters parameters = builder.buildKeyParams();
    assertEquals(32, parameters.keySizeBytes);
    assertEquals(MacVariant.TINK, parameters.variant);
  }

  @Test
  public void createKeepsOutputPrefixAsVariant() {
    KeyTemplate raw = new KeyTemplate(OutputPrefixType.RAW);
    // create keeps the template itself in primary and its converted prefix type in secondary; RAW
    // becomes NO_PREFIX.
    Dispatcher dispatcher = Dispatcher.create(raw);
    assertSame(raw, dispatcher.primary);
    assertEquals(MacVariant.NO_PREFIX, dispatcher.secondary);
    assertEquals(MacVariant.CRUNCHY, Dispatcher.create(new KeyTemplate(OutputPrefixType.CRUNCHY)).secondary);
  }

  @Test
  public void primitiveConstructorsRegisterOncePerClassPair() throws Exception {
    Dispatcher registry = new Dispatcher(18, (byte) 0);
    PrimitiveConstructor first = new PrimitiveConstructor(String.class, Integer.class);
    // Registering the same instance twice is accepted, but a different instance for an equal class
    // pair throws.
    registry.registerPrimitiveConstructor(first);
    registry.registerPrimitiveConstructor(first);
    assertThrows(GeneralSecurityException.class,
        () -> registry.registerPrimitiveConstructor(new PrimitiveConstructor(String.class, Integer.class)));
    // The map in primary is keyed by class-pair index, so a new but equal index finds the first
    // instance.
    assertSame(first, ((Map<?, ?>) registry.primary).get(new PrimitiveConstructorIndex(String.class, Integer.class)));
    assertThrows(NullPointerException.class, () -> registry.registerPrimitiveConstructor(null));
  }
}
