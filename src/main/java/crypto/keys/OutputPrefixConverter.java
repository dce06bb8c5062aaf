/*
 * Maps output prefix types to MAC variants: RAW gives NO_PREFIX, others the same-named variant.
 */
package crypto.keys;

import macparams.MacVariant;
import proto.KeyTemplate.OutputPrefixType;

public final class OutputPrefixConverter
{
    public static MacVariant fromProto(OutputPrefixType type)
    {
        return type == OutputPrefixType.RAW ? MacVariant.NO_PREFIX : MacVariant.valueOf(type.name());
    }
}
