/*
 * Integer codes for pay-password, address, ticket and order actions, plus mutable static fields
 * holding payment and order values shared across the whole process.
 */
package com.mitano.shiboat.util;

public class ConstantUtils {

    /**
     * Pay-password codes start at 0x81, order codes at 0x91 and the other actions run from 0x01 to
     * 0x07, so the three hex groups do not overlap.
     */
    public static final int SET_PAY_PASSWORD = 0x81;
    public static final int EDIT_PAY_PASSWORD = 0x82;
    public static final int FORGET_PAY_PASSWORD = 0x83;

    public static final int ADD_ADDRESS = 0x01;
    public static final int EDIT_ADDRESS = 0x02;
    public static final int SIMPLE_TICKET = 0x03;
    public static final int SELECT_TICKET = 0x04;
    public static final int NAME_AUTH = 0x05;
    public static final int GO_TO_ADDRESS = 0x06;
    public static final int GO_TO_EMS = 0x07;
    //我的orders
    public static final int ASSESS_ORDER = 0x91;
    public static final int CENCEL_ORDER = 0x92;
    public static final int PAY_ORDER = 0x93;
    public static final int ORDER_QUIT = 0x94;

    public static final int CHOOSE_EMS = 7;

    /**
     * These statics are neither final nor persisted; they keep the defaults shown until a caller
     * assigns them, and they lose their values when the process ends.
     */
    public static float PAY_PRICE = 0;
    public static float PAY_CARD = 0;
    public static String  PAY_NUMBER = "";
    public static String PAY_TYPE = "";
    public static int PAY_ACTIVITY_TYPE = -1;
    public static int ORDER_PAGE = -1;
    public static String USER_NAME = "";
}
