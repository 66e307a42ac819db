/*
 * Carries the recruiting page's content as numbered String fields, each with a matching getter and
 * setter that store and return the value untouched. No field is derived from another, and nothing
 * here checks that an image address is well formed.
 */
package com.example.bean;

/**
 * Texts (data1..data11, data5 unused) and image addresses (data12, data13) of the agent recruiting page.
 */
public class AgentHomeBean {
    /**
     * Every field starts null and stays null until its setter runs, so callers that show these
     * texts need to handle null.
     */
    private String data1;
    private String data2;
    private String data3;
    private String data4;
    /**
     * The numbering skips straight from data4 to data6, so there is no getData5 or setData5 to
     * call.
     */
    private String data6;
    private String data7;
    private String data8;
    private String data9;
    private String data10;
    private String data11;
    /**
     * data12 and data13 hold image addresses exactly as given; nothing here joins them with any
     * prefix.
     */
    private String data12;
    private String data13;

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData6() {
        return data6;
    }

    public void setData6(String data6) {
        this.data6 = data6;
    }

    public String getData7() {
        return data7;
    }

    public void setData7(String data7) {
        this.data7 = data7;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    public String getData9() {
        return data9;
    }

    public void setData9(String data9) {
        this.data9 = data9;
    }

    public String getData10() {
        return data10;
    }

    public void setData10(String data10) {
        this.data10 = data10;
    }

    public String getData11() {
        return data11;
    }

    public void setData11(String data11) {
        this.data11 = data11;
    }

    public String getData12() {
        return data12;
    }

    public void setData12(String data12) {
        this.data12 = data12;
    }

    public String getData13() {
        return data13;
    }

    public void setData13(String data13) {
        this.data13 = data13;
    }
}
