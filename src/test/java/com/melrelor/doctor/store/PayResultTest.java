package com.melrelor.doctor.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Alipay answer as the payment handlers take it apart (its status decides paid, pending or failed). */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    /** A paid answer in the SDK's form: the status inside its braces, and the whole signed result inside its own. */
    @Test
    public void paidAnswerGivesStatusAndResult() {
        String signed = "partner=\"2088101568358171\"&seller_id=\"xxx@alipay.com\"&out_trade_no=\"20261217000001\""
                + "&subject=\"网络问诊\"&total_fee=\"30.00\"&success=\"true\"&sign_type=\"RSA\"&sign=\"hK+3/ab==\"";
        PayResult result = new PayResult("resultStatus={9000};memo={处理成功};result={" + signed + "}");
        assertEquals("9000", result.getResultStatus());
        assertEquals(signed, result.getResult());
        assertEquals(signed, result.parseResult());
    }

    /** No answer at all (the SDK gave nothing): no status, which every handler reports as 支付失败. */
    @Test
    public void emptyAnswerGivesNoStatus() {
        PayResult result = new PayResult("");
        assertNull(result.getResultStatus());
        assertNull(result.getResult());
    }
}
