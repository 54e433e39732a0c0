/*
 * Plain mutable holder for one third-party message. No field is checked, so the ids stay 0 and the
 * strings stay null until they are set.
 */
package com.dravivan.sdklib.module.thpart.entities;

/**
 * 第三方消息：发送方、接收方、产品标识与消息体
 */
public class ThPartMessageEntry {

    private int fromId;
    private int toId;
    /**
     * The product id is kept as text, while the sender and receiver ids are ints.
     */
    private String productId;
    private String body;

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
