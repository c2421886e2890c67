package com.pelrorio.namechild.constant;

public class AppConstant {
    /**
     * What a page is asked to do when it is next shown: nothing, or start an order.
     */
    public enum ToDo {
        No, Order
    }
}
