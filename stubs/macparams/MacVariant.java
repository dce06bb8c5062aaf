// Stands in for Tink's MAC parameters variant.
package macparams;

public enum MacVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }
