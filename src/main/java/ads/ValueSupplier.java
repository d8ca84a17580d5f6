/*
 * Single-method source of an untyped value, read through get().
 */
package ads;

public interface ValueSupplier {
    Object get();
}
