/*
 * Immutable holder for one cart calculation: the quantity and six money amounts, each set once in
 * the constructor.
 */
package com.dalrarel.commonClass;

/**
 * Totals of the cart from OrderCalculation.calculateOrderData; Java so that callers may use getters too.
 */
public class CalculationResult {
    public final int qty;
    /**
     * All money amounts are doubles, so sums can carry floating-point error, for example 0.1 + 0.2
     * giving 0.30000000000000004.
     */
    public final double itemSubTotal, tax, deliveryCharge, totalPrice, discount, packagingCharge;

    /**
     * Arguments are stored as given; no value is checked or rounded.
     */
    public CalculationResult(int qty, double itemSubTotal, double tax, double deliveryCharge, double totalPrice,
                             double discount, double packagingCharge) {
        this.qty = qty;
        this.itemSubTotal = itemSubTotal;
        this.tax = tax;
        this.deliveryCharge = deliveryCharge;
        this.totalPrice = totalPrice;
        this.discount = discount;
        this.packagingCharge = packagingCharge;
    }

    /**
     * qty and packagingCharge have no getter, so callers read those two through the public fields.
     */
    public double getItemSubTotal() { return itemSubTotal; }
    public double getTax() { return tax; }
    public double getDeliveryCharge() { return deliveryCharge; }
    public double getTotalPrice() { return totalPrice; }
    public double getDiscount() { return discount; }
}
