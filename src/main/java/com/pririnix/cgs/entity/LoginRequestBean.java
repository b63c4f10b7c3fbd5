/*
 * Builds a login payload from a mobile number and password, with an optional code. Each
 * constructor fills in those fields and then calls setParam, which adds a channel value and a
 * device identifier taken from app-wide helpers. Because of this, creating an instance needs the
 * application object from OQiApplication to be available.
 */
package com.pririnix.cgs.entity;

import app.util.ChannelHelper;
import app.util.DeviceInfoHelper;

import com.pririnix.cgs.OQiApplication;

public class LoginRequestBean {
    private String mobile;
    private String password;

    private String code;
    private String channel;//渠道
    private String muid;//唯一标识

    public LoginRequestBean(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
        setParam();
    }

    /**
     * All three arguments are Strings, so the compiler will not catch swapped arguments. The code
     * goes between mobile and password.
     */
    public LoginRequestBean(String mobile, String code, String password) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        setParam();
    }

    /**
     * Runs at the end of both constructors. channel comes from ChannelHelper, and muid is the
     * Base64 form, encoded by DeviceInfoHelper, of the IMEI read through the current application
     * instance. The setters do not call this method again, so changing mobile or password later
     * leaves these values as they were.
     */
    private void setParam() {
        channel = ChannelHelper.INSTANCE.getChannel();
        muid = DeviceInfoHelper.INSTANCE
                .encodeBase64(
                        DeviceInfoHelper.INSTANCE.getImei(
                                OQiApplication.Companion.getApplication()
                        )
                );
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
