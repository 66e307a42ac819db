/*
 * Runs several small helpers in one test: BeanToStringUtil on a bean with getters, PhoneCheckUtil
 * on valid and invalid numbers, and NotifyLogger, captured through a log4j appender attached only
 * for the call. It then checks the TranCodeEnums and BankCardtypeEnums lookups and a TairResult
 * holding a value.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnoro.baseUtil.enums.BankCardtypeEnums;
import com.melnoro.baseUtil.enums.TranCodeEnums;
import com.melnoro.baseUtil.tair.cache.TairResult;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/** The small calls: bean to string, mobile number check, caller-tagged log, code tables, cache value. */
public class SmallCallsTest {

    public static class Order {
        private String id = "F001";
        private Integer amount = 1250;
        /**
         * Left null; the expected string holds only id and amount between separators, so the null
         * memo adds no text.
         */
        private String memo;

        public String getId() {
            return id;
        }

        public Integer getAmount() {
            return amount;
        }

        public String getMemo() {
            return memo;
        }
    }

    @Test
    public void smallCalls() {
        assertEquals("|F001|1250|", BeanToStringUtil.getBeanStrWithSeq(new Order(), "|"));

        assertTrue(PhoneCheckUtil.validateMobilePhoneNum("13812345678"));
        // A leading 86 country code is accepted.
        assertTrue(PhoneCheckUtil.validateMobilePhoneNum("8615812345678"));
        // Eleven digits but rejected; the next case fails with ten digits, and a blank string
        // fails too.
        assertFalse(PhoneCheckUtil.validateMobilePhoneNum("12812345678"));
        assertFalse(PhoneCheckUtil.validateMobilePhoneNum("1381234567"));
        assertFalse(PhoneCheckUtil.validateMobilePhoneNum(" "));

        StringWriter log = new StringWriter();
        // "%m%n" keeps only the message and a newline, so the captured text can be matched from
        // its start.
        WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), log);
        Logger.getLogger(NotifyLogger.class).addAppender(appender);
        try {
            NotifyLogger.log("pay", "notified F001");
        } finally {
            Logger.getLogger(NotifyLogger.class).removeAppender(appender);
        }
        assertTrue(log.toString(), log.toString().startsWith("[pay] notified F001"));
        // NotifyLogger is expected to append its caller's class and method, here this test method.
        assertTrue(log.toString(), log.toString().contains("from " + SmallCallsTest.class.getName() + ".smallCalls"));

        assertTrue(TranCodeEnums.isIn("TC1001"));
        // null gives false rather than an exception.
        assertFalse(TranCodeEnums.isIn(null));
        assertEquals("代付", TranCodeEnums.getDescByCode("TC1002"));
        assertEquals("NETPAY", TranCodeEnums.getAliasByCode("TN1001"));
        // An unknown code gives null.
        assertNull(TranCodeEnums.getAliasByCode("XX0000"));
        assertTrue(BankCardtypeEnums.isIn("02"));

        TairResult<String> cached = new TairResult<>();
        cached.put("v1");
        assertEquals("v1", cached.get());
    }
}
