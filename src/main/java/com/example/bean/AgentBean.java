/*
 * Wraps a list of agent applications, with each entry's fields held as plain text behind getter
 * and setter pairs; unlike several sibling beans, neither class implements Serializable.
 */
package com.example.bean;

import java.util.List;

/**
 * The user's agent applications.
 */
public class AgentBean {
    /**
     * Null until setData runs; getData hands back the same list object, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One agent application; status "0" pending, "2" approved, "3" rejected (infos = reason).
     */
    public static class DataBean {
        private String id;
        private String agent_area;
        private String c_time;
        private String infos;
        /**
         * Kept as the raw status text, so checks compare Strings such as "2", not numbers; any
         * value outside the documented codes passes through unchanged.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgent_area() {
            return agent_area;
        }

        public void setAgent_area(String agent_area) {
            this.agent_area = agent_area;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getInfos() {
            return infos;
        }

        public void setInfos(String infos) {
            this.infos = infos;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
