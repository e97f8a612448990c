/*
 * Holds eight values as untyped public final fields. The constructor stores them once, in
 * parameter order, and they never change afterwards.
 */
package app.order;

/** A saved card of a payment provider. */
public class ProviderTag2 {
	public final Object tag;
	public final Object sourceVersion;
	public final Object brand;
	public final Object lastFour;
	public final Object expiry;
	public final Object countryCode;
	public final Object provider;
	public final Object enabled;

	/**
	 * Arguments are stored exactly as passed, with no checks or conversion. A null argument stays
	 * null in its field.
	 */
	public ProviderTag2(Object tag, Object sourceVersion, Object brand, Object lastFour, Object expiry, Object countryCode, Object provider, Object enabled) {
		this.tag = tag;
		this.sourceVersion = sourceVersion;
		this.brand = brand;
		this.lastFour = lastFour;
		this.expiry = expiry;
		this.countryCode = countryCode;
		this.provider = provider;
		this.enabled = enabled;
	}
}
