/*
 * Holds a parsed order-detail response: the code, message and data envelope, where data describes
 * one exchanged item with its image, name, quantity, bean cost, type, delivery contact fields,
 * order number and time. All fields are private with getters only, so reflection fills them under
 * the snake_case key names.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 订单详情
 */
public class OrderDetailsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String img_url;
        private String name;
        private int num;
        private int bean;
        private String type;
        private String user_name;
        private String phone;
        private String address;
        private String order_num;
        /**
         * Kept as the raw payload string; no parsing or format check happens here, so callers that
         * need a time value must convert it themselves.
         */
        private String time;
        /**
         * 兑换的商品（头像挂件佩戴时用）
         */
        private String goods_id;

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getBean() {
            return bean;
        }

        public String getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getTime() {
            return time;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
