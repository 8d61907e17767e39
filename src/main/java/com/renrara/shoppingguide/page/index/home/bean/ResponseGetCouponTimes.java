/*
 * Models a paged response: page, total and size counters, a status code, a cac_id string, a server
 * time stamp and a DataBean payload. DataBean holds a list of TotalSavingBean entries, and each
 * entry pairs a long coupon_num count with a long time value. Every field has a plain getter and
 * setter with no checks, so object fields stay null and numbers stay 0 until they are set.
 */
package com.renrara.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private DataBean data;
    private int page;
    private int total;
    private int size;
    private int status;
    private String cac_id;
    private long server_time;

    public String getCac_id() {
        return cac_id;
    }

    /**
     * Reaching one saving entry goes getData, then getTotal_saving, then a list element; each step
     * can be null, because nothing here supplies defaults.
     */
    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared static, so it can be created without an enclosing ResponseGetCouponTimes instance.
     */
    public static class DataBean {

        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        /**
         * Also static, so entries can be built on their own and added to a DataBean's list.
         */
        public static class TotalSavingBean {
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
