// Stand-in for the billing library's TransactionDetails: the product bought.
package com.b.a.a.a;

public class h {
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}
