/*
 * Immutable holder of one saved card's fields, each set once by the constructor in parameter
 * order. Only cardNumber (String) and enabled (boolean) are typed; the others are plain Object, so
 * readers must cast them.
 */
package app.provider;

/** A payment provider's saved card as the provider returns it. */
public class ProviderData {
	public final Object tag;
	public final Object sourceVersion;
	public final Object brand;
	public final Object lastFour;
	public final String cardNumber;
	public final Object cardCountryCode;
	public final Object provider;
	public final boolean enabled;

	public ProviderData(Object tag, Object sourceVersion, Object brand, Object lastFour, String cardNumber, Object cardCountryCode, Object provider, boolean enabled) {
		this.tag = tag;
		this.sourceVersion = sourceVersion;
		this.brand = brand;
		this.lastFour = lastFour;
		this.cardNumber = cardNumber;
		this.cardCountryCode = cardCountryCode;
		this.provider = provider;
		this.enabled = enabled;
	}
}
