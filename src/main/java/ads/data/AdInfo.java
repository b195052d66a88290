/*
 * Mutable holder for an amount, a label and a currency, which AdRequest fills field by field.
 */
package ads.data;

public class AdInfo {
	public Double amount;
	public String label;
	public String currency;

	public Double getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getLabel() {
		return label;
	}
}
