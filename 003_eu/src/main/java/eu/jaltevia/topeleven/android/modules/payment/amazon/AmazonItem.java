package eu.jaltevia.topeleven.android.modules.payment.amazon;

/** A token pack an alternative store sells: its product id, price and number of tokens. */
public class AmazonItem {

	private final String productId;
	private final String price;
	private final int amount;

	public AmazonItem(String productId, String price, int amount) {
		this.productId = productId;
		this.price = price;
		this.amount = amount;
	}

	public String getProductId() {
		return productId;
	}

	public String getPrice() {
		return price;
	}

	public int getAmount() {
		return amount;
	}
}
