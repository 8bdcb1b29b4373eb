/*
 * Carries a portrait string and a nested UserInfo profile on top of the common reply fields
 * inherited from BaseResp.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

import java.io.Serializable;

public class SubmitPorInfo extends BaseResp{

    /**
     * Independent of the portrait inside profile; setting one leaves the other unchanged.
     */
    private String portrait;
    private UserInfo profile;

    public String getPortrait() {
        return portrait;
    }

    public UserInfo getProfile() {
        return profile;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProfile(UserInfo profile) {
        this.profile = profile;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing SubmitPorInfo
     * and, when serialized, writes that outer object along with itself.
     */
    public class UserInfo implements Serializable {
        private static final long serialVersionUID = -5918696169201971430L;
        /**
         * [手机号]
         */
        private String number;
        /**
         * 头像
         */
        private String portrait;

        public String getNumber() {
            return number;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
