/*
 * Gson reads the member-list reply into DataBean, whose membershipList holds one
 * MembershipListBean per plan. Each plan keeps its type, duration, prices and Google Play product
 * ID as private Sc strings. The Dec getters pass each one, with the key from
 * AudioMixJni.a().arpkn(), to r_2.a and return the result, parsing it to int for type and
 * duration. The plain getters return the stored strings unchanged.
 */
package com.dormelix.audioeffect.data.network.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mediajni.AudioMixJni;

import java.util.List;

import z6.r_2;

/**
 * 获取会员列表 返回字段
 */
public class MemberListResp extends BaseHttpResp<MemberListResp.DataBean> {

    public static class DataBean {
        @SerializedName("defaultVip")
        public int defaultVip;
        @SerializedName("openIntro")
        public String openIntro;
        @SerializedName("openIntroEn")
        public String openIntroEn;
        @SerializedName("curServerTime")
        public long curServerTime;
        @SerializedName("membershipList")
        public List<MembershipListBean> membershipList;

        public static class MembershipListBean {
            @SerializedName("memId")
            public int memId;
            /**
             * Private, so callers reach it only through getMemTypeSc or getMemTypeScDec.
             */
            @SerializedName("memTypeSc")
            private String memTypeSc;
            @SerializedName("memTimeValueSc")
            private String memTimeValueSc;
            @SerializedName("memTime")
            public String memTime;
            @SerializedName("memTimeEn")
            public String memTimeEn;
            @SerializedName("memPriceSc")
            private String memPriceSc;
            @SerializedName("memPriceScEn")
            private String memPriceScEn;
            @SerializedName("gPlayProductIdSc")
            private String gPlayProductIdSc;

            public String getMemPriceSc() {
                return memPriceSc;
            }

            public String getMemPriceScEn() {
                return memPriceScEn;
            }

            public String getMemTimeValueSc() {
                return memTimeValueSc;
            }

            public String getMemTypeSc() {
                return memTypeSc;
            }

            /**
             * Integer.parseInt throws NumberFormatException when r_2.a returns text that is not a
             * decimal int, and the key is fetched from AudioMixJni again on every call.
             */
            public int getMemTypeScDec() {
                return Integer.parseInt(r_2.a(memTypeSc, AudioMixJni.a().arpkn()));
            }

            public int getMemTimeValueScDec() {
                return Integer.parseInt(r_2.a(memTimeValueSc, AudioMixJni.a().arpkn()));
            }

            public String getMemPriceScDec() {
                return r_2.a(memPriceSc, AudioMixJni.a().arpkn());
            }

            public String getMemPriceScEnDec() {
                return r_2.a(memPriceScEn, AudioMixJni.a().arpkn());
            }

            /**
             * Only a non-empty ID goes through r_2.a; null or an empty string is returned as is,
             * so callers must handle both.
             */
            public String getGPlayProductIdScDec() {
                if (!TextUtils.isEmpty(gPlayProductIdSc))
                    return r_2.a(gPlayProductIdSc, AudioMixJni.a().arpkn());
                return gPlayProductIdSc;
            }

        }
    }
}
