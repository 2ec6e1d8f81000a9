package com.dalrarel.ui.payment;

/**
 * One cart line of the order request, sent as JSON; `_bravges` is another spelling of is_bravges.
 */
public class PaymentItemDetail {
    public String item_id = "", quantity = "", amount = "", is_bravges = "", single_selection = "", multiple_selection = "";

    public void setItem_id(String v) { item_id = v; }
    public void setQuantity(String v) { quantity = v; }
    public void setAmount(String v) { amount = v; }
    public String get_bravges() { return is_bravges; }
    public void set_bravges(String v) { is_bravges = v; }
    public void setSingle_selection(String v) { single_selection = v; }
    public void setMultiple_selection(String v) { multiple_selection = v; }
}
