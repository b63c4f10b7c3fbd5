// Stand-in for Chinaums UnifyPay (closed SDK, not to be had): a payment request (channel, pay data/tn).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
