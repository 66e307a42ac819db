package com.example.bean;

/**
 * Answer to a like: the post's like names after the change.
 */
public class DtDzBean {
    private CircleBean circle;

    public CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public static class CircleBean {
        private String fabulous;

        public String getFabulous() {
            return fabulous;
        }

        public void setFabulous(String fabulous) {
            this.fabulous = fabulous;
        }
    }
}
