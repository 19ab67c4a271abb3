/*
 * Wires OpenApiEncryptAop into a small Spring context with AspectJ auto-proxying and calls an
 * annotated bean through its proxy. In the default direction, the aspect decodes the incoming bill
 * code before the method body sees it. It also encodes ids in the returned RestResponse, including
 * those in nested bill items. With reversal the aspect works the other way round. The static
 * seenBillCode records what the method body actually received, so the tests can compare it with
 * what the caller passed.
 */
package com.taltevo.propertymgr.rest.openapi.encrypt;

import static org.junit.Assert.assertEquals;

import com.taltevo.propertymgr.rest.openapi.bill.BillVO;
import com.taltevo.propertymgr.rest.openapi.bill.GetBillOpenCommand;
import com.taltevo.propertymgr.rest.openapi.billItem.ApartmentDTO;
import com.taltevo.propertymgr.rest.openapi.billItem.BillItemVO;
import com.taltevo.rest.RestResponse;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

public class OpenApiEncryptAopTest {

    /**
     * Turns on proxying so the aspect registered alongside this configuration is applied to
     * BillService.
     */
    @EnableAspectJAutoProxy
    static class Config {
    }

    public static class BillService {
        /**
         * Static so the test can read it after the call; each annotated method overwrites it.
         */
        static String seenBillCode;

        @OpenApiEncrypt
        public RestResponse getBill(GetBillOpenCommand cmd) {
            seenBillCode = cmd.getBillCode();
            BillItemVO item = new BillItemVO();
            item.setUniqueCode("45");
            ApartmentDTO apartment = new ApartmentDTO();
            apartment.setApartmentName("1201");
            // The apartment name is set so the test can check that it comes back unchanged while
            // the item's uniqueCode is encoded.
            item.setApartments(Collections.singletonList(apartment));
            BillVO bill = new BillVO();
            bill.setBillCode(cmd.getBillCode());
            bill.setBillItemVOList(Collections.singletonList(item));
            RestResponse response = new RestResponse();
            response.setResponseObject(bill);
            return response;
        }

        @OpenApiEncrypt(reversal = true)
        public BillVO callOut(GetBillOpenCommand cmd) {
            seenBillCode = cmd.getBillCode();
            BillVO bill = new BillVO();
            bill.setBillCode(cmd.getBillCode());
            return bill;
        }
    }

    private static AnnotationConfigApplicationContext context;
    private static BillService service;

    @BeforeClass
    public static void start() {
        // The aspect and the service are registered as beans, and only calls through the bean
        // taken from the context pass through the proxy.
        context = new AnnotationConfigApplicationContext(Config.class, OpenApiEncryptAop.class, BillService.class);
        service = context.getBean(BillService.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Test
    public void decodesInputAndEncodesOutput() {
        GetBillOpenCommand cmd = new GetBillOpenCommand();
        cmd.setBillCode("BL000013KRC8");
        BillVO bill = (BillVO) service.getBill(cmd).getResponseObject();
        assertEquals("123", BillService.seenBillCode);
        assertEquals("BL000013KRC8", bill.getBillCode());
        // The item code is expected to be encoded with prefix BI, matching OpenApiEncryptUtil's
        // own output.
        assertEquals(OpenApiEncryptUtil.encrypt("45", "BI"), bill.getBillItemVOList().get(0).getUniqueCode());
        assertEquals("1201", bill.getBillItemVOList().get(0).getApartments().get(0).getApartmentName());
    }

    @Test
    public void reversalEncodesInputAndDecodesOutput() {
        GetBillOpenCommand cmd = new GetBillOpenCommand();
        cmd.setBillCode("123");
        BillVO bill = service.callOut(cmd);
        // With reversal the plain value 123 is encoded before the body sees it, and the returned
        // code is decoded back.
        assertEquals("BL000013KRC8", BillService.seenBillCode);
        assertEquals("123", bill.getBillCode());
    }
}
