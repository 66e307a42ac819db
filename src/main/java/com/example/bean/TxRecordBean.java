/*
 * Holds a list of withdrawal records with the reply's code and msg. Both the page and each record
 * are Serializable, so the page can be put into a Bundle whole. Every amount and time is text, so
 * number, poundage and money must be parsed before any sum.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawal records page; status "0" pending, "1" paid, other refused.
 */
public class TxRecordBean implements Serializable {
    private String code;
    private String msg;
    private List<LogsBean> logs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the list field itself, which is null until setLogs is called.
     */
    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /**
     * Serializable too, because serializing the outer bean writes every element of logs.
     */
    public static class LogsBean implements Serializable {
        private String w_time;
        private String number;
        private String poundage;
        private String money;
        private String remark;
        private String admin_desc;
        private String status;

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdmin_desc() {
            return admin_desc;
        }

        public void setAdmin_desc(String admin_desc) {
            this.admin_desc = admin_desc;
        }

        /**
         * A String rather than a number, so a check compares text such as "1".equals(getStatus()),
         * which also copes with a null status.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
